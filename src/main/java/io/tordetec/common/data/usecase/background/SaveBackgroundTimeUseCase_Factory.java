/*
 * Supplies SaveBackgroundTimeUseCase instances through Dagger's Factory interface. create() wraps
 * a SettingsRepo provider, and each get() asks that provider for a repository and hands it to
 * newInstance.
 */
package io.tordetec.common.data.usecase.background;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

public final class SaveBackgroundTimeUseCase_Factory implements Factory<SaveBackgroundTimeUseCase> {
  private final Provider<SettingsRepo> settingsRepoProvider;

  public SaveBackgroundTimeUseCase_Factory(Provider<SettingsRepo> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  @Override
  public SaveBackgroundTimeUseCase get() {
    return newInstance(settingsRepoProvider.get());
  }

  public static SaveBackgroundTimeUseCase_Factory create(Provider<SettingsRepo> settingsRepoProvider) {
    return new SaveBackgroundTimeUseCase_Factory(settingsRepoProvider);
  }

  /**
   * Builds the use case straight from a given repository, so code that already holds a
   * SettingsRepo can skip the provider.
   */
  public static SaveBackgroundTimeUseCase newInstance(SettingsRepo settingsRepo) {
    return new SaveBackgroundTimeUseCase(settingsRepo);
  }
}
