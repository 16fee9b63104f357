/*
 * Creates SaveIsPreFillAssessmentInfoUseCase instances around a SettingsRepo that is looked up
 * through repoProvider each time one is requested.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

public final class SaveIsPreFillAssessmentInfoUseCase_Factory implements Factory<SaveIsPreFillAssessmentInfoUseCase> {
  private final Provider<SettingsRepo> repoProvider;

  /**
   * A null provider is not rejected here; the failure shows up as a NullPointerException in get().
   */
  public SaveIsPreFillAssessmentInfoUseCase_Factory(Provider<SettingsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SaveIsPreFillAssessmentInfoUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static SaveIsPreFillAssessmentInfoUseCase_Factory create(
      Provider<SettingsRepo> repoProvider) {
    return new SaveIsPreFillAssessmentInfoUseCase_Factory(repoProvider);
  }

  /**
   * Path that get() ends in, usable with a SettingsRepo at hand.
   */
  public static SaveIsPreFillAssessmentInfoUseCase newInstance(SettingsRepo repo) {
    return new SaveIsPreFillAssessmentInfoUseCase(repo);
  }
}
