/*
 * Declares a single method for injecting dependencies into a CheckWorkActivity instance.
 */
package com.garlalia.merchant.view.stu.action;

public interface CheckWorkActivity_GeneratedInjector {
    void injectCheckWorkActivity(CheckWorkActivity checkWorkActivity);
}
