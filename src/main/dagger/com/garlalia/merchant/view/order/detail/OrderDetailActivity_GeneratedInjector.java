/*
 * Declares a single method for injecting dependencies into an OrderDetailActivity instance.
 */
package com.garlalia.merchant.view.order.detail;

public interface OrderDetailActivity_GeneratedInjector {
    void injectOrderDetailActivity(OrderDetailActivity orderDetailActivity);
}
