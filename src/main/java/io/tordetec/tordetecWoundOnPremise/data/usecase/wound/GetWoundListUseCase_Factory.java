/*
 * Produces GetWoundListUseCase instances, constructing each around the WoundRepo the stored
 * provider yields when get() runs.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo;

import javax.inject.Provider;

public final class GetWoundListUseCase_Factory implements Factory<GetWoundListUseCase> {
  /**
   * Sole state of the factory, set once and read on every get().
   */
  private final Provider<WoundRepo> woundRepoProvider;

  public GetWoundListUseCase_Factory(Provider<WoundRepo> woundRepoProvider) {
    this.woundRepoProvider = woundRepoProvider;
  }

  /**
   * Each call gives a separate use case; whether their repos match depends on the provider's
   * binding.
   */
  @Override
  public GetWoundListUseCase get() {
    return newInstance(woundRepoProvider.get());
  }

  public static GetWoundListUseCase_Factory create(Provider<WoundRepo> woundRepoProvider) {
    return new GetWoundListUseCase_Factory(woundRepoProvider);
  }

  public static GetWoundListUseCase newInstance(WoundRepo woundRepo) {
    return new GetWoundListUseCase(woundRepo);
  }
}
