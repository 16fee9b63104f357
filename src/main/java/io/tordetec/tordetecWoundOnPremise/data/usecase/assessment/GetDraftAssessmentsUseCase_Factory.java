/*
 * Makes GetDraftAssessmentsUseCase objects from a stored AssessmentsRepo provider. get takes a
 * repo from the provider at call time and hands it to newInstance, which calls the constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class GetDraftAssessmentsUseCase_Factory implements Factory<GetDraftAssessmentsUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public GetDraftAssessmentsUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public GetDraftAssessmentsUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static GetDraftAssessmentsUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new GetDraftAssessmentsUseCase_Factory(assessmentsRepoProvider);
  }

  /**
   * Also usable alone, without a factory, when a repo is already available.
   */
  public static GetDraftAssessmentsUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new GetDraftAssessmentsUseCase(assessmentsRepo);
  }
}
