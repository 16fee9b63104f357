/*
 * Produces IsWoundManualModeSupportedUseCase instances by pulling a SettingsRepo from a provider
 * and passing it into the use case constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

public final class IsWoundManualModeSupportedUseCase_Factory implements Factory<IsWoundManualModeSupportedUseCase> {
  /**
   * Kept for the factory's lifetime; the repo it yields may differ between calls, depending on its
   * binding.
   */
  private final Provider<SettingsRepo> settingsRepoProvider;

  public IsWoundManualModeSupportedUseCase_Factory(Provider<SettingsRepo> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  /**
   * Returns a separate use case on every call, built after the repo is resolved.
   */
  @Override
  public IsWoundManualModeSupportedUseCase get() {
    return newInstance(settingsRepoProvider.get());
  }

  public static IsWoundManualModeSupportedUseCase_Factory create(
      Provider<SettingsRepo> settingsRepoProvider) {
    return new IsWoundManualModeSupportedUseCase_Factory(settingsRepoProvider);
  }

  public static IsWoundManualModeSupportedUseCase newInstance(SettingsRepo settingsRepo) {
    return new IsWoundManualModeSupportedUseCase(settingsRepo);
  }
}
