/*
 * Supplies GetBackgroundTimeUseCase instances through Dagger's Factory interface. create() wraps a
 * SettingsRepo provider, and each get() asks that provider for a repository and hands it to
 * newInstance.
 */
package io.tordetec.common.data.usecase.background;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

public final class GetBackgroundTimeUseCase_Factory implements Factory<GetBackgroundTimeUseCase> {
  private final Provider<SettingsRepo> settingsRepoProvider;

  public GetBackgroundTimeUseCase_Factory(Provider<SettingsRepo> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  @Override
  public GetBackgroundTimeUseCase get() {
    return newInstance(settingsRepoProvider.get());
  }

  public static GetBackgroundTimeUseCase_Factory create(Provider<SettingsRepo> settingsRepoProvider) {
    return new GetBackgroundTimeUseCase_Factory(settingsRepoProvider);
  }

  /**
   * Builds the use case straight from a given repository, so code that already holds a
   * SettingsRepo can skip the provider.
   */
  public static GetBackgroundTimeUseCase newInstance(SettingsRepo settingsRepo) {
    return new GetBackgroundTimeUseCase(settingsRepo);
  }
}
