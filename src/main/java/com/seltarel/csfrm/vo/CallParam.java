/*
 * Carries one arbitrary object as the argument passed to a callback.
 */
package com.seltarel.csfrm.vo;

/**
 *
 * 回调参数
 */
public class CallParam {

    private Object param = null;

    public void setParam(Object param) {
        this.param = param;
    }
}
