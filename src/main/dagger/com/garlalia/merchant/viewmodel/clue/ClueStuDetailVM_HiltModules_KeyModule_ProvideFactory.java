/*
 * Dagger factory that hands out ClueStuDetailVM's key string by delegating to KeyModule.provide.
 * Because it holds no state, every caller shares one instance from a lazily loaded holder class.
 */
package com.garlalia.merchant.viewmodel.clue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 提供 ClueStuDetailVM 键的工厂。
 */
public final class ClueStuDetailVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClueStuDetailVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClueStuDetailVM_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE once, the first time create() touches this class.
   */
  private static final class InstanceHolder {
    private static final ClueStuDetailVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClueStuDetailVM_HiltModules_KeyModule_ProvideFactory();
  }
}
