/*
 * Creates ApprovalSearchVM objects. The single ApprovalRepository provider is stored at
 * construction and resolved again on each get(), and the repository is handed to newInstance for
 * the constructor call.
 */
package com.garlalia.merchant.viewmodel.approval;

import com.garlalia.merchant.data.repository.ApprovalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalSearchVM_Factory implements Factory<ApprovalSearchVM> {
  private final Provider<ApprovalRepository> approvalRepositoryProvider;

  public ApprovalSearchVM_Factory(Provider<ApprovalRepository> approvalRepositoryProvider) {
    this.approvalRepositoryProvider = approvalRepositoryProvider;
  }

  @Override
  public ApprovalSearchVM get() {
    return newInstance(approvalRepositoryProvider.get());
  }

  public static ApprovalSearchVM_Factory create(
      Provider<ApprovalRepository> approvalRepositoryProvider) {
    return new ApprovalSearchVM_Factory(approvalRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository already in hand, without going through any
   * provider; each call constructs a new object.
   */
  public static ApprovalSearchVM newInstance(ApprovalRepository approvalRepository) {
    return new ApprovalSearchVM(approvalRepository);
  }
}
