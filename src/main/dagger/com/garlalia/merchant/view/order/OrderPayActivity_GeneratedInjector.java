/*
 * Declares a single method for injecting dependencies into an OrderPayActivity instance.
 */
package com.garlalia.merchant.view.order;

public interface OrderPayActivity_GeneratedInjector {
    void injectOrderPayActivity(OrderPayActivity orderPayActivity);
}
