/*
 * Declares the columns of one project row: code, name, start and end time, summary, a contact
 * person with phone and email, budget, contracted amount, remarks and a soft-delete flag. Both
 * money fields are doubles and, like the boolean, read 0 or false until set.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.Indexed;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

import java.util.Date;

/**
 * Description:项目管理
 */
@Table(name = "project")
public class Project
{

    /**
     * Primary key with a unique index; as a primitive long it reads 0 until set.
     */
    @Indexed(order = 0, unique = true)
    @Column
    @PrimaryKey
    private long id;

    /**
     * 是否删除
     */
    @Column
    private boolean isDeleted;

    /**
     * 编码
     */
    @Column
    private String code;

    /**
     * 名称
     */
    @Column
    private String name;

    /**
     * 开始时间
     */
    @Column
    private Date startTime;

    /**
     * 结束时间
     */
    @Column
    private Date endTime;

    /**
     * 简要
     */
    @Column
    private String sumary;

    /**
     * 负责人
     */
    @Column
    private String contacterName;

    /**
     * 区号
     */
    @Column
    private String telCountryNo;

    /**
     * 电话
     */
    @Column
    private String telNo;

    /**
     * 手机
     */
    @Column
    private String mobie;

    /**
     * email地址
     */
    @Column
    private String email;

    /**
     * 项目预算
     */
    @Column
    private double budget;

    /**
     * 已签订合同
     */
    @Column
    private double contactAmount;

    /**
     * 备注
     */
    @Column
    private String remarks;
}
