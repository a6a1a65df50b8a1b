/*
 * Declares a single method for injecting dependencies into a StuDetailActivity instance.
 */
package com.garlalia.merchant.view.stu;

public interface StuDetailActivity_GeneratedInjector {
    void injectStuDetailActivity(StuDetailActivity stuDetailActivity);
}
