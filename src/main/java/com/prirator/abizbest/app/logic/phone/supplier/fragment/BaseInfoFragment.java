/*
 * Shows the basic-information page of one supplier. onCreateView takes the SupplierItem already
 * loaded by the parent MainFragment, fills each TextView of the inflated layout from it, and then
 * appends one name/value row per custom attribute definition. Most fields fall back to an empty
 * string when the supplier value is null or empty. Touches on the scroll view go to
 * BaseInfoTouchListener, which posts an event on the shared event bus.
 */
package com.prirator.abizbest.app.logic.phone.supplier.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.home.MyAttrItem;
import com.prirator.abizbest.app.data.supplier.SupplierItem;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.StringUtils;

import java.util.List;

public class BaseInfoFragment extends Fragment {

	/**
	 * Read from the parent MainFragment in onCreateView; every setText below and addMyAttrs depend
	 * on it.
	 */
	private SupplierItem supplier;
	/**
	 * Kept so addMyAttrs, which runs after the main layout is built, can inflate the attribute
	 * rows.
	 */
	private LayoutInflater inflater;
	/**
	 * Container that addMyAttrs appends one inflated row to for each attribute definition with a
	 * non-empty label.
	 */
	private LinearLayout myAttrLayout;
	private TextView groupView;// 分组
	private TextView registeredCapitalView;// 注册资本
	private TextView legalRepresentativeView;// 法人
	private TextView tariffNoView;// 税号
	private TextView businessModeView;// 业务模式
	private TextView provinceCityView;// 省市
	private TextView bankAccountView;// 银行账号
	private TextView openingBankView;// 开户行
	private TextView rankView;// 准入等级
	private TextView creditLineView;// 授信额度
	private TextView abcView;// ABC
	private TextView businessAddressView; // 公司注册地址
	private TextView postCodeView;// 邮编
	private TextView telView;// 电话
	private TextView faxView;// 传真
	private TextView remarksView;//备注
	/**
	 * Package-private because BaseInfoTouchListener reads it when posting its event.
	 */
	ScrollView scrollView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Requires the parent to be a MainFragment whose supplier is already set;
		// MainFragment.initSections assigns supplier before it sets the pager adapter that creates
		// this fragment.
		supplier = ((MainFragment)getParentFragment()).supplier;
		this.inflater = inflater;
		View view = inflater.inflate(
				R.layout.fragment_supplier_main_baseinfo, container, false);
		myAttrLayout = (LinearLayout)view.findViewById(R.id.layout_product_main_basicinfo_myattr);

		groupView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_group);
		groupView.setText(supplier.getGroupName());
		
		registeredCapitalView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_registeredcapital);
		// Shown only when both the amount and the unit text exist; the currency prefix is
		// optional. Example: currency C, amount 500, unit U gives "C500U", while a null unit
		// leaves the field empty even if the amount is set.
		registeredCapitalView.setText((supplier.getRegisteredCapital() != null&&supplier
						.getRegisteredCapitalUnitText() != null) ? (supplier
						.getRegisteredCapitalCurrencyText() != null ? supplier
						.getRegisteredCapitalCurrencyText() : "") + supplier
						.getRegisteredCapital()
						+ supplier.getRegisteredCapitalUnitText() : "");
		
		legalRepresentativeView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_legalrepresentative);
		legalRepresentativeView.setText(supplier.getLegalRepresentative() != null ? supplier.getLegalRepresentative() : "");
		
		tariffNoView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_tariffno);
		tariffNoView.setText(supplier.getTariffNo() != null ? supplier.getTariffNo() : "");
		
		businessModeView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_businessmode);
		businessModeView.setText(supplier.getBusinessModeText() != null ? supplier.getBusinessModeText() : "");
		
		bankAccountView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_bankaccount);
		bankAccountView.setText(supplier.getBankAccount() != null ? supplier.getBankAccount() : "");
		
		provinceCityView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_province_city);
		// If the city text is non-null and not "请选择", the province is put in front of it unless
		// the two are equal. Otherwise only the province is shown, or an empty string. Example:
		// province "A" and city "B" give "AB", province and city both "A" give "A", and city "请选择"
		// gives "A".
		provinceCityView.setText((supplier.getCityText() != null&&!supplier.getCityText().equals("请选择"))?((supplier.getProvinceText() != null&&!supplier.getProvinceText().equals(supplier.getCityText())? supplier.getProvinceText() : "")+supplier.getCityText()) : (supplier.getProvinceText() != null ? supplier.getProvinceText() : ""));
		
		openingBankView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_openingbank);
		openingBankView.setText(supplier.getOpeningBank() != null ? supplier.getOpeningBank() : "");
		
		rankView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_accesslever);
		rankView.setText(StringUtils.isNullOrEmpty(supplier.getRank()) ? "" : supplier.getRank());
		
		creditLineView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_Creditline);
		// A null amount gives an empty field; otherwise its double value is formatted by
		// TextFormat.toGroupedString and suffixed with "万元".
		creditLineView.setText(supplier.getCreditAmount() == null ? "" : TextFormat.toGroupedString(supplier.getCreditAmount().doubleValue()) + "万元");
		
		abcView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_ABC);
		// The category is suffixed with "类" only when it is non-empty.
		abcView.setText(StringUtils.isNullOrEmpty(supplier.getABCCategory()) ? "" : supplier.getABCCategory() + "类");
		
		businessAddressView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_businessaddress);
		businessAddressView.setText(supplier.getBusinessAddress() != null ? supplier.getBusinessAddress() : "");
		
		postCodeView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_postcode);
		postCodeView.setText(supplier.getPostCode() != null ? supplier.getPostCode() : "");
		
		telView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_tel);
		// The country code and the number are joined with "-" only when the country code is
		// non-empty. Example: "1" and "5550100" give "1-5550100", a missing country code gives
		// "5550100", and both empty give "".
		telView.setText((StringUtils.isNullOrEmpty(supplier.getTelCountryNo())? "" : supplier.getTelCountryNo() + "-") + (StringUtils.isNullOrEmpty(supplier.getTelNo())? "" : supplier.getTelNo()));
		
		faxView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_fax);
		// Same joining rule as the telephone field above.
		faxView.setText((StringUtils.isNullOrEmpty(supplier.getFaxCountryNo())? "" : supplier.getFaxCountryNo() + "-") + (StringUtils.isNullOrEmpty(supplier.getFaxNo())? "" : supplier.getFaxNo()));
		
		remarksView = (TextView)view.findViewById(R.id.tv_supplier_main_basicinfo_remarks);
		remarksView.setText(supplier.getRemarks() != null ? supplier.getRemarks() : "");
		
		scrollView = (ScrollView)view.findViewById(R.id.sv_basicinfo);
		scrollView.setOnTouchListener(new BaseInfoTouchListener(this));
		// Must run after inflater, myAttrLayout and supplier are assigned above.
		addMyAttrs();
		return view;
	}
	
	/**
	 * Loads the custom attribute definitions for "SupplierCustomPropInfo" through the database API
	 * and inflates one row for each definition that has a label, in list order. The definition's
	 * code picks which of propertyValue1 to propertyValue5 fills the value view; a code matching
	 * none of them leaves the value view as inflated. Rows are inflated with attachToRoot false
	 * and then attached with addView.
	 */
	private void addMyAttrs(){
		List<MyAttrItem> myAttrItems = Api.getInstance().createDbApi(Api.CommonApi.class).getMyAttrs("SupplierCustomPropInfo");
		for(MyAttrItem item : myAttrItems){
			// Definitions without a label are skipped entirely, so they add no row.
			if(!StringUtils.isNullOrEmpty(item.getText())){
				View view = inflater.inflate(
						R.layout.fragment_supplier_main_basicinfo_myattr, myAttrLayout, false);
				TextView nameView = (TextView)view.findViewById(R.id.tv_product_main_basicinfo_myattr_name);
				nameView.setText(item.getText());
				TextView valueView = (TextView)view.findViewById(R.id.tv_product_main_basicinfo_myattr_value);
				// item.getCode() must be non-null, since equals is called on it.
				if(item.getCode().equals("propertyValue1")){
					valueView.setText(supplier.getPropertyValue1());
				}else if(item.getCode().equals("propertyValue2")){
					valueView.setText(supplier.getPropertyValue2());
				}else if(item.getCode().equals("propertyValue3")){
					valueView.setText(supplier.getPropertyValue3());
				}else if(item.getCode().equals("propertyValue4")){
					// Values 4 and 5 are concatenated onto an empty string to turn them into text
					// for setText.
					valueView.setText("" + supplier.getPropertyValue4());
				}else if(item.getCode().equals("propertyValue5")){
					valueView.setText("" + supplier.getPropertyValue5());
				}
				myAttrLayout.addView(view);
			}
		}
	}
}
