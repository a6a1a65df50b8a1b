/*
 * Events the auth dialogs report: success animation end, retry, cancel.
 */
package com.garlalia.merchant.widget.auth

interface OnAuthActionListener {
    fun onAuthSuccessAnimEnd()
    fun onAuthAgain()
    fun onAuthCancel()
}
