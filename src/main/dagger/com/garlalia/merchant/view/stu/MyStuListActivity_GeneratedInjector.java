/*
 * Declares a single method for injecting dependencies into a MyStuListActivity instance.
 */
package com.garlalia.merchant.view.stu;

public interface MyStuListActivity_GeneratedInjector {
    void injectMyStuListActivity(MyStuListActivity myStuListActivity);
}
