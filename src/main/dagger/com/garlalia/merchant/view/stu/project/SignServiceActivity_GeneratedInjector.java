/*
 * Declares a single method for injecting dependencies into a SignServiceActivity instance.
 */
package com.garlalia.merchant.view.stu.project;

public interface SignServiceActivity_GeneratedInjector {
    void injectSignServiceActivity(SignServiceActivity signServiceActivity);
}
