/*
 * Builds ArchiveAssessmentUseCase objects from a provider of AssessmentsRepo. create wraps the
 * provider, get asks it for a repo and passes that repo to newInstance, and newInstance calls the
 * constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class ArchiveAssessmentUseCase_Factory implements Factory<ArchiveAssessmentUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public ArchiveAssessmentUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public ArchiveAssessmentUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static ArchiveAssessmentUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new ArchiveAssessmentUseCase_Factory(assessmentsRepoProvider);
  }

  public static ArchiveAssessmentUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new ArchiveAssessmentUseCase(assessmentsRepo);
  }
}
