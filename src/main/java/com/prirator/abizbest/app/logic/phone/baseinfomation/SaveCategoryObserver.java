/*
 * Receives the category stored by the save action. On success it rebuilds the picker element's
 * list and selects the new entry. On failure it leaves the dialog open and re-enables OK.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation;

import com.prirator.abizbest.app.AppSession;
import com.prirator.abizbest.app.data.product.ProductCategoryItem;
import com.prirator.abizbest.app.db.ProductCategory;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.util.ToastUtils;

import sunset.gitcore.android.observable.BaseSubscriber;

/**
 * After a save the element's categories are read again and the new one becomes the selection.
 */
class SaveCategoryObserver extends BaseSubscriber<ProductCategory> {
  final ProductCategoryPickerElement.AddCategoryDialog dialog;
  final AppSession session;

  SaveCategoryObserver(ProductCategoryPickerElement.AddCategoryDialog dialog, AppSession session) {
    this.dialog = dialog;
    this.session = session;
  }

  @Override
  public void onNext(ProductCategory category) {
    // Progress dialogs close first on both paths, before any view is touched.
    DialogHelper.getInstance().dismissDialogs();
    ProductCategoryPickerElement element = dialog.element();
    // The list is read anew so that it holds the row the action just inserted; the old items and
    // their checked flags are dropped with the old list.
    element.categories = session.getDatabase().getList(ProductCategoryItem.class, "code");
    for (ProductCategoryItem item : element.categories) {
      // Matching is by code, which the save action sets to the id's decimal string: an id of 42
      // gives the code "42".
      if (item.getCode().equals(category.getCode())) {
        item.setChecked(true);
        element.selectedItem = item;
        element.valueView.setText(item.getText());
        // The listener is optional, so a null one is skipped.
        if (element.listener != null) {
          element.listener.onCategorySelected(item);
        }
      }
    }
    dialog.dismiss();
  }

  @Override
  public void onError(Throwable e) {
    DialogHelper.getInstance().dismissDialogs();
    // The dialog stays open with the typed name, so OK can be pressed again.
    dialog.okButton.setEnabled(true);
    ToastUtils.createByDefault(dialog.getActivity(), R.string.warehouse_tracking_enter_input_fail);
  }
}
