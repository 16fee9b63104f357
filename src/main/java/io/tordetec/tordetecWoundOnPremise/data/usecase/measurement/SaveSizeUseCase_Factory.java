/*
 * Supplies SaveSizeUseCase objects to Dagger, each built around a MeasurementRepo drawn from an
 * injected provider at request time.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo;

import javax.inject.Provider;

public final class SaveSizeUseCase_Factory implements Factory<SaveSizeUseCase> {
  /**
   * Kept unresolved so the repo is fetched only when get() runs, not when the factory is
   * constructed.
   */
  private final Provider<MeasurementRepo> measurementRepoProvider;

  public SaveSizeUseCase_Factory(Provider<MeasurementRepo> measurementRepoProvider) {
    this.measurementRepoProvider = measurementRepoProvider;
  }

  /**
   * Every call constructs a fresh use case; whether those share one repo depends on how the
   * provider is bound.
   */
  @Override
  public SaveSizeUseCase get() {
    return newInstance(measurementRepoProvider.get());
  }

  public static SaveSizeUseCase_Factory create(Provider<MeasurementRepo> measurementRepoProvider) {
    return new SaveSizeUseCase_Factory(measurementRepoProvider);
  }

  public static SaveSizeUseCase newInstance(MeasurementRepo measurementRepo) {
    return new SaveSizeUseCase(measurementRepo);
  }
}
