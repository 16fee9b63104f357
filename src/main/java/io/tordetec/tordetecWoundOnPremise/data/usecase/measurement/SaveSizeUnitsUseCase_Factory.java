/*
 * Provides SaveSizeUnitsUseCase to Dagger from a MeasurementRepo provider that is stored at
 * construction and resolved inside each get() before newInstance calls the constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo;

import javax.inject.Provider;

public final class SaveSizeUnitsUseCase_Factory implements Factory<SaveSizeUnitsUseCase> {
  private final Provider<MeasurementRepo> measurementRepoProvider;

  public SaveSizeUnitsUseCase_Factory(Provider<MeasurementRepo> measurementRepoProvider) {
    this.measurementRepoProvider = measurementRepoProvider;
  }

  @Override
  public SaveSizeUnitsUseCase get() {
    return newInstance(measurementRepoProvider.get());
  }

  public static SaveSizeUnitsUseCase_Factory create(
      Provider<MeasurementRepo> measurementRepoProvider) {
    return new SaveSizeUnitsUseCase_Factory(measurementRepoProvider);
  }

  /**
   * Construction path that bypasses the provider, where each call returns a new use case bound to
   * the given repo.
   */
  public static SaveSizeUnitsUseCase newInstance(MeasurementRepo measurementRepo) {
    return new SaveSizeUnitsUseCase(measurementRepo);
  }
}
