/*
 * Supplies GetAssessmentByIdUseCase instances built on an AssessmentsRepo. create stores the
 * provider, get resolves a repo from it and forwards it to newInstance, which calls the use case
 * constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class GetAssessmentByIdUseCase_Factory implements Factory<GetAssessmentByIdUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public GetAssessmentByIdUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public GetAssessmentByIdUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static GetAssessmentByIdUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new GetAssessmentByIdUseCase_Factory(assessmentsRepoProvider);
  }

  public static GetAssessmentByIdUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new GetAssessmentByIdUseCase(assessmentsRepo);
  }
}
