/*
 * Serves the ClassStageSearchVM key string as a Factory<String>: provide() forwards to
 * KeyModule.provide() and throws if it returns null, and create() hands out a single shared
 * instance.
 */
package com.garlalia.merchant.viewmodel.openclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassStageSearchVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassStageSearchVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClassStageSearchVM_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays building INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final ClassStageSearchVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassStageSearchVM_HiltModules_KeyModule_ProvideFactory();
  }
}
