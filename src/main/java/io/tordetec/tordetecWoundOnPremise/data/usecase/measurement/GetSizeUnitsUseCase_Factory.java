/*
 * Supplies GetSizeUnitsUseCase to Dagger. A MeasurementRepo provider is kept from construction and
 * resolved anew each time get() builds a use case through newInstance.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo;

import javax.inject.Provider;

public final class GetSizeUnitsUseCase_Factory implements Factory<GetSizeUnitsUseCase> {
  private final Provider<MeasurementRepo> measurementRepoProvider;

  public GetSizeUnitsUseCase_Factory(Provider<MeasurementRepo> measurementRepoProvider) {
    this.measurementRepoProvider = measurementRepoProvider;
  }

  @Override
  public GetSizeUnitsUseCase get() {
    return newInstance(measurementRepoProvider.get());
  }

  public static GetSizeUnitsUseCase_Factory create(
      Provider<MeasurementRepo> measurementRepoProvider) {
    return new GetSizeUnitsUseCase_Factory(measurementRepoProvider);
  }

  /**
   * Skips the provider and binds the new use case straight to the MeasurementRepo passed in.
   */
  public static GetSizeUnitsUseCase newInstance(MeasurementRepo measurementRepo) {
    return new GetSizeUnitsUseCase(measurementRepo);
  }
}
