/*
 * Declares a single method for injecting dependencies into an ExamChangeActivity instance.
 */
package com.garlalia.merchant.view.stu.action;

public interface ExamChangeActivity_GeneratedInjector {
    void injectExamChangeActivity(ExamChangeActivity examChangeActivity);
}
