/*
 * Wraps the KeyModule name string as a Dagger Factory, with one shared factory instance held in a
 * holder class.
 */
package com.garlalia.merchant.viewmodel.clue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClueAddVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClueAddVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, which the constant string it returns never is.
    return Preconditions.checkNotNullFromProvides(ClueAddVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClueAddVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClueAddVM_HiltModules_KeyModule_ProvideFactory();
  }
}
