/*
 * Acts as the main screen: it hosts five tab fragments in its child fragment manager and switches
 * between them with radio buttons, hiding every tab and then adding or showing the selected one.
 * The side drawer views come from the host activity, which must implement ShareHost; their rows
 * open MainActivity with the tapped row's id. Notification counts arrive through the event bus,
 * pass through a PublishSubject, and are observed on the main thread between onResume and onPause
 * to show warning markers. initSections builds the UI, and onStart restores the checked tab and
 * the cached warning state.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirator.abizbest.api.json.NotificationCountResult;
import com.prirator.abizbest.app.EventBusHolder;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.background.DatabaseSyncTask;
import com.prirator.abizbest.app.logic.DrawerHelper;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.home.ShareHost;
import com.prirator.abizbest.app.logic.phone.settings.activity.MainActivity;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.diagnostics.android.Log;
import com.prirator.support.v1.util.DateUtils;
import com.google.common.eventbus.Subscribe;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.text.MessageFormat;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class MainFragment extends LogicFragment implements View.OnClickListener {

	/**
	 * Sizes in dp for the top icon of each tab button. They are converted to pixels with dip2px
	 * before being used as drawable bounds.
	 */
	private static final int ICON_WIDTH_DP = 35;
	private static final int ICON_HEIGHT_DP = 30;
	
	/**
	 * These tags are passed to ft.add when a tab fragment is created. initSections uses them with
	 * findFragmentByTag to recover the same instances after the fragment is recreated.
	 */
	public static final String TAG_HOME = "tag_home";
	public static final String TAG_BASIC_INFO = "tag_basicinfomation";
	public static final String TAG_ORDER = "tag_order";
	public static final String TAG_INVENTORY = "tag_inventory";
	public static final String TAG_REPORT = "tag_report";

	private RelativeLayout settingLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout shareLayout;
	private LinearLayout serviceButton;
	private ImageView demoCountImage;
	private View warningView1;
	private View warningView;
	private Subscription notificationSubscription;

	protected RadioButton homeRadio;
	protected RadioButton inventoryRadio;
	protected RadioButton basicInfoRadio;
	protected RadioButton orderRadio;
	protected RadioButton reportRadio;
	protected TextView navTimeText;

	private HomeFragment homeFragment;
	private BasicInfomationFragment basicInfoFragment;
	private OrderFragment orderFragment;
	private InventoryFragment inventoryFragment;
	private ReportFragment reportFragment;
	private FragmentManager fragmentManager;
	/**
	 * Drawer content taken from the host activity, which must be a ShareHost or the cast in
	 * initSections fails. Drawer views are looked up here rather than in this fragment's own
	 * layout.
	 */
	private DrawerHelper homeController;
	private TextView comNameText;
	private TextView stateText;
	private RelativeLayout accountLayout;
	private RelativeLayout messageLayout;
	/**
	 * Bridges event bus callbacks to an Rx stream. Because it is a PublishSubject, counts posted
	 * while nothing is subscribed (after onPause, before onResume) are dropped, not replayed.
	 */
	private PublishSubject<NotificationCountResult> resultSubject = PublishSubject.create();
	/**
	 * Set to true only by onCreate when there is no saved state. While it stays false,
	 * initSections reuses child fragments found by tag instead of adding duplicates.
	 */
	boolean firstLaunch = false;

	/**
	 * The "index" extra carries the clicked drawer row's view id, for example R.id.rl_setting, so
	 * MainActivity can tell which section to open.
	 */
	private void openMainActivity(int selectWhich) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), MainActivity.class);
		intent.putExtra("index", selectWhich);
		startActivity(intent);
	}

	@Override
	public void initSections() {
		// Tabs live in the child manager, so they are saved and restored together with this
		// fragment.
		fragmentManager = getChildFragmentManager();
		Log.w("wl", SessionManager.INSTANCE.getSession().getProfile().getUserId()+"");
		LayoutHelper helper = getBody();
		helper.inflateChild(R.layout.fragment_home_main);
		homeController = ((ShareHost) getActivity()).getShareContent();
		comNameText = (TextView) homeController.findViewById(R.id.tv_name);
		comNameText.setText(SessionManager.INSTANCE.getSession().getProfile().getComName());
		demoCountImage = (ImageView) homeController.findViewById(R.id.iv_demo_count);
		if (SessionManager.INSTANCE.getSession().isGuest())
			demoCountImage.setVisibility(View.VISIBLE);
		warningView1 = (View) homeController.findViewById(R.id.tv_m_waring1);
		warningView1.setVisibility(View.GONE);
		warningView = (View) homeController.findViewById(R.id.tv_m_waring);
		warningView.setVisibility(View.GONE);
		stateText = (TextView) homeController.findViewById(R.id.tv_state);
		// The profile state is used as a key into AUDIT_STATUS_TEXTS to get the label that is
		// shown.
		stateText.setText(UserSession.AUDIT_STATUS_TEXTS.get(SessionManager.INSTANCE.getSession().getProfile().getState()));
		navTimeText = (TextView) homeController.findViewById(R.id.tv_nav_time);
		// With no last sync date the fixed empty text is shown. Otherwise the date is formatted as
		// "yyyy-MM-dd HH:mm:ss" and placed into the home_main_sync_time pattern by MessageFormat.
		navTimeText
				.setText(SessionManager.INSTANCE.getSession().getLastSyncDate() == null ? getString(R.string.home_main_sync_time_empty)
						: MessageFormat.format(getString(R.string.home_main_sync_time),
								DateUtils.formatDate(SessionManager.INSTANCE.getSession().getLastSyncDate(), "yyyy-MM-dd HH:mm:ss")));

		homeRadio = (RadioButton) helper.findChild(R.id.main_home);
		homeRadio.setOnClickListener(this);
		Drawable[] drawHome = homeRadio.getCompoundDrawables();
		// Index 1 is the top compound drawable. setCompoundDrawables draws with the bounds the
		// drawable already has, so bounds must be set first or the icon keeps its old size. The
		// same step is repeated for each tab below.
		drawHome[1].setBounds(0, 0, App.current().dip2px(ICON_WIDTH_DP), App.current().dip2px(ICON_HEIGHT_DP));// 定义Drawable对象的边界
		homeRadio.setCompoundDrawables(drawHome[0], drawHome[1], drawHome[2], drawHome[3]);

		inventoryRadio = (RadioButton) helper.findChild(R.id.main_inventory);
		inventoryRadio.setOnClickListener(this);
		Drawable[] drawInventory = inventoryRadio.getCompoundDrawables();
		drawInventory[1].setBounds(0, 0, App.current().dip2px(ICON_WIDTH_DP), App.current().dip2px(ICON_HEIGHT_DP));
		inventoryRadio.setCompoundDrawables(drawInventory[0], drawInventory[1], drawInventory[2], drawInventory[3]);

		basicInfoRadio = (RadioButton) helper.findChild(R.id.main_basicinfomation);
		basicInfoRadio.setOnClickListener(this);
		Drawable[] drawUser = basicInfoRadio.getCompoundDrawables();
		drawUser[1].setBounds(0, 0, App.current().dip2px(ICON_WIDTH_DP), App.current().dip2px(ICON_HEIGHT_DP));
		basicInfoRadio.setCompoundDrawables(drawUser[0], drawUser[1], drawUser[2], drawUser[3]);

		orderRadio = (RadioButton) helper.findChild(R.id.main_order);
		orderRadio.setOnClickListener(this);
		Drawable[] drawOrder = orderRadio.getCompoundDrawables();
		drawOrder[1].setBounds(0, 0, App.current().dip2px(ICON_WIDTH_DP), App.current().dip2px(ICON_HEIGHT_DP));
		orderRadio.setCompoundDrawables(drawOrder[0], drawOrder[1], drawOrder[2], drawOrder[3]);

		reportRadio = (RadioButton) helper.findChild(R.id.main_report);
		reportRadio.setOnClickListener(this);
		Drawable[] drawAnalysis = reportRadio.getCompoundDrawables();
		drawAnalysis[1].setBounds(0, 0, App.current().dip2px(ICON_WIDTH_DP), App.current().dip2px(ICON_HEIGHT_DP));
		reportRadio.setCompoundDrawables(drawAnalysis[0], drawAnalysis[1], drawAnalysis[2], drawAnalysis[3]);

		accountLayout = (RelativeLayout) homeController.findViewById(R.id.rl_account);
		accountLayout.setOnClickListener(this);
		aboutLayout = (RelativeLayout) homeController.findViewById(R.id.rl_about);
		aboutLayout.setOnClickListener(this);
		messageLayout = (RelativeLayout) homeController.findViewById(R.id.rl_message);
		messageLayout.setOnClickListener(this);
		settingLayout = (RelativeLayout) homeController.findViewById(R.id.rl_setting);
		settingLayout.setOnClickListener(this);
		shareLayout = (RelativeLayout) homeController.findViewById(R.id.rl_share);
		shareLayout.setOnClickListener(this);
		serviceButton = (LinearLayout) homeController.findViewById(R.id.btn_service);
		serviceButton.setOnClickListener(this);

		// Only after restoration from saved state can the manager already hold tagged tabs.
		// Re-attaching them to the fields lets showFragment hide and show them rather than
		// stacking new copies in main_content.
		if (!firstLaunch) {
			Fragment tmphomeFragment = fragmentManager.findFragmentByTag(TAG_HOME);
			if (tmphomeFragment != null)
				homeFragment = (HomeFragment) tmphomeFragment;
			Fragment tmpBasicInfoFragment = fragmentManager.findFragmentByTag(TAG_BASIC_INFO);
			if (tmpBasicInfoFragment != null)
				basicInfoFragment = (BasicInfomationFragment) tmpBasicInfoFragment;
			Fragment tmpInventoryFragment = fragmentManager.findFragmentByTag(TAG_INVENTORY);
			if (tmpInventoryFragment != null)
				inventoryFragment = (InventoryFragment) tmpInventoryFragment;
			Fragment tmpOrderFragment = fragmentManager.findFragmentByTag(TAG_ORDER);
			if (tmpOrderFragment != null)
				orderFragment = (OrderFragment) tmpOrderFragment;
			Fragment tmpReportFragment = fragmentManager.findFragmentByTag(TAG_REPORT);
			if (tmpReportFragment != null)
				reportFragment = (ReportFragment) tmpReportFragment;
		}
		// This always leaves homeFragment non-null, either reused or newly created. The
		// pending-sync step below depends on that.
		showFragment(R.id.main_home, TAG_HOME);
		
		// Guest sessions skip the update check, push registration and the notification count
		// fetch.
		if(!SessionManager.INSTANCE.getSession().isGuest())
			SessionManager.INSTANCE
			.checkForUpdate()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new UpdateCheckSubscriber(this));
		
		if (!SessionManager.INSTANCE.getSession().isGuest()) {
			// 注册小米推送
			if (SessionManager.INSTANCE.hasNoPushToken()) {
				MiPushClient.registerPush(getActivity(),
					"YOUR_MIPUSH_APP_ID",
					"YOUR_MIPUSH_APP_KEY");
			}
			SessionManager.INSTANCE.getSession()
					.fetchNotificationCount()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new NotificationCountSubscriber(this));
			
			// When auto sync is allowed and no DatabaseSyncTask instance exists, the home tab is
			// marked to sync.
			if (SessionManager.INSTANCE.getSession().isAutoSyncAllowed()) {
				if (DatabaseSyncTask.getInstance() == null)
					homeFragment.markPendingSync();
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A null bundle means a fresh creation, not a restore after process death or a
		// configuration change.
		if (savedInstanceState == null) {
			firstLaunch = true;
		}
	}
	
	/**
	 * The result goes to the inventory tab first. Then the home, basic info, order and report tabs
	 * are removed in one transaction and their fields set to null, so the next showFragment
	 * creates fresh instances. The inventory tab is kept. commitAllowingStateLoss lets the removal
	 * commit even if the host state has already been saved.
	 */
	private void onFragmentResult(int requestCode, int resultCode, Intent data) {
		if(inventoryFragment != null) {
			inventoryFragment.onActivityResult(requestCode, resultCode, data);
		}
		FragmentTransaction ft = fragmentManager.beginTransaction();
		if (homeFragment != null) {
			ft.remove(homeFragment);
			homeFragment  = null;
		}
		if (basicInfoFragment != null) {
			ft.remove(basicInfoFragment);
			basicInfoFragment = null;
		}				
		if (orderFragment != null) {
			ft.remove(orderFragment);
			orderFragment = null;
		}
		if (reportFragment != null) {
			ft.remove(reportFragment);
			reportFragment = null;
		}		
		ft.commitAllowingStateLoss();
	}

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only RESULT_OK results are handled. Cancelled or other results are ignored entirely.
        if(Activity.RESULT_OK == resultCode){
            onFragmentResult(requestCode, resultCode, data);
        }
    }	

	@Override
	public void onStart() {
		super.onStart();
		// If a tab is checked and its fragment exists but is not visible, it is shown again. Only
		// the checked tab is shown, because showFragment hides all the others.
		if (homeRadio.isChecked() && homeFragment != null && !homeFragment.isVisible())
			showFragment(R.id.main_home, TAG_HOME);
		if (basicInfoRadio.isChecked() && basicInfoFragment != null && !basicInfoFragment.isVisible())
			showFragment(R.id.main_basicinfomation, TAG_BASIC_INFO);
		if (orderRadio.isChecked() && orderFragment != null && !orderFragment.isVisible())
			showFragment(R.id.main_order, TAG_ORDER);
		if (inventoryRadio.isChecked() && inventoryFragment != null && !inventoryFragment.isVisible())
			showFragment(R.id.main_inventory, TAG_INVENTORY);
		if (reportRadio.isChecked() && reportFragment != null && !reportFragment.isVisible())
			showFragment(R.id.main_report, TAG_REPORT);
		
		// The cached count decides warningView. If any of the four counters is above zero, for
		// example orderPay = 1, it becomes visible. If all are zero it is hidden. With no cached
		// result it is left unchanged.
		NotificationCountResult result = SessionManager.INSTANCE.getSession().getCachedNotification();
		if (result != null) {
			warningView.setVisibility((result.getOrderOverday() > 0 || result.getOrderPay() > 0 || result.getSys() > 0
					|| result.getWarehouse() > 0) ? View.VISIBLE : View.GONE);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Unregistering here pairs with the register call in onResume. onPause expects onResume to
		// have set notificationSubscription.
		EventBusHolder.getEventBus().unregister(this);
		notificationSubscription.unsubscribe();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A new subscription is made on every resume and released in onPause, so observer
		// callbacks run only while the fragment is resumed.
		notificationSubscription = resultSubject.
	               observeOn(AndroidSchedulers.mainThread()).
	               subscribe(new NotificationCountObserver(this));
		
		// Registration comes after the subscription, so an event posted right away already has an
		// observer downstream of the subject.
		EventBusHolder.getEventBus().register(this);
	}
	
	@Subscribe
	public void onNotificationCount(NotificationCountResult result) {
		// Guava's EventBus calls this on the posting thread. Pushing into the subject hands the
		// value to the main-thread observer.
		resultSubject.onNext(result);
	}
	
	private void refreshVisibleFragments() {
		// Only the tab that is both checked and visible gets its red point; hidden tabs are not
		// touched.
		if (homeRadio.isChecked() && homeFragment != null && homeFragment.isVisible())
			homeFragment.setRedPointVisible(true);
		if (basicInfoRadio.isChecked() && basicInfoFragment != null && basicInfoFragment.isVisible())
			basicInfoFragment.setRedPointVisible(true);
		if (inventoryRadio.isChecked() && inventoryFragment != null && inventoryFragment.isVisible())
			inventoryFragment.setRedPointVisible(true);
		if (orderRadio.isChecked() && orderFragment != null && orderFragment.isVisible())
			orderFragment.setRedPointVisible(true);
		if (reportRadio.isChecked() && reportFragment != null && reportFragment.isVisible())
			reportFragment.setRedPointVisible(true);
	}

	final void refreshAndShowWarning() {
		refreshVisibleFragments();
		// warningView1 is shown unconditionally, unlike warningView, which depends on counts.
		warningView1.setVisibility(View.VISIBLE);
	}
	
	void showWarningIfNeeded(NotificationCountResult result) {
		// The warning is shown if at least one counter is positive. With sys = 3 and the others 0,
		// the red point and warningView appear. With all zero nothing changes, so an already
		// visible warning is not hidden here.
		if (result.getOrderOverday() > 0 || result.getOrderPay() > 0 || result.getSys() > 0 || result.getWarehouse() > 0) {
			refreshVisibleFragments();
			warningView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_service:
				// Starts a phone call through App.makeCall to the number given here.
				App.makeCall(getActivity(), "400-000-0000");
				break;
			// Tab buttons switch content in place, while the drawer rows below start MainActivity.
			case R.id.main_home:
				showFragment(R.id.main_home, TAG_HOME);
				break;
			case R.id.main_basicinfomation:
				showFragment(R.id.main_basicinfomation, TAG_BASIC_INFO);
				break;
			case R.id.main_order:
				showFragment(R.id.main_order, TAG_ORDER);
				break;
			case R.id.main_inventory:
				showFragment(R.id.main_inventory, TAG_INVENTORY);
				break;
			case R.id.main_report:
				showFragment(R.id.main_report, TAG_REPORT);
				break;
			case R.id.rl_account:
				openMainActivity(R.id.rl_account);
				break;
			case R.id.rl_message:
				openMainActivity(R.id.rl_message);
				break;
			case R.id.rl_setting:
				openMainActivity(R.id.rl_setting);
				break;
			case R.id.rl_share:
				openMainActivity(R.id.rl_share);
				break;
			case R.id.rl_about:
				openMainActivity(R.id.rl_about);
				break;
		}

	}

	private void hideAllFragments() {
		// This commits as its own transaction before showFragment builds the next one. Both are
		// queued in order, so the hide runs before the add or show.
		FragmentTransaction ft = fragmentManager.beginTransaction();
		if (homeFragment != null) {
			ft.hide(homeFragment);
		}
		if (basicInfoFragment != null) {
			ft.hide(basicInfoFragment);
		}
		if (inventoryFragment != null) {
			ft.hide(inventoryFragment);
		}
		if (orderFragment != null) {
			ft.hide(orderFragment);
		}
		if (reportFragment != null) {
			ft.hide(reportFragment);
		}
		ft.commit();
	}
	
	/**
	 * Unlike onFragmentResult, this also removes the inventory tab. All fields end up null, and
	 * every tab is rebuilt on its next showFragment.
	 */
	public void removeAllFragments() {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		if (homeFragment != null) {
			ft.remove(homeFragment);
			homeFragment  = null;
		}
		if (basicInfoFragment != null) {
			ft.remove(basicInfoFragment);
			basicInfoFragment = null;
		}
		if (inventoryFragment != null) {
			ft.remove(inventoryFragment);
			inventoryFragment = null;
		}
		if (orderFragment != null) {
			ft.remove(orderFragment);
			orderFragment = null;
		}
		if (reportFragment != null) {
			ft.remove(reportFragment);
			reportFragment = null;
		}
		ft.commit();
	}

	/**
	 * The id picks the tab and the tag is used only when a new fragment must be added. An id not
	 * in the switch hides every tab and shows nothing.
	 */
	public void showFragment(int id, String tag) {
		hideAllFragments();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		switch (id) {
			case R.id.main_home:
				// The end view is removed only for the home and report tabs; the other tabs leave
				// it as it is.
				homeController.removeEndView();
				if (homeFragment == null) {
					homeFragment = new HomeFragment();
					// The tag is given to add so that a later findFragmentByTag, in initSections
					// after a restore, can find this instance.
					ft.add(R.id.main_content, homeFragment, tag);
				} else {
					ft.show(homeFragment);
				}
				// Checking the radio keeps the buttons in step when the switch comes from code,
				// such as initSections or onStart, not from a tap.
				homeRadio.setChecked(true);
				break;
			case R.id.main_basicinfomation:
				if (basicInfoFragment == null) {
					basicInfoFragment = new BasicInfomationFragment();
					ft.add(R.id.main_content, basicInfoFragment, tag);
				} else {
					ft.show(basicInfoFragment);
				}
				basicInfoRadio.setChecked(true);
				break;
			case R.id.main_order:
				if (orderFragment == null) {
					orderFragment = new OrderFragment();
					ft.add(R.id.main_content, orderFragment, tag);
				} else {
					ft.show(orderFragment);
				}
				orderRadio.setChecked(true);
				break;
			case R.id.main_inventory:
				if (inventoryFragment == null) {
					inventoryFragment = new InventoryFragment();
					ft.add(R.id.main_content, inventoryFragment, tag);
				} else {
					ft.show(inventoryFragment);
				}
				inventoryRadio.setChecked(true);
				break;
			case R.id.main_report:
				homeController.removeEndView();
				if (reportFragment == null) {
					reportFragment = new ReportFragment();
					ft.add(R.id.main_content, reportFragment, tag);
				} else {
					ft.show(reportFragment);
				}
				reportRadio.setChecked(true);
				break;
		}
		ft.commit();
	}

	public void refreshHome() {
		// Assumes homeFragment is set; it will be null right after onFragmentResult or
		// removeAllFragments until home is shown again.
		homeFragment.showNewUserTip();
	}

}
