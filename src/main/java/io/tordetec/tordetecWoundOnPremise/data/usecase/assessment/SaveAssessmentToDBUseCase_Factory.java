/*
 * Creates SaveAssessmentToDBUseCase instances backed by an AssessmentsRepo. Only the provider is
 * stored; get resolves a repo at call time and newInstance constructs the use case with it.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class SaveAssessmentToDBUseCase_Factory implements Factory<SaveAssessmentToDBUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public SaveAssessmentToDBUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public SaveAssessmentToDBUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static SaveAssessmentToDBUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new SaveAssessmentToDBUseCase_Factory(assessmentsRepoProvider);
  }

  public static SaveAssessmentToDBUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new SaveAssessmentToDBUseCase(assessmentsRepo);
  }
}
