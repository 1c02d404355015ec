/*
 * Builds a product-creation form from FormBuilder elements, shows it in the fragment body, and
 * uploads it when OK is tapped. onBodyReady creates and renders the elements, shows a progress
 * dialog while UserDataLoadTask loads data for the signed-in user, and registers nameCodeElement
 * on AppEventBus. onDestroy unregisters it. On OK, onClick checks the required fields and looks
 * for the code in the local Product table before uploadProduct runs ProductUploadTask. The element
 * fields are package-private, so the task and subscriber classes in this package, which are given
 * this fragment, can read them.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.AddProductData;
import com.prirator.abizbest.app.AppEventBus;
import com.prirator.abizbest.app.AppHolder;
import com.prirator.abizbest.app.AppSession;
import com.prirator.abizbest.app.data.inventory.InfoCommonItem;
import com.prirator.abizbest.app.db.Product;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.baseinfomation.BarcodeElement;
import com.prirator.abizbest.app.logic.phone.baseinfomation.NameCodeElement;
import com.prirator.abizbest.app.logic.phone.baseinfomation.ProductCategoryPickerElement;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.app.ui.FormBuilder;
import com.prirator.abizbest.app.ui.ListPickerElement;
import com.prirator.abizbest.app.ui.NumberInputElement;
import com.prirator.abizbest.app.ui.SectionElement;
import com.prirator.abizbest.app.ui.SpaceElement;
import com.prirator.abizbest.app.ui.TextInputElement;
import com.prirator.abizbest.common.DialogHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import sunset.gitcore.android.ui.CoreUI;
import com.prirator.support.v1.util.ToastUtils;
import com.prirator.support.v1.util.StringUtils;

public class ProductEditFragment extends LogicFragment implements View.OnClickListener {

    private ImageButton backButton;
    private TextView titleView;

    /**
     * Package-private, unlike the back button, and disabled by uploadProduct as soon as an upload
     * starts, so repeated taps cannot start a second upload.
     */
    ImageButton okButton;

    NameCodeElement nameCodeElement;
    ListPickerElement<InfoCommonItem> unitPicker;
    ProductCategoryPickerElement categoryPicker;
    TextInputElement modelElement;
    BarcodeElement barcodeElement;
    NumberInputElement priceElement;
    NumberInputElement initialStockElement;
    NumberInputElement initialPriceElement;
    NumberInputElement stockLowerElement;
    NumberInputElement stockUpperElement;
    TextInputElement remarkElement;

    /**
     * Created together with the fragment and not filled in by this class. It is package-private,
     * so code in the same package can reach it.
     */
    AddProductData productData = new AddProductData();

    @Override
    protected void onActionBarReady(LayoutHelper builder) {
        builder.inflateChild(R.layout.actionbar_common);

        backButton = builder.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        titleView = builder.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.product_edit_title);

        okButton = builder.findChild(R.id.btn_actionbar_ok);
        okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(this);
    }

    @Override
    protected void onBodyReady(LayoutHelper builder) {
        nameCodeElement = new NameCodeElement().setNameHint("填写物品名称（必填）").setCodeHint("填写物品编号（必填）");

        // Units come from the local database API under the "UnitParam" key and can be null.
        List<InfoCommonItem> units = Api.getInstance().createDbApi(Api.CommonApi.class)
                .getInfoCommonItem("UnitParam");
        // The first unit is pre-checked only when there are at least two. With one unit, or none,
        // nothing is pre-checked, and OK then depends on what unitPicker.getSelected() returns.
        if (units != null && units.size() > 1) {
            units.get(0).setChecked(true);
        }

        unitPicker = new ListPickerElement<InfoCommonItem>(getChildFragmentManager())
                .setTitle("单位").setItems(units);
        categoryPicker = new ProductCategoryPickerElement(getChildFragmentManager())
                .setTitle("类目");
        modelElement = (TextInputElement)new TextInputElement()
                .setMaxLength(50)
                .setHint("填写规格型号")
                .setLabel("规格型号");
        barcodeElement = (BarcodeElement)new BarcodeElement(getChildFragmentManager())
                .setHint("填写商品条码")
                .setLabel("商品条码");
        priceElement = (NumberInputElement)new NumberInputElement()
                .setMaxLength(14)
                .setHint("0.000")
                .setLabel("参考价格");
        // These limits mean a value like 1234567890.123 (10 integer digits, 3 fraction digits, 14
        // characters) is the longest accepted. The two price fields cap only the total length.
        initialStockElement = (NumberInputElement)new NumberInputElement()
                .setMaxLength(14)
                .setMaxIntegerDigits(10)
                .setMaxFractionDigits(3)
                .setHint("0.000")
                .setLabel("期初库存");
        initialPriceElement = (NumberInputElement)new NumberInputElement()
                .setMaxLength(14)
                .setHint("0.000")
                .setLabel("期初单价");
        stockLowerElement = (NumberInputElement)new NumberInputElement()
                .setMaxLength(14)
                .setMaxIntegerDigits(10)
                .setMaxFractionDigits(3)
                .setHint("0.000")
                .setLabel("库存下限");
        stockUpperElement = (NumberInputElement)new NumberInputElement()
                .setMaxLength(14)
                .setMaxIntegerDigits(10)
                .setMaxFractionDigits(3)
                .setHint("0.000")
                .setLabel("库存上限");
        remarkElement = (TextInputElement)new TextInputElement()
                .setMaxLength(200)
                .setHint("填写详细说明")
                .setLabel("详细说明");

        // The order of add calls is the order shown on screen. The spacer and section elements
        // split the form into identity, details, stock and remark groups.
        FormBuilder formBuilder = new FormBuilder();
        formBuilder.add(nameCodeElement);
        formBuilder.add(new SpaceElement());
        formBuilder.add(unitPicker);
        formBuilder.add(categoryPicker);
        formBuilder.add(new SpaceElement());
        formBuilder.add(modelElement);
        formBuilder.add(barcodeElement);
        formBuilder.add(priceElement);
        formBuilder.add(new SectionElement().setTitle("库存信息"));
        formBuilder.add(initialStockElement);
        formBuilder.add(initialPriceElement);
        formBuilder.add(stockLowerElement);
        formBuilder.add(stockUpperElement);
        formBuilder.add(new SpaceElement());
        formBuilder.add(remarkElement);
        formBuilder.add(new SpaceElement());

        // Nothing appears until this call renders the built form into the body container of the
        // layout helper.
        CoreUI.with(getActivity()).load(formBuilder).into(builder.getContainer());

        // Needs a signed-in user: the session's user id picks whose data the load task fetches.
        long userId = AppHolder.instance.getSession().getUser().getUserId();

        // Load data for the current user.
        DialogHelper.getInstance().showProgress(getActivity(),
                R.string.empty,
                R.string.app_waiting);

        // Results are moved onto the main thread so the subscriber can update the form's views.
        Api.observeWithDefaults(new UserDataLoadTask(this, userId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserDataLoadSubscriber(this));

        // Registered after the form exists and unregistered in onDestroy, so the name and code
        // element receives bus events only while this fragment is alive.
        AppEventBus.getInstance().register(nameCodeElement);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppEventBus.getInstance().unregister(nameCodeElement);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_actionbar_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_actionbar_ok:
                // Submit
                if (StringUtils.isNullOrEmpty(nameCodeElement.getName())) {
                    ToastUtils.createByDefault(getActivity(), R.string.product_edit_error_1);
                    return;
                }

                if (StringUtils.isNullOrEmpty(nameCodeElement.getCode())) {
                    ToastUtils.createByDefault(getActivity(), R.string.product_edit_error_2);
                    return;
                }

                if (unitPicker.getSelected() == null) {
                    ToastUtils.createByDefault(getActivity(), R.string.product_edit_error_5);
                    return;
                }

                AppSession session = AppHolder.instance.getSession();
                // The duplicate check only looks at the local database, for a Product whose
                // displayCode equals the entered code. For example, entering a code already stored
                // locally blocks the upload with error 4.
                Product product = session.getDatabase().get(Product.class, "displayCode = ?", nameCodeElement.getCode());
                if (product != null) {
                    ToastUtils.createByDefault(getActivity(), R.string.product_edit_error_4);
                    return;
                }

                uploadProduct(session);
                break;
        }
    }

    /**
     * OK is disabled before the progress dialog and the task start, so no second submit can slip
     * in while the upload is being set up.
     */
    private void uploadProduct(AppSession session) {
        okButton.setEnabled(false);
        DialogHelper.getInstance().showProgress(getActivity(), R.string.empty, R.string.warehouse_tracking_enter_input_uploade);
        Api.observeWithDefaults(new ProductUploadTask(this, session))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductUploadSubscriber(this, session));
    }
}
