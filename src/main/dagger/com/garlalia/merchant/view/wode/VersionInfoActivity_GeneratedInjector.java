/*
 * Declares a single method for injecting dependencies into a VersionInfoActivity instance.
 */
package com.garlalia.merchant.view.wode;

public interface VersionInfoActivity_GeneratedInjector {
    void injectVersionInfoActivity(VersionInfoActivity versionInfoActivity);
}
