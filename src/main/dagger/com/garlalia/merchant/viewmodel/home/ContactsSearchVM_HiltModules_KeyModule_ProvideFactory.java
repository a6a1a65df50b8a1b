/*
 * Provides ContactsSearchVM's key string as a Factory of String; get() and provide() both return
 * KeyModule's value after a null check.
 */
package com.garlalia.merchant.viewmodel.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsSearchVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactsSearchVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with a NullPointerException if KeyModule.provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(ContactsSearchVM_HiltModules.KeyModule.provide());
  }

  /**
   * A lazily loaded holder class keeps one shared instance for create().
   */
  private static final class InstanceHolder {
    private static final ContactsSearchVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactsSearchVM_HiltModules_KeyModule_ProvideFactory();
  }
}
