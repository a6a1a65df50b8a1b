/*
 * Declares a single method for injecting dependencies into a ClassStageSearchActivity instance.
 */
package com.garlalia.merchant.view.openclass;

public interface ClassStageSearchActivity_GeneratedInjector {
    void injectClassStageSearchActivity(ClassStageSearchActivity classStageSearchActivity);
}
