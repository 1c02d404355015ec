/*
 * Builds a full-screen filter dialog from a list of filter rows that subclasses supply, and hands
 * the collected values to a subclass callback. When the view is created, each row gets the host
 * activity and then inflates its own view into the container. Confirm asks every row to write its
 * value into one shared Bundle, and calls the callback only if all rows accept. Cancel clears that
 * Bundle and resets every row. The Bundle lives as long as the fragment, so values from an earlier
 * confirm stay in it unless a row removes them or cancel clears it.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.prirator.abizbest.app.logic.phone.shared.FilterOption;
import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.util.DateUtils;
import com.prirator.support.v1.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sunset.gitcore.android.widget.CustomAlertDialog;

/**
 * 分栏筛选器
 */
public abstract class DataFilterFragment extends DialogFragment implements View.OnClickListener {
	private Button confirmButton;
	private Button cancelButton;
	private ImageButton backButton;
	private TextView titleView;
	private LinearLayout filterContainer;

	/**
	 * A single Bundle instance that every confirm reuses and passes to the callback. Rows add,
	 * overwrite or remove their own keys in it, so a row that writes nothing leaves its earlier
	 * value in place.
	 */
	private Bundle filterArgs = new Bundle();
	/**
	 * Filled in onCreateView and then walked by both confirm and cancel, so clicks before the view
	 * exists would find it null.
	 */
	private List<FilterItem> filterItems;
	
	private FilterCallback callback;

	/**
	 * Callback on filter.
	 */
	public static interface FilterCallback {
		/**
		 * Apply filter args with the given bundle.
		 *
		 * @param args the filter args.
		 */
		void apply(Bundle args);
	}

	/**
	 * Filter item helper.
	 */
	public static abstract class FilterItem {
		private String key;
		private Activity activity;

		public Activity getActivity() {
			return activity;
		}

		/**
		 * This must run before createView, because the date and spinner rows call getActivity
		 * while they build their views.
		 */
		protected final void setActivity(Activity activity) {
			this.activity = activity;
		}

		public String getKey() {
			return key;
		}

		/**
		 * The unchecked cast lets a chained call such as setKey(k).setTitle(t) keep the subclass
		 * type. If the caller's target type does not match the real class, the ClassCastException
		 * appears where the result is assigned.
		 */
		@SuppressWarnings("unchecked")
		public <I extends FilterItem> I setKey(String key) {
			this.key = key;
			return (I) this;
		}

		/**
		 * Create filter view.
		 * 
		 * @param inflater the layout inflater.
		 * @param container the root view group.
		 * 
		 * @return the filter item view.
		 */
		protected View createView(LayoutInflater inflater, ViewGroup container) {
			// The fragment passes this result straight to addView, so any row placed in the list
			// must override this to return a view.
			return null;
		}

		/**
		 * Reset filter view.
		 */
		protected void reset() {
		}

		/**
		 * Collect filter arguments.
		 * @param args the filter arguments.
		 * @return true if valid.
		 */
		protected boolean collect(Bundle args) {
			// Returning false makes confirm skip the callback, but the remaining rows still
			// collect.
			return true;
		}
		
		protected void onDismiss(){
			
		}
	}

	/**
	 * Separator item.
	 */
	public static class SeparatorItem extends FilterItem {

		@Override
		protected View createView(LayoutInflater inflater, ViewGroup container) {
			// The separator keeps the default collect and reset, so it never writes to the Bundle.
			return inflater.inflate(R.layout.fragment_shared_filter_item_separator, container, false);
		}
	}

	/**
	 * Edit text item.
	 */
	public static class EditTextItem extends FilterItem {
		private String title;
		private String hint;
		private TextView titleView;
		private EditText editText;

		@Override
		protected View createView(LayoutInflater inflater, ViewGroup container) {
			View root = inflater.inflate(R.layout.fragment_shared_filter_item_edittext, container, false);

			titleView = (TextView) root.findViewById(R.id.tv_shared_filter_title);
			titleView.setText(title);

			editText = (EditText) root.findViewById(R.id.et_shared_filter_text);
			editText.setHint(hint);

			return root;
		}

		@Override
		protected void reset() {
			// Setting empty text here means the next collect removes this row's key.
			editText.setText("");
		}

		@Override
		protected boolean collect(Bundle args) {
			// Empty input drops the key, so a value put on an earlier confirm is removed from the
			// shared bundle.
			if (!StringUtils.isNullOrEmpty(editText.getText().toString())) {
				args.putString(getKey(), editText.getText().toString());
			}
			else {
				args.remove(getKey());
			}

			return true;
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
	 * The data selector.
	 * 
	 * @param <T>
	 *            the data type.
	 */
	public static class SelectorItem<T extends SelectableItem> extends FilterItem {
		/**
		 * Single-choice list that expands and collapses. The click listeners shared with this row
		 * read and update its package-private views and the selected field.
		 */
		private String title;
		private List<T> items;
		private TextView titleView;
		ImageView arrowView;
		TextView selectedText;
		private View toggleView;
		LinearLayout listLayout;
		/**
		 * This is the last chosen option, either set while building the view or by a row click.
		 * Collect reads it.
		 */
		SelectableItem selected;

		@Override
		protected View createView(LayoutInflater inflater, ViewGroup container) {
			View root = inflater.inflate(R.layout.fragment_shared_filter_item_selector, container, false);

			titleView = (TextView) root.findViewById(R.id.tv_shared_filter_selector_title);
			titleView.setText(title);

			arrowView = (ImageView) root.findViewById(R.id.iv_shared_filter_selector_btn);
			selectedText = (TextView) root.findViewById(R.id.tv_shared_filter_selector_text);

			toggleView = root.findViewById(R.id.rl_shared_filter_selector_btn);
			toggleView.setOnClickListener(new SelectorToggleListener(this));

			listLayout = (LinearLayout) root.findViewById(R.id.ll_shared_filter_selector_list);
			// One row is inflated per option, and the option is stored as the row's tag so the
			// click listener can get it back.
			for (T option : items) {
				View view = inflater.inflate(R.layout.adapter_list_filter_select_item, listLayout, false);
				view.setTag(option);

				TextView nameView = (TextView) view.findViewById(R.id.tv_adapter_list_select_item_name);
				nameView.setText(option.getText());
				ImageView checked = (ImageView) view.findViewById(R.id.iv_adapter_list_select_item_checked);

				if (option.isChecked()) {
					nameView.setTextColor(root.getResources().getColor(R.color.color_green));
					checked.setVisibility(View.VISIBLE);
					// listLayout's tag holds the currently checked row view, and the click
					// listener reads it to uncheck that row. Only an option with isChecked true
					// sets it here, so at least one option must start checked for clicks and reset
					// to work.
					listLayout.setTag(view);
					selected = option;
					selectedText.setText(selected.getText());
				}
				else {
					checked.setVisibility(View.GONE);
				}

				view.setOnClickListener(new SelectorItemClickListener(this, root, nameView, checked));
				listLayout.addView(view);
			}

			return root;
		}

		@Override
		protected void reset() {
			// Resets by simulating a click on the first row, so the first option becomes selected
			// and is written on the next collect.
			listLayout.getChildAt(0).callOnClick();
		}

		@Override
		protected boolean collect(Bundle args) {
			// With nothing selected the key is left as it was, not removed.
			if (selected != null) {
				args.putString(getKey(), selected.getCode());
			}
			
			return true;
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
	 * The radio button group.
	 */
	public static class RadioGroupItem extends FilterItem {
		private String title;
		private TextView titleView;
		ImageView arrowView;
		private View toggleView;
		RadioGroup radioGroup;
		FilterOption selected;
		private List<FilterOption> options;

		@Override
		protected View createView(LayoutInflater inflater, ViewGroup container) {
			View root = inflater.inflate(R.layout.fragment_shared_filter_item_radiogroup, container, false);

			titleView = (TextView) root.findViewById(R.id.tv_shared_filter_selector_title);
			titleView.setText(title);

			arrowView = (ImageView) root.findViewById(R.id.iv_shared_filter_selector_btn);

			toggleView = root.findViewById(R.id.rl_shared_filter_selector_btn);
			toggleView.setOnClickListener(new RadioGroupToggleListener(this));

			radioGroup = (RadioGroup) root.findViewById(R.id.rg_shared_filter_info);
			for (FilterOption option : options) {
				// Each button is added and checked before its listener is attached, so an initial
				// check does not set selected. selected stays null until the user picks an option.
				RadioButton button = (RadioButton) inflater.inflate(R.layout.adapter_filter_radiobutton, radioGroup, false);
				radioGroup.addView(button);
				button.setText(option.getText());
				button.setTag(option);
				button.setChecked(option.isChecked());
				button.setOnCheckedChangeListener(new RadioCheckedListener(this));
			}

			return root;
		}

		@Override
		protected void reset() {
			((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
			selected = null;
		}

		@Override
		protected boolean collect(Bundle args) {
			if (selected != null) {
				// An option whose code is empty removes the key rather than storing an empty
				// string.
				if (selected.getCode().equals("")) {
					args.remove(getKey());
				}
				else {
					args.putString(getKey(), selected.getCode());
				}
			}
			
			return true;
		}

		public RadioGroupItem setTitle(String title) {
			this.title = title;
			return this;
		}

		public RadioGroupItem setOptions(List<FilterOption> options) {
			this.options = options;
			return this;
		}
	}

	/**
	 * The spinner item.
	 */
	public static class SpinnerItem extends FilterItem {
		/**
		 * root is assigned only in createView, so setVisibility fails if it is called before the
		 * view is built.
		 */
		private View root;
		private TextView titleView;
		private Spinner spinner;
		private TextView inputView;

		private String title;
		private SpinnerAdapter<MyAttrItem> adapter;
		private List<MyAttrItem> options;

		@Override
		protected View createView(LayoutInflater inflater, ViewGroup container) {
			root = inflater.inflate(R.layout.fragment_shared_filter_item_spinner, container, false);

			titleView = (TextView) root.findViewById(R.id.tv_shared_filter_myattr_title);
			titleView.setText(title);

			spinner = (Spinner) root.findViewById(R.id.spn_shared_filter_myattr_spinner);

			inputView = (TextView) root.findViewById(R.id.tv_shared_filter_myattr_input);

			// This uses getActivity, which is why setActivity has to come before createView.
			adapter = new SpinnerAdapter<MyAttrItem>(getActivity());
			adapter.setData(options);

			spinner.setAdapter(adapter);
			spinner.setOnTouchListener(new SpinnerTouchListener(this));

			return root;
		}

		@Override
		protected void reset() {
			inputView.setText("");
			// The selection is reset only while the spinner is shown.
			if (spinner.getVisibility() == View.VISIBLE) {
				spinner.setSelection(0);
			}
		}

		@Override
		protected boolean collect(Bundle args) {
			String text = inputView.getText().toString();
			if (!StringUtils.isNullOrEmpty(text)) {
				// With text "abc" typed, the array stored is {selected code, "%abc%"}. With no
				// text the key is removed and the spinner choice is ignored.
				String code = adapter.getDataItem(spinner.getSelectedItemPosition()).getCode();
				args.putStringArray(getKey(), new String[] { code, '%' + text + '%' });
			}
			else {
				args.remove(getKey());
			}

			return true;
		}

		public SpinnerItem setTitle(String title) {
			this.title = title;
			return this;
		}

		public SpinnerItem setVisibility(int visibility) {
			root.setVisibility(visibility);
			return this;
		}

		public SpinnerItem setOptions(List<MyAttrItem> options) {
			this.options = options;
			return this;
		}
	}

	/**
	 * Date range picker, end date must after the start date.
	 */
	public static class DataFilterHolder extends FilterItem {
		private String title;
		private TextView titleView;

		TextView startView;
		/**
		 * The Param fields decide whether collect writes anything. The Text fields are what
		 * collect parses for the order check, and what createView shows when they are non-empty.
		 */
		String startParam = "";
		TextView endView;
		String endParam = "";

		String startText = "";
		String endText = "";
		String startHint;
		String endHint;

		@Override
		protected View createView(LayoutInflater inflater, ViewGroup container) {
			View root = inflater.inflate(R.layout.fragment_shared_filter_item_timepicker, container, false);

			Calendar calendar = Calendar.getInstance(Locale.getDefault());
			startHint = getActivity().getString(R.string.home_main_order_filter_startdate_hint);
			endHint = getActivity().getString(R.string.home_main_order_filter_enddate_hint);

			titleView = (TextView) root.findViewById(R.id.tv_shared_filter_timepicker_title);
			titleView.setText(title);

			startView = (TextView) root.findViewById(R.id.tv_shared_filter_timepicker_starttime);
			// When no start text is set, the hint is shown instead.
			startView.setText(StringUtils.isNullOrEmpty(startText) ? startHint : startText);
			startView.setOnClickListener(new StartDateClickListener(this, calendar));

			endView = (TextView) root.findViewById(R.id.tv_shared_filter_timepicker_endtime);
			endView.setText(StringUtils.isNullOrEmpty(endParam) ? endHint : endText);
			endView.setOnClickListener(new EndDateClickListener(this, calendar));

			return root;
		}

		@Override
		protected void reset() {
			startParam = "";
			endParam = "";
			startView.setText(startHint);
			endView.setText(endHint);
		}

		@Override
		protected boolean collect(Bundle args) {
			// If either date is set, a two-element array is stored. One side may be an empty
			// string, for example {startParam, ""}. If neither is set, the Bundle is not touched.
			if (!StringUtils.isNullOrEmpty(startParam) || !StringUtils.isNullOrEmpty(endParam)) {
				
				// The dates are compared only when both have been chosen.
				if(!StringUtils.isNullOrEmpty(startParam) && !StringUtils.isNullOrEmpty(endParam)){
					// Both texts are parsed with the yyyy-MM-dd pattern before being compared.
					Date startDate = DateUtils.parseDate(startText, "yyyy-MM-dd");
					Date endDate = DateUtils.parseDate(endText, "yyyy-MM-dd");
					
					
					// With a start on the 10th and an end on the 1st of the same month, endDate is
					// before startDate. An alert is shown and nothing is stored. Equal dates pass.
					if(endDate.before(startDate)){
						new CustomAlertDialog.Builder(getActivity())
						.setMessage(R.string.order_main_product_filter_date_error)
						.setCanceledOnTouchOutside(true)
						.setNegativeButton(R.string.btn_ok, new FilterDialogDismissListener(this))
						.create().show();
						
						// Returning false blocks the callback for the whole confirm.
						return false;
					}
					
				}
				args.putStringArray(getKey(), new String[] { startParam, endParam });
			}
			
			return true;
		}

		public DataFilterHolder setTitle(String title) {
			this.title = title;
			return this;
		}
	}

	/**
	 * Sets the full-screen drawer dialog style.
	 */
	public DataFilterFragment() {
		// set the full screen drawer dialog style.
		setStyle(STYLE_NORMAL, R.style.fullscreen_drawer_dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_shared_filter, container, false);

		backButton = (ImageButton) root.findViewById(R.id.btn_actionbar_back);
		backButton.setOnClickListener(this);

		titleView = (TextView) root.findViewById(R.id.tv_actionbar_title);
		titleView.setText(getString(R.string.home_main_product_filter_title));

		confirmButton = (Button) root.findViewById(R.id.btn_filter_confirm);
		confirmButton.setOnClickListener(this);

		cancelButton = (Button) root.findViewById(R.id.btn_filter_cancel);
		cancelButton.setOnClickListener(this);

		filterContainer = (LinearLayout) root.findViewById(R.id.ll_filter_content);

		// The callback and rows are created again each time the view is created, and the rows are
		// added in list order.
		callback = createCallback();
		filterItems = createFilterItems();
		for (FilterItem item : filterItems) {
			item.setActivity(getActivity());
			View view = item.createView(inflater, filterContainer);
			filterContainer.addView(view);
		}

		return root;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_actionbar_back:
				DialogHelper.hideKeyboard(getActivity());
				onBack();
				break;

			case R.id.btn_filter_confirm:
				boolean isValid = true;
				for (FilterItem item : filterItems) {
					// collect runs before the && check, so every row writes its value and runs its
					// own checks even after an earlier row has failed.
					isValid = item.collect(filterArgs) && isValid;
				}

				if (isValid) {
					// The callback receives the shared Bundle itself, not a snapshot of it.
					callback.apply(filterArgs);
					onConfirm();
				}
				
				break;

			case R.id.btn_filter_cancel:
				// The Bundle is cleared before the rows reset. Cancel does not call the callback,
				// so the caller only sees the cleared state on the next confirm.
				filterArgs.clear();
				for (FilterItem item : filterItems) {
					item.reset();
				}

				onCancel();
				break;
		}
	}

	/**
	 * Called from onCreateView. Each row returned must have a key, and any row that is shown must
	 * override createView.
	 */
	protected abstract List<FilterItem> createFilterItems();

	protected abstract FilterCallback createCallback();

	protected void onConfirm() {
	}

	protected void onCancel() {
	}

	protected void onBack() {
	}
}
