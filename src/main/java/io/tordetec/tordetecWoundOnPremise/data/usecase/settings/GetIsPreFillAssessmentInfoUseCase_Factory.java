/*
 * Creates GetIsPreFillAssessmentInfoUseCase instances, each given the SettingsRepo that the
 * provider held in repoProvider supplies when get() is called.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

public final class GetIsPreFillAssessmentInfoUseCase_Factory implements Factory<GetIsPreFillAssessmentInfoUseCase> {
  private final Provider<SettingsRepo> repoProvider;

  public GetIsPreFillAssessmentInfoUseCase_Factory(Provider<SettingsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Resolves the repo and hands it to newInstance, producing a fresh use case each time.
   */
  @Override
  public GetIsPreFillAssessmentInfoUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetIsPreFillAssessmentInfoUseCase_Factory create(
      Provider<SettingsRepo> repoProvider) {
    return new GetIsPreFillAssessmentInfoUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case from a SettingsRepo directly, without a provider.
   */
  public static GetIsPreFillAssessmentInfoUseCase newInstance(SettingsRepo repo) {
    return new GetIsPreFillAssessmentInfoUseCase(repo);
  }
}
