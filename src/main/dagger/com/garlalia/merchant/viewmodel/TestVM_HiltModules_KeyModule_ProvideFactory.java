/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. get() and the static provide() both
 * return the TestVM key, and create() hands back one shared instance.
 */
package com.garlalia.merchant.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TestVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single instance until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final TestVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestVM_HiltModules_KeyModule_ProvideFactory();
  }
}
