/*
 * Serves the ClueMyStuVM key string as a Dagger Factory, backed by one shared instance that its
 * holder class creates on first use.
 */
package com.garlalia.merchant.viewmodel.clue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClueMyStuVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClueMyStuVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, which its string literal never does.
    return Preconditions.checkNotNullFromProvides(ClueMyStuVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClueMyStuVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClueMyStuVM_HiltModules_KeyModule_ProvideFactory();
  }
}
