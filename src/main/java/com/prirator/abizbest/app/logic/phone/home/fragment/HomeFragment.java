/*
 * Drives the home screen: initSections builds the action bar, a hidden tip banner and the shortcut
 * buttons, and onClick routes each button to a screen or to the sync flow. requestSync checks
 * guest status, connectivity and the Wi-Fi-only setting before showing a progress dialog and
 * starting a sync-check API call; startSync attaches a non-cancelable progress dialog to any
 * running DatabaseSyncTask. onStart refreshes the red point, last-sync text and warning badges,
 * reattaches to a running sync and subscribes to syncSubject and connectivity changes, all of
 * which onStop releases. A per-minute PeriodicScheduler created in initSections runs only between
 * onResume and onPause, so initSections must run before onResume.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.NotificationCountResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.background.ActionService;
import com.prirator.abizbest.app.background.DatabaseSyncTask;
import com.prirator.abizbest.app.background.SyncStatus;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.home.ShareHost;
import com.prirator.abizbest.app.logic.phone.home.activity.DataWaringActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.PushInfomationActivity;
import com.prirator.abizbest.app.logic.phone.settings.activity.MainActivity;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.net.Connectivities;
import com.prirator.support.v1.util.DateUtils;
import com.prirator.support.v1.util.StringUtils;
import com.prirator.support.v1.util.ToastUtils;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import sunset.gitcore.android.observable.PeriodicScheduler;
import sunset.gitcore.android.widget.CustomAlertDialog;
import sunset.gitcore.android.widget.CustomSyncProgressDialog;

public class HomeFragment extends LogicFragment implements View.OnClickListener {

    View tipLayout;
    LayoutHelper tipHelper;
    TextView tipTitle;
    ImageView tipIcon;
    CustomSyncProgressDialog progressDialog;
    /**
     * Items pushed here reach HomeNetworkStatusObserver on the main thread only while the onStart
     * subscription is live; a PublishSubject does not replay, so anything emitted between onStop
     * and the next onStart is lost.
     */
    PublishSubject<Boolean> syncSubject = PublishSubject.create();
    /**
     * Progress subscription set by startSync only when a sync task exists, so it may still be null
     * when onStop cancels it.
     */
    private Subscription syncSubscription;
    /**
     * Hidden in initSections and hidden again when the btn_home_11 shortcut is opened.
     */
    View m_waring;
    private TextView titleText;
    private View redPoint;
    /**
     * Created once in initSections and dereferenced in onResume and onPause.
     */
    private PeriodicScheduler refreshTimer;
    private Subscription timerSubscription;
    View syncRedPoint;

    /**
     * Uses GONE rather than INVISIBLE so the dot frees its layout space; redPoint is only assigned
     * in initSections, so calls before that would fail.
     */
    public void setRedPointVisible(boolean v) {
        redPoint.setVisibility(v ? View.VISIBLE : View.GONE);
    }


    /**
     * The value goes into the "index" extra; the tip handler passes a view id (R.id.rl_setting)
     * here, not a position.
     */
    private void openMainActivity(int i) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MainActivity.class);
        intent.putExtra("index", i);
        startActivity(intent);
    }

    /**
     * Null check covers an onStop that runs before startSync ever found a task.
     */
    private void cancelSyncSubscription() {
        if (syncSubscription != null) {
            syncSubscription.unsubscribe();
        }
    }

    /**
     * With a non-empty url a new DatabaseSyncTask is constructed before getInstance is read; with
     * null or empty url, as onStart passes, only an already-existing task is picked up and no
     * ActionService request is sent.
     */
    void startSync(final String url) {
        final boolean useAction = !StringUtils.isNullOrEmpty(url);
        if (useAction) {
            new DatabaseSyncTask();
        }
        // When no task exists, a dialog still showing from an earlier sync is dismissed instead of
        // being left on screen.
        final DatabaseSyncTask task = DatabaseSyncTask.getInstance();
        if (task != null) {
            // The dialog is created lazily once and reused; it cannot be cancelled by back or
            // outside touch, so only progress handling or the no-task branch can close it.
            if (progressDialog == null) {
                progressDialog = CustomSyncProgressDialog.show(getActivity());
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            // The reused dialog may have been dismissed earlier, so it is shown again if needed.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            // Seeds the dialog with the task's current progress so a sync already halfway through
            // does not appear to restart at zero before the next event.
            progressDialog.setProgress(task.getProgress().getValue());
            final UserSession session = SessionManager.INSTANCE.getSession();
            // HomeSyncObserver receives the session together with this fragment, so progress
            // updates can reach both.
            syncSubscription = task.observeProgress().subscribe(new HomeSyncObserver(this, session));
            if (useAction) {
                // Builds the sync URL by appending three query parameters; updatedTime is the last
                // sync date formatted as "yyyy-MM-dd HH:mm:ss" and passed through Uri.encode, so
                // the space becomes %20 and each colon %3A, with a fixed early date used when the
                // session has never synced.
                ActionService.sync(getActivity(), url + "?userIdEnc=" + session.getPendingStatus() + "&token=" + session.getUserIdHash() + "&updatedTime=" +
                        Uri.encode(session.getLastSyncDate() != null ? DateUtils.formatDate(session.getLastSyncDate(), "yyyy-MM-dd HH:mm:ss") : "1900-01-01"), "");
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Checks run in a fixed order: guest first, then no network, then Wi-Fi-only on a non-Wi-Fi
     * link; each failure returns early, and the two network cases show the tip banner whose exact
     * text onClick later compares to pick an action, so those strings must stay in step.
     */
    private void requestSync(boolean actionMode) {
        // Any new-user hint is dismissed as soon as a sync is requested, even if the request is
        // then refused.
        this.newUserTip.setVisibility(View.GONE);
        if (SessionManager.INSTANCE.getSession().isGuest()) {
            ToastUtils.createOnTop(getActivity(), R.string.guest_tip_sync_click);
            return;
        }
        if (!Connectivities.isConnected(getActivity())) {
            tipLayout.setBackgroundColor(getResources().getColor(R.color.tip_nownetwork_background));
            tipTitle.setText(getString(R.string.tip_no_network));
            tipHelper.setVisibility(View.VISIBLE);
            SessionManager.INSTANCE.reportEvent("41015");
            return;
        }
        if (SessionManager.INSTANCE.getSession().isOnlyWifiSync() && !Connectivities.isWifiConnected(getActivity())) {
            tipLayout.setBackgroundColor(getResources().getColor(R.color.tip_nownetwork_background));
            tipTitle.setText(getString(R.string.tip_only_wifi));
            tipHelper.setVisibility(View.VISIBLE);
            SessionManager.INSTANCE.reportEvent("41017");
            return;
        }
        // The blocking progress dialog appears before the asynchronous check, so it covers the
        // screen while the request is in flight.
        DialogHelper.getInstance().showProgressDialogFromRes(getActivity(), R.string.empty, R.string.sync_alert_check);
        // The check result is delivered on the main thread to CheckSyncSubscriber, which is given
        // this fragment.
        Api.observeWithDefaults(new SyncCheckApiCall(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new CheckSyncSubscriber(this));
        // This event is reported as soon as the check is started, whatever its outcome.
        SessionManager.INSTANCE.reportEvent("41013");

    }

    /**
     * Opens the search screen; reached only from btn_search.
     */
    private void j() {
        Intent intent = new Intent(getActivity(), com.prirator.abizbest.app.logic.phone.home.activity.SearchActivity.class);
        startActivity(intent);
    }

    /**
     * buttonType mixes the small literals 1, 2 and 5 with generated view ids; 1, 2 and 5 open
     * DataWaringActivity with a filter extra, the btn_home_10 and btn_home_11 ids open the push
     * message list, and every other value falls through to the report screen.
     */
    private void handleHomeButton(int buttonType) {
        Intent intent;
        if (buttonType == 1) {
            Bundle bundle = new Bundle();
            // The "inventory" filter selects undeleted rows whose minQuantity is at least 0 and
            // whose currentQuantity is below it; for example current 3 with minimum 5 matches,
            // while minimum -1 is excluded as unset.
            bundle.putString("inventory", "product_inventory.currentQuantity is not null and product_inventory.minQuantity is not null and product_inventory.minQuantity > -1  and product_inventory.currentQuantity < product_inventory.minQuantity and product_inventory.isDeleted=0");
            intent = new Intent(getActivity(), DataWaringActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            SessionManager.INSTANCE.reportEvent("41009");
        } else if (buttonType == 2) {
            Bundle bundle = new Bundle();
            // An empty "inventory" extra is passed instead of a filter.
            bundle.putString("inventory", "");
            intent = new Intent(getActivity(), DataWaringActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            SessionManager.INSTANCE.reportEvent("41010");
        } else if (buttonType == 5) {
            Bundle bundle = new Bundle();
            // The "delivery" filter selects undeleted records whose deadline is before date() and
            // whose state is not 1; this branch reports no event.
            bundle.putString(
                    "delivery",
                    "a.isDeleted = 0 and a.deliveryDeadlineDate < date()"
                            + " and a.state <> 1");
            intent = new Intent(getActivity(), DataWaringActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (buttonType == R.id.btn_home_10) {
            startActivity(new Intent(getActivity(), PushInfomationActivity.class));
        } else if (buttonType == R.id.btn_home_11) {
            this.m_waring.setVisibility(View.GONE);
            // Restores the default sub-text along with hiding m_waring before the message list
            // opens.
            homeSubText11.setText(getString(R.string.home_main_home_tv_sub_11));
            startActivity(new Intent(getActivity(), PushInfomationActivity.class));
        } else if (buttonType == R.id.btn_home_main_report_1) {
            intent = new Intent(getActivity(), com.prirator.abizbest.app.logic.phone.report.activity.MainActivity.class);
            // The view id itself is passed as "index", so the report screen is expected to
            // understand resource ids.
            intent.putExtra("index", buttonType);
            startActivity(intent);
            SessionManager.INSTANCE.reportEvent("41011");
        } else {
            // Reached by btn_home_main_report_2 and by any value no earlier branch matched.
            intent = new Intent(getActivity(), com.prirator.abizbest.app.logic.phone.report.activity.MainActivity.class);
            intent.putExtra("index", buttonType);
            startActivity(intent);
            SessionManager.INSTANCE.reportEvent("41012");
        }
    }

    /**
     * Builds three areas in order: the action bar, the head tip banner and the body; every view
     * field used elsewhere is assigned here, so other methods rely on this having run.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void initSections() {
        LayoutHelper actionBar = getActionBar();
        actionBar.inflateChild(R.layout.actionbar_main);
        syncRedPoint = (View) actionBar.findChild(R.id.v_sync_red_point);
        titleBar = (View) actionBar.findChild(R.id.rl_titlebar);
        titleBar.setVisibility(View.VISIBLE);
        ((View) actionBar.findChild(R.id.btn_actionbar_back)).setOnClickListener(this);
        titleText = (TextView) actionBar.findChild(R.id.tv_actionbar_title);
        titleText.setText(getString(com.prirator.support.v1.R.string.app_name));
        syncButton = (ImageView) actionBar.findChild(R.id.btn_sync);
        syncButton.setVisibility(View.VISIBLE);
        syncButton.setOnClickListener(this);
        filterButton = (ImageView) actionBar.findChild(R.id.btn_filter);
        filterButton.setVisibility(View.GONE);
        redPoint = (View) actionBar.findChild(R.id.v_red_point);
        redPoint.setVisibility(View.GONE);

        // The tip banner starts hidden and is only shown by requestSync on a network failure.
        this.tipHelper = this.getHead();
        this.tipHelper.inflateChild(R.layout.tip_waring);
        this.tipHelper.setVisibility(View.GONE);
        this.tipTitle = (TextView) this.tipHelper.findChild(R.id.tv_tip_title);
        this.tipIcon = (ImageView) this.tipHelper.findChild(R.id.iv_tip_waring);
        this.tipLayout = (View) this.tipHelper.findChild(R.id.layout_tip);
        this.tipLayout.setOnClickListener(this);

        LayoutHelper body = getBody();
        body.inflateChild(R.layout.fragment_home_main_home);
        this.newUserTip = (View) body.findChild(R.id.iv_tip_new_user);
        this.newUserTip.setVisibility(View.GONE);
        this.btnSearch = (View) body.findChild(R.id.btn_search);
        this.btnSearch.setOnClickListener(this);
        this.btn_home_1 = (View) body.findChild(R.id.btn_home_1);
        this.btn_home_1.setOnClickListener(this);
        this.btn_home_2 = (View) body.findChild(R.id.btn_home_2);
        this.btn_home_2.setOnClickListener(this);
        this.btn_home_3 = (View) body.findChild(R.id.btn_home_3);
        this.btn_home_3.setOnClickListener(this);
        this.btn_home_4 = (View) body.findChild(R.id.btn_home_4);
        this.btn_home_4.setOnClickListener(this);
        this.btn_home_5 = (View) body.findChild(R.id.btn_home_5);
        this.btn_home_5.setOnClickListener(this);
        this.btn_home_10 = (View) body.findChild(R.id.btn_home_10);
        this.btn_home_10.setOnClickListener(this);
        this.btn_home_11 = (View) body.findChild(R.id.btn_home_11);
        this.btn_home_11.setOnClickListener(this);
        this.homeSubText11 = (TextView) body.findChild(R.id.tv_home_sub_11);
        this.m_waring = (View) body.findChild(R.id.tv_m_waring);
        this.m_waring.setVisibility(View.GONE);
        this.tv_productWaring = (TextView) body.findChild(R.id.tv_home_main_home_waring);
        this.tv_orderdeliveryWaring = (TextView) body.findChild(R.id.tv_home_main_home_waring_2);
        this.tv_lastUpdate = (TextView) body.findChild(R.id.tv_last_update_time);
        // Starts a news recommendation request whose result NewsSubscriber handles on the main
        // thread.
        Api.observeWithDefaults(new NewsRecommendApiCall(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new NewsSubscriber(this));
        // A sync requested through markPendingSync before the views existed is run once here and
        // the flag cleared.
        if (pendingSync) {
            requestSync(true);
            pendingSync = false;
        }
        // The null guard keeps a repeated initSections from creating a second timer; the scheduled
        // NeedSyncFunc result goes to SyncNeededSubscriber.
        if (timerSubscription == null) {
            refreshTimer = PeriodicScheduler.create(1, TimeUnit.MINUTES);
            timerSubscription = refreshTimer.scheduleCallable(1, new NeedSyncFunc(this)).subscribe(new SyncNeededSubscriber(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTimer.start();
    }

    @Override
    public void onPause() {
        // The timer is stopped before the superclass pause so no tick runs against a paused
        // fragment.
        refreshTimer.stop();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        UserSession session = SessionManager.INSTANCE.getSession();
        NotificationCountResult nc = session.getCachedNotification();
        // With no cached counts, the red point keeps its current state; otherwise it shows when an
        // update is available or any of the four counts is positive.
        if (nc != null) {
            setRedPointVisible(SessionManager.INSTANCE.isUpdateAvailable() ||
                    nc.getOrderOverday() > 0 || nc.getOrderPay() > 0 || nc.getSys() > 0 || nc.getWarehouse() > 0);
        }

        ((MainFragment) this.getParentFragment()).navTimeText.setText(session.getLastSyncDate() == null ? getString(R.string.home_main_sync_time_empty) : MessageFormat.format(getString(R.string.home_main_sync_time), DateUtils.formatDate(session.getLastSyncDate(), "yyyy-MM-dd HH:mm:ss")));
        SyncStatus ss = session.getLastSyncResult();
        if (ss != null) {
            if (!ss.isEnabled()) {
                new CustomAlertDialog.Builder(getActivity()).setMessage(R.string.sync_error_tip).setCanceledOnTouchOutside(true).setPositiveButton(R.string.btn_ok, new HomeDismissListener(this)).create().show();
            }
            // The last sync result is cleared after being read, so the error alert appears once
            // rather than on every start.
            session.setLastSyncResult(null);
        }
        // Badge counts are read from the local database only when no sync is running; during a
        // sync both badges are hidden.
        if (DatabaseSyncTask.getInstance() == null) {
            Api.CommonApi api = Api.getInstance().createDbApi(Api.CommonApi.class);
            int count = api.getProductWaringItemCount();
            if (count > 0) {
                // Counts above 99 are capped: 150 shows "99+", 7 shows "7", and 0 hides the badge.
                tv_productWaring.setText(count > 99 ? "99+" : String.valueOf(count));
                tv_productWaring.setVisibility(View.VISIBLE);
            } else {
                tv_productWaring.setVisibility(View.GONE);
            }
            count = api.getOrderDeliveryWaringItemCount();
            if (count > 0) {
                tv_orderdeliveryWaring.setText(count > 99 ? "99+" : String.valueOf(count));
                tv_orderdeliveryWaring.setVisibility(View.VISIBLE);
            } else {
                tv_orderdeliveryWaring.setVisibility(View.GONE);
            }
        } else {
            tv_productWaring.setVisibility(View.GONE);
            tv_orderdeliveryWaring.setVisibility(View.GONE);
        }
        tv_lastUpdate.setText(session.getLastSyncDate() == null ? getString(R.string.home_main_sync_time_empty) : MessageFormat.format(getString(R.string.home_main_sync_time), DateUtils.formatDate(session.getLastSyncDate(), "yyyy-MM-dd HH:mm:ss")));
        // Passing null reattaches the dialog and progress subscription to a sync already running
        // without starting a new one.
        startSync(null);
        notifySubscription = syncSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeNetworkStatusObserver(this));
        // Registration here is paired with unregistration in onStop.
        Connectivities.registerReceiver(getActivity(), connectivityReceiver);
    }

    @Override
    public void onStop() {
        // Releases what onStart set up: progress subscription, syncSubject subscription and
        // connectivity receiver.
        cancelSyncSubscription();
        if (notifySubscription != null) {
            notifySubscription.unsubscribe();
        }
        Connectivities.unregisterReceiver(getActivity(), connectivityReceiver);
        super.onStop();
    }

    private Subscription notifySubscription;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_actionbar_back:
                ((ShareHost) getActivity()).prepareShare();
                break;
            case R.id.btn_sync:
                requestSync(false);
                break;
            case R.id.btn_search:
                j();
                break;
            case R.id.btn_home_1:
                handleHomeButton(1);
                break;
            case R.id.btn_home_5:
                handleHomeButton(5);
                break;
            case R.id.btn_home_2:
                handleHomeButton(2);
                break;
            case R.id.btn_home_3:
                // Buttons 3 and 4 are mapped to report view ids so handleHomeButton can forward
                // them as the report "index".
                handleHomeButton(R.id.btn_home_main_report_1);
                break;
            case R.id.btn_home_4:
                handleHomeButton(R.id.btn_home_main_report_2);
                break;
            case R.id.btn_home_10:
                handleHomeButton(R.id.btn_home_10);
                break;
            case R.id.btn_home_11:
                handleHomeButton(R.id.btn_home_11);
                break;
            case R.id.layout_tip:
                // The tip's action is chosen by comparing its current text with string resources;
                // text matching none of them does nothing.
                if (tipTitle.getText().equals(getString(R.string.tip_no_network))) {
                    Intent intent;
                    // Above API level 10 the Wi-Fi settings action is used; older systems get an
                    // explicit component for the wireless settings screen.
                    if (android.os.Build.VERSION.SDK_INT > 10) {
                        intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    startActivity(intent);
                    SessionManager.INSTANCE.reportEvent("41016");
                } else if (tipTitle.getText().equals(getString(R.string.tip_only_wifi)) || tipTitle.getText().equals(getString(R.string.tip_settings))) {
                    openMainActivity(R.id.rl_setting);
                    tipHelper.setVisibility(View.GONE);
                    // Opening settings from the tip clears the session's first-sync flag.
                    SessionManager.INSTANCE.getSession().setFirstSync(false);
                    SessionManager.INSTANCE.reportEvent("41018");
                } else if (tipTitle.getText().equals(getString(R.string.tip_no_data))) {
                    // The sync guide is added over container_main and put on the back stack, so
                    // back returns to the home screen.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(R.id.container_main, new SyncGuideFragment(tipHelper))
                            .addToBackStack(null).commit();
                    tipHelper.setVisibility(View.GONE);
                    SessionManager.INSTANCE.reportEvent("41020");
                }
                break;
            default:
                break;
        }
    }

    public void showNewUserTip() {
        // Hidden again by initSections and by requestSync.
        this.newUserTip.setVisibility(View.VISIBLE);
    }

    /**
     * Built when the fragment is constructed, then registered in onStart and unregistered in
     * onStop.
     */
    Connectivities.ConnectivityChangeReceiver connectivityReceiver = new HomeConnectivityReceiver(this);

    private View titleBar;
    final UserSession userInfo = SessionManager.INSTANCE.getSession();
    private View btn_home_10;
    private View btn_home_11;
    TextView homeSubText11;
    private View btn_home_5;
    private View btn_home_4;
    private View btn_home_3;
    private View btn_home_2;
    private View btn_home_1;
    private View btnSearch;
    private View newUserTip;
    private TextView tv_productWaring;
    private TextView tv_orderdeliveryWaring;
    private TextView tv_lastUpdate;
    /**
     * Set by markPendingSync and consumed by the next initSections.
     */
    private boolean pendingSync = false;
    private ImageView syncButton;
    private ImageView filterButton;

    /**
     * Takes effect only when initSections runs next; if the views are already built, nothing
     * happens until then.
     */
    public void markPendingSync() {
        pendingSync = true;
    }

}
