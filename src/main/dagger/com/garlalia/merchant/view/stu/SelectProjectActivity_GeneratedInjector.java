/*
 * Declares a single method for injecting dependencies into a SelectProjectActivity instance.
 */
package com.garlalia.merchant.view.stu;

public interface SelectProjectActivity_GeneratedInjector {
    void injectSelectProjectActivity(SelectProjectActivity selectProjectActivity);
}
