/*
 * Builds CheckIsAngleBadUseCase for Dagger. Its single MeasurementRepo provider, stored as
 * repoProvider, is resolved on each get() and passed through newInstance to the constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo;

import javax.inject.Provider;

public final class CheckIsAngleBadUseCase_Factory implements Factory<CheckIsAngleBadUseCase> {
  private final Provider<MeasurementRepo> repoProvider;

  public CheckIsAngleBadUseCase_Factory(Provider<MeasurementRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CheckIsAngleBadUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static CheckIsAngleBadUseCase_Factory create(Provider<MeasurementRepo> repoProvider) {
    return new CheckIsAngleBadUseCase_Factory(repoProvider);
  }

  /**
   * Direct construction from a MeasurementRepo already in hand, without a provider.
   */
  public static CheckIsAngleBadUseCase newInstance(MeasurementRepo repo) {
    return new CheckIsAngleBadUseCase(repo);
  }
}
