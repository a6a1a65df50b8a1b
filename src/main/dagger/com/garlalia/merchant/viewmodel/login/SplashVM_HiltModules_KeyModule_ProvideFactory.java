/*
 * Presents SplashVM's key string as a Factory of String and checks KeyModule's result for null
 * before returning it.
 */
package com.garlalia.merchant.viewmodel.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SplashVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SplashVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom gives create() a single instance that is made on first use.
   */
  private static final class InstanceHolder {
    private static final SplashVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashVM_HiltModules_KeyModule_ProvideFactory();
  }
}
