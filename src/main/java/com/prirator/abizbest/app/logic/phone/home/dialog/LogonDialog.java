/*
 * Hosts the login flow in a full-screen dialog. A LoginFragment child collects the credentials,
 * hashes the password and starts a login. Its result passes through LoginResultCallback,
 * UserInitSubscriber and the retry classes, or through LoginCompleteSubscriber for a guest.
 * Successful paths call the fragment's listener, which is this dialog, and the dialog passes
 * onFinished on to its activity. The register button shows DemoFragment in the same container on
 * the back stack. The fragment holds the login and sync-progress subscriptions and unsubscribes
 * them in onStop.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.background.DatabaseSyncTask;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.util.StringUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LogonDialog extends DialogFragment implements Dismissable {

    private Dismissable listener;


    public LogonDialog() {
        this.setStyle(STYLE_NORMAL, R.style.fullscreen_transparent_dialog);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_account_layout, container, false);
        // Only a fresh dialog adds LoginFragment. After recreation the child fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null)
            getChildFragmentManager().beginTransaction().add(R.id.container, new LoginFragment()).commit();
        try {
            // The hosting activity must implement Dismissable, since onFinished below forwards to
            // it.
            listener = (Dismissable) this.getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(this.getParentFragment().toString() + " must implement OnFinishedListener");
        }
        return view;
    }

    @Override
    public void onFinished() {
        listener.onFinished();
    }

    public static class LoginFragment extends Fragment implements View.OnClickListener {
        EditText usernameField;
        EditText passwordField;
        /**
         * True once passwordField has been filled from preferences, where it already holds the
         * stored hash, so doLogin sends it without hashing it again.
         */
        boolean passwordSaved = false;
        Button clearButton;
        Button confirmButton;
        private View demoButton;
        private Button showPasswordButton;
        private View registerButton;
        /**
         * Kept so onStop can unsubscribe them, which stops later callbacks from reaching a stopped
         * fragment's views.
         */
        private Subscription loginSubscription;
        private Subscription initSubscription;
        Dismissable listener;
        private View spareView;

        public LoginFragment() {
        }

        /**
         * Switches the whole form between idle and busy. While a login runs every control is
         * disabled so it cannot be sent twice, and the confirm button's label changes between the
         * two strings.
         */
        final void setFormEnabled(boolean enabled) {
            if (enabled) {
                // 登录
                confirmButton.setText(getString(R.string.home_logon_account_login));

            } else {
                // 正在登录
                confirmButton.setText(getResources().getString(R.string.home_logon_account_login_btn_confirm));
            }

            clearButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
            confirmButton.setEnabled(enabled);
            usernameField.setEnabled(enabled);
            passwordField.setEnabled(enabled);
            registerButton.setEnabled(enabled);
            showPasswordButton.setEnabled(enabled);
            demoButton.setEnabled(enabled);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Subscribing on each start re-attaches to sync progress whenever the fragment returns
            // to the foreground.
            startBackgroundSync();
        }

        @Override
        public void onStop() {
            // Recomputes the confirm button from the two fields, because a login cut off below
            // would otherwise leave it disabled by setFormEnabled(false).
            if (StringUtils.isNullOrEmpty(usernameField.getText().toString()) || StringUtils.isNullOrEmpty(passwordField.getText().toString()))
                confirmButton.setEnabled(false);
            else
                confirmButton.setEnabled(true);

            // Each subscription is set to null after unsubscribing, so a later start holds only
            // its own subscription.
            if (initSubscription != null) {
                initSubscription.unsubscribe();
                initSubscription = null;
            }
            if (loginSubscription != null) {
                loginSubscription.unsubscribe();
                loginSubscription = null;
            }

            super.onStop();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.dialog_account_login, container, false);
            try {
                listener = (Dismissable) this.getParentFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(this.getParentFragment().toString() + " must implement OnFinishedListener");
            }

            clearButton = (Button) view.findViewById(R.id.editText1_clear);
            clearButton.setOnClickListener(this);

            usernameField = (EditText) view.findViewById(R.id.editText1);
            usernameField.addTextChangedListener(new LoginInputWatcher(this));

            passwordField = (EditText) view.findViewById(R.id.editText2);
            passwordField.addTextChangedListener(new LoginPasswordWatcher(this));
            passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));

            showPasswordButton = (Button) view.findViewById(R.id.btn_show_password);
            showPasswordButton.setOnClickListener(this);

            confirmButton = (Button) view.findViewById(R.id.btn_confirm);
            // Starts disabled, before any saved credentials are filled in below.
            confirmButton.setEnabled(false);
            confirmButton.setOnClickListener(this);
            registerButton = view.findViewById(R.id.btn_register);
            registerButton.setOnClickListener(this);
            demoButton = view.findViewById(R.id.btn_demo);
            demoButton.setOnClickListener(this);

            // -1 is the default when no login_key has been saved; LoginResultCallback writes the
            // key after a "0" return code.
            long login_key = SessionManager.INSTANCE.getSessionPreferences().getLong("login_key", -1);

            if (login_key != -1) {
                // If the session is missing or is a guest session, both fields stay empty and
                // passwordSaved stays false.
                UserSession session = SessionManager.INSTANCE.openSessionByUserId(login_key);
                
                if (session != null && !session.isGuest()) {
                    usernameField.setText(SessionManager.INSTANCE.getSessionPreferences().getString("KEY_LOGIN_NAME", ""));
                }
                
                if (session != null && !session.isGuest()) {
                    // The field receives the stored hash, not the typed password, which is why
                    // passwordSaved is set.
                    passwordField.setText(SessionManager.INSTANCE.getSessionPreferences().getString("KEY_LOGIN_PASSWORD", ""));
                    passwordSaved = true;
                }

                // Auto-login needs a saved password key, a session with a stored login, and
                // auto-login turned on. A failed login removes that key, which prevents a retry
                // loop.
                if(SessionManager.INSTANCE.getSessionPreferences().contains("KEY_LOGIN_PASSWORD") && session != null && session.hasStoredLogin() && session.isAutoLogin()){
                    doLogin();
                }
            }

            return view;
        }

        @Override
        public void onClick(View view) {
            // Dispatches clicks by view id from the five buttons registered in onCreateView.
            switch (view.getId()) {
                case R.id.editText1_clear:
                    usernameField.setText("");
                    break;

                case R.id.btn_show_password:
                    // The show-password button opens the password reset page in a browser instead
                    // of revealing the field.
                    openResetPassword();
                    break;

                case R.id.btn_confirm:
                    doLogin();
                    break;

                case R.id.btn_register:
                    goToRegister();
                    break;

                case R.id.btn_demo:
                    loginAsGuest();
                    break;
            }
        }

        final void doLogin() {

            // The keyboard is hidden and the form is locked before the request, so the following
            // toast or dialog can be seen and the form cannot start a second login.
            DialogHelper.hideKeyboard(getActivity());
            setFormEnabled(false);

            final String username = usernameField.getText().toString().trim();
            String password;
            // Example: a typed password is sent as its MD5 hex string, but a prefilled one is sent
            // as it is because it is already that string.
            if (passwordSaved)
                password = passwordField.getText().toString();
            else
                password = StringUtils.toMD5HexString(passwordField.getText().toString());
            
            // Results are delivered on the main thread because LoginResultCallback updates views
            // and shows dialogs.
            loginSubscription = SessionManager.INSTANCE.login(username, password)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginResultCallback(this, username, password));
        }

        private void loginAsGuest() {
            // Guest login sends the fixed name "guest" with an empty password and shows a progress
            // dialog instead of locking the form.
            DialogHelper.getInstance().showProgressDialogFromResOptions(getActivity(), R.string.empty, R.string.guest_alert_check, false, false, null);
            loginSubscription = SessionManager.INSTANCE.login("guest", "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginCompleteSubscriber(this));
            SessionManager.INSTANCE.reportEvent("41008");
        }

        private void goToRegister() {
            DialogHelper.hideKeyboard(getActivity());
            // LoginFragment is hidden rather than removed, and the transaction goes on the back
            // stack, so popping it brings back the form as it was filled.
            getFragmentManager().beginTransaction()
                    .hide(this)
                    .add(R.id.container, new DemoFragment(), "demo")
                    .addToBackStack(null).commit();
            SessionManager.INSTANCE.reportEvent("41007");
        }

        private void openResetPassword() {
            App.goToBrowser(getActivity(), "http://www.portal.example/reset_passwords/new");
        }

        private void startBackgroundSync() {
            final DatabaseSyncTask syncTask = DatabaseSyncTask.getInstance();

            if (syncTask != null) {
                final UserSession session = SessionManager.INSTANCE.getSession();
                initSubscription = syncTask.observeProgress()
                        .subscribe(new LoginSyncSubscriber(this, session));
            }
        }

    }

    /**
     * A page shown over the hidden login form, with a common action bar and the demo layout; its
     * back button pops the transaction that goToRegister added.
     */
    public static class DemoFragment extends LogicFragment implements View.OnClickListener {
        private TextView titleView;
        private ImageButton backButton;
        private Dismissable listener;

        @Override
        public void initSections() {
            try {
                listener = (Dismissable) this.getParentFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(this.getParentFragment().toString() + " must implement OnFinishedListener");
            }

            // The common action bar layout supplies the back button and the title view found
            // below.
            LayoutHelper helper = getActionBar();
            helper.inflateChild(R.layout.actionbar_common);

            backButton = (ImageButton) helper.findChild(R.id.btn_actionbar_back);
            backButton.setOnClickListener(this);
            titleView = (TextView) helper.findChild(R.id.tv_actionbar_title);
            titleView.setText(R.string.home_guest_tv_demo_title);

            getBody().inflateChild(R.layout.dialog_account_demo);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_actionbar_back:
                    // Popping the back stack reverses goToRegister: this page is removed and
                    // LoginFragment is shown again.
                    getFragmentManager().popBackStack();
                    break;
            }
        }
    }

}
