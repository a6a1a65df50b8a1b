package com.garlalia.base_core.data;

/**
 * What every API answer has in common: its envelope {status, errcode, errmsg, errmsg4log}.
 */
public interface IAPIResponse {
    boolean isStatus();

    String getErrcode();

    String getErrmsg();

    String getErrmsg4log();
}
