/*
 * Declares a single method for injecting dependencies into a SettingActivity instance.
 */
package com.garlalia.merchant.view.wode;

public interface SettingActivity_GeneratedInjector {
    void injectSettingActivity(SettingActivity settingActivity);
}
