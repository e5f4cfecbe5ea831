/*
 * Holds the risk-check ticket and rand sent with guest registration; both start empty, so a first
 * attempt sends empty strings until a passed captcha sets them.
 */
package com.obvanix.pd.bean;

/**
 * 游客注册参数: 风险校验的 ticket 和 rand
 */
public class PDRegistRequestBean {

    private String vertifyTicket = "";
    private String vertifyRand = "";

    public String getVertifyTicket() {
        return vertifyTicket;
    }

    public void setVertifyTicket(String vertifyTicket) {
        this.vertifyTicket = vertifyTicket;
    }

    public String getVertifyRand() {
        return vertifyRand;
    }

    public void setVertifyRand(String vertifyRand) {
        this.vertifyRand = vertifyRand;
    }
}
