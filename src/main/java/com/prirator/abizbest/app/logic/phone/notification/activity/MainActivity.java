/*
 * Entry screen for one notification category, chosen by the "id" extra. If nobody is logged in, it
 * first launches the startup/login flow with request code 11 and closes if that flow is cancelled.
 * If the incoming user name differs from the logged-in or stored one, it saves the new name,
 * deletes the saved password and restarts login. Otherwise it clears that category's counter in
 * the cached notification counts, saves them and shows the matching notification fragment. onStart
 * repeats this step whenever a logged-in user has no fragment on screen, and marks that Back
 * should reopen the home screen.
 */
package com.prirator.abizbest.app.logic.phone.notification.activity;

import android.content.Intent;
import android.os.Bundle;

import com.prirator.abizbest.api.json.NotificationCountResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.StartupActivity;
import com.prirator.abizbest.app.logic.phone.notification.fragment.OrderNotificationFragment;
import com.prirator.abizbest.app.logic.phone.notification.fragment.ProductInventoryNotificationFragment;
import com.prirator.abizbest.app.logic.phone.notification.fragment.SystemNotificationFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

public class MainActivity extends LogicActivity {
    /**
     * A single tag is used for whichever notification fragment is shown; at most one is added per
     * path.
     */
    private static final String FRAGMENT_TAG = "app.phone.product.main";

    /**
     * Set only in onStart when it had to add the fragment itself, such as after returning from
     * login. It makes Back open the home screen instead of simply closing.
     */
    private boolean returnToHome;
    /**
     * Holds a button view id that selects the category. The default 0 matches no case, so no
     * fragment is added and no counter is cleared.
     */
    private int notificationType;
    private String userName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the login started from onCreate.
        if (11 == requestCode) {
            // Only a cancelled login closes this screen. Any other result leaves it open, and
            // onStart then adds the fragment once a user is logged in.
            switch (resultCode) {
            case RESULT_CANCELED:
                this.finish();
                break;

            default:
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in onCreate only and reused by onStart, so it survives the login round trip.
        this.notificationType = this.getIntent().getIntExtra("id", 0);

        // Gets the login username from the incoming arguments.
        String username = this.getIntent().getStringExtra("userName");

        // Kept in a field for the comparisons below; the local copy is used for the null/empty
        // checks.
        this.userName = username;

        // If no user is logged in yet.
        if (!SessionManager.INSTANCE.hasLoggedInUser()) {
            // Without a user name in the intent, the stored login name and password are left
            // untouched.
            if (!StringUtils.isNullOrEmpty(username)) {
                // The default "" never equals a non-empty name, so a missing stored name counts as
                // a different user.
                if (!SessionManager.INSTANCE.getSessionPreferences()
                        .getString("KEY_LOGIN_NAME", "")
                        .equals(userName)) {
                    // If it is a different user, store the new login name and drop the saved password.
                    SessionManager.INSTANCE.getSessionPreferences().edit()
                            .putString("KEY_LOGIN_NAME", username).commit();

                    // This is a second, separate edit and commit; the name is saved even if this
                    // one fails.
                    SessionManager.INSTANCE.getSessionPreferences().edit()
                            .remove("KEY_LOGIN_PASSWORD").commit();
                }
            }

            // The flag carries the category to the startup screen. Request code 11 is what
            // onActivityResult checks.
            Intent intent = new Intent(this, StartupActivity.class);
            intent.putExtra("flag", this.notificationType);
            startActivityForResult(intent, 11);
        } else {
            // Gets the session.
            UserSession session = SessionManager.INSTANCE.getSession();

            // Short-circuit evaluation skips the profile comparison when no user name was passed.
            if (!StringUtils.isNullOrEmpty(username) &&
                    !session.getProfile().getLoginName().equals(this.userName)) {

                // If it is a different user, store the new login name and drop the saved password.
                SessionManager.INSTANCE.getSessionPreferences().edit()
                        .putString("KEY_LOGIN_NAME", username).commit();

                SessionManager.INSTANCE.getSessionPreferences().edit()
                        .remove("KEY_LOGIN_PASSWORD").commit();

                // If it is a different user, returns to login page.
                LogicActivity.startLoginApp(this);
            }
            else if (savedInstanceState == null) {
                // May be null; each case clears its counter only when a cached result exists.
                NotificationCountResult result = session.getCachedNotification();

                // Buttons 2 and 3 both show OrderNotificationFragment but clear different
                // counters: order payment and overdue orders.
                switch (this.notificationType) {
                case R.id.btn_notification_1: {
                    if (result != null) {
                        result.setSys(0);
                    }

                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.container, new SystemNotificationFragment(), FRAGMENT_TAG)
                            .commit();
                }
                    break;

                case R.id.btn_notification_2: {
                    if (result != null) {
                        result.setOrderPay(0);
                    }

                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.container, new OrderNotificationFragment(), FRAGMENT_TAG)
                            .commit();
                }
                    break;

                case R.id.btn_notification_3: {
                    if (result != null) {
                        result.setOrderOverday(0);
                    }

                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.container, new OrderNotificationFragment(), FRAGMENT_TAG)
                            .commit();
                }
                    break;

                case R.id.btn_notification_4: {
                    if (result != null) {
                        result.setWarehouse(0);
                    }

                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.container, new ProductInventoryNotificationFragment(),
                                    FRAGMENT_TAG)
                            .commit();
                }
                    break;
                }

                // The result is saved back whatever the outcome, including when it is null or no
                // case matched.
                session.saveNotification(result);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Covers the case where onCreate added nothing, such as after a login launched from
        // onCreate. The null check handles a manager that reports no fragment list.
        if (SessionManager.INSTANCE.hasLoggedInUser()
                && (this.getSupportFragmentManager().getFragments() == null
                        || this.getSupportFragmentManager().getFragments().size() == 0)) {

            // Only this path makes Back route to the home screen.
            returnToHome = true;

            UserSession session = SessionManager.INSTANCE.getSession();

            NotificationCountResult result = session.getCachedNotification();

            switch (this.notificationType) {
            case R.id.btn_notification_1: {
                if (result != null) {
                    result.setSys(0);
                }

                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, new SystemNotificationFragment(), FRAGMENT_TAG)
                        .commit();
            }
                break;

            case R.id.btn_notification_2: {
                if (result != null) {
                    result.setOrderPay(0);
                }

                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, new OrderNotificationFragment(), FRAGMENT_TAG)
                        .commit();
            }
                break;

            case R.id.btn_notification_3: {
                if (result != null) {
                    result.setOrderOverday(0);
                }

                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, new OrderNotificationFragment(), FRAGMENT_TAG)
                        .commit();
            }
                break;

            case R.id.btn_notification_4: {
                if (result != null) {
                    result.setWarehouse(0);
                }

                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, new ProductInventoryNotificationFragment(),
                                FRAGMENT_TAG)
                        .commit();
            }
                break;
            }

            // The same save as in onCreate; it runs after the category's counter has been zeroed.
            session.saveNotification(result);
        }
    }

    @Override
    public void onBackPressed() {

        // When set, the home MainActivity is opened first. CLEAR_TOP removes activities above an
        // existing home instance instead of stacking a new one, and NEW_TASK launches it in its
        // task.
        if (returnToHome) {
            Intent intent = new Intent(
                    this,
                    com.prirator.abizbest.app.logic.phone.home.activity.MainActivity.class
                    );

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);

            this.startActivity(intent);
        }

        // Finishes directly on every path without calling super.onBackPressed, so this screen
        // always closes on Back.
        finish();
    }
}
