/*
 * Declares the hook through which Dagger injects members into App.
 */
package com.garlalia.merchant.app;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
