/*
 * Supplies VerifyIfStalledUseCase instances to Dagger. Each get() call fetches a WoundRepo from
 * the stored provider and passes it to newInstance. Whether two use cases share one repository
 * depends on how that provider is scoped.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo;

import javax.inject.Provider;

public final class VerifyIfStalledUseCase_Factory implements Factory<VerifyIfStalledUseCase> {
  private final Provider<WoundRepo> woundRepoProvider;

  public VerifyIfStalledUseCase_Factory(Provider<WoundRepo> woundRepoProvider) {
    this.woundRepoProvider = woundRepoProvider;
  }

  @Override
  public VerifyIfStalledUseCase get() {
    return newInstance(woundRepoProvider.get());
  }

  public static VerifyIfStalledUseCase_Factory create(Provider<WoundRepo> woundRepoProvider) {
    return new VerifyIfStalledUseCase_Factory(woundRepoProvider);
  }

  public static VerifyIfStalledUseCase newInstance(WoundRepo woundRepo) {
    return new VerifyIfStalledUseCase(woundRepo);
  }
}
