/*
 * Dagger factory for OssRepository, whose only dependency is an OSSOpenAPI client. get resolves
 * the provider and passes the client to newInstance, so every call constructs a new repository.
 * create wraps a provider in a factory, and newInstance builds the repository from a client
 * already in hand.
 */
package com.garlalia.merchant.data.repository;

import com.garlalia.merchant.opensdk.oss.OSSOpenAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OssRepository_Factory implements Factory<OssRepository> {
  private final Provider<OSSOpenAPI> ossOpenAPIProvider;

  public OssRepository_Factory(Provider<OSSOpenAPI> ossOpenAPIProvider) {
    this.ossOpenAPIProvider = ossOpenAPIProvider;
  }

  @Override
  public OssRepository get() {
    return newInstance(ossOpenAPIProvider.get());
  }

  public static OssRepository_Factory create(Provider<OSSOpenAPI> ossOpenAPIProvider) {
    return new OssRepository_Factory(ossOpenAPIProvider);
  }

  public static OssRepository newInstance(OSSOpenAPI ossOpenAPI) {
    return new OssRepository(ossOpenAPI);
  }
}
