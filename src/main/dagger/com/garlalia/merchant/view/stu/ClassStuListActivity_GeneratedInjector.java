/*
 * Declares a single method for injecting dependencies into a ClassStuListActivity instance.
 */
package com.garlalia.merchant.view.stu;

public interface ClassStuListActivity_GeneratedInjector {
    void injectClassStuListActivity(ClassStuListActivity classStuListActivity);
}
