/*
 * Declares a single method for injecting dependencies into a PayCodeActivity instance.
 */
package com.garlalia.merchant.view.order;

public interface PayCodeActivity_GeneratedInjector {
    void injectPayCodeActivity(PayCodeActivity payCodeActivity);
}
