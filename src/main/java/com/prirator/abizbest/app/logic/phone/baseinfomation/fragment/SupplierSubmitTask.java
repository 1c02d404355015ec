package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.db.Supplier;
import com.prirator.abizbest.app.db.SupplierContracter;
import com.prirator.support.v1.database.Client;

/**
 * Stores the new supplier, with its contact as the main contact, in the local database (the
 * server has no call for it). The form is read when the task is made, on the main thread.
 */
class SupplierSubmitTask implements ApiCall<Supplier> {
    final SupplierEditorFragment fragment;
    /**
     * Both rows are built in the constructor, so call only inserts them.
     */
    final Supplier supplier = new Supplier();
    final SupplierContracter contracter = new SupplierContracter();

    SupplierSubmitTask(SupplierEditorFragment fragment) {
        this.fragment = fragment;
        // A time stamp keeps the local id and code apart from the small ids the server hands out.
        supplier.setId(System.currentTimeMillis());
        supplier.setCode(String.valueOf(supplier.getId()));
        // The display code equals the code, e.g. id 123 gives code and display code "123".
        supplier.setDisplayCode(supplier.getCode());
        supplier.setName(fragment.nameEdit.getText().toString());
        supplier.setGroupCode(fragment.groupCode);
        supplier.setBusinessAddress(fragment.addressEdit.getText().toString());
        supplier.setRemarks(fragment.remarkEdit.getText().toString());

        // The contact takes the supplier's id and is linked to it by the supplier's code.
        contracter.setId(supplier.getId());
        contracter.setSupplierCode(supplier.getCode());
        contracter.setContacterName(fragment.contactsEdit.getText().toString());
        contracter.setMobie(fragment.phoneEdit.getText().toString());
        contracter.setMain(true);
    }

    @Override
    public Supplier call(Api api) throws ApiException {
        Client client = SessionManager.INSTANCE.getSession().getDbClient();
        client.insert(supplier);
        // The supplier row goes in before the contact that refers to it.
        client.insert(contracter);
        return supplier;
    }
}
