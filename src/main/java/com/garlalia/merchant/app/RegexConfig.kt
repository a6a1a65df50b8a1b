/*
 * Regex patterns for 11-digit numbers that start with 1 followed by a digit from 3 to 9, and for
 * digit-only strings, where the empty string also matches.
 */
package com.garlalia.merchant.app

object RegexConfig {

    //电话号码
    const val REGEX_OF_PHONE = "^1[3-9][0-9]\\d{8}$"

    //数字
    const val REGEX_OF_NUM = "^[0-9]*$"
}
