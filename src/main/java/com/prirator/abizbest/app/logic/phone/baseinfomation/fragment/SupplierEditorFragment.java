/*
 * Edits a new supplier: name, contact, phone, address, remark and a group. Each EditText gets a
 * watcher that is given this fragment. Group choice goes through SelectGroupDialog, which lists
 * local categories and can open AddGroupDialog. The contact picker fills the contact and phone
 * fields. On OK the name and network connection are checked, then a progress dialog is shown, OK
 * is disabled and SupplierSubmitTask runs. The nested dialogs read and write this fragment's
 * fields directly: groupContentView, defaultGroupName, groupCode, categories and addGroupButton.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.supplier.SupplierCategoryItem;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.SupplierChangedEvent;
import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.google.common.eventbus.Subscribe;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import com.prirator.support.v1.net.Connectivities;
import com.prirator.support.v1.util.ToastUtils;
import com.prirator.support.v1.util.StringUtils;

public class SupplierEditorFragment extends LogicFragment implements View.OnClickListener{
    private ImageButton backButton;
    private TextView titleView;
    TextView groupContentView;
    ImageButton okButton;
    ImageButton addGroupButton;
    private ImageView contactsButton;
    EditText nameEdit;
    EditText contactsEdit;
    EditText phoneEdit;
    EditText addressEdit;
    EditText remarkEdit;
    private RelativeLayout groupLayout;
    /**
     * The only request this fragment starts. The host activity forwards every result whose request
     * code is not 5000 or 5001 back into onActivityResult here.
     */
    private static final int REQUEST_PICK_CONTACT = 1;
    private List<SupplierCategoryItem> categories;
    SupplierCategoryItem selectedCategory;

    /**
     * These two start out as a matching name and code pair, and SelectGroupDialog replaces both
     * when it finds a category whose text equals the shown group name.
     */
    String defaultGroupName = "其他";
    String groupCode = "other";

    @Override
    protected void onActionBarReady(LayoutHelper builder) {
        builder.inflateChild(R.layout.actionbar_common);

        backButton = builder.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        titleView = builder.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.editor_supplier_title);

        okButton = builder.findChild(R.id.btn_actionbar_ok);
        okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(this);
    }

    @Override
    protected void onBodyReady(LayoutHelper builder) {
        builder.inflateChild(R.layout.fragment_home_baseinfo_supplier_edit);

        groupContentView = builder.findChild(R.id.tv_group_content);
        // The group label starts with the default name, and SelectGroupDialog later uses that
        // label to decide which category to check.
        groupContentView.setText(defaultGroupName);
        groupLayout = builder.findChild(R.id.rl_group);
        groupLayout.setOnClickListener(this);
        nameEdit = builder.findChild(R.id.et_supplier_name_content);
        nameEdit.addTextChangedListener(new SupplierNameWatcher(this));
        contactsEdit = builder.findChild(R.id.et_contacts_content);
        contactsEdit.addTextChangedListener(new ContactNameWatcher(this));
        contactsButton = builder.findChild(R.id.iv_select_contracts);
        contactsButton.setOnClickListener(this);
        phoneEdit = builder.findChild(R.id.et_phone_content);
        phoneEdit.addTextChangedListener(new PhoneWatcher(this));
        addressEdit = builder.findChild(R.id.et_address_content);
        addressEdit.addTextChangedListener(new AddressWatcher(this));
        remarkEdit = builder.findChild(R.id.et_remark_content);
        remarkEdit.addTextChangedListener(new RemarkWatcher(this));
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_actionbar_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_actionbar_ok:
                // Only the supplier name is required. After it, a missing network connection stops
                // the submit before anything is uploaded.
                if (StringUtils.isNullOrEmpty(nameEdit.getText().toString())) {
                    ToastUtils.createByDefault(getActivity(), R.string.supplier_edit_suppliername_error);
                    return;
                }
                if (!Connectivities.isConnected(getActivity())) {
                    ToastUtils.createByDefault(getActivity(), R.string.tip_no_network2);
                    return;
                }
                // The progress dialog and the disabled OK button come before submitSupplier, so a
                // second tap cannot start another submit while this one runs.
                DialogHelper.getInstance().showProgress(getActivity(), R.string.empty, R.string.warehouse_tracking_enter_input_uploade);
                okButton.setEnabled(false);
                submitSupplier();
                break;
            case R.id.rl_group:
                // A new dialog is created on each tap. It gets the fragment directly and also as
                // its target fragment, so it can recover the fragment in onCreateView after being
                // recreated.
                groupDialog = new SelectGroupDialog();
                groupDialog.fragment = this;
                groupDialog.setTargetFragment(this, 0);
                groupDialog.show(getFragmentManager(), null);
                break;
            case R.id.iv_select_contracts:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK); //调用ACTION_PICK系统预设常数
                intent.setData(ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, REQUEST_PICK_CONTACT);
                break;
            default:
                break;
        }
    }

    //取得返回的信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // The request code is not checked: any OK result that has an Intent is read as a contact
        // pick, because REQUEST_PICK_CONTACT is the only request this fragment starts.
        if (resultCode == Activity.RESULT_OK && intent != null)
        {
            Uri result = intent.getData();
            // The last segment of a picked contact Uri is the contact id, which loadContactInfo
            // matches against CONTACT_ID in the phone table.
            String data = result.getLastPathSegment();
            String[] info = loadContactInfo(data);
            // If the contact has no phone rows, both entries are still null when they are put into
            // the fields.
            contactsEdit.setText(info[0]);
            phoneEdit.setText(info[1]);
        }
    }

    /**
     * Called from AddGroupDialog's confirm button, which has already shown a progress dialog and
     * disabled addGroupButton.
     */
    private void createGroup(final String groupName) {
        Api.observeWithDefaults(new GroupCreateTask(this, groupName)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupCreateSubscriber(this));
    }

    private void submitSupplier() {
        Api.observeWithDefaults(new SupplierSubmitTask(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SupplierSubmitSubscriber(this));
    }
    private String[] loadContactInfo(String data)
    {
        String[] info = new String[2];
        // Asks the phone table for every row that belongs to the given contact id.
        Cursor cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{data}, null);
        if (cursor.moveToFirst())
        {
            // Each row overwrites both entries, so the last row wins. For example, a contact with
            // a home and a mobile number returns whichever number comes second in the cursor.
            while (!cursor.isAfterLast())
            {
                int indexPhoneNum = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int indexPhoneName = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int typeNum = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                info[0] = cursor.getString(indexPhoneName);
                info[1] = cursor.getString(indexPhoneNum);
                cursor.moveToNext();
            }
            if (!cursor.isClosed())
            {
                cursor.close();
            }
        }

        return info;
    }

    @Subscribe
    public void onEvent(SupplierChangedEvent event) {
    }


    /**
     * groupDialog holds the selection dialog most recently opened from the group row.
     */
    SelectGroupDialog groupDialog;
    AddGroupDialog addGroupDialog;

    /**
     * Full-screen list of supplier categories from the local database. The current group is
     * checked, and the add button opens group creation. It changes the owning fragment's fields
     * directly instead of returning a result.
     */
    public static class SelectGroupDialog extends DialogFragment implements View.OnClickListener {
        SupplierEditorFragment fragment;
        private ImageButton backButton;
        private TextView titleView;
        LinearLayout itemContainer;

        /**
         * The style is set in the constructor so it is in place before the dialog is created.
         */
        public SelectGroupDialog() {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.fullscreen_background_dialog);
        }

        SupplierEditorFragment fragment() {
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View content = inflater.inflate(R.layout.element_listpicker_dialog, container, false);
            // After recreation the direct field is null, and the fragment comes back through the
            // target fragment set when the dialog was opened.
            if (fragment == null) {
                fragment = (SupplierEditorFragment) getTargetFragment();
            }
            // The add button is part of this dialog's layout but is stored on the fragment, which
            // is where AddGroupDialog disables it on confirm.
            fragment.addGroupButton = (ImageButton)content.findViewById(R.id.btn_actionbar_add);
            fragment.addGroupButton.setVisibility(View.VISIBLE);
            fragment.addGroupButton.setOnClickListener(new AddGroupClickListener(this));
            Api.SupplierManagerApi api = Api.getInstance().createDbApi(Api.SupplierManagerApi.class);
            // The categories are read again each time the view is built and stored on the fragment
            // as well.
            List<SupplierCategoryItem> categories = fragment.categories = api.getCategories();
            if (categories != null && categories.size() > 0) {
                // The shown label becomes the default name, so an earlier choice stays checked.
                // For example, if the label shows "X", the "X" item is checked and groupCode takes
                // its code. If no item matches, nothing is checked and groupCode keeps its old
                // value.
                if (!StringUtils.isNullOrEmpty(fragment.groupContentView.getText().toString())) {
                    fragment.defaultGroupName = fragment.groupContentView.getText().toString();
                }
                for(SupplierCategoryItem item : categories) {
                    if (fragment.defaultGroupName.equals(item.getText())) {
                        fragment.groupContentView.setText(fragment.defaultGroupName);
                        fragment.groupCode = item.getCode();
                        item.setChecked(true);
                        break;
                    }
                }
            }

            TextView emptyView = (TextView)content.findViewById(R.id.tv_nodata);
            backButton = (ImageButton)content.findViewById(R.id.btn_actionbar_back);
            backButton.setOnClickListener(this);

            titleView = (TextView)content.findViewById(R.id.tv_actionbar_title);
            titleView.setText("选择分组");

            itemContainer = (LinearLayout)content.findViewById(R.id.ll_element_listpicker_dialog_list);

            // A null or empty category list shows the empty view.
            if (categories == null || categories.size() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
                ScrollView layout = (ScrollView)content.findViewById(R.id.sv_content);
                layout.setVisibility(View.GONE);
            } else {
                // Each row is tagged with its category. itemContainer's tag holds the row of the
                // checked item, or nothing if none is checked.
                for(SelectableItem item : categories) {
                    View adapterView = inflater.inflate(
                            R.layout.element_listpicker_adapter_picker_item, itemContainer, false);
                    adapterView.setTag(item);

                    TextView itemText = (TextView)adapterView.findViewById(R.id.tv_adapter_list_select_item_name);
                    itemText.setText(item.getText());
                    ImageView itemCheckedView = (ImageView)adapterView.findViewById(R.id.iv_adapter_list_select_item_checked);
                    if (item.isChecked()) {
                        itemText.setTextColor(content.getResources().getColor(R.color.color_green));
                        itemCheckedView.setVisibility(View.VISIBLE);
                        itemContainer.setTag(adapterView);
                    } else {
                        itemCheckedView.setVisibility(View.GONE);
                    }

                    // Each row's listener is given the dialog, the root view and that row's text
                    // and check views.
                    adapterView.setOnClickListener(new GroupItemClickListener(this, content, itemText, itemCheckedView));
                    itemContainer.addView(adapterView);
                }
            }

            return content;
        }

        @Override
        public void onClick(View v) {
            // Only the back button is handled here; rows and the add button have their own
            // listeners.
            if (v.getId() == R.id.btn_actionbar_back) {
                dismiss();
            }
        }
    }


    /**
     * Small dialog that asks for a new group name. Confirm needs a network connection, then shows
     * a progress dialog, disables the fragment's add button and calls createGroup with the text as
     * typed.
     */
    public static class AddGroupDialog extends DialogFragment implements View.OnClickListener {
        SupplierEditorFragment fragment;
        private TextView titleView;
        private EditText nameEdit;
        private Button confirmButton;
        private Button cancelButton;

        public AddGroupDialog() {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_alert_dialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View dialog = inflater.inflate(R.layout.logic_inventory_remarks_edit_dialog, container, false);
            titleView = (TextView)dialog.findViewById(R.id.title);
            titleView.setText("新增分组");
            confirmButton = (Button)dialog.findViewById(R.id.confirm_btn);
            confirmButton.setOnClickListener(this);
            cancelButton = (Button)dialog.findViewById(R.id.cancel_btn);
            cancelButton.setOnClickListener(this);

            nameEdit = (EditText)dialog.findViewById(R.id.et_logic_inventory_product_item_value_1);
            nameEdit.addTextChangedListener(new GroupNameWatcher(this));
            nameEdit.setHint("填写分组名称");
            // Runs once when the view is created, so confirm starts disabled while the name is
            // empty.
            updateConfirmState(nameEdit.getText());

            return dialog;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.confirm_btn:
                    if (!Connectivities.isConnected(getActivity())) {
                        ToastUtils.createByDefault(getActivity(), R.string.tip_no_network);
                        return;
                    }
                    DialogHelper.getInstance().showProgress(getActivity(), R.string.empty, R.string.warehouse_tracking_enter_input_uploade);
                    fragment.addGroupButton.setEnabled(false);
                    fragment.createGroup(nameEdit.getText().toString());
                    break;
                case R.id.cancel_btn:
                    dismiss();
                    break;
            }
        }

        /**
         * Only the exact empty string disables confirm, so a name of just spaces, such as " ",
         * still enables it.
         */
        final void updateConfirmState(Editable s) {
            String text = s.toString();
            if ("".equals(text)) {
                confirmButton.setEnabled(false);
            } else {
                confirmButton.setEnabled(true);
            }
        }
    }


}
