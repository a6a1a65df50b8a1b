/*
 * Declares a single method for injecting dependencies into an OrderStopActivity instance.
 */
package com.garlalia.merchant.view.order;

public interface OrderStopActivity_GeneratedInjector {
    void injectOrderStopActivity(OrderStopActivity orderStopActivity);
}
