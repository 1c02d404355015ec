/*
 * Shows a full-screen dialog for choosing order filters and returns the chosen filters as a
 * Bundle. The dialog has collapsible radio groups for state, payment and invoice, purchase and
 * delivery date pickers, a project list read from the local database, and an optional
 * custom-attribute spinner with a text input. onCreateView builds helper listener objects that are
 * handed this fragment, so they can reach its package-private views and the shared filterArgs
 * bundle. onClick toggles the sections and resets the form on cancel. On confirm it checks the
 * date order, adds the custom attribute and passes filterArgs to the callback set through
 * setFilterListener.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.home.MyAttrItem;
import com.prirator.abizbest.app.data.order.OrderProjectItem;
import com.prirator.abizbest.app.logic.phone.home.adapter.SpinnerAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataFilterFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.DateUtils;
import com.prirator.support.v1.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sunset.gitcore.android.widget.CustomAlertDialog;

/**
 * onClick receives clicks from the back button, the four section headers, confirm and cancel, and
 * tells them apart by view id.
 */
public class OrderFilterFragment extends DialogFragment implements View.OnClickListener {

    private ImageButton backButton;
    private TextView titleView;

    /**
     * Each section pairs a RadioGroup with an icon view, and onClick keeps the icon enabled
     * exactly while its group is collapsed. The icons start disabled here.
     */
    private RadioGroup stateGroup;
    private View stateIcon;
    private RadioGroup payGroup;
    private View payIcon;
    private RadioGroup invoiceGroup;
    private View invoiceIcon;

    /**
     * These are package-private, so listener classes in this package that receive this fragment
     * can read and set them.
     */
    TextView purchaseStartView;
    TextView purchaseEndView;
    TextView deliveryStartView;
    TextView deliveryEndView;
    private Spinner myAttrSpinner;
    private TextView myAttrInput;

    /**
     * projectList's tag holds the row view currently shown as checked, which onCreateView first
     * sets to the default row.
     */
    LinearLayout projectList;
    private View projectIcon;
    TextView projectSelectedView;

    private Button confirmButton;
    private Button cancelButton;

    /**
     * Gets filterArgs when confirm succeeds; when it is null, confirm only closes the dialog.
     */
    private DataFilterFragment.FilterCallback filterListener;

    public OrderFilterFragment() {
        // Setting the style in the constructor makes it apply before the dialog is created, giving
        // it the full-screen drawer theme.
        setStyle(STYLE_NORMAL, R.style.fullscreen_drawer_dialog);
    }

    private View myAttrTitleView;
    private View myAttrButton;
    private SpinnerAdapter<MyAttrItem> myAttrAdapter;

    /**
     * Holds the collected filter values under the keys OrderFragment.apply reads, such as
     * purchaseorderdatestart, paystate and myattr_name. The bundle is reused across confirms, and
     * only cancel clears it.
     */
    Bundle filterArgs = new Bundle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_main_order_filter, container, false);
        backButton = (ImageButton) view.findViewById(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        titleView.setText(getString(R.string.home_main_product_filter_title));

        projectSelectedView = (TextView) view.findViewById(R.id.tv_home_main_order_filter_project_selected_content);

        view.findViewById(R.id.rl_home_main_order_filter_state_btn).setOnClickListener(this);
        stateIcon = view.findViewById(R.id.iv_home_main_order_filter_state_btn);
        stateIcon.setEnabled(false);
        stateGroup = (RadioGroup) view.findViewById(R.id.rg_home_main_order_filter_state_info);
        stateGroup.setOnCheckedChangeListener(new OrderFilterCheckListener(this));

        view.findViewById(R.id.rl_home_main_order_filter_pay_btn).setOnClickListener(this);
        payIcon = view.findViewById(R.id.iv_home_main_order_filter_pay_btn);
        payIcon.setEnabled(false);
        payGroup = (RadioGroup) view.findViewById(R.id.rg_home_main_order_filter_pay_info);
        payGroup.setOnCheckedChangeListener(new PayStateListener(this));

        view.findViewById(R.id.rl_home_main_order_filter_invoice_btn).setOnClickListener(this);
        invoiceIcon = view.findViewById(R.id.iv_home_main_order_filter_invoice_btn);
        invoiceIcon.setEnabled(false);
        invoiceGroup = (RadioGroup) view.findViewById(R.id.rg_home_main_order_invoice_info);
        invoiceGroup.setOnCheckedChangeListener(new InvoiceStateListener(this));

        // One Calendar in the default locale is passed to all four date listeners.
        Calendar cal = Calendar.getInstance(Locale.getDefault());

        // The hint strings double as each date view's empty state, and cancel restores the same
        // strings.
        String start_hint = getString(R.string.home_main_order_filter_startdate_hint);
        String end_hint = getString(R.string.home_main_order_filter_enddate_hint);

        // 采购时间
        purchaseStartView = (TextView) view.findViewById(R.id.tv_home_main_order_filter_purchaseorderdate_starttime);
        purchaseStartView.setText(start_hint);
        purchaseStartView.setOnClickListener(new PurchaseStartDateClickListener(this,start_hint,cal));

        purchaseEndView = (TextView) view.findViewById(R.id.tv_home_main_order_filter_purchaseorderdate_endtime);
        purchaseEndView.setText(end_hint);
        purchaseEndView.setOnClickListener(new PurchaseEndDateClickListener(this,end_hint,cal));

        // 交货日期
        deliveryStartView = (TextView) view.findViewById(R.id.tv_home_main_order_filter_deliverydeadlinedate_starttime);
        deliveryStartView.setText(start_hint);
        deliveryStartView.setOnClickListener(new ExtraDateClickListener(this,start_hint,cal));

        deliveryEndView = (TextView) view.findViewById(R.id.tv_home_main_order_filter_deliverydeadlinedate_endtime);
        deliveryEndView.setText(end_hint);
        deliveryEndView.setOnClickListener(new OrderFilterStartDateClickListener(this,end_hint,cal));

        // 自定义属性
        myAttrSpinner = (Spinner) view.findViewById(R.id.spn_home_main_product_filter_myattr_spinner);
        myAttrInput = (TextView) view.findViewById(R.id.tv_home_main_product_filter_myattr_input);

        myAttrTitleView = view.findViewById(R.id.tv_home_main_product_filter_myattr_title);
        myAttrButton = view.findViewById(R.id.btn_home_main_product_filter_myattr);

        confirmButton = (Button) view.findViewById(R.id.btn_filter_confirm);
        confirmButton.setOnClickListener(this);

        cancelButton = (Button) view.findViewById(R.id.btn_filter_cancel);
        cancelButton.setOnClickListener(this);

        view.findViewById(R.id.rl_home_main_order_project_btn).setOnClickListener(this);
        projectList = (LinearLayout) view.findViewById(R.id.ll_home_main_order_project_list);

        projectIcon = view.findViewById(R.id.iv_home_main_product_filter_category_btn);

        // Projects come from the local database. A synthetic entry with an empty code, checked by
        // default, is put at index 0, so the first row is always that "all" entry, and cancel
        // clicks that row to reset the project choice.
        List<OrderProjectItem> orderProjectItems =
                Api.getInstance().createDbApi(Api.OrderManagerApi.class).getProjects();
        OrderProjectItem allProjects = new OrderProjectItem();
        allProjects.setChecked(true);
        allProjects.setCode("");
        allProjects.setText("全部");
        orderProjectItems.add(0, allProjects);
        // Each row carries its OrderProjectItem as its tag. Only the checked row gets green text
        // and a visible tick, and it is stored as projectList's tag.
        for (OrderProjectItem item : orderProjectItems) {
            View itemView = inflater.inflate(R.layout.adapter_list_filter_select_item, projectList, false);
            itemView.setTag(item);
            TextView textView = (TextView) itemView.findViewById(R.id.tv_adapter_list_select_item_name);
            textView.setText(item.getText());
            ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_adapter_list_select_item_checked);

            if (item.isChecked()) {
                textView.setTextColor(getResources().getColor(R.color.color_green));
                imageView.setVisibility(View.VISIBLE);
                projectList.setTag(itemView);
            } else {
                imageView.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new OrderFilterProjectClickListener(this,textView,imageView));
            projectList.addView(itemView);
        }

        // Loads the custom attributes defined for order bills. When there are none, the spinner is
        // not given an adapter, myAttrAdapter stays null, and the attribute title and button are
        // hidden.
        final List<MyAttrItem> myAttrItems = Api.getInstance().createDbApi(Api.CommonApi.class)
                .getMyAttrs("OrderBillCustomPropInfo");
        if (myAttrItems.size() > 0) {
            myAttrAdapter = new SpinnerAdapter<>(getActivity());
            myAttrAdapter.setData(myAttrItems);
            myAttrSpinner.setAdapter(myAttrAdapter);

            myAttrSpinner.setOnTouchListener(new OrderFilterTouchListener(this));
        } else {
            myAttrTitleView.setVisibility(View.GONE);
            myAttrButton.setVisibility(View.GONE);
        }
        return view;
    }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_actionbar_back:
                    dismiss();
                    break;

                // Each section toggle flips the group between VISIBLE and GONE, then enables the
                // icon only when the group ended up GONE. For example, a shown group becomes GONE
                // and its icon becomes enabled.
                case R.id.rl_home_main_order_filter_state_btn:
                    stateGroup.setVisibility(stateGroup.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    stateIcon.setEnabled(stateGroup.getVisibility() == View.GONE);
                    break;

                case R.id.rl_home_main_order_project_btn:
                    projectList.setVisibility(projectList.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    projectIcon.setEnabled(projectList.getVisibility() == View.GONE);
                    break;

                case R.id.rl_home_main_order_filter_pay_btn:
                    payGroup.setVisibility(payGroup.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    payIcon.setEnabled(payGroup.getVisibility() == View.GONE);
                    break;

                case R.id.rl_home_main_order_filter_invoice_btn:
                    invoiceGroup.setVisibility(invoiceGroup.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    invoiceIcon.setEnabled(invoiceGroup.getVisibility() == View.GONE);
                    break;

                // Cancel resets the form but keeps the dialog open. filterArgs is cleared first,
                // so anything the radio-group and project listeners store while the defaults are
                // re-selected stays in the bundle. The first project row is the "all" entry, and
                // the date views go back to their hint text.
                case R.id.btn_filter_cancel:
                    filterArgs.clear();
                    stateGroup.check(R.id.rb_home_main_order_filter_state_0);
                    payGroup.check(R.id.rb_home_main_order_filter_pay_0);
                    invoiceGroup.check(R.id.rb_home_main_order_filter_invoice_0);
                    projectList.getChildAt(0).callOnClick(); // 不限
                    purchaseStartView.setText(getString(R.string.home_main_order_filter_startdate_hint));
                    purchaseEndView.setText(getString(R.string.home_main_order_filter_enddate_hint));
                    deliveryStartView.setText(getString(R.string.home_main_order_filter_startdate_hint));
                    deliveryEndView.setText(getString(R.string.home_main_order_filter_enddate_hint));
                    myAttrInput.setText("");
                    // Moves the spinner back to the first attribute only while the spinner is
                    // visible.
                    if (myAttrSpinner.getVisibility() == View.VISIBLE) {
                        myAttrSpinner.setSelection(0);
                    }
                    break;


                case R.id.btn_filter_confirm:
                    // A date range is checked only when filterArgs holds both of its keys. The
                    // start date is parsed from the bundle and the end date from the end view's
                    // text, both as yyyy-MM-dd. For example, an end one day before the start makes
                    // before() true, which shows the error and returns. Any exception thrown in
                    // this block, such as a date that cannot be parsed, is swallowed: nothing is
                    // applied and the dialog stays open.
                    try {
                        if (filterArgs.containsKey("purchaseorderdatestart")
                                && filterArgs.containsKey("purchaseorderdateend")) {
                            Date sDate = DateUtils.parseDate(
                                    filterArgs.getString("purchaseorderdatestart"), "yyyy-MM-dd");
                            Date eDate = DateUtils.parseDate(purchaseEndView.getText().toString(),"yyyy-MM-dd");
                            if (eDate.before(sDate)) {
                                new CustomAlertDialog.Builder(getActivity())
                                        .setMessage(R.string.order_main_product_filter_date_error)
                                        .setCanceledOnTouchOutside(true)
                                        .setNegativeButton(R.string.btn_ok, new OrderFilterCancelListener(this))
                                        .create().show();
                                // Returning here keeps the dialog open so the user can correct the
                                // range.
                                return;
                            }
                        }
                        if (filterArgs.containsKey("deliverydeadlinedatestart")
                                && filterArgs.containsKey("deliverydeadlinedateend")) {
                            Date sDate = DateUtils.parseDate(
                                    filterArgs.getString("deliverydeadlinedatestart"), "yyyy-MM-dd");
                            Date eDate = DateUtils.parseDate(deliveryEndView.getText().toString(),"yyyy-MM-dd");
                            if (eDate.before(sDate)) {
                                new CustomAlertDialog.Builder(getActivity())
                                        .setMessage(R.string.order_main_product_filter_date_error)
                                        .setCanceledOnTouchOutside(true)
                                        .setNegativeButton(R.string.btn_ok, new OrderFilterCloseListener(this))
                                        .create().show();
                                return;
                            }
                        }

                        // The attribute filter is added only when text was typed. The name is the
                        // code of the selected attribute, and the value is wrapped for a SQL LIKE
                        // contains-match, so "abc" becomes "%abc%".
                        if (!StringUtils.isNullOrEmpty(myAttrInput.getText().toString())) {
                            MyAttrItem item = myAttrAdapter.getDataItem(myAttrSpinner.getSelectedItemPosition());
                            filterArgs.putString("myattr_name", item.getCode());
                            filterArgs.putString("myattr_value", "%" + myAttrInput.getText().toString() + "%");
                        }

                        // The bundle is handed over as is, so the callback sees every key
                        // collected so far.
                        if (filterListener != null) {
                            filterListener.apply(filterArgs);
                        }
                        dismiss();
                    } catch (Exception e) {
                        // 日期解析失败时不做处理
                    }
                    break;


                default:
                    break;
            }
        }


        /**
         * Must be called before confirm is pressed, or confirm closes the dialog without passing
         * on any filter.
         */
        public void setFilterListener(DataFilterFragment.FilterCallback listener) {
            this.filterListener = listener;
        }


}
