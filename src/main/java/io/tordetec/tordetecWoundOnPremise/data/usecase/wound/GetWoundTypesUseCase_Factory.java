/*
 * Builds a GetWoundTypesUseCase for Dagger from a WoundRepo provider. get() asks the provider for
 * a repository on every call and hands it to newInstance, so the provider's own scoping decides
 * whether instances share a repository.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo;

import javax.inject.Provider;

public final class GetWoundTypesUseCase_Factory implements Factory<GetWoundTypesUseCase> {
  private final Provider<WoundRepo> woundRepoProvider;

  public GetWoundTypesUseCase_Factory(Provider<WoundRepo> woundRepoProvider) {
    this.woundRepoProvider = woundRepoProvider;
  }

  @Override
  public GetWoundTypesUseCase get() {
    return newInstance(woundRepoProvider.get());
  }

  public static GetWoundTypesUseCase_Factory create(Provider<WoundRepo> woundRepoProvider) {
    return new GetWoundTypesUseCase_Factory(woundRepoProvider);
  }

  /**
   * Constructs the use case directly from a repository already in hand, without going through a
   * provider.
   */
  public static GetWoundTypesUseCase newInstance(WoundRepo woundRepo) {
    return new GetWoundTypesUseCase(woundRepo);
  }
}
