/*
 * Produces GetAssessmentFromDBUseCase objects from an AssessmentsRepo provider. get asks the
 * stored provider for a repo each time it runs and passes the result to newInstance, which
 * constructs the use case.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class GetAssessmentFromDBUseCase_Factory implements Factory<GetAssessmentFromDBUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public GetAssessmentFromDBUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public GetAssessmentFromDBUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static GetAssessmentFromDBUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new GetAssessmentFromDBUseCase_Factory(assessmentsRepoProvider);
  }

  /**
   * Static, so it builds a use case from a given repo without any provider.
   */
  public static GetAssessmentFromDBUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new GetAssessmentFromDBUseCase(assessmentsRepo);
  }
}
