/*
 * Registers ApprovalDetailVM for Hilt's view-model lookup. BindsModule binds the class into a
 * ViewModel map keyed by its full class name, and KeyModule contributes that name to the key set.
 */
package com.garlalia.merchant.viewmodel.approval;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ApprovalDetailVM_HiltModules {
  private ApprovalDetailVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must equal the string returned by KeyModule.provide(), so that the key-set
     * entry finds this map entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.approval.ApprovalDetailVM")
    public abstract ViewModel binds(ApprovalDetailVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.garlalia.merchant.viewmodel.approval.ApprovalDetailVM";
    }
  }
}
