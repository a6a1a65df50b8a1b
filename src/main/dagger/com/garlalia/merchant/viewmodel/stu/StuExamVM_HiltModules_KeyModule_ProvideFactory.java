/*
 * Turns KeyModule.provide() into a Dagger factory for StuExamVM's key string. create returns a
 * single instance, which the nested holder class builds on first access.
 */
package com.garlalia.merchant.viewmodel.stu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StuExamVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StuExamVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method gives back null, so get() and provide() always return a
    // non-null string.
    return Preconditions.checkNotNullFromProvides(StuExamVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StuExamVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new StuExamVM_HiltModules_KeyModule_ProvideFactory();
  }
}
