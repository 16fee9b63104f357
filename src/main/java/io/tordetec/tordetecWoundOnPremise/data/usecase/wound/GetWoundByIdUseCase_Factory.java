/*
 * Creates GetWoundByIdUseCase objects for Dagger from a WoundRepo looked up through the held
 * provider on each request.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo;

import javax.inject.Provider;

public final class GetWoundByIdUseCase_Factory implements Factory<GetWoundByIdUseCase> {
  private final Provider<WoundRepo> woundRepoProvider;

  public GetWoundByIdUseCase_Factory(Provider<WoundRepo> woundRepoProvider) {
    this.woundRepoProvider = woundRepoProvider;
  }

  /**
   * Resolves the WoundRepo, then hands it to newInstance, returning a fresh use case per call.
   */
  @Override
  public GetWoundByIdUseCase get() {
    return newInstance(woundRepoProvider.get());
  }

  public static GetWoundByIdUseCase_Factory create(Provider<WoundRepo> woundRepoProvider) {
    return new GetWoundByIdUseCase_Factory(woundRepoProvider);
  }

  /**
   * Builds directly from a repo, bypassing the provider.
   */
  public static GetWoundByIdUseCase newInstance(WoundRepo woundRepo) {
    return new GetWoundByIdUseCase(woundRepo);
  }
}
