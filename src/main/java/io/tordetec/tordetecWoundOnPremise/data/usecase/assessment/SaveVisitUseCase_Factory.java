/*
 * Creates SaveVisitUseCase instances for Dagger by resolving an AssessmentsRepo provider on each
 * get() and passing the result to the use case constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class SaveVisitUseCase_Factory implements Factory<SaveVisitUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public SaveVisitUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public SaveVisitUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static SaveVisitUseCase_Factory create(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new SaveVisitUseCase_Factory(assessmentsRepoProvider);
  }

  /**
   * Usable without a provider when a repo is already in hand, and it keeps no cached instance.
   */
  public static SaveVisitUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new SaveVisitUseCase(assessmentsRepo);
  }
}
