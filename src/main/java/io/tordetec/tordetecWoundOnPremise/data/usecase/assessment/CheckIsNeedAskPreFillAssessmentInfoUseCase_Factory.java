/*
 * Builds CheckIsNeedAskPreFillAssessmentInfoUseCase objects around an AssessmentsRepo. The factory
 * keeps only the provider; get fetches a repo from it at call time and forwards it to newInstance,
 * which does the construction.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class CheckIsNeedAskPreFillAssessmentInfoUseCase_Factory implements Factory<CheckIsNeedAskPreFillAssessmentInfoUseCase> {
  private final Provider<AssessmentsRepo> repoProvider;

  public CheckIsNeedAskPreFillAssessmentInfoUseCase_Factory(
      Provider<AssessmentsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CheckIsNeedAskPreFillAssessmentInfoUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static CheckIsNeedAskPreFillAssessmentInfoUseCase_Factory create(
      Provider<AssessmentsRepo> repoProvider) {
    return new CheckIsNeedAskPreFillAssessmentInfoUseCase_Factory(repoProvider);
  }

  public static CheckIsNeedAskPreFillAssessmentInfoUseCase newInstance(AssessmentsRepo repo) {
    return new CheckIsNeedAskPreFillAssessmentInfoUseCase(repo);
  }
}
