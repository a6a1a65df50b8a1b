/*
 * Declares a single method for injecting dependencies into a PrintExamTicketActivity instance.
 */
package com.garlalia.merchant.view.stu.project;

public interface PrintExamTicketActivity_GeneratedInjector {
    void injectPrintExamTicketActivity(PrintExamTicketActivity printExamTicketActivity);
}
