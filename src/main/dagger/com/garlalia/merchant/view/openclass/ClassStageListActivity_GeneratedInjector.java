/*
 * Declares a single method for injecting dependencies into a ClassStageListActivity instance.
 */
package com.garlalia.merchant.view.openclass;

public interface ClassStageListActivity_GeneratedInjector {
    void injectClassStageListActivity(ClassStageListActivity classStageListActivity);
}
