/*
 * Declares a single method for injecting dependencies into an ExamResultActivity instance.
 */
package com.garlalia.merchant.view.stu.project;

public interface ExamResultActivity_GeneratedInjector {
    void injectExamResultActivity(ExamResultActivity examResultActivity);
}
