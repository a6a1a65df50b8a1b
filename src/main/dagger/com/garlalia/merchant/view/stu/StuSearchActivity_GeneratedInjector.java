/*
 * Declares a single method for injecting dependencies into a StuSearchActivity instance.
 */
package com.garlalia.merchant.view.stu;

public interface StuSearchActivity_GeneratedInjector {
    void injectStuSearchActivity(StuSearchActivity stuSearchActivity);
}
