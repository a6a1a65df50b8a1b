/*
 * Exposes the ClassStageListVM key string as a Factory; get() and provide() forward to
 * KeyModule.provide() with a null check, and create() returns one shared instance.
 */
package com.garlalia.merchant.viewmodel.openclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassStageListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassStageListVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClassStageListVM_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built when create() first loads this class, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final ClassStageListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassStageListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
