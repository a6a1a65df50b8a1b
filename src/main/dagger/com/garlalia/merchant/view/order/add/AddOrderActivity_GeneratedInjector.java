/*
 * Declares a single method for injecting dependencies into an AddOrderActivity instance.
 */
package com.garlalia.merchant.view.order.add;

public interface AddOrderActivity_GeneratedInjector {
    void injectAddOrderActivity(AddOrderActivity addOrderActivity);
}
