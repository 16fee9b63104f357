/*
 * Creates DeleteAssessmentUseCase instances backed by an AssessmentsRepo. The provider is kept as
 * the only state; get pulls a repo from it and hands it to newInstance, which calls the
 * constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class DeleteAssessmentUseCase_Factory implements Factory<DeleteAssessmentUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public DeleteAssessmentUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public DeleteAssessmentUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static DeleteAssessmentUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new DeleteAssessmentUseCase_Factory(assessmentsRepoProvider);
  }

  public static DeleteAssessmentUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new DeleteAssessmentUseCase(assessmentsRepo);
  }
}
