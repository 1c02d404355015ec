/*
 * A generic page wrapper plus three message shapes that can fill it. totalNum carries the overall
 * count, while list holds only the entries of this page, so the two may differ. The nested classes
 * are static and do not depend on T, so they can be used as NotificationResult<SystemMessageInfo>,
 * <OrderMessageInfo> or <ProductMessageInfo>. All members are plain getters and setters with no
 * validation, and each Date getter returns the same mutable instance that was stored.
 */
package com.prirator.abizbest.api.json;

import java.util.Date;
import java.util.List;

/**
 * One page of notifications: the total number and the messages of the page. T is one of the
 * nested message types.
 */
public class NotificationResult<T> {

    /**
     * Primitive int, so an unset total is 0 even when list holds entries.
     */
    private int totalNum; //消息总数
    /**
     * Stays null until setList is called, so callers must check for null before iterating; the
     * list is stored and returned as given, not copied.
     */
    private List<T> list;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /**
     * 系统消息
     */
    public static class SystemMessageInfo {
        private String title; //标题
        private String subtitle; //副标题
        private String url; //详情地址
        /**
         * Date is mutable and the getter hands back the stored instance, so changing the returned
         * object changes this message; copy it before editing.
         */
        private Date startTime; //发布时间

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Date getStartTime() {
            return startTime;
        }

        public void setStartTime(Date startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * 订单消息. isExist is 1 when the order is on the server; the client sets -1 when it is not
     * in the local database.
     */
    public static class OrderMessageInfo {
        /**
         * Kept as int, not boolean, because it carries more than two states: the 1 and -1
         * described above, and 0 when nothing sets it.
         */
        private int isExist;
        /**
         * billNo and billNoDisplay are independent strings; nothing here derives one from the
         * other, so both must be filled.
         */
        private String billNo; //单据号
        private String billNoDisplay; //显示单据号
        private int type; //1 交货提醒
        /**
         * Signed int with no range kept by this class, so any value set is returned as is.
         */
        private int leftDays; //剩余天数
        private String prodAbstract; //商品摘要
        private String prodStatus; //到货状态
        /**
         * The three Date fields share the mutable-reference behaviour of
         * SystemMessageInfo.startTime.
         */
        private Date purchaseOrderDate; //采购日期
        private Date deliveryDeadlineDate; //交货日期
        private Date addedTime; //消息时间

        public int getIsExist() {
            return isExist;
        }

        public void setIsExist(int isExist) {
            this.isExist = isExist;
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public String getBillNoDisplay() {
            return billNoDisplay;
        }

        public void setBillNoDisplay(String billNoDisplay) {
            this.billNoDisplay = billNoDisplay;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLeftDays() {
            return leftDays;
        }

        public void setLeftDays(int leftDays) {
            this.leftDays = leftDays;
        }

        public String getProdAbstract() {
            return prodAbstract;
        }

        public void setProdAbstract(String prodAbstract) {
            this.prodAbstract = prodAbstract;
        }

        public String getProdStatus() {
            return prodStatus;
        }

        public void setProdStatus(String prodStatus) {
            this.prodStatus = prodStatus;
        }

        public Date getPurchaseOrderDate() {
            return purchaseOrderDate;
        }

        public void setPurchaseOrderDate(Date purchaseOrderDate) {
            this.purchaseOrderDate = purchaseOrderDate;
        }

        public Date getDeliveryDeadlineDate() {
            return deliveryDeadlineDate;
        }

        public void setDeliveryDeadlineDate(Date deliveryDeadlineDate) {
            this.deliveryDeadlineDate = deliveryDeadlineDate;
        }

        public Date getAddedTime() {
            return addedTime;
        }

        public void setAddedTime(Date addedTime) {
            this.addedTime = addedTime;
        }
    }

    /**
     * 库存消息
     */
    public static class ProductMessageInfo {
        /**
         * An int flag like OrderMessageInfo.isExist, holding 0 when nothing sets it.
         */
        private int isExist;
        private String prodNo; //商品编号
        /**
         * Kept apart from prodNo; nothing here derives one from the other, so both must be filled.
         */
        private String prodNoDisplay; //显示商品编号
        private String prodName; //商品名称
        private String descItem; //规格描述
        private String unit; //单位
        /**
         * nowQuantity, lowerQuantity and upperQuantity are primitive doubles with no relation
         * enforced between them, so lowerQuantity may exceed upperQuantity and an unset bound
         * reads as 0.0.
         */
        private double nowQuantity; //当前库存
        private double lowerQuantity; //库存下限
        private double upperQuantity; //库存上限
        /**
         * Mutable Date returned as the stored instance, as in the other message types.
         */
        private Date addedTime; //消息时间

        public int getIsExist() {
            return isExist;
        }

        public void setIsExist(int isExist) {
            this.isExist = isExist;
        }

        public String getProdNo() {
            return prodNo;
        }

        public void setProdNo(String prodNo) {
            this.prodNo = prodNo;
        }

        public String getProdNoDisplay() {
            return prodNoDisplay;
        }

        public void setProdNoDisplay(String prodNoDisplay) {
            this.prodNoDisplay = prodNoDisplay;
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

        public double getNowQuantity() {
            return nowQuantity;
        }

        public void setNowQuantity(double nowQuantity) {
            this.nowQuantity = nowQuantity;
        }

        public double getLowerQuantity() {
            return lowerQuantity;
        }

        public void setLowerQuantity(double lowerQuantity) {
            this.lowerQuantity = lowerQuantity;
        }

        public double getUpperQuantity() {
            return upperQuantity;
        }

        public void setUpperQuantity(double upperQuantity) {
            this.upperQuantity = upperQuantity;
        }

        public Date getAddedTime() {
            return addedTime;
        }

        public void setAddedTime(Date addedTime) {
            this.addedTime = addedTime;
        }
    }
}
