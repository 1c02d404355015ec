/*
 * Maps each non-deleted check_info row into an object whose field names differ from some table
 * columns. The @View renames checkNo to billNo, checkDate to addDate and checkStatus to status so
 * that the @Column fields line up with the aliases. The company, operator and contact columns keep
 * their own names. A products list of WarehouseTrackingProductItem sits beside them but is not
 * part of the query.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

import java.util.Date;
import java.util.List;

@View(query = "select a.id as id, a.checkNo as billNo, a.checkDate as addDate, a.checkStatus as status, a.checkNote as checkNote, a.companyName as companyName, a.checkOperator as checkOperator, " +
		"a.phoneTelCountryNo as phoneTelCountryNo,a.phoneTelNo as phoneTelNo,a.mobie as mobie,a.faxCountryNo as faxCountryNo," +
		"a.faxNo as faxNo,a.operatorIsMr as operatorIsMr,a.email as email " +
		"from (select * from check_info where isDeleted =0) as a ")
public class WarehouseTrackingItem {
	@Column
	private long id;
	@Column
	private String billNo;
	@Column
	private Date addDate;
	/**
	 * status holds check_info.checkStatus as a plain int, and this class gives its values no
	 * meaning.
	 */
	@Column
	private int status;
	@Column
	private String checkNote;
	@Column
	private String companyName;
	@Column
	private String checkOperator;
	@Column
	private String phoneTelCountryNo;
	@Column
	private String phoneTelNo;
	@Column
	private String mobie;
	@Column
	private String faxCountryNo;
	@Column
	private String faxNo;
	/**
	 * operatorIsMr is an int here, not a String as ourIsMr is in WarehouseOutItem.
	 */
	@Column
	private int operatorIsMr;
	@Column
	private String email;
	
	/**
	 * Stays null after the view is loaded. Other code must attach the product rows with
	 * setProducts, and getProducts hands back that same reference.
	 */
	private List<WarehouseTrackingProductItem> products;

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

	public Date getAddDate() {
		return addDate;
	}

	public void setAddDate(Date addDate) {
		this.addDate = addDate;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCheckNote() {
		return checkNote;
	}

	public void setCheckNote(String checkNote) {
		this.checkNote = checkNote;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCheckOperator() {
		return checkOperator;
	}

	public void setCheckOperator(String checkOperator) {
		this.checkOperator = checkOperator;
	}

	public String getPhoneTelCountryNo() {
		return phoneTelCountryNo;
	}

	public void setPhoneTelCountryNo(String phoneTelCountryNo) {
		this.phoneTelCountryNo = phoneTelCountryNo;
	}

	public String getPhoneTelNo() {
		return phoneTelNo;
	}

	public void setPhoneTelNo(String phoneTelNo) {
		this.phoneTelNo = phoneTelNo;
	}

	public String getMobie() {
		return mobie;
	}

	public void setMobie(String mobie) {
		this.mobie = mobie;
	}

	public String getFaxCountryNo() {
		return faxCountryNo;
	}

	public void setFaxCountryNo(String faxCountryNo) {
		this.faxCountryNo = faxCountryNo;
	}

	public String getFaxNo() {
		return faxNo;
	}

	public void setFaxNo(String faxNo) {
		this.faxNo = faxNo;
	}

	public int getOperatorIsMr() {
		return operatorIsMr;
	}

	public void setOperatorIsMr(int operatorIsMr) {
		this.operatorIsMr = operatorIsMr;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public List<WarehouseTrackingProductItem> getProducts() {
		return products;
	}

	public void setProducts(List<WarehouseTrackingProductItem> products) {
		this.products = products;
	}
}
