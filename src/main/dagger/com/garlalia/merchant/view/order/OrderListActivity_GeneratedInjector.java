/*
 * Declares a single method for injecting dependencies into an OrderListActivity instance.
 */
package com.garlalia.merchant.view.order;

public interface OrderListActivity_GeneratedInjector {
    void injectOrderListActivity(OrderListActivity orderListActivity);
}
