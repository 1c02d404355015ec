/*
 * Product detail screen. initSections loads one product from the database API using the
 * "product_id" intent extra and fills the header views with its name, price, code, description and
 * inventory state. It then creates the four tab fragments and a TabController that pages between
 * them. The child fragments read the product field through getParentFragment. While resumed, the
 * fragment is registered on the shared event bus, where each posted Boolean switches the drag
 * layout's touch mode.
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.EventBusHolder;
import com.prirator.abizbest.app.data.product.ProductItem;
import com.prirator.abizbest.app.logic.FragmentPagerListAdapter;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.google.common.eventbus.Subscribe;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import thirdparty.github.chenupt.dragtoplayout.DragTopLayout;

/**
 * 产品详情主Fragment；<br>
 * 进行产品基本信息,库存,供应商,采购单等信息的实现.
 * 
 */
public class MainFragment extends LogicFragment implements View.OnClickListener {

	/**
	 * Set once in initSections. The tab fragments read it when the pager creates their views, so
	 * it must be loaded before the TabController exists.
	 */
	protected ProductItem product;// 产品

	// UI
	private ImageButton backButton;
	private TextView titleView;

	private TextView nameView;// 产品名称视图
	private TextView priceView;// 产品价格视图
	private TextView codeView;// 产品编号视图
	private TextView descriptionView;// 产品描述视图
	private TextView inventoryView;// 商品库存数量
	private TextView warningView;// 库存水位提示
	private ImageView warningIcon;// 库存水位警告图标
	private TextView lastPriceView;// 最近购价视图

	// 分4个tab
	private TabController tabController;
	private Fragment basicInfoFragment;// 基本信息Fragment
	private Fragment inventoryFragment;// 库存详情Fragment
	private Fragment supplierListFragment;// 供应商列表Fragment
	private Fragment orderListFragment;// 采购单列表Fragment

	private DragTopLayout dragTopLayout;// 封装了商品缩略图和商品一般信息的拖动控件

	@Override
	public void initSections() {
		// The action bar gets the common layout with a back button and a title.
		LayoutHelper actionBar = getActionBar();
		actionBar.inflateChild(R.layout.actionbar_common);
		backButton = (ImageButton) actionBar
				.findChild(R.id.btn_actionbar_back);
		backButton.setOnClickListener(this);

		titleView = (TextView) actionBar.findChild(R.id.tv_actionbar_title);
		titleView.setText(R.string.product_main_title);

		LayoutHelper body = getBody();
		body.inflateChild(R.layout.fragment_product_main);
		dragTopLayout = (DragTopLayout) body.findChild(R.id.product_detail);

		// 产品信息展示
		nameView = (TextView) body.findChild(R.id.tv_product_name);
		priceView = (TextView) body.findChild(R.id.product_item_price);
		codeView = (TextView) body.findChild(R.id.tv_product_code);
		descriptionView = (TextView) body
				.findChild(R.id.tv_product_description);
		inventoryView = (TextView) body
				.findChild(R.id.tv_home_main_product_filter_inventory);
		warningView = (TextView) body.findChild(R.id.tv_product_waring);
		warningIcon = (ImageView) body.findChild(R.id.iv_product_waringimg);
		
		// 获取产品
		String productCode = getActivity().getIntent().getStringExtra(
				"product_id");
		Api.ProductManagerApi api = Api.getInstance().createDbApi(
				Api.ProductManagerApi.class);
		// getDetails must return a product here, because every view below is filled from it.
		product = api.getDetails(productCode);
		nameView.setText(product.getName());
		// 填充商品价格
		priceView
				.setText(product.getReferencePrice() == null ? ""
						: MessageFormat.format((getActivity()
								.getString(R.string.order_main_price)),
								TextFormat.toGroupedString(product
										.getReferencePrice().doubleValue())));
		codeView.setText(product.getDisplayCode());
		descriptionView.setText(product.getDescription());
		lastPriceView = (TextView) rootView
				.findViewById(R.id.tv_product_last_price);
		// 在库及库存水位提醒视图
		if (product.getInventoryCount() == 0) {
			// 不在库,不显示库存数量,显示"无库存";不显示库存数量
			inventoryView.setVisibility(View.VISIBLE);
			// A zero count shows the no-inventory text in a muted colour and hides both warning
			// views.
			inventoryView.setTextColor(getResources().getColor(
					R.color.black_10p));
			inventoryView.setText(getString(R.string.home_main_product_no_inv));
			warningView.setVisibility(View.GONE);
			warningIcon.setVisibility(View.GONE);
		} else {
			// 显示库存数量
			inventoryView.setVisibility(View.VISIBLE);
			// Quantity and unit are joined with no space, e.g. 12 and "kg" show "12kg".
			inventoryView.setText(MessageFormat.format(
					"{0}{1}",
					TextFormat.formatPlain(product.getCurrentQuantity()),
					product.getUnit()));
			// 根据库存水位显示文本
			if (product.getMinQuantity() != -1
					&& product.getCurrentQuantity() < product.getMinQuantity()) {
				// A limit of -1 counts as unset. The minimum is tested first, so with min 10, max
				// 50 and quantity 4 the text turns red and the low-stock warning shows.
				inventoryView.setTextColor(getResources()
						.getColor(R.color.red));
				warningView.setVisibility(View.VISIBLE);
				warningIcon.setVisibility(View.VISIBLE);
				warningView
						.setText(getString(R.string.home_main_product_min_waring));
			} else if (product.getMaxQuantity() != -1
					&& product.getCurrentQuantity() > product.getMaxQuantity()) {
				// Reached only when the quantity is not below the minimum, e.g. max 50 and
				// quantity 60.
				inventoryView.setTextColor(getResources()
						.getColor(R.color.red));
				warningView.setVisibility(View.VISIBLE);
				warningIcon.setVisibility(View.VISIBLE);
				warningView
						.setText(getString(R.string.home_main_product_max_waring));
			} else {
				// Within both limits, or with both limits at -1, the text is green and the
				// warnings are hidden.
				inventoryView.setTextColor(getResources().getColor(
						R.color.green));
				warningView.setVisibility(View.GONE);
				warningIcon.setVisibility(View.GONE);
			}
		}
		// 切换产品详情页
		basicInfoFragment = new BasicInfoFragment();
		inventoryFragment = new InventoryFragment();
		supplierListFragment = new ProductSupplierListFragment();
		orderListFragment = new ProductOrderListFragment();
		// Built last because initTabs places the four fragment fields above into the pager
		// adapter. dragTopLayout serves as the root searched for the pager, tabs and indicator.
		tabController = new TabController(getActivity(), this, dragTopLayout);
	}

	@Override
	public void onClick(View view) {
		// Only the back button is handled; it closes the hosting activity.
		int id = view.getId();
		switch (id) {
		case R.id.btn_actionbar_back:
			getActivity().finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Returns false until initSections has created the TabController.
	 */
	public boolean isTabContentAtTop() {
		if (tabController != null) {
			return tabController.isBasicInfoAtTop();
		} else {
			return false;
		}
	}

	/**
	 * 基本详情页内部触屏改变，总入口
	 * 
	 * @param enable
	 *            是否可以
	 */
	@Subscribe
	public void onTouchModeChanged(Boolean enable) {
		// Called by the event bus for each Boolean posted while this fragment is registered.
		dragTopLayout.setTouchMode(enable);
	}

	@Override
	public void onResume() {
		// Registration lasts only from resume to pause, so touch-mode events posted while paused
		// are not applied.
		super.onResume();
		// 注册至eventbus
		EventBusHolder.getEventBus().register(this);
	}

	@Override
	public void onPause() {
		// Pairs with the registration in onResume; Guava's EventBus rejects unregistering an
		// object that is not registered.
		super.onPause();
		// 从eventbus注销
		EventBusHolder.getEventBus().unregister(this);
	}

	/**
	 * 逻辑控制器
	 * 
	 * 
	 */

	class TabController {
		/**
		 * The tab labels are package-visible so TabClickListener and MainPagerChangeListener can
		 * click and recolour them.
		 */
		TextView basicInfoTab;
		TextView repertoryTab;
		TextView supplierTab;
		TextView orderTab;
		ViewPager pager;
		View indicatorView;
		Activity activity;
		private FragmentPagerListAdapter pagerAdapter;
		private FragmentTransaction transaction;
		private long lastTabTime = -1L;
		int tabWidth = 0;// 采用tab的length来定移动指针的值
		/**
		 * Holds the indicator's current x offset: each tab click animates from here and then
		 * stores the new slot.
		 */
		int indicatorOffset = 0;// 指针最原始位置
		/**
		 * A single listener instance serves all four tabs and tells them apart by view id.
		 */
		private View.OnClickListener tabClickListener = new TabClickListener(
				this);
		private Fragment fragment;

		/**
		 * rootView is the drag layout that contains the pager, tabs and indicator.
		 */
		public TabController(Activity activity, Fragment fg, View rootView) {
			this.activity = activity;
			fragment = fg;
			initTabs(activity, fg, rootView);
		}

		/**
		 * 初始化TAB
		 */
		private void initTabs(Activity activity, Fragment fg, View root) {
			pager = (ViewPager) root.findViewById(R.id.vp_supplier_main_fragment);
			indicatorView = root.findViewById(R.id.product_detail_tab_indictor);
			basicInfoTab = (TextView) root.findViewById(R.id.product_detail_basic_info);
			repertoryTab = (TextView) root.findViewById(R.id.product_detail_repertory_info);
			supplierTab = (TextView) root.findViewById(R.id.product_detail_available_supplier);
			orderTab = (TextView) root.findViewById(R.id.product_detail_available_order);
			basicInfoTab.setOnClickListener(this.tabClickListener);
			repertoryTab.setOnClickListener(this.tabClickListener);
			supplierTab.setOnClickListener(this.tabClickListener);
			orderTab.setOnClickListener(this.tabClickListener);
			// 初始化指针
			WindowManager wm = activity.getWindowManager();
			// Each tab takes a quarter of the screen width, e.g. 1080 px gives a 270 px indicator.
			tabWidth = wm.getDefaultDisplay().getWidth() / 4;
			ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
			params.width = tabWidth;
			indicatorView.setLayoutParams(params);
			indicatorView.requestLayout();
			List<Fragment> list = new ArrayList<Fragment>();
			list.add(basicInfoFragment);
			list.add(inventoryFragment);
			list.add(supplierListFragment);
			list.add(orderListFragment);
			// The child fragment manager nests the tab fragments inside this fragment, so their
			// getParentFragment returns it.
			FragmentManager fm = fg.getChildFragmentManager();
			pagerAdapter = new FragmentPagerListAdapter(fm, list);
			pager.setAdapter(pagerAdapter);

			pager.setOnPageChangeListener(new MainPagerChangeListener(this));
			
			// Optional extra that chooses the starting tab, 0 by default. For example, 2 with a
			// tabWidth of 270 sets indicatorOffset to 540.
			int pagerLocationIndex = getActivity().getIntent().getIntExtra("pager_location_index", 0);
			indicatorOffset = tabWidth * pagerLocationIndex;
			// The pager already starts on page 0, so selecting it would not report a page change,
			// and clicking the tab directly highlights it instead. Other indexes change the page,
			// and MainPagerChangeListener then clicks the matching tab.
			if (pagerLocationIndex == 0) {
				basicInfoTab.performClick();
			} else {
				pager.setCurrentItem(pagerLocationIndex);
			}

		}

		/**
		 * Returns whatever dismissPopup on the basic-info fragment returns. The cast relies on
		 * initSections having stored a BasicInfoFragment in that field.
		 */
		public boolean isBasicInfoAtTop() {
			return ((BasicInfoFragment) basicInfoFragment).dismissPopup();
		}
	}

}
