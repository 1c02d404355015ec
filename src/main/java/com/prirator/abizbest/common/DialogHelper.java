/*
 * Creates and shows the app's dialogs from a single lazily created instance. The spinner and the
 * progress dialog are kept in fields, so dismissDialogs can close whichever ones are open. The
 * update dialog either works silently through ActionService or shows a dialog whose buttons go to
 * listener classes that start the install or the service. The static helpers build dialogs that
 * need no shared state, end the process, or show and hide the soft keyboard.
 */
package com.prirator.abizbest.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;

import com.prirator.abizbest.app.background.ActionService;
import com.prirator.abizbest.app.background.ApkDownloadTask;
import com.prirator.abizbest.app.moblie.R;

import java.text.MessageFormat;

import rx.functions.Action0;

import sunset.gitcore.android.widget.CustomAlertDialog;
import sunset.gitcore.android.widget.CustomProgressDialog;

public class DialogHelper {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DialogHelper instance;

    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    /**
     * Built once and reused by later showSpinner calls until dismissDialogs sets it back to null.
     */
    private CustomProgressDialog spinnerDialog;
    /**
     * Holds only the dialog made by the latest showProgressDialogWithOptions call.
     */
    private ProgressDialog progressDialog;

    private DialogHelper() {
    }

    public static void exitApp() {
        // Ends the process at once by its own pid; no activity is finished first.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Tapping outside cancels the dialog without running the callback; only the button runs it,
     * and then it dismisses the dialog.
     */
    public static void showConfirmDialog(Context context, int messageId, int okId, Action0 callback) {
        CustomAlertDialog.Builder
                builder =
                new CustomAlertDialog.Builder(context).setMessage(messageId).setCanceledOnTouchOutside(true)
                        .setPositiveButton(okId, new SingleActionClickListener(callback));
        CustomAlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The negative button runs cancel and the positive button runs ok; either action may be null,
     * and the dialog is dismissed in both cases.
     */
    public static void showTwoButtonDialog(Context context, int messageId, int cancelId, int okId, Action0 cancel,
            Action0 ok) {
        CustomAlertDialog.Builder
                builder =
                new CustomAlertDialog.Builder(context).setMessage(messageId).setCanceledOnTouchOutside(true)
                        .setNegativeButton(cancelId, new FirstActionClickListener(cancel))
                        .setPositiveButton(okId, new SecondActionClickListener(ok));
        CustomAlertDialog dialog = builder.create();
        dialog.show();
    }

    @SuppressLint({"InlinedApi", "RtlHardcoded"})
    public void showUpdateDialog(Context context, boolean silentMode, boolean isForceUpdate, String downloadUrl,
            String versionName, String actionService, Action0 cancelAction, Action0 okAction) {
        // The message fills {0} of update_message with downloadUrl and {1} with versionName; a
        // forced update cannot be cancelled with back, and no update can be cancelled by tapping
        // outside.
        CustomAlertDialog.Builder
                builder =
                new CustomAlertDialog.Builder(context).setTitle(context.getString(R.string.update_tip))
                        .setMessageGravity(Build.VERSION.SDK_INT >= 11 ? Gravity.START : Gravity.LEFT)
                        .setMessage(
                                MessageFormat.format(context.getString(R.string.update_message), downloadUrl, versionName))
                        .setCancelable(!isForceUpdate).setCanceledOnTouchOutside(false);

        // This intent decides the path: when it is null, the code below creates a download task,
        // and otherwise the intent is passed to the button listeners to start.
        Intent installIntent = ApkDownloadTask.createInstallIntent(downloadUrl);
        // Silent mode shows no dialog at all; without an install intent it creates an InstallTask
        // and starts ActionService with the service name and URL.
        if (silentMode) {
            if (installIntent == null) {
                new InstallTask(this, context);
                ActionService.start(context, actionService, downloadUrl);
            }
        } else {

            // A visible update with no install intent creates a DownloadProgressTask before the
            // dialog is shown.
            if (installIntent == null) {
                new DownloadProgressTask(this, context, downloadUrl);
            }

            // A forced update gets only the OK button, so together with setCancelable(false) that
            // button is the one way out of the dialog.
            if (isForceUpdate) {
                DialogInterface.OnClickListener listener;
                listener =
                        new InstallClickListener(this, installIntent, context, actionService, downloadUrl, okAction);
                builder.setPositiveButton(R.string.settings_update_ok, listener);
            } else {
                // An optional update adds a grey (#666666) cancel button tied to cancelAction,
                // next to an OK button given the same intent, service name, URL and okAction.
                builder.setNegativeButton(R.string.settings_update_cancel, Color.parseColor("#666666"),
                        new CallbackDialogListener(this, cancelAction)).setPositiveButton(R.string.settings_update_ok,
                        new IntentDialogListener(this, installIntent,
                                context, actionService, downloadUrl, okAction));
            }

            CustomAlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Both back and outside taps can cancel it, and no key listener is set.
     */
    public void showDefaultSpinner(Context context) {
        showSpinner(context, true, true, null);
    }

    /**
     * The spinner is built with the context of the first call only; later calls change just the
     * cancel flags, and passing a null listener keeps any listener set earlier.
     */
    public void showSpinner(Context context, boolean cancelable, boolean outcanble,
            DialogInterface.OnKeyListener listener) {
        if (spinnerDialog == null) {
            spinnerDialog = CustomProgressDialog.show(context);
        }
        spinnerDialog.setCancelable(cancelable);
        spinnerDialog.setCanceledOnTouchOutside(outcanble);
        if (listener != null) {
            spinnerDialog.setOnKeyListener(listener);
        }
        // The check stops show() being called on a spinner that is already on screen.
        if (!spinnerDialog.isShowing()) {
            spinnerDialog.show();
        }
    }

    public void showProgressDialogFromRes(Context context, int titleId, int messageId) {
        showProgressDialog(context, context.getString(titleId), context.getString(messageId));
    }

    /**
     * Same as showProgressDialogFromRes.
     */
    public void showProgress(Context context, int titleId, int messageId) {
        showProgressDialogFromRes(context, titleId, messageId);
    }

    public void showProgressDialog(Context context, String title, String message) {
        showProgressDialogWithOptions(context, title, message, true, true, null, null);
    }

    public void showProgressDialogFromResOptions(Context context, int titleId, int messageId, boolean cancelable,
            boolean isCanceledOnTouchOutside, DialogInterface.OnKeyListener listener) {
        showProgressDialogWithOptions(context, context.getString(titleId), context.getString(messageId), cancelable,
                isCanceledOnTouchOutside, listener, null);
    }

    /**
     * Builds a new ProgressDialog on every call and stores it in progressDialog in place of the
     * one held before; null listeners are not set.
     */
    public void showProgressDialogWithOptions(Context context, String title, String message, boolean cancelable,
            boolean isCanceledOnTouchOutside, DialogInterface.OnKeyListener listener,
            DialogInterface.OnDismissListener dismissListener) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        if (listener != null) {
            progressDialog.setOnKeyListener(listener);
        }
        if (dismissListener != null) {
            progressDialog.setOnDismissListener(dismissListener);
        }
        progressDialog.show();
    }

    /**
     * Setting the fields to null makes the next showSpinner call build a new spinner.
     */
    public void dismissDialogs() {
        if (spinnerDialog != null) {
            spinnerDialog.dismiss();
            spinnerDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * hide keyboard
     */
    public static void hideKeyboard(final Activity activity) {
        // getCurrentFocus returns null when no view has focus; the resulting exception is caught
        // here and its stack trace printed.
        try {
            InputMethodManager
                    imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * show keyboard
     */
    public static void showKeyboard(Activity activity) {
        try {
            InputMethodManager
                    imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags of 0 ask for the keyboard with no extra options.
            imm.showSoftInput(activity.getCurrentFocus(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
