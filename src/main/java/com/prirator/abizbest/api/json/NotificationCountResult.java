/*
 * Holds counts and latest times for four message groups: overdue orders, unpaid orders, warehouse
 * and system. Each group pairs an int count with a Date, exposed through plain getters and
 * setters. Nothing ties a count to its time.
 */
package com.prirator.abizbest.api.json;

import java.util.Date;

public class NotificationCountResult {

    /**
     * 订单逾期消息数
     */
    private int orderOverday;

    /**
     * 最后订单逾期消息时间
     */
    private Date orderOverdayLastTime;

    /**
     * 订单未支付消息数
     */
    private int orderPay;

    /**
     * 最后未支付消息时间
     */
    private Date orderPayLastTime;

    /**
     * 仓库消息数
     */
    private int warehouse;

    /**
     * 最后仓库消息时间
     */
    private Date warehouseLastTime;

    /**
     * 系统消息数
     */
    private int sys;

    /**
     * 最后系统消息时间
     */
    private Date sysLastTime;

    /**
     * Counts are primitive int, so an unset count reads 0, the same as a real zero, while the Date
     * fields stay null until set.
     */
    public int getOrderOverday() {
        return orderOverday;
    }

    public void setOrderOverday(int orderOverday) {
        this.orderOverday = orderOverday;
    }

    /**
     * Returns the stored Date itself, not a copy, so calling setTime on the result also changes
     * the value held by this object.
     */
    public Date getOrderOverdayLastTime() {
        return orderOverdayLastTime;
    }

    public void setOrderOverdayLastTime(Date orderOverdayLastTime) {
        this.orderOverdayLastTime = orderOverdayLastTime;
    }

    public int getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(int orderPay) {
        this.orderPay = orderPay;
    }

    public Date getOrderPayLastTime() {
        return orderPayLastTime;
    }

    public void setOrderPayLastTime(Date orderPayLastTime) {
        this.orderPayLastTime = orderPayLastTime;
    }

    public int getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(int warehouse) {
        this.warehouse = warehouse;
    }

    public Date getWarehouseLastTime() {
        return warehouseLastTime;
    }

    public void setWarehouseLastTime(Date warehouseLastTime) {
        this.warehouseLastTime = warehouseLastTime;
    }

    public int getSys() {
        return sys;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }

    public Date getSysLastTime() {
        return sysLastTime;
    }

    public void setSysLastTime(Date sysLastTime) {
        this.sysLastTime = sysLastTime;
    }
}
