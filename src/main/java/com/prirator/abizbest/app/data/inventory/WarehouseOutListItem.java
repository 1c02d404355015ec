/*
 * Maps each non-deleted warehouse_out row to a smaller record than WarehouseOutItem. Its @View
 * selects the header, customer, supplier and outType columns but leaves out remarks, outReason,
 * projectName and every our* column, and the class has no products list. Values flow one way, from
 * the query into the @Column fields by matching alias names, and the accessors pass them through
 * unchanged.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;

import java.util.Date;

/**
 * The subquery filters isDeleted = 0 before the outer select, so soft-deleted bills never reach
 * this type. The selected aliases must stay in step with the field names below.
 */
@View(query = "select a.id as id, a.billNo as billNo, a.useDepartment as useDepartment, a.usePerson as usePerson,"
		+ "a.outDate as outDate, a.aggregateAmount as aggregateAmount, a.prodAbstract as prodAbstract,"
		+ "a.fkCustomerNo as fkCustomerNo,a.customerName as customerName,a.customerContacterName as customerContacterName,"
		+ "a.customerTelCountryNo as customerTelCountryNo,a.customerTelNo as customerTelNo,a.customerMobie as customerMobie,"
		+ "a.outType as outType,a.fkSupplierNo as fkSupplierNo,a.supplierName as supplierName, a.supplierContacterName as supplierContacterName "
		+ "from (select * from warehouse_out where isDeleted =0) as a ")
public class WarehouseOutListItem{
	@Column
	@PrimaryKey
	private long id;
	@Column
	private String billNo;
	@Column
	private String useDepartment;
	@Column
	private String usePerson;
	@Column
	private Date outDate;
	/**
	 * As in WarehouseOutItem, aggregateAmount is a primitive double that defaults to 0.0 and
	 * cannot represent a missing value.
	 */
	@Column
	private double aggregateAmount;
	@Column
	private String prodAbstract;
	
	@Column
	private String fkCustomerNo; //客户编号
	@Column
	private String customerName; //客户名称
	@Column
	private String customerContacterName; //联系人姓名
	@Column
	private String customerTelCountryNo; //国家代码
	@Column
	private String customerTelNo; //电话号码
	@Column
	private String customerMobie; //移动电话号码
	/**
	 * outType is read as a plain int, with no range check in this class.
	 */
	@Column
	private int outType; //出库类型
	
	@Column
	private String fkSupplierNo; //供应商编号
	@Column
	private String supplierName; //供应商名称
	@Column
	private String supplierContacterName; //联系人姓名
	
	public String getFkSupplierNo() {
		return fkSupplierNo;
	}

	public void setFkSupplierNo(String fkSupplierNo) {
		this.fkSupplierNo = fkSupplierNo;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getSupplierContacterName() {
		return supplierContacterName;
	}

	public void setSupplierContacterName(String supplierContacterName) {
		this.supplierContacterName = supplierContacterName;
	}

	public int getOutType() {
		return outType;
	}

	public void setOutType(int outType) {
		this.outType = outType;
	}

	public String getFkCustomerNo() {
		return fkCustomerNo;
	}

	public void setFkCustomerNo(String fkCustomerNo) {
		this.fkCustomerNo = fkCustomerNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerContacterName() {
		return customerContacterName;
	}

	public void setCustomerContacterName(String customerContacterName) {
		this.customerContacterName = customerContacterName;
	}

	public String getCustomerTelCountryNo() {
		return customerTelCountryNo;
	}

	public void setCustomerTelCountryNo(String customerTelCountryNo) {
		this.customerTelCountryNo = customerTelCountryNo;
	}

	public String getCustomerTelNo() {
		return customerTelNo;
	}

	public void setCustomerTelNo(String customerTelNo) {
		this.customerTelNo = customerTelNo;
	}

	public String getCustomerMobie() {
		return customerMobie;
	}

	public void setCustomerMobie(String customerMobie) {
		this.customerMobie = customerMobie;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getUseDepartment() {
		return useDepartment;
	}

	public void setUseDepartment(String useDepartment) {
		this.useDepartment = useDepartment;
	}

	public String getUsePerson() {
		return usePerson;
	}

	public void setUsePerson(String usePerson) {
		this.usePerson = usePerson;
	}

	public Date getOutDate() {
		return outDate;
	}

	public void setOutDate(Date outDate) {
		this.outDate = outDate;
	}

	public double getAggregateAmount() {
		return aggregateAmount;
	}

	public void setAggregateAmount(double aggregateAmount) {
		this.aggregateAmount = aggregateAmount;
	}

	public String getProdAbstract() {
		return prodAbstract;
	}

	public void setProdAbstract(String prodAbstract) {
		this.prodAbstract = prodAbstract;
	}
	
}
