/*
 * Registers ContactsSearchVM with Hilt's ViewModel machinery: one module binds the instance into a
 * string-keyed ViewModel map, and the other places the same string into the key set.
 */
package com.garlalia.merchant.viewmodel.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactsSearchVM_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The ViewModel instance is bound under its fully qualified class name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.garlalia.merchant.viewmodel.home.ContactsSearchVM")
    public abstract ViewModel binds(ContactsSearchVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.garlalia.merchant.viewmodel.home.ContactsSearchVM";
    }
  }

  private ContactsSearchVM_HiltModules() {}
}
