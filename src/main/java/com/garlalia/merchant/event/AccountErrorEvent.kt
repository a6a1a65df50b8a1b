/*
 * Wraps an account error code; the two companion constants are its known values.
 */
package com.garlalia.merchant.event

class AccountErrorEvent(var errcode: Int) {

    companion object{
        const val MSG_TOKEN_EXPIRE = 0  //账户AccessToken过期
        const val MSG_ACCOUNT_OFFLINE = 1  //账户在其他设备上登录
    }

}
