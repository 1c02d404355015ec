/*
 * Hosts the supplier detail screen. initSections builds the action bar and header, loads the
 * supplier by the activity's "id" extra, and puts three child fragments (basic info, products,
 * orders) in a ViewPager. The children read the shared supplier field in their own onCreateView,
 * so it is loaded before the adapter is set. MainTabClickListener and MainPageChangeListener keep
 * tab clicks and page swipes in step through package-private fields. While resumed, the fragment
 * is registered on the event bus and applies posted Boolean events to the drag layout's touch
 * mode.
 */
package com.prirator.abizbest.app.logic.phone.supplier.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.EventBusHolder;
import com.prirator.abizbest.app.data.supplier.SupplierItem;
import com.prirator.abizbest.app.logic.FragmentPagerListAdapter;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.util.StringUtils;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import thirdparty.github.chenupt.dragtoplayout.DragTopLayout;

public class MainFragment extends LogicFragment implements View.OnClickListener {

	private ImageButton backButton;
	private TextView titleText;

	private TextView nameText;// 供应商名称
	private TextView codeText; // 供应商编码
	private TextView contactsNameText; // 联系人名字
	private TextView mobileText; // 供应商手机号
	/**
	 * This and the other package-private fields are read and written by the listener classes in
	 * this package.
	 */
	ViewPager viewPager;
	/**
	 * Set in initSections; the child fragments cast their parent to MainFragment and read this
	 * field.
	 */
	protected SupplierItem supplier;
	TextView productTabText;
	TextView baseInfoTabText;
	TextView orderTabText;
	RelativeLayout baseInfoTab;
	RelativeLayout productListTab;
	RelativeLayout orderListTab;
	private ImageButton callButton;
	private FragmentManager fragmentManager;
	private BaseInfoFragment baseInfoFragment;
	private ProductListFragment productListFragment;
	private SupplierOrderListFragment supplierOrderListFragment;
	private FragmentPagerListAdapter pagerAdapter;
	View tabIndicator;
	private DragTopLayout dragTopLayout;

	/**
	 * Width of one tab and of the indicator; MainTabClickListener multiplies it by the page index
	 * to place the indicator.
	 */
	int tabWidth = 0;
	/**
	 * Current x offset of the indicator in pixels, used as the start point of the next indicator
	 * animation.
	 */
	int currentTabOffset = 0;

	@Override
	public void initSections() {

		LayoutHelper actionBarHelper = getActionBar();
		actionBarHelper.inflateChild(R.layout.actionbar_common);
		backButton = (ImageButton) actionBarHelper
				.findChild(R.id.btn_actionbar_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) actionBarHelper
				.findChild(R.id.tv_actionbar_title);
		titleText.setText(R.string.supplier_main_title);

		LayoutHelper bodyHelper = getBody();
		bodyHelper.inflateChild(R.layout.fragment_supplier_main);

		dragTopLayout = (DragTopLayout) bodyHelper
				.findChild(R.id.product_detail);

		new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) this.getResources().getDimension(R.dimen.bar_height));

		tabIndicator = rootView
				.findViewById(R.id.product_detail_tab_indictor);
		// Divided by 3 for the three tabs. Example: a display 1080 pixels wide gives tabWidth 360,
		// so the indicator for tab 2 sits at 720.
		tabWidth = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth() / 3;
		ViewGroup.LayoutParams lp = tabIndicator.getLayoutParams();
		lp.width = tabWidth;
		tabIndicator.setLayoutParams(lp);
		tabIndicator.requestLayout();
		fragmentManager = getChildFragmentManager();

		nameText = (TextView) bodyHelper.findChild(R.id.tv_supplier_main_name);
		codeText = (TextView) bodyHelper.findChild(R.id.tv_supplier_main_code);
		contactsNameText = (TextView) bodyHelper
				.findChild(R.id.tv_supplier_contacts_name);
		mobileText = (TextView) bodyHelper
				.findChild(R.id.tv_supplier_main_mobile);
		callButton = (ImageButton) bodyHelper
				.findChild(R.id.iv_supplier_main_call);
		callButton.setOnClickListener(this);

		viewPager = (ViewPager) rootView
				.findViewById(R.id.vp_supplier_main_fragment);

		productTabText = (TextView) bodyHelper
				.findChild(R.id.supplier_product_textview);
		baseInfoTabText = (TextView) bodyHelper
				.findChild(R.id.baseinfo_textview);
		orderTabText = (TextView) bodyHelper
				.findChild(R.id.supplier_order_textview);

		baseInfoTab = (RelativeLayout) bodyHelper
				.findChild(R.id.tab_supplier_main_baseinfo);
		baseInfoTab.setOnClickListener(tabClickListener);
		productListTab = (RelativeLayout) bodyHelper
				.findChild(R.id.tab_supplier_main_productlist);
		productListTab.setOnClickListener(tabClickListener);
		orderListTab = (RelativeLayout) bodyHelper
				.findChild(R.id.tab_supplier_main_orderlist);
		orderListTab.setOnClickListener(tabClickListener);

		// A missing "id" extra yields -1, which is passed to getDetails unchanged.
		long id = this.getActivity().getIntent().getLongExtra("id", -1);
		supplier = Api.getInstance().createDbApi(Api.SupplierManagerApi.class)
				.getDetails(id);

		// getDetails must return a non-null supplier, since its getters are called here without a
		// check.
		nameText.setText(supplier.getName());
		codeText.setText(supplier.getDisplayCode());
		contactsNameText
				.setText(supplier.getContacterName() != null ? supplier
						.getContacterName() : "");
		mobileText.setText(supplier.getMobie() != null ? supplier.getMobie()
				: "");
		// The call button is disabled when there is no mobile number.
		callButton.setEnabled(!StringUtils.isNullOrEmpty(supplier.getMobie()));

		baseInfoFragment = new BaseInfoFragment();
		productListFragment = new ProductListFragment();
		supplierOrderListFragment = new SupplierOrderListFragment();
		// List order fixes the page index: 0 basic info, 1 products, 2 orders, matching the
		// indices used by MainTabClickListener and MainPageChangeListener.
		List<android.support.v4.app.Fragment> list = new ArrayList<Fragment>();
		list.add(baseInfoFragment);
		list.add(productListFragment);
		list.add(supplierOrderListFragment);
		pagerAdapter = new FragmentPagerListAdapter(getChildFragmentManager(),
				list);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		// Clicking the basic-info tab selects page 0, highlights its label and resets the
		// indicator offset before the user interacts.
		if (baseInfoTab != null)
			baseInfoTab.performClick();
	}

	/**
	 * Created during construction, before initSections attaches this one listener to all three
	 * tabs.
	 */
	private View.OnClickListener tabClickListener = new MainTabClickListener(this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_actionbar_back:
			getActivity().finish();
			break;
		case R.id.iv_supplier_main_call:
			App.makeCall(this.getActivity(), supplier.getMobie());
			break;
		default:
			break;
		}
	}

	@Subscribe
	public void onDragTouchModeChanged(Boolean touchMode) {
		dragTopLayout.setTouchMode(touchMode);
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBusHolder.getEventBus().register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the register call in onResume, so no events reach the drag layout while the
		// fragment is paused.
		EventBusHolder.getEventBus().unregister(this);
	}
}
