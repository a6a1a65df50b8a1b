/*
 * Declares a single method for injecting dependencies into a UserInfoActivity instance.
 */
package com.garlalia.merchant.view.wode;

public interface UserInfoActivity_GeneratedInjector {
    void injectUserInfoActivity(UserInfoActivity userInfoActivity);
}
