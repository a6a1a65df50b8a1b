/*
 * Holds the envelope's fields as public members filled by the JSON parser and adds two helpers:
 * isSuccess mirrors status and getErrToastMsg picks text for a toast.
 */
package com.garlalia.merchant.data.remote.response;

import com.garlalia.base_core.data.IAPIResponse;

/**
 * The API envelope {status, errcode, errmsg, errmsg4log}; a "data" member of the answer is not kept.
 */
public class SimpleApiResponse implements IAPIResponse {

    public boolean status;
    public String errcode;
    public String errmsg;
    public String errmsg4log;

    @Override
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String getErrcode() {
        return errcode;
    }

    @Override
    public String getErrmsg() {
        return errmsg;
    }

    @Override
    public String getErrmsg4log() {
        return errmsg4log;
    }

    public boolean isSuccess() {
        return status;
    }

    public String getErrToastMsg() {
        // A null or empty errmsg gives the fixed text "请求错误" instead of a blank toast.
        return errmsg == null || errmsg.isEmpty() ? "请求错误" : errmsg;
    }
}
