/*
 * Declares a single method for injecting dependencies into an ApplyInvoicingActivity instance.
 */
package com.garlalia.merchant.view.order;

public interface ApplyInvoicingActivity_GeneratedInjector {
    void injectApplyInvoicingActivity(ApplyInvoicingActivity applyInvoicingActivity);
}
