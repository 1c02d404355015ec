/*
 * Builds a search bar with a suggestion popup for items of type T. createContentView inflates the
 * layout, builds the popup and wires every button and the text field back to this fragment. Typing
 * feeds TipAdapter's filter through SearchTextWatcher, and adapter data changes open or close the
 * popup through TipDataObserver. Picking a suggestion fills the field and then takes the same path
 * as the search button. Subclasses supply the adapter and the SearchCallback, and may override the
 * hint, the filter and QR-code visibility, and the filter and submit hooks. The shared fields are
 * package-private so that the helper listeners in this package can reach them.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.prirator.abizbest.app.logic.phone.shared.adapter.TipAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;

import sunset.gitcore.android.ui.ListItem;

public abstract class BaseSearchFragment<T extends HasText> extends ListItem implements View.OnClickListener{

    /**
     * Anchor view that the tip popup drops down below.
     */
    View searcherLayout;
    /**
     * Created in initTipWindow before the other views are set up, because onHide, onClick and the
     * helper listeners dismiss or show it without a null check.
     */
    PopupWindow tipPopup;
    Button searchButton;
    TipAdapter<T> adapter;
    AutoCompleteTextView searchText;
    Button deleteButton;
    Button qrcodeButton;

    //filter
    private View filterContainer;
    private ImageView filterButton;

    //search callback
    private SearchCallback callback;
    private ListView tipList;

    /**
     * Dismissing on hide keeps suggestions from staying over another screen.
     */
    @Override
    public void onHide() {
        tipPopup.dismiss();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View contentView = inflater.inflate(R.layout.fragment_shared_search, container, false);
        // initTipWindow must run first, because it creates callback and adapter, and the text
        // listeners attached in initSearchText use the adapter on the first text change.
        initTipWindow(container);
        initSearchButton(contentView);
        initFilterButton(contentView);
        initQrcodeButton(contentView);
        initDeleteButton(contentView);
        initSearchText(contentView);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_home_main_tab_search:
                // The submitted text is trimmed, so "  abc " becomes "abc", and it is sent with
                // search type 0.
                String query = searchText.getText().toString().trim();
                onQuerySubmitted(query);
                if (callback != null) {
                    callback.onSearchRequested(0, query);
                }
                break;
            case R.id.btn_filter: onFilterClick(); break;
            // Clearing the field fires SearchTextWatcher, which hides the delete button and
            // filters with empty text; the adapter then invalidates and the popup closes. After
            // that a search with the empty keyword is requested.
            case R.id.search_delete_button:
                searchText.setText("");
                if (callback != null) {
                    callback.onSearchRequested(0, searchText.getText().toString());
                }
                break;
        }
        // Every click ends here, whichever button it came from, closing the popup and the
        // keyboard.
        tipPopup.dismiss();
        DialogHelper.hideKeyboard(getActivity());
    }

    /**
     * Called once per createContentView; the returned adapter becomes the tip list's adapter and
     * gets the popup's data observer.
     */
    protected abstract TipAdapter<T> createTipAdapter(ListView tipList);

    protected abstract SearchCallback createCallback();

    protected String getHint() {
        return "";
    }

    protected boolean isFilterVisible() {
        return true;
    }

    protected boolean isQrcodeVisible() {
        return true;
    }

    protected void onFilterClick() {
    }

    protected void onQuerySubmitted(String query) {

    }

    private void initSearchButton(View contentView) {
        searcherLayout = contentView.findViewById(R.id.layout_searcher);
        searchButton = (Button) contentView.findViewById(R.id.btn_home_main_tab_search);
        searchButton.setOnClickListener(this);
    }

    private void initTipWindow(ViewGroup container) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_main_tip_popwindow,container,false);
        tipList = (ListView)view.findViewById(R.id.lv_tip);
        tipList.setFocusable(true);
        tipList.setOnScrollListener(new TipListScrollListener(this));
        // The constructor's focusable flag is overridden by setFocusable(false) below, so the
        // search field keeps focus and input while suggestions show; INPUT_METHOD_NEEDED lets the
        // popup work alongside the keyboard.
        tipPopup = new PopupWindow(view,WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        // Transparent background, so only the tip list shows over the screen.
        tipPopup.setBackgroundDrawable(new PaintDrawable(getActivity().getResources().getColor(R.color.transparent)));
        tipPopup.setFocusable(false);
        tipPopup.setOutsideTouchable(true);
        tipPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        callback = createCallback();
        adapter = createTipAdapter(tipList);
        adapter.registerDataSetObserver(new TipDataObserver(this));
        tipList.setAdapter(adapter);
        tipList.setOnItemClickListener(new TipItemClickListener(this));
    }

    private void initFilterButton(View contentView) {
        filterContainer = contentView.findViewById(R.id.btn_shared_has_filter);
        // When the filter is hidden, filterButton stays null and never gets this listener.
        if(isFilterVisible()) {
            filterContainer.setVisibility(View.VISIBLE);
            filterButton = (ImageView) contentView.findViewById(R.id.btn_filter);
            filterButton.setOnClickListener(this);
        } else {
            filterContainer.setVisibility(View.GONE);
        }
    }

    private void initQrcodeButton(View contentView) {
        qrcodeButton = (Button) contentView.findViewById(R.id.search_qrcode_button);
        if (isQrcodeVisible()) {
            qrcodeButton.setVisibility(View.VISIBLE);
            qrcodeButton.setOnClickListener(this);
        } else {
            qrcodeButton.setVisibility(View.GONE);
        }
    }

    private void initDeleteButton(View contentView) {
        deleteButton = (Button) contentView.findViewById(R.id.search_delete_button);
        deleteButton.setOnClickListener(this);
    }

    private void initSearchText(View contentView) {
        searchText = (AutoCompleteTextView) contentView.findViewById(R.id.et_order_search_text);
        searchText.setHint(getHint());
        // The back-key listener lets back close the popup while the field has focus; the
        // editor-action listener receives the keyboard's action key.
        searchText.setOnKeyListener(new BackKeyListener(this));
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        searchText.setOnEditorActionListener(new AutoCompleteEditorListener(this));
    }

    /**
     * Both paths in onClick pass search type 0; after the delete button the keyword is an empty
     * string.
     */
    public interface SearchCallback {
        void onSearchRequested(int searchType,String keyword);
    }
}
