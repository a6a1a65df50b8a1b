/*
 * Declares a single method for injecting dependencies into an UpdatePhoneActivity instance.
 */
package com.garlalia.merchant.view.wode;

public interface UpdatePhoneActivity_GeneratedInjector {
    void injectUpdatePhoneActivity(UpdatePhoneActivity updatePhoneActivity);
}
