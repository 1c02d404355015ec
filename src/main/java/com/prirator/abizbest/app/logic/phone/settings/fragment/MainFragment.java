/*
 * Hosts one of five settings sub-pages, chosen by the "index" extra of the launching intent:
 * account details, notification counts, setting toggles, a share board or an about page.
 * initSections builds the shared action bar and then the chosen page into the body. The fragment
 * is itself the click and toggle listener for every page, so onClick and onCheckedChanged dispatch
 * by view id. Asynchronous work goes through helper classes that keep a back reference to the
 * fragment: NotificationSubscriber fills the count badges, UpdateSubscriber refreshes
 * versionBadge, and ShareClickListener reads shareManager and shareIcon, which is why those fields
 * are package-private.
 */
package com.prirator.abizbest.app.logic.phone.settings.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.NotificationCountResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.db.UserBasicInfo;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.home.CustomShareBoardLayout;
import com.prirator.abizbest.app.logic.phone.home.SharePopupWindow;
import com.prirator.abizbest.app.logic.phone.notification.activity.MainActivity;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.abizbest.common.RelativeDateFormatter;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.util.StringUtils;
import com.prirator.support.v1.util.ToastUtils;

import java.text.MessageFormat;

import rx.android.schedulers.AndroidSchedulers;

import sunset.gitcore.android.widget.CustomAlertDialog;

public class MainFragment extends LogicFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ImageButton backButton;
    private ImageButton shareButton;
    private TextView titleText;
    /**
     * View id of the page to show, read from the intent in initSections; onStart compares against
     * it again to decide whether to refresh the notification badges.
     */
    private int startIndex;
    /**
     * Created only by the about page; ShareClickListener dereferences it on click, so the share
     * button gets that listener only after this is assigned.
     */
    SharePopupWindow shareManager;
    /**
     * Assigned only by the settings page. UpdateSubscriber.onFinish toggles it, which works
     * because the update-check button that creates that subscriber exists only on the same page.
     */
    View versionBadge;
    private TextView qqText;
    private TextView webchatText;
    private ClipboardManager clipboardManager;

    /**
     * Badge and last-time views for the four notification categories, bound in showMessagePage and
     * null on every other page, so updateNotificationCounts must only run once the message page is
     * built.
     */
    private TextView sysCountText;
    private TextView orderPayCountText;
    private TextView orderOverdayCountText;
    private TextView warehouseCountText;
    private TextView sysTimeText;
    private TextView orderPayTimeText;
    private TextView orderOverdayTimeText;
    private TextView warehouseTimeText;

    /**
     * Launcher icon bitmap decoded by the share and about pages; ShareClickListener puts it into
     * the share content on each click.
     */
    Bitmap shareIcon;

    /**
     * Fills the account page from the stored basic user info; when none is found the inflated
     * layout keeps its defaults. Each field skips null or empty parts, and the address parts are
     * joined with no separator.
     */
    private void showAccountPage(LayoutHelper contentHelper) {
        titleText.setText(R.string.home_main_nav_btn_acount);
        contentHelper.inflateChild(R.layout.fragment_settings_account);
        UserBasicInfo userInfo = Api.getInstance().createDbApi(Api.CommonApi.class).getUserBasicInfo();
        if (userInfo != null) {
            ((TextView) contentHelper.findChild(R.id.tv_settings_account_companyname)).setText(userInfo.getName());
            ((TextView) contentHelper.findChild(R.id.tv_settings_account_category)).setText(userInfo.getBusinessType());
            ((TextView) contentHelper.findChild(R.id.tv_settings_account_contact))
                    .setText(StringUtils.isNullOrEmpty(userInfo.getContracterName()) ? ""
                            : (userInfo.getContracterName() + (userInfo.isMr() ? getString(R.string.settings_account_mr)
                                    : getString(R.string.settings_account_miss))));
            TextView view = (TextView) contentHelper.findChild(R.id.tv_settings_account_tel);

            // Phone is "country-number": country 86 and number 1234 give "86-1234", a country code
            // alone still gives "86-", and both empty give "".
            String phone = (StringUtils.isNullOrEmpty(userInfo.getTelCountryNo()) ? ""
                    : (userInfo.getTelCountryNo() + "-"))
                    + (StringUtils.isNullOrEmpty(userInfo.getTelNo()) ? "" : userInfo.getTelNo());
            String tel = phone;
            // A mobile number goes on its own line after the phone, e.g. "86-1234\n5678", or
            // stands alone when the phone part is empty.
            if (!StringUtils.isNullOrEmpty(userInfo.getMobile())) {
                if (!StringUtils.isNullOrEmpty(phone))
                    tel = phone + "\n" + userInfo.getMobile();
                else
                    tel = userInfo.getMobile();
            }
            view.setText(tel);

            ((TextView) contentHelper.findChild(R.id.tv_settings_account_fax)).setText((StringUtils
                    .isNullOrEmpty(userInfo.getFaxCountryNo()) ? "" : (userInfo.getFaxCountryNo() + "-"))
                    + (StringUtils.isNullOrEmpty(userInfo.getFaxNo()) ? "" : userInfo.getFaxNo()));
            ((TextView) contentHelper.findChild(R.id.tv_settings_account_mail)).setText(userInfo.getMail());
            ((TextView) contentHelper.findChild(R.id.tv_settings_account_address)).setText((StringUtils
                    .isNullOrEmpty(userInfo.getProvinceText()) ? "" : userInfo.getProvinceText())
                    + (StringUtils.isNullOrEmpty(userInfo.getCityText()) ? "" : userInfo.getCityText())
                    + (StringUtils.isNullOrEmpty(userInfo.getAddress()) ? "" : userInfo.getAddress()));
        }

    }

    /**
     * Each toggle gets its stored value before its listener is attached. setChecked fires an
     * attached listener, so the reverse order would write the same value back and could report
     * events for a change the user never made.
     */
    private void showSettingsPage(LayoutHelper contentHelper) {
        titleText.setText(R.string.home_main_nav_btn_settings);
        contentHelper.inflateChild(R.layout.fragment_settings_settings);
        UserSession setting = SessionManager.INSTANCE.getSession();
        ToggleButton autologinButton = (ToggleButton) contentHelper.findChild(R.id.tb_settings_item_first);
        autologinButton.setChecked(setting.isAutoLogin());
        autologinButton.setOnCheckedChangeListener(this);
        ToggleButton autoSyncButton = (ToggleButton) contentHelper.findChild(R.id.tb_settings_item_second_one);
        autoSyncButton.setChecked(setting.isAutoSyncAllowed());
        autoSyncButton.setOnCheckedChangeListener(this);
        ToggleButton wifiSyncButton = (ToggleButton) contentHelper.findChild(R.id.tb_settings_item_second_two);
        wifiSyncButton.setChecked(setting.isOnlyWifiSync());
        wifiSyncButton.setOnCheckedChangeListener(this);
        ToggleButton onlyWifiLoadImage = (ToggleButton) contentHelper.findChild(R.id.tb_settings_item_third);
        onlyWifiLoadImage.setChecked(setting.isOnlyWifiLoadImage());
        onlyWifiLoadImage.setOnCheckedChangeListener(this);
        ((View) contentHelper.findChild(R.id.btn_settings_item_forth)).setOnClickListener(this);
        versionBadge = (View) contentHelper.findChild(R.id.tv_has_new_version);
        // Shows the update flag already held by SessionManager; after a manual check
        // UpdateSubscriber.onFinish refreshes it.
        versionBadge.setVisibility(SessionManager.INSTANCE.isUpdateAvailable() ? View.VISIBLE : View.GONE);
        Button logoutButton = (Button) contentHelper.findChild(R.id.btn_settings_item_logout);
        // Guests see a different label here and a different prompt in the logout dialog built in
        // onClick.
        logoutButton.setText(setting.isGuest() ? getString(R.string.guset_logoff) : getString(R.string.settings_account_logoff));
        logoutButton.setOnClickListener(this);

    }

    /**
     * Builds a share board view in code and adds it to the body instead of inflating a layout. Its
     * share content uses the same title, text, link and icon that ShareClickListener gives the
     * about page popup.
     */
    private void showSharePage(LayoutHelper contentHelper) {
        titleText.setText(getActivity().getResources().getString(R.string.home_main_nav_btn_share));

        CustomShareBoardLayout shareLayout = new CustomShareBoardLayout(getActivity());
        shareLayout
                // APP_ID 设置为第三方申请网站的id和app key
                .setWeChat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                .setWeChatFriendFeed("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                .setQQ("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
                .setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
                .getUMSocialService()
                .setShareContent("erewtet");

        // Stored in the field as well as passed to the board, as the about page does for
        // ShareClickListener.
        shareIcon = BitmapFactory.decodeResource(
                this.getResources(), R.drawable.ic_launcher);
        shareLayout.setShareContent(new CustomShareBoardLayout.ShareContent()
                .setTitle(getActivity().getString(R.string.share_title))
                .setContent(getActivity().getString(R.string.share_content))
                .setTargetUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.prirator.abizbest.app.moblie")
                .setImage(shareIcon)
                );
        contentHelper.addChild(shareLayout);
    }
    /**
     * Binds the four category rows, hides every count badge until data arrives and shows a
     * progress dialog, then fetches the counts. NotificationSubscriber dismisses the dialog on
     * success and on error, and observeOn runs its callbacks on the main thread because they
     * change views.
     */
    private void showMessagePage(LayoutHelper contentHelper) {
        titleText.setText(R.string.home_main_nav_btn_message);
        contentHelper.inflateChild(R.layout.fragment_settings_notification);

        sysTimeText = (TextView) contentHelper.findChild(R.id.tv_notification_time1);
        orderPayTimeText = (TextView) contentHelper.findChild(R.id.tv_notification_time2);
        orderOverdayTimeText = (TextView) contentHelper.findChild(R.id.tv_notification_time3);
        warehouseTimeText = (TextView) contentHelper.findChild(R.id.tv_notification_time4);
        ((View) contentHelper.findChild(R.id.btn_notification_1)).setOnClickListener(this);
        sysCountText = (TextView) contentHelper.findChild(R.id.tv_notification_count_1);
        sysCountText.setVisibility(View.GONE);
        ((View) contentHelper.findChild(R.id.btn_notification_2)).setOnClickListener(this);
        orderPayCountText = (TextView) contentHelper.findChild(R.id.tv_notification_count_2);
        orderPayCountText.setVisibility(View.GONE);
        ((View) contentHelper.findChild(R.id.btn_notification_3)).setOnClickListener(this);
        orderOverdayCountText = (TextView) contentHelper.findChild(R.id.tv_notification_count_3);
        orderOverdayCountText.setVisibility(View.GONE);
        ((View) contentHelper.findChild(R.id.btn_notification_4)).setOnClickListener(this);
        warehouseCountText = (TextView) contentHelper.findChild(R.id.tv_notification_count_4);
        warehouseCountText.setVisibility(View.GONE);
        DialogHelper.getInstance().showProgressDialogFromRes(getActivity(), R.string.empty, R.string.app_waiting);
        SessionManager.INSTANCE.getSession().fetchNotificationCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotificationSubscriber(this));

    }

    /**
     * Called by onStart with cached counts and by NotificationSubscriber with fetched or cached
     * ones. Each badge caps its text and hides at zero: 0 hides it, 42 shows "42", 99 shows "99"
     * and 100 shows "99+". Last-event times are shown as relative dates.
     */
    void updateNotificationCounts(NotificationCountResult result) {
        sysCountText.setText(result.getSys() > 99 ? "99+" : String.valueOf(result.getSys()));
        sysCountText.setVisibility(result.getSys() == 0 ? View.GONE : View.VISIBLE);
        orderPayCountText.setText(result.getOrderPay() > 99 ? "99+" : String.valueOf(result.getOrderPay()));
        orderPayCountText.setVisibility(result.getOrderPay() == 0 ? View.GONE : View.VISIBLE);
        orderOverdayCountText.setText(result.getOrderOverday() > 99 ? "99+" : String.valueOf(result.getOrderOverday()));
        orderOverdayCountText.setVisibility(result.getOrderOverday() == 0 ? View.GONE : View.VISIBLE);
        warehouseCountText.setText(result.getWarehouse() > 99 ? "99+" : String.valueOf(result.getWarehouse()));
        warehouseCountText.setVisibility(result.getWarehouse() == 0 ? View.GONE : View.VISIBLE);

        sysTimeText.setText(RelativeDateFormatter.formatRelativeDate(result.getSysLastTime()));
        orderPayTimeText.setText(RelativeDateFormatter.formatRelativeDate(result.getOrderPayLastTime()));
        orderOverdayTimeText.setText(RelativeDateFormatter.formatRelativeDate(result.getOrderOverdayLastTime()));
        warehouseTimeText.setText(RelativeDateFormatter.formatRelativeDate(result.getWarehouseLastTime()));
    }

    /**
     * The extra carries the clicked button's view id, e.g. R.id.btn_notification_2, not a 1-based
     * category number, so the notification activity receives one of those four ids.
     */
    private void openNotification(int id) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Every page shares the common action bar with a back button and a title. The body depends on
     * the "index" extra, which holds a view id such as R.id.rl_account. A missing extra gives -1,
     * which matches no case and leaves an untitled, empty body.
     */
    @Override
    public void initSections() {
        startIndex = getActivity().getIntent().getIntExtra("index", -1);

        LayoutHelper mainHelper = getActionBar();

        mainHelper.inflateChild(R.layout.actionbar_common);
        backButton = (ImageButton) mainHelper.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);
        // Found here for every page, but made visible and given a listener only by the about page.
        shareButton = (ImageButton) mainHelper.findChild(R.id.btn_actionbar_share);
        titleText = (TextView) mainHelper.findChild(R.id.tv_actionbar_title);
        LayoutHelper contentHelper = getBody();
        switch (startIndex) {
            case R.id.rl_account:
                // 账户信息
                showAccountPage(contentHelper);
                break;
            case R.id.rl_message:
                // 消息
                showMessagePage(contentHelper);
                break;
            case R.id.rl_setting:
                // 设置
                showSettingsPage(contentHelper);
                break;
            case R.id.rl_share:
                // 分享
                showSharePage(contentHelper);
                break;

            // About page: decodes the icon and builds the share popup before the share button gets
            // its listener, because ShareClickListener reads shareManager and shareIcon on click.
            case R.id.rl_about:
                // 关于
                shareIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
                titleText.setText(R.string.home_main_nav_btn_about);
                contentHelper.inflateChild(R.layout.fragment_settings_about);

                shareButton.setVisibility(View.VISIBLE);
                shareManager = new SharePopupWindow(getActivity());
                shareManager
                // APP_ID 设置为第三方申请网站的id和app key
                        .setWeChat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                        .setWeChatFriendFeed("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                        .setQQ("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
                        .setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
                        .getUMSocialService()
                        .setShareContent("erewtet");
                shareButton.setOnClickListener(new ShareClickListener(this));
                ((View) contentHelper.findChild(R.id.btn_comment)).setOnClickListener(this);
                ((TextView) contentHelper.findChild(R.id.tv_settings_about_version)).setText(MessageFormat.format(
                        getString(R.string.app_version), App.current().getVersion()));
                ((View) contentHelper.findChild(R.id.btn_service)).setOnClickListener(this);
                ((View) contentHelper.findChild(R.id.btn_qq)).setOnClickListener(this);
                ((View) contentHelper.findChild(R.id.btn_wechat)).setOnClickListener(this);
                // webchatText is read by the btn_wechat branch of onClick when it copies the text
                // to the clipboard.
                qqText = (TextView) contentHelper.findChild(R.id.tv_qq);
                webchatText = (TextView) contentHelper.findChild(R.id.tv_webchat);
                ((View) contentHelper.findChild(R.id.tv_settings_about_agreement)).setOnClickListener(this);

                break;
        }

    }

    /**
     * On the message page, refreshes the badges from cached counts each time the fragment starts,
     * e.g. on return from the notification activity; with no cache the badges stay as they were.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (startIndex == R.id.rl_message) {
            NotificationCountResult result = SessionManager.INSTANCE.getSession().getCachedNotification();
            if (result != null)
                updateNotificationCounts(result);
        }
    }

    /**
     * Single click handler for all pages, dispatching on view id; ids from pages that are not
     * shown never reach it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_actionbar_back:
                // 返回键
                getActivity().finish();
                break;
            case R.id.btn_comment:
                App.goToMarket(getActivity());
                break;
            case R.id.btn_service:
                App.makeCall(getActivity(), getString(R.string.settings_about_us_app_phone_sub));
                break;
            case R.id.btn_qq:
                openQqQrCode("YOUR_QQ_GROUP_KEY");

                break;
            case R.id.btn_wechat:
                ToastUtils.createByDefault(getActivity(), R.string.settings_about_btn_wechat_action);
                clipboardManager =
                        (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("qq", webchatText.getText().toString().trim()));

                break;

            case R.id.tv_settings_about_agreement:

                // Adds the agreement page over this one instead of replacing it, hides this
                // fragment and pushes the transaction on the back stack, so Back pops it and shows
                // this page again with the reverse animations.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                                R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                        .add(R.id.container, new AgreementFragment()).hide(this).addToBackStack(null)
                        .commit();

                break;
            // All four rows open the same activity; openNotification tells them apart by view id.
            case R.id.btn_notification_1:
            case R.id.btn_notification_2:
            case R.id.btn_notification_3:
            case R.id.btn_notification_4:
                openNotification(v.getId());
                break;
            case R.id.btn_settings_item_forth:
                // Guests get the no-update toast without any check. Others see a progress dialog
                // that UpdateSubscriber dismisses, and its callbacks run on the main thread
                // because they touch views and show dialogs.
                if (!SessionManager.INSTANCE.getSession().isGuest()) {
                    DialogHelper.getInstance().showProgressDialogFromRes(getActivity(), R.string.empty, R.string.settings_settings_checking);
                    SessionManager.INSTANCE.checkForUpdate()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UpdateSubscriber(this));
                } else {
                    ToastUtils.createByDefault(getActivity(), R.string.settings_settings_noupdate);
                }
                break;
            case R.id.btn_settings_item_logout:
                // 注销
                UserSession setting = SessionManager.INSTANCE.getSession();
                String tip = !setting.isGuest() ? getString(R.string.settings_account_logoff_tip) : getString(R.string.guset_logoff_tip);
                new CustomAlertDialog.Builder(getActivity())
                        .setMessage(tip)
                        .setCanceledOnTouchOutside(true)
                        .setNegativeButton(R.string.btn_cancel, Color.BLACK, new DismissListener(this))
                        .setPositiveButton(R.string.btn_ok, Color.BLACK, new LogoutConfirmListener(this, setting))
                        .create().show();
                break;

            default:
                break;
        }

    }

    /**
     * 拉起qq扫一扫功能界面 返回bool 表示是否成功拉起qq
     */
    public boolean openQqQrCode(String key) {

        Intent intent = new Intent();

        // The key is appended as is to the end of the URI; nothing is escaped here.
        Uri uri =
                Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + key);
        intent.setData(uri);

        // NEW_TASK starts the handling app in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Any exception, including ActivityNotFoundException when no installed app handles the
        // scheme, becomes a false result.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Writes each toggle straight to the current session. Events are reported only on some
     * transitions: auto login turned off, auto sync turned on and wifi-only sync turned on; the
     * image toggle reports nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UserSession setting = SessionManager.INSTANCE.getSession();
        switch (buttonView.getId()) {
            case R.id.tb_settings_item_first:
                setting.setAutoLogin(isChecked);
                if (!isChecked)
                    SessionManager.INSTANCE.reportEvent("41035");
                break;
            case R.id.tb_settings_item_second_one:
                setting.setAutoSyncAfterLogon(isChecked);
                if (isChecked)
                    SessionManager.INSTANCE.reportEvent("41036");
                break;
            case R.id.tb_settings_item_second_two:
                setting.setOnlyWifiSync(isChecked);
                if (isChecked)
                    SessionManager.INSTANCE.reportEvent("41037");
                break;
            case R.id.tb_settings_item_third:
                setting.setOnlyWifiLoadImage(isChecked);
                break;

            default:
                break;
        }
    }
}
