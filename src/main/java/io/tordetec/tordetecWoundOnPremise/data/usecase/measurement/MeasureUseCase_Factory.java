/*
 * Builds MeasureUseCase for Dagger: create keeps a MeasurementRepo provider, get() resolves it,
 * and newInstance passes the repo into the use case constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo;

import javax.inject.Provider;

public final class MeasureUseCase_Factory implements Factory<MeasureUseCase> {
  private final Provider<MeasurementRepo> measurementRepoProvider;

  public MeasureUseCase_Factory(Provider<MeasurementRepo> measurementRepoProvider) {
    this.measurementRepoProvider = measurementRepoProvider;
  }

  @Override
  public MeasureUseCase get() {
    // A fresh MeasureUseCase is made per call, and whether calls share one repo depends only on
    // the provider.
    return newInstance(measurementRepoProvider.get());
  }

  public static MeasureUseCase_Factory create(Provider<MeasurementRepo> measurementRepoProvider) {
    return new MeasureUseCase_Factory(measurementRepoProvider);
  }

  public static MeasureUseCase newInstance(MeasurementRepo measurementRepo) {
    return new MeasureUseCase(measurementRepo);
  }
}
