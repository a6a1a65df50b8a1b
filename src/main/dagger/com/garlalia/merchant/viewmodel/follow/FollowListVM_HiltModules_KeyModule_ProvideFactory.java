/*
 * Wraps FollowListVM_HiltModules.KeyModule.provide() as a Factory of String, and stops a null key
 * from entering the set.
 */
package com.garlalia.merchant.viewmodel.follow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FollowListVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FollowListVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Class initialization runs once, so create() always returns this one instance.
     */
    private static final FollowListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new FollowListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
