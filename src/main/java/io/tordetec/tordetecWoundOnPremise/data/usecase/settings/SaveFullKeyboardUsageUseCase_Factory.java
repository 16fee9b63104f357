/*
 * Supplies SaveFullKeyboardUsageUseCase objects to Dagger, each wired to the SettingsRepo the
 * provider yields when get() is called.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

public final class SaveFullKeyboardUsageUseCase_Factory implements Factory<SaveFullKeyboardUsageUseCase> {
  private final Provider<SettingsRepo> settingsRepoProvider;

  public SaveFullKeyboardUsageUseCase_Factory(Provider<SettingsRepo> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  /**
   * Resolves the SettingsRepo, then delegates to newInstance; each call creates a new use case.
   */
  @Override
  public SaveFullKeyboardUsageUseCase get() {
    return newInstance(settingsRepoProvider.get());
  }

  /**
   * Static alternative to the constructor that wraps the given provider.
   */
  public static SaveFullKeyboardUsageUseCase_Factory create(
      Provider<SettingsRepo> settingsRepoProvider) {
    return new SaveFullKeyboardUsageUseCase_Factory(settingsRepoProvider);
  }

  /**
   * Builds directly from a repo already obtained.
   */
  public static SaveFullKeyboardUsageUseCase newInstance(SettingsRepo settingsRepo) {
    return new SaveFullKeyboardUsageUseCase(settingsRepo);
  }
}
