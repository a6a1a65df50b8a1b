/*
 * Exposes FollowAddVM's key string through the Factory interface, and rejects a null result from
 * KeyModule.provide().
 */
package com.garlalia.merchant.viewmodel.follow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowAddVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FollowAddVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(FollowAddVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds the single instance on first use, so every create() call returns that
   * same object.
   */
  private static final class InstanceHolder {
    private static final FollowAddVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new FollowAddVM_HiltModules_KeyModule_ProvideFactory();
  }
}
