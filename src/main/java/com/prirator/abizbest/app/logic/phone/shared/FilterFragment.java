/*
 * Builds a filter screen from items a subclass supplies; each item inflates its own row, keeps its
 * own choice and writes that choice to a shared Bundle under its key. onCreateView must run before
 * any click, because it creates the callback and items and gives each item the activity before
 * asking it for a view. Confirm collects every item's values for the callback, cancel resets every
 * item, and back hides the keyboard. Row widgets use package-level listeners that write choices
 * back into item fields.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirator.abizbest.app.data.home.MyAttrItem;
import com.prirator.abizbest.app.logic.phone.home.adapter.SpinnerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.util.StringUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import sunset.gitcore.android.ui.ListItem;

/**
 * Hosts a vertical list of filter items and turns their state into one Bundle handed to the
 * callback on confirm. The same Bundle instance is reused across confirms and is cleared before
 * each confirm and on cancel.
 */
public abstract class FilterFragment extends ListItem implements View.OnClickListener {
    private FilterCallback callback;
    private ImageButton backButton;
    private TextView titleView;
    private Button confirmButton;
    private Button cancelButton;
    private LinearLayout contentLayout;
    /**
     * This list is walked in order for view creation, confirm and cancel, and its items keep their
     * view references between these calls.
     */
    private List<FilterItem> items;
    private Bundle bundle = new Bundle();

    public interface FilterCallback {
        void apply(Bundle filterBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_shared_filter, container, false);
        backButton = (ImageButton) view.findViewById(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        titleView.setText(getActivity().getString(R.string.home_main_product_filter_title));
        confirmButton = (Button) view.findViewById(R.id.btn_filter_confirm);
        confirmButton.setOnClickListener(this);
        cancelButton = (Button) view.findViewById(R.id.btn_filter_cancel);
        cancelButton.setOnClickListener(this);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_filter_content);
        callback = createCallback();
        items = createItems();
        View itemView = null;
        for (FilterItem item : items) {
            // The activity is set before onCreateView because some items read strings from it or
            // build adapters with it while creating their views.
            item.setActivity(getActivity());
            // Each item must return a view here, since the base onCreateView returns null and that
            // value goes straight to addView.
            itemView = item.onCreateView(inflater, contentLayout);
            contentLayout.addView(itemView);
        }
        return view;
    }

    /**
     * Called once per view creation, and its result receives the Bundle on each confirm.
     */
    protected abstract FilterCallback createCallback();

    protected abstract List<FilterItem> createItems();

    @Override
    public void onClick(View sourceView) {
        if (sourceView.getId() == R.id.btn_actionbar_back) {
            DialogHelper.hideKeyboard(getActivity());
            onBack();
        } else if (sourceView.getId() == R.id.btn_filter_confirm) {
            // Items only add keys and never remove them, so the bundle is cleared first; a key
            // filled by an earlier confirm does not outlive a field emptied later.
            bundle.clear();
            for (FilterItem item : items) {
                item.fillBundle(bundle);
            }
            // A callback that keeps any values must copy them out, because this Bundle is cleared
            // on the next confirm or cancel.
            callback.apply(bundle);
            onConfirm();
        } else if (sourceView.getId() == R.id.btn_filter_cancel) {
            bundle.clear();
            for (FilterItem item : items) {
                // Cancel resets each item's widgets and never calls the callback.
                item.reset();
            }
            onCancel();
        }
    }

    /**
     * Hook that runs after the callback on confirm; it is empty by default.
     */
    protected void onConfirm() {

    }

    protected void onCancel() {

    }

    protected void onBack() {

    }

    /**
     * Base of every filter row. It holds the Bundle key and the hosting activity, and its
     * lifecycle methods do nothing unless a subclass overrides them.
     */
    public abstract static class FilterItem {
        private String key;
        private Activity activity;

        public Activity getActivity() {
            return activity;
        }

        public String getKey() {
            return this.key;
        }

        /**
         * Returns the item typed as FilterItem, so in a chain this call must come after subclass
         * setters such as setTitle.
         */
        public FilterItem setKey(String key) {
            this.key = key;
            return this;
        }

        /**
         * The fragment sets this just before the item creates its view, and getActivity returns
         * null until then.
         */
        protected final void setActivity(Activity activity) {
            this.activity = activity;
        }

        protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
            return null;
        }

        protected void reset() {
        }

        /**
         * An override should add this item's value under getKey, or add nothing when the row is
         * empty. The Bundle arrives already cleared.
         */
        protected void fillBundle(Bundle bundle) {
        }

        protected void release() {
        }
    }

    /**
     * A row with no value, only a divider view. It keeps the base reset and fillBundle, which do
     * nothing.
     */
    public static class SeparatorItem extends FilterItem {
        @Override
        protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
            View separatorView = inflater.inflate(R.layout.fragment_shared_filter_item_separator, container, false);
            return separatorView;
        }
    }

    public static class EditTextItem extends FilterItem {
        private String title;
        private String hint;
        private TextView titleView;
        private EditText editText;

        @Override
        protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.fragment_shared_filter_item_edittext, container, false);
            titleView = (TextView) view.findViewById(R.id.tv_shared_filter_title);
            titleView.setText(title);
            editText = (EditText) view.findViewById(R.id.et_shared_filter_text);
            // Title and hint must be set before the view is created, because setting them later
            // does not update the row.
            editText.setHint(hint);
            return view;
        }

        @Override
        protected void reset() {
            editText.setText("");
        }

        @Override
        protected void fillBundle(Bundle bundle) {
            // Empty text adds nothing, so the key is absent rather than mapped to an empty string.
            if (!StringUtils.isNullOrEmpty(editText.getText().toString())) {
                bundle.putString(getKey(), editText.getText().toString());
            }
        }

        public EditTextItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public EditTextItem setHint(String hint) {
            this.hint = hint;
            return this;
        }
    }

    /**
     * A titled row with a collapsible single-choice list. Each option row is tagged with its item,
     * and the list layout is tagged with the option row currently checked.
     */
    public static class SelectorItem<T extends SelectableItem> extends FilterItem {
        private String title;
        private List<T> items;

        private TextView titleView;
        /**
         * Shows the text of the last clicked option; an option that starts checked does not set
         * it.
         */
        TextView selectedText;
        ImageView toggleButton;
        private View toggleLayout;
        LinearLayout listLayout;

        /**
         * Only an option click sets this, so an option that starts checked is not put in the
         * Bundle until some option is clicked.
         */
        SelectableItem selected;

        public SelectorItem() {
        }

        @Override
        protected View onCreateView(final LayoutInflater inflater, ViewGroup container) {
            final View view = inflater.inflate(R.layout.fragment_shared_filter_item_selector, container, false);
            titleView = (TextView) view.findViewById(R.id.tv_shared_filter_selector_title);
            titleView.setText(title);
            toggleButton = (ImageView) view.findViewById(R.id.iv_shared_filter_selector_btn);
            selectedText = (TextView) view.findViewById(R.id.tv_shared_filter_selector_text);
            toggleLayout = view.findViewById(R.id.rl_shared_filter_selector_btn);
            toggleLayout.setOnClickListener(new SelectorToggleListener(this));
            listLayout = (LinearLayout) view.findViewById(R.id.ll_shared_filter_selector_list);

            for (T item : items) {
                View itemView = inflater.inflate(R.layout.adapter_list_filter_select_item, listLayout, false);
                itemView.setTag(item);
                TextView textView = (TextView) itemView.findViewById(R.id.tv_adapter_list_select_item_name);
                textView.setText(item.getText());
                ImageView checkedView = (ImageView) itemView.findViewById(R.id.iv_adapter_list_select_item_checked);

                // An option that starts checked is drawn green and becomes the list's tagged row,
                // so the first click on another row unchecks it. When several start checked, the
                // last one is tagged.
                if (item.isChecked()) {
                    textView.setTextColor(view.getResources().getColor(R.color.color_green));
                    checkedView.setVisibility(View.VISIBLE);
                    listLayout.setTag(itemView);
                } else {
                    checkedView.setVisibility(View.GONE);
                }

                // The listener gets this row's own name and check views, so it can mark the row
                // without looking them up.
                itemView.setOnClickListener(new SelectorItemClickListener(this, view, textView, checkedView));
                listLayout.addView(itemView);
            }

            return view;
        }

        @Override
        protected void reset() {
            // Cancel selects the first option by simulating a click on it, so that option becomes
            // selected and its code goes into the next confirm. The list must not be empty, since
            // getChildAt(0) would then return null.
            this.listLayout.getChildAt(0).callOnClick();
        }

        @Override
        protected void fillBundle(Bundle bundle) {
            if (selected != null) {
                bundle.putString(getKey(), selected.getCode());
            }
        }

        public SelectorItem<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        public SelectorItem<T> setItems(List<T> items) {
            this.items = items;
            return this;
        }
    }

    /**
     * A titled row with a collapsible radio group built from options; RadioCheckedListener tracks
     * the option of the checked button.
     */
    public static class RadioGroupItem extends FilterItem {
        private String title;
        private List<FilterOption> items;

        private TextView titleView;
        ImageView toggleButton;
        private View toggleLayout;
        RadioGroup radioGroup;

        /**
         * Written only when a button turns checked, so unchecking a button leaves it as it was.
         */
        FilterOption selected;

        public RadioGroupItem() {
        }

        @Override
        protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
            final View view = inflater.inflate(R.layout.fragment_shared_filter_item_radiogroup, container, false);
            titleView = (TextView) view.findViewById(R.id.tv_shared_filter_selector_title);
            titleView.setText(title);
            toggleButton = (ImageView) view.findViewById(R.id.iv_shared_filter_selector_btn);
            toggleLayout = view.findViewById(R.id.rl_shared_filter_selector_btn);
            toggleLayout.setOnClickListener(new RadioGroupToggleListener(this));
            radioGroup = (RadioGroup) view.findViewById(R.id.rg_shared_filter_info);

            for (FilterOption item : items) {
                RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.adapter_filter_radiobutton, radioGroup, false);
                // The button is added to the group before setChecked so the group sees the check
                // and keeps only one button checked.
                radioGroup.addView(radioButton);
                radioButton.setText(item.getText());
                radioButton.setTag(item);
                radioButton.setChecked(item.isChecked());
                // Attached after setChecked, so an option that starts checked does not set
                // selected. The field changes only when a button later turns from unchecked to
                // checked.
                radioButton.setOnCheckedChangeListener(new RadioCheckedListener(this));
            }

            return view;
        }

        @Override
        protected void reset() {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        }

        @Override
        protected void fillBundle(Bundle bundle) {
            if (selected != null) {
                bundle.putString(getKey(), selected.getCode());
            }
        }

        public RadioGroupItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public RadioGroupItem setItems(List<FilterOption> items) {
            this.items = items;
            return this;
        }
    }

    /**
     * A titled row that pairs a spinner of attribute choices with a text field, and it puts a
     * value only when the text is non-empty.
     */
    public static class SpinnerItem extends FilterItem {
        private String title;

        private View view;
        private TextView titleView;
        private Spinner spinner;
        private TextView inputView;

        private List<MyAttrItem> items;
        private SpinnerAdapter<MyAttrItem> adapter;

        public SpinnerItem() {
        }

        @Override
        protected View onCreateView(final LayoutInflater inflater, ViewGroup container) {
            view = inflater.inflate(R.layout.fragment_shared_filter_item_spinner, container, false);
            titleView = (TextView) view.findViewById(R.id.tv_shared_filter_myattr_title);
            titleView.setText(title);
            spinner = (Spinner) view.findViewById(R.id.spn_shared_filter_myattr_spinner);
            inputView = (TextView) view.findViewById(R.id.tv_shared_filter_myattr_input);
            adapter = new SpinnerAdapter<>(getActivity());
            adapter.setData(items);
            spinner.setAdapter(adapter);
            spinner.setOnTouchListener(new SpinnerTouchListener(this));
            return view;
        }

        @Override
        protected void reset() {
            inputView.setText("");
            // The check reads the spinner's own visibility, which setVisibility on this item does
            // not change.
            if (spinner.getVisibility() == View.VISIBLE) {
                spinner.setSelection(0);
            }
        }

        @Override
        protected void fillBundle(Bundle bundle) {
            String inputText = inputView.getText().toString();

            if (!StringUtils.isNullOrEmpty(inputText)) {
                // Puts a two-element array: the selected attribute's code, then the input text
                // wrapped in percent signs. For input abc with an attribute coded X, the value is
                // {X, %abc%}.
                bundle.putStringArray(getKey(), new String[]{
                        adapter.getDataItem(spinner.getSelectedItemPosition()).getCode(),
                        "%" + inputText + "%",
                });
            }
        }

        public SpinnerItem setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Needs the row view, so it must be called only after onCreateView; before that, view is
         * null.
         */
        public SpinnerItem setVisibility(int visibility) {
            view.setVisibility(visibility);
            return this;
        }

        public SpinnerItem setItems(List<MyAttrItem> items) {
            this.items = items;
            return this;
        }
    }

    /**
     * A titled row with start and end date fields, each of which opens a date picker; the
     * listeners write the chosen dates into startDate and endDate.
     */
    public static class TimePickerItem extends FilterItem {
        private String title;
        /**
         * A field that shows its hint counts as unset, and clicking it opens the picker at today.
         */
        String startHint;
        String endHint;

        /**
         * Each holds yyyy-MM-dd text or is empty. endDate holds the day after the date shown in
         * the end field.
         */
        String startDate = "";
        String endDate = "";

        private TextView titleView;
        TextView startTimeView;
        TextView endTimeView;

        public TimePickerItem() {
        }

        @Override
        protected View onCreateView(final LayoutInflater inflater, ViewGroup container) {
            final View view = inflater.inflate(R.layout.fragment_shared_filter_item_timepicker, container, false);
            final Calendar calendar = Calendar.getInstance(Locale.getDefault());
            startHint = getActivity().getString(R.string.home_main_order_filter_startdate_hint);
            endHint = getActivity().getString(R.string.home_main_order_filter_enddate_hint);
            titleView = (TextView) view.findViewById(R.id.tv_shared_filter_timepicker_title);
            titleView.setText(title);
            startTimeView = (TextView) view.findViewById(R.id.tv_shared_filter_timepicker_starttime);
            startTimeView.setText(startHint);
            startTimeView.setOnClickListener(new StartDateClickListener(this, calendar));
            endTimeView = (TextView) view.findViewById(R.id.tv_shared_filter_timepicker_endtime);
            endTimeView.setText(endHint);
            endTimeView.setOnClickListener(new EndDateClickListener(this, calendar));
            return view;
        }

        @Override
        protected void reset() {
            startDate = "";
            endDate = "";
            startTimeView.setText(startHint);
            endTimeView.setText(endHint);
        }

        @Override
        protected void fillBundle(Bundle bundle) {
            // Puts {startDate, endDate} when either one is set, and the side that is not set stays
            // an empty string.
            if (!StringUtils.isNullOrEmpty(startDate) || !StringUtils.isNullOrEmpty(endDate)) {
                bundle.putStringArray(getKey(), new String[]{startDate, endDate});
            }
        }

        public TimePickerItem setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
