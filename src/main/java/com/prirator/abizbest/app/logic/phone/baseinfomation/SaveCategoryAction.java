package com.prirator.abizbest.app.logic.phone.baseinfomation;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.app.AppSession;
import com.prirator.abizbest.app.db.ProductCategory;

/**
 * Stores the new category in the local database (the server has no call for it) and returns it.
 * The name is read when the action is made, on the main thread.
 */
class SaveCategoryAction implements ApiCall<ProductCategory> {
  final ProductCategoryPickerElement.AddCategoryDialog dialog;
  final AppSession session;
  final String name;

  SaveCategoryAction(ProductCategoryPickerElement.AddCategoryDialog dialog, AppSession session) {
    this.dialog = dialog;
    this.session = session;
    // Read here and kept, since call may run where the EditText must not be touched.
    this.name = dialog.noteInput.getText().toString();
  }

  @Override
  public ProductCategory call(Api api) throws ApiException {
    ProductCategory category = new ProductCategory();
    // A time stamp keeps the local id and code apart from the small ids the server hands out.
    category.setId(System.currentTimeMillis());
    // The code is the id as text, e.g. id 123 gives code "123"; SaveCategoryObserver finds the new
    // row again by this code.
    category.setCode(String.valueOf(category.getId()));
    category.setName(name);
    session.getDatabase().insert(category);
    return category;
  }
}
