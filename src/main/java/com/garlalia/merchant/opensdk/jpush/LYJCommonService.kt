/*
 * Subclass of JPush's JCommonService that adds no behavior of its own.
 */
package com.garlalia.merchant.opensdk.jpush

import cn.jpush.android.service.JCommonService

class LYJCommonService : JCommonService() {
}
