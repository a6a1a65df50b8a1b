/*
 * Presents KeyModule.provide() as a Dagger factory for StuSearchVM's key string. create returns a
 * single shared factory, which the holder class builds on first use.
 */
package com.garlalia.merchant.viewmodel.stu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StuSearchVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StuSearchVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method returns null, so every caller of get() or provide() receives
    // a real key string.
    return Preconditions.checkNotNullFromProvides(StuSearchVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StuSearchVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new StuSearchVM_HiltModules_KeyModule_ProvideFactory();
  }
}
