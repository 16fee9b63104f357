/*
 * Builds GetAssessmentByIdObserveUseCase objects over an AssessmentsRepo. Only the provider is
 * stored; get reads a repo from it at call time and newInstance turns that repo into a new use
 * case.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class GetAssessmentByIdObserveUseCase_Factory implements Factory<GetAssessmentByIdObserveUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public GetAssessmentByIdObserveUseCase_Factory(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public GetAssessmentByIdObserveUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static GetAssessmentByIdObserveUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new GetAssessmentByIdObserveUseCase_Factory(assessmentsRepoProvider);
  }

  /**
   * Does not touch the provider, so it can be used directly with a repo already in hand.
   */
  public static GetAssessmentByIdObserveUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new GetAssessmentByIdObserveUseCase(assessmentsRepo);
  }
}
