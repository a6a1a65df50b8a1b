/*
 * Registers UpdatePhoneVM with Hilt's ViewModel lookup in two parts. BindsModule puts the instance
 * into the ViewModel map under its class name. KeyModule adds that same name to the key set.
 */
package com.garlalia.merchant.viewmodel.wode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpdatePhoneVM_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.wode.UpdatePhoneVM")
    public abstract ViewModel binds(UpdatePhoneVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds exactly, or the key set entry and the map entry would
      // not pair up.
      return "com.garlalia.merchant.viewmodel.wode.UpdatePhoneVM";
    }
  }

  private UpdatePhoneVM_HiltModules() {}
}
