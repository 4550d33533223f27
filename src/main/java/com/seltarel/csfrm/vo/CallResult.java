/*
 * Outcome of a callback: a success flag, a message and a list of returned objects. Defaults are
 * success, an empty message and an empty Vector, so a bare new CallResult() counts as success with
 * nothing returned.
 */
package com.seltarel.csfrm.vo;

import java.util.List;
import java.util.Vector;

/**
 *
 * 回调结果：成功标志、信息、返回对象
 */
public class CallResult {

    private boolean success = true;
    private String msg = "";
    private List objs = new Vector();

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List getObjs() {
        return objs;
    }

    public void setObjs(List objs) {
        this.objs = objs;
    }
}
