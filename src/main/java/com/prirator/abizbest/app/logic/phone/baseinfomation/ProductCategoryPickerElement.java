/*
 * Shows a product category in a form row and lets the user pick one from a full-screen list or add
 * a new one. onRender reloads categories from the product database API, marks the last one checked
 * and shows it as the selection; tapping the row opens CategoryPickerDialog. Both dialogs reach
 * the element through their package-private element field, and the add dialog's back path reopens
 * the picker through the element's onClick. setTitle and setHint must run before onRender, which
 * copies them into the views once.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirator.abizbest.common.DialogHelper;
import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.AppHolder;
import com.prirator.abizbest.app.AppSession;
import com.prirator.abizbest.app.data.product.ProductCategoryItem;
import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.abizbest.app.moblie.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import sunset.gitcore.android.ui.FrameworkElement;
import com.prirator.support.v1.util.ToastUtils;
import sunset.gitcore.android.widget.CustomAlertDialog;
import com.prirator.support.v1.util.StringUtils;

public class ProductCategoryPickerElement extends FrameworkElement implements View.OnClickListener {

  /**
   * Reads the categories, title and fragmentManager of the element it is given.
   */
  public static class CategoryPickerDialog extends DialogFragment implements View.OnClickListener {

    ProductCategoryPickerElement element;

    private ImageButton backButton;

    private ImageButton addButton;

    View rootView;

    private TextView titleView;

    LinearLayout listContainer;

    private TextView emptyView;

    /**
     * The full-screen style is set in the constructor so it is in place before the dialog is
     * created; this no-argument constructor is also what Android uses when it re-creates the
     * fragment.
     */
    public CategoryPickerDialog() {
      this.setStyle(DialogFragment.STYLE_NORMAL,
          R.style.fullscreen_background_dialog);
    }

    ProductCategoryPickerElement element() {
      return element;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

      // element is set only by the code that creates the dialog and is not saved in the fragment
      // arguments, so a dialog re-created by the FragmentManager has none; it dismisses itself and
      // returns no view.
      if (element == null) {
        dismiss();
        return null;
      }
      rootView = inflater.inflate(R.layout.element_listpicker_dialog,
          container, false);

      emptyView = (TextView) rootView.findViewById(R.id.tv_nodata);

      backButton = (ImageButton) rootView
          .findViewById(R.id.btn_actionbar_back);
      backButton.setOnClickListener(this);

      addButton = (ImageButton) rootView.findViewById(R.id.btn_actionbar_add);
      addButton.setVisibility(View.VISIBLE);
      addButton.setOnClickListener(this);

      titleView = (TextView) rootView.findViewById(R.id.tv_actionbar_title);
      // A fixed prefix is joined to element.title; if setTitle was never called, the text ends
      // with the word null.
      titleView.setText("选择" + element.title);
      listContainer = (LinearLayout) rootView
          .findViewById(R.id.ll_element_listpicker_dialog_list);
      // With no categories, the empty view replaces the scroll area; this also happens if the
      // picker opens after clearSelection and before the next render.
      if (element.categories.size() > 0) {
        listContainer.removeAllViews();
        for (final ProductCategoryItem item : element.categories) {
          final View view = inflater.inflate(
              R.layout.element_listpicker_adapter_picker_item, listContainer,
              false);
          view.setTag(item);
          TextView name = (TextView) view
              .findViewById(R.id.tv_adapter_list_select_item_name);
          name.setText(item.getText());
          final ImageView imageView = (ImageView) view
              .findViewById(R.id.iv_adapter_list_select_item_checked);
          if (item.isChecked()) {
            name.setTextColor(rootView.getResources().getColor(
                R.color.color_green));
            imageView.setVisibility(View.VISIBLE);
            // listContainer's tag keeps the row of the checked item; if several are checked, the
            // last one in list order wins, and with none checked the tag stays unset.
            listContainer.setTag(view);
          } else {
            imageView.setVisibility(View.GONE);
          }

          // 设置item的点击事件
          view.setOnClickListener(new CategoryItemClickListener(this, name,
              imageView));

          listContainer.addView(view);
        }
      } else {
        emptyView.setVisibility(View.VISIBLE);
        ScrollView contentView = (ScrollView) rootView
            .findViewById(R.id.sv_content);
        contentView.setVisibility(View.GONE);
      }

      return rootView;
    }

    @Override
    public void onClick(View v) {
      if (v.getId() == R.id.btn_actionbar_back) {
        this.dismiss();
      } else if (v.getId() == R.id.btn_actionbar_add) {
        AddCategoryDialog dialog = new AddCategoryDialog();
        dialog.element = element;
        dialog.show(element.fragmentManager, null);
        this.dismiss();
      }
    }

  }

  public static class AddCategoryDialog extends DialogFragment implements
      View.OnClickListener {

    ProductCategoryPickerElement element;
    private ImageButton backButton;
    private TextView titleView;
    EditText noteInput;
    ImageButton okButton;

    public AddCategoryDialog() {
      this.setStyle(DialogFragment.STYLE_NORMAL,
          R.style.fullscreen_background_dialog);
    }

    ProductCategoryPickerElement element() {
      return element;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

      if (element == null) {
        dismiss();
        return null;
      }
      View view = inflater.inflate(
          R.layout.logic_basicinfomation_product_category_add_dialog,
          container, false);

      backButton = (ImageButton) view.findViewById(R.id.btn_actionbar_back);
      backButton.setOnClickListener(this);
      
      okButton = (ImageButton) view
          .findViewById(R.id.btn_actionbar_ok);
      okButton.setOnClickListener(this);

      titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
      titleView.setText("新增类目");

      noteInput = (EditText) view.findViewById(R.id.et_inventory_note_text);
      noteInput.addTextChangedListener(new NoteTextWatcher(this));
      return view;
    }

 
    @Override
    public void onClick(View v) {
      int id = v.getId();

      if (id == R.id.btn_actionbar_back) {
        // With nothing typed, back closes this dialog and calls element.onClick, which ignores its
        // argument and opens a fresh CategoryPickerDialog, returning the user to the list.
        if (StringUtils.isNullOrEmpty(noteInput.getText().toString())) {
          this.dismiss();
          element.onClick(v);
        } else {
          // With text typed, back asks first; the cancel and confirm listeners both hold this
          // dialog, which stays open while the prompt shows.
          new CustomAlertDialog.Builder(getActivity())
              .setMessage(R.string.warehouse_tracking_enter_input_data_waring_1)
              .setCanceledOnTouchOutside(true)
              .setNegativeButton(R.string.btn_cancel, Color.BLACK,
                  new CancelDiscardListener(this))
              .setPositiveButton(R.string.btn_ok, new ConfirmDiscardListener(this))
              .create().show();
        }
      }else if(id == R.id.btn_actionbar_ok){
        if(StringUtils.isNullOrEmpty(noteInput.getText().toString())){
          ToastUtils.createByDefault(getActivity(), R.string.product_edit_error_6);
        }else{
          AppSession s = AppHolder.instance.getSession();
          // okButton is disabled before the request so repeated taps cannot start a second save;
          // nothing in this method enables it again.
          okButton.setEnabled(false);
          DialogHelper.getInstance().showProgress(getActivity(), R.string.empty,
              R.string.warehouse_tracking_enter_input_uploade);
          // observeOn moves the observer's callbacks onto the Android main thread so they can
          // update views; the action and the observer share this dialog and the same session.
          Api.observeWithDefaults(new SaveCategoryAction(this, s)).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new SaveCategoryObserver(this, s));
        }
        
      }
    }
  }

  private String title;
  private String hint = "";

  TextView valueView;
  /**
   * Starts as an empty list so the picker can open before onRender; onRender replaces it with
   * whatever getCategories returns.
   */
  List<ProductCategoryItem> categories;
  /**
   * Typed as SelectableItem but assigned ProductCategoryItem values in onRender; null means
   * nothing is selected.
   */
  SelectableItem selectedItem;
  private TextView titleView;
  FragmentManager fragmentManager;

  CategorySelectListener listener;

  public ProductCategoryPickerElement(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
    categories = new ArrayList<ProductCategoryItem>();
  }

  public void setOnSelectListener(CategorySelectListener listener) {
    this.listener = listener;
  }

  public ProductCategoryPickerElement setHint(String hint) {
    this.hint = hint;
    return this;
  }

  @Override
  public View onRender(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.element_listpicker, container, false);
    // The whole rendered row is clickable, and each tap creates and shows a new picker dialog.
    view.setOnClickListener(this);
    titleView = (TextView) view
        .findViewById(R.id.tv_element_listpicker_title);
    titleView.setText(title);
    valueView = (TextView) view.findViewById(R.id.tv_element_listpicker_text);
    valueView.setText(selectedItem == null ? "" : selectedItem.getText());
    valueView.setHint(hint);
    // 更新类目
    categories = Api.getInstance().createDbApi(Api.ProductManagerApi.class).getCategories();
    // With more than one category, the last one is marked checked, and the loop keeps the last
    // checked item as the selection: for [A, B, C] with A already checked, A and C end up checked
    // and C is shown. With exactly one category, nothing here is checked or selected.
    if (categories != null && categories.size() > 1) {
      categories.get(categories.size() - 1).setChecked(true);
      for (ProductCategoryItem item : categories) {
        if (item.isChecked()) {
          selectedItem = item;
          if (valueView != null) {
            valueView.setText(selectedItem.getText());
          }
        }
      }
    }
    return view;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public void onClick(View v) {
    CategoryPickerDialog dialog = new CategoryPickerDialog();
    dialog.element = this;
    dialog.show(fragmentManager, null);
  }

  public ProductCategoryPickerElement setTitle(String title) {
    this.title = title;
    return this;
  }

  public interface CategorySelectListener {
    public void onCategorySelected(SelectableItem item);
  }

  public SelectableItem getSelectedItem() {
    return selectedItem;
  }

  /**
   * Clears the selection and the loaded list and blanks the value text; the list stays empty until
   * the next onRender reloads it.
   */
  public ProductCategoryPickerElement clearSelection() {
    this.selectedItem = null;
    this.categories.clear();
    if (valueView != null) {
      valueView.setText("");
    }
    return this;
  }

}
