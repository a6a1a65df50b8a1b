/*
 * Declares a single method for injecting dependencies into an ExamPayActivity instance.
 */
package com.garlalia.merchant.view.stu.project;

public interface ExamPayActivity_GeneratedInjector {
    void injectExamPayActivity(ExamPayActivity examPayActivity);
}
