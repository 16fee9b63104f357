/*
 * Supplies SaveObservationJsonUseCase objects to Dagger. The factory keeps one AssessmentsRepo
 * provider, and get() resolves it and passes the repo through newInstance to the use case
 * constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class SaveObservationJsonUseCase_Factory implements Factory<SaveObservationJsonUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public SaveObservationJsonUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public SaveObservationJsonUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  /**
   * Static entry point that only stores the provider, so nothing is resolved until get() is
   * called.
   */
  public static SaveObservationJsonUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new SaveObservationJsonUseCase_Factory(assessmentsRepoProvider);
  }

  public static SaveObservationJsonUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new SaveObservationJsonUseCase(assessmentsRepo);
  }
}
