/*
 * Declares a single method for injecting dependencies into a StudentHomeActivity instance.
 */
package com.garlalia.merchant.view.stu;

public interface StudentHomeActivity_GeneratedInjector {
    void injectStudentHomeActivity(StudentHomeActivity studentHomeActivity);
}
