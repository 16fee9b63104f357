/*
 * Creates GetChartDataUseCase instances around an AssessmentsRepo. The provider is the only field;
 * get resolves a repo and newInstance wraps it in a new use case.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class GetChartDataUseCase_Factory implements Factory<GetChartDataUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public GetChartDataUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public GetChartDataUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static GetChartDataUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new GetChartDataUseCase_Factory(assessmentsRepoProvider);
  }

  public static GetChartDataUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new GetChartDataUseCase(assessmentsRepo);
  }
}
