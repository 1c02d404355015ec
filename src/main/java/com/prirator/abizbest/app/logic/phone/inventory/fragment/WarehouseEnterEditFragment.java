/*
 * Builds the form for a new warehouse entry: a date, an entry type, a product picker and, once
 * products exist, a supplier, address and remarks section. The type radio and the product picker
 * get listeners that are handed this fragment and the list item. These fragment methods insert,
 * remove or re-hint that lower section through buildElements, resetSection and refreshHints. The
 * OK button checks every product entry and the supplier in order. It then disables itself, shows a
 * progress dialog and submits an EnterRequest, with results delivered to EnterSubmitObserver on
 * the main thread.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.AddInventoryWarehouseData;
import com.prirator.abizbest.api.json.AddInventoryWarehouseEnterData;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.inventory.WarehouseAddressItem;
import com.prirator.abizbest.app.db.InfoDeliveryAddress;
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
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.StringUtils;
import com.prirator.support.v1.util.ToastUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import sunset.gitcore.android.ui.DialogBuilder;
import sunset.gitcore.android.ui.ListItem;

public class WarehouseEnterEditFragment extends LogicFragment implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;

    ImageButton okButton;
    SeparatorItem2 productPickerItem;
    DatePickerItem enterDateItem;
    RadioFilterItem enterTypeItem;

    /**
     * Holds the lower section in a fixed order set by buildElements: 0 divider, 1 supplier picker,
     * 2 divider, 3 address picker, 4 remarks, 5 divider. onClick and refreshHints read by these
     * indices.
     */
    private ArrayList<ListItem> elements = new ArrayList<>();
    /**
     * Product entries in insertion order. Their count gates both buildElements and submission, and
     * validation walks them in that order.
     */
    LinkedHashMap<String, ProductEntry> productEntries = new LinkedHashMap<>();
    AddInventoryWarehouseEnterData enterData = new AddInventoryWarehouseEnterData();

    @Override
    protected void onActionBarReady(LayoutHelper actionBarHelper) {
        actionBarHelper.inflateChild(R.layout.actionbar_inventory_tracking_enter_input);
        backButton = (ImageButton) actionBarHelper.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) actionBarHelper.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.warehouse_enter_input_title);
        okButton = (ImageButton) actionBarHelper.findChild(R.id.btn_actionbar_ok);
        // OK starts hidden; during submission it is also disabled.
        okButton.setVisibility(View.GONE);
        okButton.setOnClickListener(this);
    }

    @Override
    protected void onBodyReady(LayoutHelper bodyHelper) {
        ListViewItem listingItem = new ListViewItem();
        listingItem.addItem(new DividerItem());

        enterDateItem = new DatePickerItem()
                .setTitle("入库日期");
        listingItem.addItem(enterDateItem);

        // The option labelled "0" is checked by default. It is the type for which onClick demands
        // a price on every product and a supplier code.
        enterTypeItem = new RadioFilterItem().setTitle("入库类型")
                .addOption(new RadioFilterItem.RadioOption().setLabel("0").setValue("采购入库").setChecked(true))
                .addOption(new RadioFilterItem.RadioOption().setLabel("1").setValue("其他入库"));
        listingItem.addItem(enterTypeItem);
        enterTypeItem.setListener(new WarehouseEditResultListener(this, listingItem));

        listingItem.addItem(new SeparatorItem2().setHtmlText("选择物品"));
        listingItem.addItem(new ProductPickerElement(getFragmentManager()).setListener(new ProductListLoadListener(this, listingItem)));

        // DialogBuilder renders the whole list item into the body container.
        DialogBuilder.with(getActivity()).load(listingItem).into(bodyHelper.getContainer());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_actionbar_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_actionbar_ok:
                // With no product entries nothing is checked or sent; only a toast appears.
                if (productEntries.size() <= 0) {
                    ToastUtils.createByDefault(getActivity(), R.string.report_main_1_title_1);
                    return;
                }
                // These casts depend on the element order that buildElements produces.
                SupplierPickerElement supplierPickerElement = (SupplierPickerElement) elements.get(1);
                AddressPickerElement addressPickerElement = (AddressPickerElement) elements.get(3);
                RemarksEditElement enterRemarks = (RemarksEditElement) elements.get(4);

                for (ProductEntry entry : productEntries.values()) {
                    // The first entry with quantity zero or below stops the submit, and the toast
                    // names that product.
                    if (entry.productInfo.getQuantity() <= 0) {
                        ToastUtils.createByDefault(getActivity(), MessageFormat.format(
                                getString(R.string.inventory_warehouse_enter_input_error_1),
                                entry.productInfo.getProdName()
                        ));
                        return;
                    }
                    // For type "0", a price of -1 from the entry's element blocks submission.
                    if (enterTypeItem.getSelected().getLabel()
                            .equals("0") && entry.element.getPrice() == -1) {
                        ToastUtils.createByDefault(getActivity(), MessageFormat.format(
                                getString(R.string.inventory_warehouse_enter_input_error_2),
                                entry.productInfo.getProdName()
                        ));
                        return;
                    }
                }
                // The supplier check runs only after every product passes, only for type "0", and
                // is skipped if the supplier element is null.
                if (enterTypeItem.getSelected().getLabel().equals("0") &&
                        supplierPickerElement != null &&
                        StringUtils.isNullOrEmpty(supplierPickerElement.getCode2())) {
                    ToastUtils.createByDefault(getActivity(), R.string.inventory_warehouse_enter_input_error_3);
                    return;
                }
                // The signed-in user's id from the session profile, as a string, is passed to the
                // request.
                String ourAddressId = String.valueOf(SessionManager.INSTANCE.getSession().getProfile().getUserId());

                // Disabled before the request starts so a second tap cannot send the entry again
                // while it uploads.
                okButton.setEnabled(false);
                DialogHelper.getInstance().showProgressDialogFromRes(
                        getActivity(),
                        R.string.empty,
                        R.string.warehouse_tracking_enter_input_uploade);
                // Results are observed on the Android main thread, so EnterSubmitObserver may
                // touch views.
                Api.observeWithDefaults(new EnterRequest(this, enterRemarks, addressPickerElement, supplierPickerElement, ourAddressId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EnterSubmitObserver(this));
                break;
        }
    }

    final void buildElements (ListViewItem listingItem, String enterType) {
        // Builds the section only when it is absent and at least one product exists. Later calls
        // do nothing until resetSection empties elements.
        if (elements.size() == 0 && productEntries.size() > 0) {
            elements.add(new DividerItem());
            elements.add(new SupplierPickerElement(getFragmentManager())
                    .setHint(enterType.equals("0")
                            ? "请选择供应商（必填）" : "请选择供应商"));
            elements.add(new DividerItem());
            // Reads the warehouse addresses from the local database synchronously on this thread.
            List<InfoDeliveryAddress> infos = Api.getInstance().createDbApi(Api.CommonApi.class).getWarehouseAddress();
            List<WarehouseAddressItem> items = new ArrayList<>();
            for (InfoDeliveryAddress info : infos) {
                WarehouseAddressItem item= new WarehouseAddressItem();
                item.setCode(String.valueOf(info.getId()));
                // The main address starts checked in the picker.
                item.setChecked(info.getIsMain());
                item.setText(TextFormat.joinParts(
                        info.getReceiverProvinceText(),
                        info.getReceiverCityText(),
                        info.getReceiverAddress()));
                items.add(item);
            }
            elements.add(new AddressPickerElement(getFragmentManager())
                    .setTitle("入库地址").setHint("请选择入库地址")
                    .addItems(items));
            elements.add(new RemarksEditElement(getFragmentManager()).setTitle("入库说明"));
            elements.add(new DividerItem());
            // Insertion begins after the five fixed rows from onBodyReady (divider, date, type,
            // separator, picker) plus one per product entry. With 2 entries the first divider
            // lands at index 7 and the remarks element at 11.
            int pos = productEntries.size() + 4 + 1;
            for (ListItem item : elements) {
                listingItem.insertItem(pos++, item);
            }
        }
    }

    void resetSection (ListViewItem listingItem) {
        // Removes every element from the list and then clears the field, so buildElements can
        // insert a fresh section later.
        if (elements.size() > 0) {
            for (ListItem item: elements) {
                listingItem.removeItem(item);
            }
            elements.clear();
        }
    }

    void refreshHints (String enterType) {
        if (elements.size() > 0) {
            ((SupplierPickerElement) elements.get(1))
                    .setHint(enterType.equals("0")
                            ? "请选择供应商（必填）" : "请选择供应商");
        }
        // Each product's price hint follows the same rule: required wording for type "0", plain
        // wording otherwise.
        for (ProductEntry entry : productEntries.values()) {
            if (enterType.equals("0")) {
                entry.element.setPriceHint("填写单价（必填）");
            } else {
                entry.element.setPriceHint("填写单价");
            }
        }
    }

    /**
     * Pairs a product's on-screen element, which supplies the price, with the ProductInfo whose
     * quantity and name are used during validation.
     */
    class ProductEntry {
        ProductItemElement element;
        AddInventoryWarehouseData.ProductInfo productInfo;
    }
}
