/*
 * Registers SignServiceVM with Hilt's view-model lookup. BindsModule puts the instance into a
 * ViewModel map keyed by the class's full name, and KeyModule adds that same name to a key set.
 */
package com.garlalia.merchant.viewmodel.stu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignServiceVM_HiltModules {
  /**
   * This private constructor stops the outer class being created, since it only holds the two
   * nested modules.
   */
  private SignServiceVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.stu.SignServiceVM")
    public abstract ViewModel binds(SignServiceVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Returns the same text as the @StringKey in BindsModule, so the set entry and the map key
      // name this view model the same way.
      return "com.garlalia.merchant.viewmodel.stu.SignServiceVM";
    }
  }
}
