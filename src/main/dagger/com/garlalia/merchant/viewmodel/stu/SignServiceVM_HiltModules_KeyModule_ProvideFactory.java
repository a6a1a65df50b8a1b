/*
 * Wraps KeyModule.provide() as a Dagger factory for SignServiceVM's key string. create hands out
 * one shared instance, which the holder class builds lazily on first use.
 */
package com.garlalia.merchant.viewmodel.stu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignServiceVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignServiceVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so callers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(SignServiceVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SignServiceVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignServiceVM_HiltModules_KeyModule_ProvideFactory();
  }
}
