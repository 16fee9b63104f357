/*
 * Makes EditAssessmentUseCase objects from an AssessmentsRepo provider. create wraps the provider;
 * get fetches a repo when called and passes it to newInstance, which builds the use case.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class EditAssessmentUseCase_Factory implements Factory<EditAssessmentUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public EditAssessmentUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public EditAssessmentUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static EditAssessmentUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new EditAssessmentUseCase_Factory(assessmentsRepoProvider);
  }

  public static EditAssessmentUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new EditAssessmentUseCase(assessmentsRepo);
  }
}
