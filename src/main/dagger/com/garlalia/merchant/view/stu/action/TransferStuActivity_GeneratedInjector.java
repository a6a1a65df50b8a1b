/*
 * Declares a single method for injecting dependencies into a TransferStuActivity instance.
 */
package com.garlalia.merchant.view.stu.action;

public interface TransferStuActivity_GeneratedInjector {
    void injectTransferStuActivity(TransferStuActivity transferStuActivity);
}
