/*
 * Dagger factory for SendAssessmentToServerUseCase. It stores an AssessmentsRepo provider and, on
 * each get(), builds a new use case around whatever repo that provider yields.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class SendAssessmentToServerUseCase_Factory implements Factory<SendAssessmentToServerUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public SendAssessmentToServerUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public SendAssessmentToServerUseCase get() {
    // Because newInstance always calls the constructor, two get() calls give two distinct use case
    // objects even if the provider returns the same repo.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static SendAssessmentToServerUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new SendAssessmentToServerUseCase_Factory(assessmentsRepoProvider);
  }

  public static SendAssessmentToServerUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new SendAssessmentToServerUseCase(assessmentsRepo);
  }
}
