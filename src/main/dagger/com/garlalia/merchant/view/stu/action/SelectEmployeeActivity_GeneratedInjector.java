/*
 * Declares a single method for injecting dependencies into a SelectEmployeeActivity instance.
 */
package com.garlalia.merchant.view.stu.action;

public interface SelectEmployeeActivity_GeneratedInjector {
    void injectSelectEmployeeActivity(SelectEmployeeActivity selectEmployeeActivity);
}
