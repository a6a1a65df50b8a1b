/*
 * Registers ApprovalListVM with Hilt's ViewModel multibindings. BindsModule puts the injected
 * instance into a string-keyed ViewModel map, and KeyModule adds the same class-name string to a
 * key set.
 */
package com.garlalia.merchant.viewmodel.approval;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ApprovalListVM_HiltModules {
  /**
   * The private constructor stops instantiation, so the class only groups the two modules.
   */
  private ApprovalListVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must stay character-for-character equal to KeyModule.provide's string. A rename or
     * package move has to update both.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.approval.ApprovalListVM")
    public abstract ViewModel binds(ApprovalListVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Being static, this method can be called by Dagger without creating a KeyModule.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.garlalia.merchant.viewmodel.approval.ApprovalListVM";
    }
  }
}
