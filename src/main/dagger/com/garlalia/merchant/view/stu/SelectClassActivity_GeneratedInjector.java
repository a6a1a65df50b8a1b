/*
 * Declares a single method for injecting dependencies into a SelectClassActivity instance.
 */
package com.garlalia.merchant.view.stu;

public interface SelectClassActivity_GeneratedInjector {
    void injectSelectClassActivity(SelectClassActivity selectClassActivity);
}
