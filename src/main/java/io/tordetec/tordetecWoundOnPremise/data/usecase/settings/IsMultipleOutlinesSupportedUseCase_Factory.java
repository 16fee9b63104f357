/*
 * Hands Dagger IsMultipleOutlinesSupportedUseCase objects, each constructed with the SettingsRepo
 * the stored provider returns at the time of the request; nothing is cached between requests.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

public final class IsMultipleOutlinesSupportedUseCase_Factory implements Factory<IsMultipleOutlinesSupportedUseCase> {
  private final Provider<SettingsRepo> settingsRepoProvider;

  /**
   * Stores the provider without invoking it, so creating the factory does not touch the repo.
   */
  public IsMultipleOutlinesSupportedUseCase_Factory(Provider<SettingsRepo> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  @Override
  public IsMultipleOutlinesSupportedUseCase get() {
    return newInstance(settingsRepoProvider.get());
  }

  public static IsMultipleOutlinesSupportedUseCase_Factory create(
      Provider<SettingsRepo> settingsRepoProvider) {
    return new IsMultipleOutlinesSupportedUseCase_Factory(settingsRepoProvider);
  }

  /**
   * Direct constructor path shared with get().
   */
  public static IsMultipleOutlinesSupportedUseCase newInstance(SettingsRepo settingsRepo) {
    return new IsMultipleOutlinesSupportedUseCase(settingsRepo);
  }
}
