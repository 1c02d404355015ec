/*
 * Builds the form for a warehouse-out bill and submits it. onActionBarReady wires the back and OK
 * buttons and keeps OK hidden. onBodyReady fills a ListViewItem with a date picker, an out-type
 * radio group and a product picker. Choosing a type calls onSelected, which removes the
 * type-specific fields inserted earlier. When products are chosen, it inserts a new set that
 * matches the type code and shows OK only while items is non-empty. The OK click validates the
 * rows and the supplier, may ask for confirmation of an over-stock quantity, and then sends the
 * bill through an Rx request that is observed on the main thread.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.AddInventoryWarehouseData;
import com.prirator.abizbest.api.json.AddInventoryWarehouseOutData;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.inventory.CustomerItem;
import com.prirator.abizbest.app.data.inventory.InfoCommonItem;
import com.prirator.abizbest.app.data.inventory.InfoEmployeeItem;
import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.element.DatePickerItem;
import com.prirator.abizbest.app.element.DividerItem;
import com.prirator.abizbest.app.element.ListViewItem;
import com.prirator.abizbest.app.element.RadioFilterItem;
import com.prirator.abizbest.app.element.SeparatorItem2;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.inventory.AddressPickerElement;
import com.prirator.abizbest.app.logic.phone.inventory.ProductItemElement;
import com.prirator.abizbest.app.logic.phone.inventory.ProductPickerElement;
import com.prirator.abizbest.app.logic.phone.inventory.RemarksEditElement;
import com.prirator.abizbest.app.logic.phone.inventory.SupplierPickerElement;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.util.StringUtils;
import com.prirator.support.v1.util.ToastUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import sunset.gitcore.android.ui.DialogBuilder;
import sunset.gitcore.android.ui.ListItem;
import sunset.gitcore.android.widget.CustomAlertDialog;

public class WarehouseOutEditFragment extends LogicFragment
        implements View.OnClickListener, RadioFilterItem.OnOptionSelectedListener {

    /**
     * Groups one chosen product's list entry, whose current quantity is the stock limit checked on
     * submit, with the product info that holds the requested quantity and name, and with the row
     * element shown in the list.
     */
    class ProductRow {
        ProductListItem productListItem;
        AddInventoryWarehouseData.ProductInfo productInfo;
        ProductItemElement itemElement;
    }

    private ImageButton backButton;
    private TextView titleView;
    ImageButton okButton;
    DatePickerItem dateElement;
    RadioFilterItem typeElement;
    SupplierPickerElement supplierElement;
    RemarksEditElement remarksElement;
    AddressPickerElement reasonElement;
    AddressPickerElement customerElement;
    AddressPickerElement departmentElement;
    AddressPickerElement employeeElement;

    SeparatorItem2 titleElement;
    /**
     * Holds the type-specific items currently inserted into elementList so clearElements can
     * remove exactly them; buildOutFormElements inserts a fresh set only while this list is empty.
     */
    private List<ListItem> elements = null;

    final ListViewItem elementList = new ListViewItem();

    /**
     * Chosen products in insertion order; its size decides whether form fields are built, where
     * they are inserted and whether OK is shown.
     */
    LinkedHashMap<String, ProductRow> items = new LinkedHashMap<>();
    AddInventoryWarehouseOutData outData = new AddInventoryWarehouseOutData();

    @Override
    protected void onActionBarReady(LayoutHelper actionBar) {
        actionBar.inflateChild(R.layout.actionbar_inventory_tracking_enter_input);
        backButton = (ImageButton) actionBar.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        titleView = (TextView) actionBar.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.warehouse_enter_out_title);

        okButton = (ImageButton) actionBar.findChild(R.id.btn_actionbar_ok);
        // OK stays hidden until onSelected runs with at least one product in items.
        okButton.setVisibility(View.GONE);
        okButton.setOnClickListener(this);
    }

    @Override
    protected void onBodyReady(LayoutHelper body) {
        elements = new ArrayList<ListItem>();

        elementList.addItem(new DividerItem());

        dateElement = new DatePickerItem();
        dateElement.setTitle("出库日期");
        elementList.addItem(dateElement);

        typeElement = new RadioFilterItem();
        typeElement.setTitle("出库类型");
        // Each option's label carries the type code ("0", "2", "3" or "4") that
        // buildOutFormElements and onClick compare; its value is the displayed text. Code 0 starts
        // checked.
        typeElement.addOption(new RadioFilterItem.RadioOption().setLabel("0").setValue("内部领用").setChecked(true));
        typeElement.addOption(new RadioFilterItem.RadioOption().setLabel("2").setValue("销售出库"));
        typeElement.addOption(new RadioFilterItem.RadioOption().setLabel("3").setValue("退货出库"));
        typeElement.addOption(new RadioFilterItem.RadioOption().setLabel("4").setValue("其他出库"));
        typeElement.setListener(this);
        elementList.addItem(typeElement);

        elementList.addItem(new SeparatorItem2().setHtmlText("选择物品"));
        elementList.addItem(new ProductPickerElement(getFragmentManager()).setListener(new OutProductLoadListener(this)));

        DialogBuilder.with(getActivity())
                .load(elementList)
                .into(body.getContainer());

    }

    /**
     * Inserts the reason picker, the type-specific fields, remarks and dividers, but only when no
     * set is inserted and at least one product is chosen; otherwise it does nothing. Codes 0 and 4
     * get department and recipient pickers, 2 gets a customer picker and 3 a supplier picker. Any
     * other code gets only the shared fields.
     */
    void buildOutFormElements(ListViewItem listView, String type) {
        int index;
        if (elements.size() == 0 && items.size() > 0) {
            elements.add(new DividerItem());
            //出库原因
            List<InfoCommonItem> infoCommonList = Api.getInstance().createDbApi(Api.CommonApi.class).getInfoCommonItem("OutReasonParam");
            reasonElement = new AddressPickerElement(getFragmentManager());
            reasonElement.setHint("请选择出库原因");
            reasonElement.setTitle("出库原因");
            reasonElement.addItems(infoCommonList);

            elements.add(reasonElement);

            elements.add(new DividerItem());

            // insert position: after the header elements and the product rows
            index = 4 + items.size() + 1;
            if ("0".equals(type) || "4".equals(type)) {
                List<InfoCommonItem> departmentCommonList = Api.getInstance().createDbApi(Api.CommonApi.class)
                        .getInfoCommonItem("DempartmentParam");
                List<InfoEmployeeItem> infoEmployeeItems = Api.getInstance().createDbApi(Api.CommonApi.class).getInfoEmployeeItem();

                // Preselects departments: for each checked employee, the first department whose
                // text equals that employee's department is checked. Several checked employees can
                // check several departments, and an employee with no match checks none.
                for (int i = 0; i < infoEmployeeItems.size(); i++) {
                    if (infoEmployeeItems.get(i).isChecked()) {
                        for (int j = 0; j < departmentCommonList.size(); j++) {
                            if (departmentCommonList.get(j).getText().equals
                                    (infoEmployeeItems.get(i).getDepartment())) {
                                departmentCommonList.get(j).setChecked(true);
                                break;
                            }
                        }
                    }
                }

                //领用部门
                departmentElement = new AddressPickerElement(getFragmentManager());
                departmentElement.setHint("选择领用部门");
                departmentElement.setTitle("领用部门");
                departmentElement.addItems(departmentCommonList);
                departmentElement.setListener(new EmployeePickListener(this));
                elements.add(departmentElement);

                //领用人
                employeeElement = new AddressPickerElement(getFragmentManager());
                employeeElement.setHint("请选择领用人");
                employeeElement.setTitle("领用人");
                employeeElement.addItems(infoEmployeeItems);
                elements.add(employeeElement);
                employeeElement.setListener(new DepartmentPickListener(this));

            } else if ("2".equals(type)) {
                //客户
                List<CustomerItem> customerItemList = Api.getInstance().createDbApi(Api.CommonApi.class).getCustomerItem();
                customerElement = new AddressPickerElement(getFragmentManager());
                customerElement.setHint("请选择客户");
                customerElement.setTitle("客户");
                customerElement.addItems(customerItemList);

                elements.add(customerElement);
            } else if ("3".equals(type)) {
                // Only code 3 creates supplierElement, and onClick reads its code only when code 3
                // is selected.
                supplierElement = new SupplierPickerElement(getFragmentManager());
                supplierElement.setHint("请选择供应商（必填）");
                elements.add(supplierElement);
            }


            //说明。
            remarksElement = new RemarksEditElement(getFragmentManager());
            remarksElement.setTitle("出库说明");
            elements.add(remarksElement);

            elements.add(new DividerItem());

            // index starts at 4 + items.size() + 1, so with two product rows the first item lands
            // at position 7, past the five items added in onBodyReady and the two rows. Each later
            // item follows the previous one, keeping the order of elements.
            for (ListItem item : elements) {
                listView.insertItem(index, item);
                index++;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回键
            case R.id.btn_actionbar_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_actionbar_ok:
                // The type code is read once here, so the same value reaches both the confirm path
                // and the direct upload.
                String outType = typeElement.getSelected().getLabel();
                if (items.size() <= 0) {
                    ToastUtils.createByDefault(getActivity(), R.string.report_main_1_title_1);
                    break;
                }

                boolean overOutQuantity = false;

                for (ProductRow productRow : items.values()) {
                    // The first row with zero or negative quantity ends the click with a toast
                    // naming that product.
                    if (productRow.productInfo.getQuantity() <= 0) {
                        ToastUtils.createByDefault(getActivity(), MessageFormat.format(getString(R.string.inventory_warehouse_enter_input_error_1), productRow.productInfo.getProdName()));
                        return;
                    }
                    // A row counts as over stock only when its current quantity is positive and
                    // below the requested one. For example, current 5 with requested 8 sets the
                    // flag, while current 0 never does. The flag never blocks the submit; it only
                    // adds a confirmation step.
                    if (productRow.productListItem.getCurrentQuantity() > 0 &&
                            productRow.productInfo.getQuantity() > productRow.productListItem.getCurrentQuantity()) {
                        overOutQuantity = true;
                    }
                }

                if (typeElement.getSelected().getLabel().equals("3")) {
                    // For code 3 a supplier code is required; without it the click ends with a
                    // toast and no upload.
                    if (StringUtils.isNullOrEmpty(supplierElement.getCode2())) {
                        ToastUtils.createByDefault(getActivity(), R.string.inventory_warehouse_enter_input_error_3);
                        break;
                    }
                }

                // The submitting user's id comes from the session profile and is passed as text to
                // the request.
                String userId = String.valueOf(SessionManager.INSTANCE.getSession().getProfile().getUserId());

                // When the flag is set, the upload is left to UploadConfirmListener on the
                // positive button, which receives outType and userId; cancel uses
                // DialogDismissListener.
                if (overOutQuantity) {
                    CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.warehouse_tracking_enter_input_data_waring_2)
                            .setCanceledOnTouchOutside(true)
                            .setNegativeButton(R.string.btn_cancel, -16777216,
                                    new DialogDismissListener(this)
                            )
                            .setPositiveButton(R.string.btn_ok, R.color.text_color, new UploadConfirmListener(this, outType, userId))
                            .create().show();
                    break;

                } else {
                    // OK is disabled and a progress dialog is shown before the request starts, so
                    // a further tap cannot start a second upload.
                    okButton.setEnabled(false);
                    DialogHelper.getInstance()
                            .showProgressDialogFromRes(getActivity(), R.string.empty, R.string.warehouse_tracking_enter_input_uploade);
                    uploadOutBill(outType, userId);
                }
                break;
            default:
                break;
        }
    }

    void uploadOutBill(String outType, String userId) {
        // The OutRequest is wrapped by Api.observeWithDefaults, and its results are delivered on
        // the Android main thread, where OutSubmitObserver handles them.
        Api.observeWithDefaults(new OutRequest(this, outType, userId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OutSubmitObserver(this));

    }


    void clearElements(ListViewItem listView) {
        // Removes each inserted item from listView and empties elements, which puts
        // buildOutFormElements back in the state it needs to insert again.
        if (elements.size() > 0) {
            for (ListItem item : elements) {
                listView.removeItem(item);
            }
            elements.clear();
        }
    }

    @Override
    public void onSelected(String message) {

        // Clearing first makes each type change rebuild the fields for the new code instead of
        // adding a second set.
        clearElements(elementList);

        buildOutFormElements(elementList, message);
        // OK is shown only while at least one product is chosen; the null check covers a call made
        // before onActionBarReady assigns the button.
        if (items.size() == 0) {
            if (okButton != null) {
                okButton.setVisibility(View.GONE);
            }
        } else {
            if (okButton != null) {
                okButton.setVisibility(View.VISIBLE);
            }
        }
    }

}
