/*
 * Current user as read from user.account and user.username; each stays null when its key is
 * missing.
 */
package com.seltarel.csfrm.vo;

/**
 *
 * 系统用户
 */
public class SysUserVo {

    private String account;
    private String username;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
