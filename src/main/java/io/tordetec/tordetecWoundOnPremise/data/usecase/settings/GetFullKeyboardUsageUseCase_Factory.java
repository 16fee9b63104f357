/*
 * Provides GetFullKeyboardUsageUseCase objects to Dagger, constructing each around the
 * SettingsRepo drawn from a provider at call time rather than at factory creation.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

public final class GetFullKeyboardUsageUseCase_Factory implements Factory<GetFullKeyboardUsageUseCase> {
  private final Provider<SettingsRepo> settingsRepoProvider;

  public GetFullKeyboardUsageUseCase_Factory(Provider<SettingsRepo> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  /**
   * No caching: every call resolves the SettingsRepo and builds a separate use case.
   */
  @Override
  public GetFullKeyboardUsageUseCase get() {
    return newInstance(settingsRepoProvider.get());
  }

  /**
   * Static counterpart of the constructor, wrapping the provider in a new factory.
   */
  public static GetFullKeyboardUsageUseCase_Factory create(
      Provider<SettingsRepo> settingsRepoProvider) {
    return new GetFullKeyboardUsageUseCase_Factory(settingsRepoProvider);
  }

  public static GetFullKeyboardUsageUseCase newInstance(SettingsRepo settingsRepo) {
    return new GetFullKeyboardUsageUseCase(settingsRepo);
  }
}
