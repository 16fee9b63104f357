/*
 * Dagger factory for GetPxInCmUseCase: create saves a MeasurementRepo provider, and every get()
 * resolves it and constructs a new use case from the result.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.MeasurementRepo;

import javax.inject.Provider;

public final class GetPxInCmUseCase_Factory implements Factory<GetPxInCmUseCase> {
  private final Provider<MeasurementRepo> measurementRepoProvider;

  public GetPxInCmUseCase_Factory(Provider<MeasurementRepo> measurementRepoProvider) {
    this.measurementRepoProvider = measurementRepoProvider;
  }

  @Override
  public GetPxInCmUseCase get() {
    // The provider is queried on each call, so any change in what it returns is seen by the next
    // use case built.
    return newInstance(measurementRepoProvider.get());
  }

  public static GetPxInCmUseCase_Factory create(Provider<MeasurementRepo> measurementRepoProvider) {
    return new GetPxInCmUseCase_Factory(measurementRepoProvider);
  }

  public static GetPxInCmUseCase newInstance(MeasurementRepo measurementRepo) {
    return new GetPxInCmUseCase(measurementRepo);
  }
}
