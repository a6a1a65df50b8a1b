/*
 * Declares a single method for injecting dependencies into an OrderSearchActivity instance.
 */
package com.garlalia.merchant.view.order;

public interface OrderSearchActivity_GeneratedInjector {
    void injectOrderSearchActivity(OrderSearchActivity orderSearchActivity);
}
