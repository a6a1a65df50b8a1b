/*
 * Fills the mOSSOpenAPI and mCityUtil fields of a UserInfoActivity. The constructor or create
 * keeps one provider for each. Each injectMembers call draws a value from each provider in turn
 * and passes it to the matching static setter.
 */
package com.garlalia.merchant.view.wode;

import com.garlalia.merchant.opensdk.oss.OSSOpenAPI;
import com.garlalia.merchant.util.CityUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<OSSOpenAPI> mOSSOpenAPIProvider;

  private final Provider<CityUtil> mCityUtilProvider;

  public UserInfoActivity_MembersInjector(Provider<OSSOpenAPI> mOSSOpenAPIProvider,
      Provider<CityUtil> mCityUtilProvider) {
    this.mOSSOpenAPIProvider = mOSSOpenAPIProvider;
    this.mCityUtilProvider = mCityUtilProvider;
  }

  public static MembersInjector<UserInfoActivity> create(Provider<OSSOpenAPI> mOSSOpenAPIProvider,
      Provider<CityUtil> mCityUtilProvider) {
    return new UserInfoActivity_MembersInjector(mOSSOpenAPIProvider, mCityUtilProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // OSSOpenAPI is resolved and stored before CityUtil, so a failure in its provider leaves
    // mCityUtil unset.
    injectMOSSOpenAPI(instance, mOSSOpenAPIProvider.get());
    // get() is called per injection, so whether instances are shared follows the provider's
    // scoping.
    injectMCityUtil(instance, mCityUtilProvider.get());
  }

  /**
   * Static so a caller can set this field alone with an existing object; null is stored unchanged.
   */
  public static void injectMOSSOpenAPI(UserInfoActivity instance, OSSOpenAPI mOSSOpenAPI) {
    instance.mOSSOpenAPI = mOSSOpenAPI;
  }

  public static void injectMCityUtil(UserInfoActivity instance, CityUtil mCityUtil) {
    instance.mCityUtil = mCityUtil;
  }
}
