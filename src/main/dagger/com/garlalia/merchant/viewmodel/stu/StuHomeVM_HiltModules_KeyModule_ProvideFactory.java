/*
 * Exposes KeyModule.provide() as a Dagger factory for StuHomeVM's key string. The holder class
 * creates the one shared factory lazily, and create returns it.
 */
package com.garlalia.merchant.viewmodel.stu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StuHomeVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StuHomeVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails fast if the @Provides method returns null, so no null key
    // gets through.
    return Preconditions.checkNotNullFromProvides(StuHomeVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StuHomeVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new StuHomeVM_HiltModules_KeyModule_ProvideFactory();
  }
}
