/*
 * Holds one row of user_profile, with @PrimaryKey on userId: the account's identifiers, login name
 * and password, display name, state and company name, each behind a bare getter and setter.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * 登录用户(本地保存, 不同步); userId为-1表示尚未登录
 */
@Table(name = "user_profile")
public class UserProfile {
    /**
     * userId starts at -1 through its initializer, whereas memberId gets Java's default of 0; a
     * new UserProfile therefore reads userId -1 and memberId 0.
     */
    @PrimaryKey
    @Column
    private long userId = -1;
    @Column
    private long memberId;
    @Column
    private String loginName;
    @Column
    private String loginPassword;
    @Column
    private String name;
    /**
     * state is a free String; nothing here limits it to known values.
     */
    @Column
    private String state;
    @Column
    private String comName;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }
}
