/*
 * Search bar that reports typed words to a subclass callback and shows a suggestion list in a
 * popup fed by a subclass adapter. Hooks let subclasses set the hint, hide the filter button, hide
 * the QR button and react to filter or submit. Every button click ends by dismissing the popup and
 * hiding the keyboard. The popup is also dismissed when the fragment pauses.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.prirator.abizbest.app.logic.phone.shared.HasText;
import com.prirator.abizbest.app.logic.phone.shared.adapter.TipAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;

/**
 * Search actionbar fragment.
 */
public abstract class DataSearchFragment<T extends HasText> extends Fragment implements View.OnClickListener {
	private ImageView filterButton;
	Button searchButton;
	private View filterButtonLayout;
	View searchLayout;
	Button qrcodeButton;
	AutoCompleteTextView searchText;
	Button deleteButton;

	TipAdapter<T> tipAdapter;
	PopupWindow tipPopup;
	private ListView tipListView;

	private SearchCallback callback;

	/**
	 * Callback on search.
	 */
	public static interface SearchCallback {
		/**
		 * Call on search.
		 *
		 * @param option the search option.
		 * @param words the search words.
		 */
		void onSearch(int option, String words);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_shared_search, container, false);

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_main_tip_popwindow, container, false);
        tipListView = (ListView) contentView.findViewById(R.id.lv_tip);
        tipListView.setFocusable(true);
        tipListView.setOnScrollListener(new DataSearchScrollListener(this));

        // The popup is created once per view and reused for every suggestion list.
        tipPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        tipPopup.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.transparent)));
        // Made non-focusable so the search field keeps focus and input while the popup is open.
        // INPUT_METHOD_NEEDED lets it sit alongside the keyboard.
        tipPopup.setFocusable(false);
        tipPopup.setOutsideTouchable(true);// 点击外部消失
        tipPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        callback = createCallback();
        tipAdapter = createTipAdapter(tipListView);
        // The observer is registered on the adapter before the list uses it, so every change to
        // the suggestion data reaches SearchResultsObserver.
        tipAdapter.registerDataSetObserver(new SearchResultsObserver(this));
        tipListView.setAdapter(tipAdapter);
        tipListView.setOnItemClickListener(new SearchSuggestionClickListener(this));

        searchLayout = root.findViewById(R.id.layout_searcher);

        searchButton = (Button) root.findViewById(R.id.btn_home_main_tab_search);
        searchButton.setOnClickListener(this);

        filterButtonLayout = root.findViewById(R.id.btn_shared_has_filter);
        // filterButton is assigned and wired only when the filter is shown, so the btn_filter case
        // in onClick is reached only then.
        if (!isFilterHidden()) {
        	filterButtonLayout.setVisibility(View.VISIBLE);
        	filterButton = (ImageView) root.findViewById(R.id.btn_filter);
        	filterButton.setOnClickListener(this);
        } else {
        	filterButtonLayout.setVisibility(View.GONE);
        }

        qrcodeButton = (Button) root.findViewById(R.id.search_qrcode_button);
        if (showQrCodeButton()) {
        	qrcodeButton.setVisibility(View.VISIBLE);
        	qrcodeButton.setOnClickListener(this);
        } else {
        	qrcodeButton.setVisibility(View.GONE);
        }

        deleteButton = (Button) root.findViewById(R.id.search_delete_button);
        deleteButton.setOnClickListener(this);

        searchText = (AutoCompleteTextView) root.findViewById(R.id.et_order_search_text);
        searchText.setHint(getSearchHint());
        searchText.setOnKeyListener(new SearchKeyListener(this));
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this));

		return root;
	}

	@Override
	public void onPause() {
		super.onPause();
		tipPopup.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_home_main_tab_search:
				// Words are trimmed before use, so "  abc " is submitted as "abc".
				String words = searchText.getText().toString().trim();

				// The subclass hook runs before the callback. The option passed is 0 in both
				// places where the callback is called.
				onSearchSubmitted(words);
				if (callback != null) {
					callback.onSearch(0, words);
				}

				break;

			case R.id.search_qrcode_button:
				new SearchCaptureDialog(this).show(getChildFragmentManager(), null);
				break;

			case R.id.search_delete_button:
				// After clearing, the callback is sent the field's current text, which is normally
				// empty, so listeners see a cleared query.
				searchText.setText("");
				if (callback != null) {
					callback.onSearch(0, searchText.getText().toString());
				}
				break;
				
			case R.id.btn_filter:
				onFilterClick();
				break;
		}

		// This runs after every case, including the QR dialog and filter clicks, and also for ids
		// with no case.
		tipPopup.dismiss();
		DialogHelper.hideKeyboard(getActivity());
	}

	protected abstract TipAdapter<T> createTipAdapter(ListView listView);

	protected abstract SearchCallback createCallback();

	protected String getSearchHint() {
		return "";
	}

	protected boolean isFilterHidden() {
		return false;
	}

	protected boolean showQrCodeButton() {
		return true;
	}

	protected void onFilterClick() {
	}

	protected void onSearchSubmitted(String words) {
	}
}
