/*
 * Registers ApprovalSearchVM for Hilt's view-model lookup. BindsModule places it into a ViewModel
 * map under its fully qualified class name, and KeyModule adds the same name to the key set.
 */
package com.garlalia.merchant.viewmodel.approval;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ApprovalSearchVM_HiltModules {
  private ApprovalSearchVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.approval.ApprovalSearchVM")
    public abstract ViewModel binds(ApprovalSearchVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one element to the set of view-model keys; the returned value must match the
     * StringKey on binds above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.garlalia.merchant.viewmodel.approval.ApprovalSearchVM";
    }
  }
}
