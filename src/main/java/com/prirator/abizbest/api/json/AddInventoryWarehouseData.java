/*
 * A plain data holder whose only member is the nested ProductInfo bean, with nine private fields
 * and a getter and setter for each that store and return the value unchanged. There are no checks
 * and no derived values. The outer class declares no fields of its own, so any other request field
 * is declared elsewhere.
 */
package com.prirator.abizbest.api.json;

/**
 * Base of the warehouse entry/out request bodies; holds the product line both of them send in
 * prodList.
 */
public class AddInventoryWarehouseData {

    /**
     * 出入库商品
     */
    public static class ProductInfo {
        private String prodNo; //商品编号
        private String prodCustomNo; //商品自定义编号
        private String prodName; //商品名称
        private String descItem; //规格描述
        private String unit; //单位
        /**
         * quantity, unitPrice, amount and deductAmount are primitive doubles, so an unset value is
         * 0.0 and cannot be told apart from a real zero. Nothing here computes amount from
         * quantity and unitPrice, so each must be set on its own.
         */
        private double quantity; //数量
        private double unitPrice; //单价
        private double amount; //金额
        private double deductAmount; //扣减金额

        public String getProdNo() {
            return prodNo;
        }

        public void setProdNo(String prodNo) {
            this.prodNo = prodNo;
        }

        public String getProdCustomNo() {
            return prodCustomNo;
        }

        public void setProdCustomNo(String prodCustomNo) {
            this.prodCustomNo = prodCustomNo;
        }

        public String getProdName() {
            return prodName;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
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

        public double getQuantity() {
            return quantity;
        }

        public void setQuantity(double quantity) {
            this.quantity = quantity;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getDeductAmount() {
            return deductAmount;
        }

        public void setDeductAmount(double deductAmount) {
            this.deductAmount = deductAmount;
        }
    }
}
