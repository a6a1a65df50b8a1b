/*
 * Declares a single method for injecting dependencies into a RegExamActivity instance.
 */
package com.garlalia.merchant.view.stu.project;

public interface RegExamActivity_GeneratedInjector {
    void injectRegExamActivity(RegExamActivity regExamActivity);
}
