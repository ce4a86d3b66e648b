package com.tallavel.worktime.bean;

/**
 * 云端接口返回的公共部分
 */

public class BaseBean {

    /**
     * "200" means success; any other code is a failure described by msg ("20901": nothing
     * stored under the asked k).
     */
    private String retCode;
    private String msg;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
