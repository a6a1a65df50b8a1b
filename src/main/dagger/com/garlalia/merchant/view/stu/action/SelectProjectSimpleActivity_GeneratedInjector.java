/*
 * Declares a single method for injecting dependencies into a SelectProjectSimpleActivity instance.
 */
package com.garlalia.merchant.view.stu.action;

public interface SelectProjectSimpleActivity_GeneratedInjector {
    void injectSelectProjectSimpleActivity(SelectProjectSimpleActivity selectProjectSimpleActivity);
}
