/*
 * Supplies GetIncompleteDraftAssessmentsCount instances that wrap an AssessmentsRepo. create and
 * the constructor only keep the provider; get reads a repo from it and passes it to newInstance,
 * which builds the object.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class GetIncompleteDraftAssessmentsCount_Factory implements Factory<GetIncompleteDraftAssessmentsCount> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public GetIncompleteDraftAssessmentsCount_Factory(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public GetIncompleteDraftAssessmentsCount get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static GetIncompleteDraftAssessmentsCount_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new GetIncompleteDraftAssessmentsCount_Factory(assessmentsRepoProvider);
  }

  public static GetIncompleteDraftAssessmentsCount newInstance(AssessmentsRepo assessmentsRepo) {
    return new GetIncompleteDraftAssessmentsCount(assessmentsRepo);
  }
}
