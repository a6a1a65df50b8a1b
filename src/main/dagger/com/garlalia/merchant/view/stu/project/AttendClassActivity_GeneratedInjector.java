/*
 * Declares a single method for injecting dependencies into an AttendClassActivity instance.
 */
package com.garlalia.merchant.view.stu.project;

public interface AttendClassActivity_GeneratedInjector {
    void injectAttendClassActivity(AttendClassActivity attendClassActivity);
}
