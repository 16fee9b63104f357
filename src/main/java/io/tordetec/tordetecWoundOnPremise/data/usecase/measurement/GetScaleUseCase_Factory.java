/*
 * Creates GetScaleUseCase objects for Dagger by resolving a stored MeasurementRepo provider inside
 * get() and forwarding the repo to newInstance.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo;

import javax.inject.Provider;

public final class GetScaleUseCase_Factory implements Factory<GetScaleUseCase> {
  /**
   * Final, assigned once and read on each get().
   */
  private final Provider<MeasurementRepo> measurementRepoProvider;

  public GetScaleUseCase_Factory(Provider<MeasurementRepo> measurementRepoProvider) {
    this.measurementRepoProvider = measurementRepoProvider;
  }

  @Override
  public GetScaleUseCase get() {
    return newInstance(measurementRepoProvider.get());
  }

  /**
   * Only stores the provider, so nothing is resolved or constructed until get() is called.
   */
  public static GetScaleUseCase_Factory create(Provider<MeasurementRepo> measurementRepoProvider) {
    return new GetScaleUseCase_Factory(measurementRepoProvider);
  }

  public static GetScaleUseCase newInstance(MeasurementRepo measurementRepo) {
    return new GetScaleUseCase(measurementRepo);
  }
}
