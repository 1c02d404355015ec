/*
 * Maps one non-deleted row of warehouse_out to a Java object through the @View query, which reads
 * from a subquery limited to isDeleted = 0 and aliases every selected column to the name of a
 * matching @Column field. Besides the bill header it carries the our-side contact columns, the
 * customer columns, the supplier columns and a products list that the query does not fill. The
 * getters and setters only read and write fields, with no checks or conversion, so any validation
 * lives with the callers.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;

import java.util.Date;
import java.util.List;

/**
 * Each alias after "as" is spelled like a field below, so adding or renaming a field means
 * changing its alias here too. The string pieces are joined with no separator of their own, so
 * each piece must keep its own trailing comma or space.
 */
@View(query = "select a.billNo as billNo, a.id as id, a.aggregateAmount as aggregateAmount, a.outDate as outDate, "
		+ "a.useDepartment as useDepartment, a.usePerson as usePerson,"
		+ "a.projectName as projectName,a.remarks as remarks,"
		+ "a.ourName as ourName,a.outReason as outReason,a.ourContacterName as ourContacterName,"
		+ "a.ourIsMr as ourIsMr, a.ourTelCountryNo as ourTelCountryNo,"
		+ "a.ourTelNo as ourTelNo,a.ourMobie as ourMobie,a.ourFaxCountryNo as ourFaxCountryNo,"
		+ "a.ourFaxNo as ourFaxNo,a.ourEmail as ourEmail,a.prodAbstract as prodAbstract,"
		+ "a.fkCustomerNo as fkCustomerNo,a.customerName as customerName,"
		+ "a.customerContacterName as customerContacterName,a.customerTelCountryNo as customerTelCountryNo,"
		+ "a.customerTelNo as customerTelNo,a.customerMobie as customerMobie,"
		+ "a.outType as outType,a.fkSupplierNo as fkSupplierNo,a.supplierName as supplierName, a.supplierContacterName as supplierContacterName "
		+ "from (select * from warehouse_out where isDeleted =0) as a ")
public class WarehouseOutItem{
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
	 * aggregateAmount is a primitive double, so it cannot hold null and starts at 0.0. It is
	 * binary floating point, so sums built from it can carry rounding error, for example 0.1 + 0.2
	 * giving 0.30000000000000004.
	 */
	@Column
	private double aggregateAmount;
	@Column
	private String prodAbstract;
	@Column
	private String remarks;
	@Column
	private String outReason;
	
	/**
	 * The customer block and the supplier block below are separate column sets of the same
	 * warehouse_out row. outType is read straight from the row as an int, and this class has no
	 * rule on which block a given type fills.
	 */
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
	@Column
	private int outType; //出库类型
	
	@Column
	private String fkSupplierNo; //供应商编号
	@Column
	private String supplierName; //供应商名称
	@Column
	private String supplierContacterName; //联系人姓名

	/**
	 * The our* fields come straight from warehouse_out columns of the same names. ourIsMr is kept
	 * as a String here, while WarehouseTrackingItem keeps operatorIsMr as an int, so code copying
	 * between the two must convert.
	 */
	@Column
	private String ourName; //公司名称
	@Column
	private String ourContacterName; //联系人姓名
	@Column
	private String ourIsMr; //性别
	@Column
	private String ourTelCountryNo; //国家代码
	@Column
	private String ourTelNo; //电话号码
	@Column
	private String ourMobie; //移动电话号码
	@Column
	private String ourFaxCountryNo; //传真国家代码
	@Column
	private String ourFaxNo; //传真号码
	@Column
	private String ourEmail; //电子邮箱
	@Column
	private String projectName; //项目名称

	private List<WarehouseOutProductItem> products;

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

	public int getOutType() {
		return outType;
	}

	public void setOutType(int outType) {
		this.outType = outType;
	}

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

	public double getAggregateAmount() {
		return aggregateAmount;
	}

	public void setAggregateAmount(double aggregateAmount) {
		this.aggregateAmount = aggregateAmount;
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

	public String getOutReason() {
		return outReason;
	}

	public void setOutReason(String outReason) {
		this.outReason = outReason;
	}


	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public Date getOutDate() {
		return outDate;
	}

	public void setOutDate(Date outDate) {
		this.outDate = outDate;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getOurName() {
		return ourName;
	}

	public void setOurName(String ourName) {
		this.ourName = ourName;
	}

	public String getOurContacterName() {
		return ourContacterName;
	}

	public void setOurContacterName(String ourContacterName) {
		this.ourContacterName = ourContacterName;
	}

	public String getOurIsMr() {
		return ourIsMr;
	}

	public void setOurIsMr(String ourIsMr) {
		this.ourIsMr = ourIsMr;
	}

	public String getOurTelCountryNo() {
		return ourTelCountryNo;
	}

	public void setOurTelCountryNo(String ourTelCountryNo) {
		this.ourTelCountryNo = ourTelCountryNo;
	}

	public String getOurTelNo() {
		return ourTelNo;
	}

	public void setOurTelNo(String ourTelNo) {
		this.ourTelNo = ourTelNo;
	}

	public String getOurMobie() {
		return ourMobie;
	}

	public void setOurMobie(String ourMobie) {
		this.ourMobie = ourMobie;
	}

	public String getOurFaxCountryNo() {
		return ourFaxCountryNo;
	}

	public void setOurFaxCountryNo(String ourFaxCountryNo) {
		this.ourFaxCountryNo = ourFaxCountryNo;
	}

	public String getOurFaxNo() {
		return ourFaxNo;
	}

	public void setOurFaxNo(String ourFaxNo) {
		this.ourFaxNo = ourFaxNo;
	}

	public String getOurEmail() {
		return ourEmail;
	}

	public void setOurEmail(String ourEmail) {
		this.ourEmail = ourEmail;
	}

	public String getProdAbstract() {
		return prodAbstract;
	}

	public void setProdAbstract(String prodAbstract) {
		this.prodAbstract = prodAbstract;
	}

	/**
	 * Returns the stored reference itself, so changes the caller makes to the list show up in this
	 * item as well.
	 */
	public List<WarehouseOutProductItem> getProducts() {
		return products;
	}

	public void setProducts(List<WarehouseOutProductItem> products) {
		this.products = products;
	}

}
