/*
 * Declares a single method for injecting dependencies into an UpdatePwdActivity instance.
 */
package com.garlalia.merchant.view.wode;

public interface UpdatePwdActivity_GeneratedInjector {
    void injectUpdatePwdActivity(UpdatePwdActivity updatePwdActivity);
}
