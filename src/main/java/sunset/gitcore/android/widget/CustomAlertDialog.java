/*
 * Builds an alert dialog from a Builder. The builder collects a title, a message or custom view,
 * and up to three buttons with texts, listeners and colors. create() makes the dialog with a fixed
 * style and links the builder to it. The layout is inflated in onCreate, which reads the builder
 * fields to fill or hide views, so changes made to the builder before onCreate runs still take
 * effect. Button clicks go through listener classes that receive this dialog, and a back press
 * fires the builder's cancel listener before the normal back handling.
 */
package sunset.gitcore.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirator.abizbest.app.moblie.R;

public class CustomAlertDialog extends Dialog {
    public CustomAlertDialog(Context context) {
        super(context);
    }
    public CustomAlertDialog(Context context, int theme) {
        super(context, theme);
    }
    /**
     * Set only by Builder.create; a dialog made with a constructor directly has a null builder,
     * and onCreate then adds no content.
     */
    Builder builder;    /* package */
    @Override
    public void onBackPressed() {
        // The cancel listener gets this dialog and 0 as the button value, then the default back
        // handling runs.
        if (builder != null && builder.cancelListener != null) {
            builder.cancelListener.onClick(this, 0);
        }
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder != null) {
            // Inflated without a parent, so the width and height come from the LayoutParams given
            // on the next line.
            View layout = LayoutInflater.from(builder.context).inflate(R.layout.custom_alert_dialog, null);
            this.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The title id comes from a different R class than the other ids in this layout.
            TextView txtTitle = ((TextView)layout.findViewById(com.prirator.support.v1.R.id.title));
            txtTitle.setText(builder.title);
            txtTitle.setGravity(builder.titleGravity);
            txtTitle.getPaint().setFakeBoldText(true);
            // The message gravity is applied only when the title is null or blank, e.g. "  " trims
            // to length 0; otherwise the message keeps the layout's gravity.
            if (builder.title == null || builder.title.trim().length() == 0) {
                TextView message = ((TextView)layout.findViewById(R.id.message));
                message.setGravity(builder.messageGravity);
            }
            // The neutral button appears only when all three texts are set; e.g. positive and
            // neutral without negative hides the neutral button and single_line.
            if (builder.neutralText != null && builder.positiveText != null && builder.negativeText != null) {
                ((Button)layout.findViewById(R.id.neutral_btn)).setText(builder.neutralText);
                // A null neutral listener falls back to DismissButtonListener instead of a builder
                // listener.
                if (builder.neutralListener != null) {
                    ((Button)layout.findViewById(R.id.neutral_btn)).setOnClickListener(new NeutralClickListener(this));
                } else {
                    ((Button)layout.findViewById(R.id.neutral_btn)).setOnClickListener(new DismissButtonListener(this));
                }
            } else {
                layout.findViewById(R.id.neutral_btn).setVisibility(View.GONE);
                layout.findViewById(R.id.single_line).setVisibility(View.GONE);
            }
            // Without positive text, the confirm button and second_line are hidden and the cancel
            // button takes the single-button background.
            if (builder.positiveText != null) {
                ((Button)layout.findViewById(R.id.confirm_btn)).setText(builder.positiveText);
                if (builder.positiveListener != null) {
                    ((Button)layout.findViewById(R.id.confirm_btn)).setOnClickListener(new PositiveButtonListener(this));
                } else {
                    ((Button)layout.findViewById(R.id.confirm_btn)).setOnClickListener(new DismissButtonListener(this));
                }
            } else {
                layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
                layout.findViewById(R.id.second_line).setVisibility(View.GONE);
                //如果只有一个按钮的时候变更按钮的背样式
                layout.findViewById(R.id.cancel_btn).setBackgroundResource(R.drawable.custom_alert_dialog_single_btn_select);
            }

            // Mirrors the positive case; with neither positive nor negative text, both buttons are
            // hidden.
            if (builder.negativeText != null) {
                ((Button)layout.findViewById(R.id.cancel_btn)).setText(builder.negativeText);
                // A null negative listener falls back to CancelButtonListener, not the
                // DismissButtonListener used for the other two buttons.
                if (builder.negativeListener != null) {
                    ((Button)layout.findViewById(R.id.cancel_btn)).setOnClickListener(new NegativeButtonListener(this));
                } else {
                    ((Button)layout.findViewById(R.id.cancel_btn)).setOnClickListener(new CancelButtonListener(this));
                }
            } else {
                layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
                layout.findViewById(R.id.second_line).setVisibility(View.GONE);
                //如果只有一个按钮的时候变更按钮的背样式
                layout.findViewById(R.id.confirm_btn).setBackgroundResource(R.drawable.custom_alert_dialog_single_btn_select);
            }
            // Only negative ints are applied; an opaque ARGB color such as 0xFFFF0000 is -65536
            // and is used, while the default 0 and colors with alpha below 0x80 are skipped.
            if (builder.positiveColor < 0) {
                ((Button)layout.findViewById(R.id.confirm_btn)).setTextColor(builder.positiveColor);
            }
            if (builder.negativeColor < 0) {
                ((Button)layout.findViewById(R.id.cancel_btn)).setTextColor(builder.negativeColor);
            }
            if (builder.neutralColor < 0) {
                ((Button)layout.findViewById(R.id.neutral_btn)).setTextColor(builder.neutralColor);
            }
            // The message takes priority; the custom view is used only when the message is null,
            // and it replaces every child of the content area at WRAP_CONTENT size.
            if (builder.message != null) {
                ((TextView)layout.findViewById(R.id.message)).setText(builder.message);
            } else if (builder.customView != null){
                RelativeLayout contentView = (RelativeLayout) layout.findViewById(R.id.content);
                contentView.removeAllViews();
                // addView throws if the view already has a parent, so one custom view instance can
                // sit in only one shown dialog.
                contentView.addView(builder.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            this.setContentView(layout);
        }
    }
    public static class Builder {
        /**
         * Cancelable defaults to true and touch-outside cancel to false; create copies both onto
         * the dialog.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = false;
        private String title;
        private String positiveText;
        private String negativeText;
        private String neutralText;
        private String message;
        private View customView;
        private Context context;
        /**
         * Both gravities default to CENTER; the message gravity is used only when the title is
         * blank.
         */
        private int titleGravity = Gravity.CENTER;
        private int messageGravity = Gravity.CENTER;
        /**
         * These colors stay 0 unless a three-argument button setter is used, and onCreate ignores
         * 0.
         */
        private int positiveColor;
        private int negativeColor;
        private int neutralColor;

        /* package */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        DialogInterface.OnClickListener neutralListener;
        /**
         * Private, yet read by CustomAlertDialog.onBackPressed through nested-class access.
         */
        private DialogInterface.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            // getString returns the resource text as a plain String, without styling.
            this.message = context.getString(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;
        }

        public Builder setMessageGravity(int messageGravity) {
            this.messageGravity = messageGravity;
            return this;
        }

        /**
         * Inflated without a parent, so the resource root's layout params are dropped; onCreate
         * supplies WRAP_CONTENT.
         */
        public Builder setCustomView(int resId) {
            this.customView = LayoutInflater.from(context).inflate(resId, null);
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * The two-argument overloads leave any color set earlier unchanged.
         */
        public Builder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getString(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * The extra color only takes effect when it is a negative int, as checked in onCreate.
         */
        public Builder setPositiveButton(int positiveText, int positiveColor, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getString(positiveText);
            this.positiveListener = listener;
            this.positiveColor = positiveColor;
            return this;
        }


        public Builder setNegativeButton(int negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getString(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeText, int negativeColor, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getString(negativeText);
            this.negativeListener = listener;
            this.negativeColor = negativeColor;
            return this;
        }

        public Builder setNeutralButton(int neutralText, DialogInterface.OnClickListener listener) {
            this.neutralText = context.getString(neutralText);
            this.neutralListener = listener;
            return this;
        }

        public Builder setNeutralButton(String neutralText, DialogInterface.OnClickListener listener) {
            this.neutralText = neutralText;
            this.neutralListener = listener;
            return this;
        }

        public Builder setNeutralButton(int neutralText, int neutralColor, DialogInterface.OnClickListener listener) {
            this.neutralText = context.getString(neutralText);
            this.neutralListener = listener;
            this.neutralColor = neutralColor;
            return this;
        }

        /**
         * Called only from onBackPressed, with 0 as the button value.
         */
        public Builder setOnCancelListener(DialogInterface.OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        public CustomAlertDialog create() {
            // Each call makes a new dialog in the custom_alert_dialog style that shares this
            // builder, so builder changes reach every dialog created from it.
            CustomAlertDialog dialog = new CustomAlertDialog(context, R.style.custom_alert_dialog);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // onCreate reads the builder through this field when the dialog is first created.
            dialog.builder = this;
            return dialog;
        }
    }
}
