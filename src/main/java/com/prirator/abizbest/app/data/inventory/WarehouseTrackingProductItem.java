/*
 * Maps each non-deleted check_prod_info row, left-joined to product on product.code = prodNo, so
 * that proBarcode comes along with the row's own fields. The counts are boxed Double values, and
 * the getters and setters pass them and the strings through with no arithmetic or checks.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 盘点管理,盘点商品
 */
@View(query = "select a.id as id, a.checkNo as checkNo, a.prodNo as prodNo, a.prodName as prodName, a.prodCustomNo as prodCustomNo," +
		"a.descItem as descItem, a.unit as unit,a.systemNum as systemNum,a.actualNum as actualNum, " +
		"a.profitLossNum as profitLossNum, a.checkResult as checkResult,a.remark as remark, b.proBarcode as proBarcode " +
		"from (select * from check_prod_info where isDeleted=0) as a left join product as b on b.code = a.prodNo")
public class WarehouseTrackingProductItem {
	@Column
	private long id;
	/**
	 * checkNo is check_prod_info.checkNo. WarehouseTrackingItem exposes the checkNo column of
	 * check_info under the name billNo.
	 */
	@Column
	private String checkNo;
	@Column
	private String prodNo;
	@Column
	private String prodName;
	@Column
	private String prodCustomNo;
	@Column
	private String descItem;
	@Column
	private String unit;
	/**
	 * systemNum, actualNum and profitLossNum are Double rather than double, so each can be null,
	 * and a caller that unboxes a null one gets a NullPointerException. This class never derives
	 * profitLossNum from the other two; it only stores what the row holds.
	 */
	@Column
	private Double systemNum;
	@Column
	private Double actualNum;
	@Column
	private Double profitLossNum;
	@Column
	private String checkResult;
	@Column
	private String remark;
	/**
	 * Because of the left join, proBarcode is null for rows whose prodNo matches no product code.
	 * If several product rows share that code, the join yields one item per match, so the same
	 * check_prod_info id can appear more than once.
	 */
	@Column
	private String proBarcode;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCheckNo() {
		return checkNo;
	}

	public void setCheckNo(String checkNo) {
		this.checkNo = checkNo;
	}

	public String getProdNo() {
		return prodNo;
	}

	public void setProdNo(String prodNo) {
		this.prodNo = prodNo;
	}

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public String getProdCustomNo() {
		return prodCustomNo;
	}

	public void setProdCustomNo(String prodCustomNo) {
		this.prodCustomNo = prodCustomNo;
	}

	public String getDescItem() {
		return descItem;
	}

	public void setDescItem(String descItem) {
		this.descItem = descItem;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Double getSystemNum() {
		return systemNum;
	}

	public void setSystemNum(Double systemNum) {
		this.systemNum = systemNum;
	}

	public Double getActualNum() {
		return actualNum;
	}

	public void setActualNum(Double actualNum) {
		this.actualNum = actualNum;
	}

	public Double getProfitLossNum() {
		return profitLossNum;
	}

	public void setProfitLossNum(Double profitLossNum) {
		this.profitLossNum = profitLossNum;
	}

	public String getCheckResult() {
		return checkResult;
	}

	public void setCheckResult(String checkResult) {
		this.checkResult = checkResult;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getProBarcode() {
		return proBarcode;
	}

	public void setProBarcode(String proBarcode) {
		this.proBarcode = proBarcode;
	}
	
}
