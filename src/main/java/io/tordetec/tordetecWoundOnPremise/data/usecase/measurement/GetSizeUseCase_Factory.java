/*
 * Dagger factory producing GetSizeUseCase. It holds one MeasurementRepo provider, and on every
 * get() it resolves it and constructs a new use case around the repo.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo;

import javax.inject.Provider;

public final class GetSizeUseCase_Factory implements Factory<GetSizeUseCase> {
  /**
   * Fixed at construction and read on every get().
   */
  private final Provider<MeasurementRepo> measurementRepoProvider;

  public GetSizeUseCase_Factory(Provider<MeasurementRepo> measurementRepoProvider) {
    this.measurementRepoProvider = measurementRepoProvider;
  }

  @Override
  public GetSizeUseCase get() {
    // There is no caching, so each call returns a separate GetSizeUseCase instance.
    return newInstance(measurementRepoProvider.get());
  }

  public static GetSizeUseCase_Factory create(Provider<MeasurementRepo> measurementRepoProvider) {
    return new GetSizeUseCase_Factory(measurementRepoProvider);
  }

  public static GetSizeUseCase newInstance(MeasurementRepo measurementRepo) {
    return new GetSizeUseCase(measurementRepo);
  }
}
