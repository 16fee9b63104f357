/*
 * Produces DeleteAssessmentByLocalIdUseCase objects from a stored Provider of AssessmentsRepo. get
 * resolves the repo from the provider at the moment of the call, then delegates to newInstance,
 * which builds the use case with it.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class DeleteAssessmentByLocalIdUseCase_Factory implements Factory<DeleteAssessmentByLocalIdUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public DeleteAssessmentByLocalIdUseCase_Factory(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public DeleteAssessmentByLocalIdUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static DeleteAssessmentByLocalIdUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new DeleteAssessmentByLocalIdUseCase_Factory(assessmentsRepoProvider);
  }

  /**
   * Static and provider free, so a caller holding a repo can build the use case directly.
   */
  public static DeleteAssessmentByLocalIdUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new DeleteAssessmentByLocalIdUseCase(assessmentsRepo);
  }
}
