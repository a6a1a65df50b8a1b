/*
 * Creates ApprovalListVM objects from an ApprovalRepository provider. get() resolves the provider
 * on every call and passes the repository to newInstance, which calls the constructor.
 */
package com.garlalia.merchant.viewmodel.approval;

import com.garlalia.merchant.data.repository.ApprovalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalListVM_Factory implements Factory<ApprovalListVM> {
  private final Provider<ApprovalRepository> approvalRepositoryProvider;

  public ApprovalListVM_Factory(Provider<ApprovalRepository> approvalRepositoryProvider) {
    this.approvalRepositoryProvider = approvalRepositoryProvider;
  }

  @Override
  public ApprovalListVM get() {
    // No instance is cached, so each get() yields a new view model, even when the provider returns
    // the same repository.
    return newInstance(approvalRepositoryProvider.get());
  }

  public static ApprovalListVM_Factory create(
      Provider<ApprovalRepository> approvalRepositoryProvider) {
    return new ApprovalListVM_Factory(approvalRepositoryProvider);
  }

  public static ApprovalListVM newInstance(ApprovalRepository approvalRepository) {
    return new ApprovalListVM(approvalRepository);
  }
}
