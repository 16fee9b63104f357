/*
 * Supplies CheckMeasurementTakenUseCase instances that depend on an AssessmentsRepo. create and
 * the constructor only store the provider; get reads a repo from it and newInstance calls the use
 * case constructor with that repo.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class CheckMeasurementTakenUseCase_Factory implements Factory<CheckMeasurementTakenUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public CheckMeasurementTakenUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public CheckMeasurementTakenUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static CheckMeasurementTakenUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new CheckMeasurementTakenUseCase_Factory(assessmentsRepoProvider);
  }

  /**
   * Usable without a factory when a repo is already at hand, since it touches no provider.
   */
  public static CheckMeasurementTakenUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new CheckMeasurementTakenUseCase(assessmentsRepo);
  }
}
