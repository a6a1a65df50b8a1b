/*
 * Declares the hook through which Dagger fills a TestActivity's injected members.
 */
package com.garlalia.merchant;

/**
 * <pre>
 * 测试页
 * </pre>
 */
public interface TestActivity_GeneratedInjector {
  void injectTestActivity(TestActivity testActivity);
}
