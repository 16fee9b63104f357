/*
 * Builds SendCrashLogsUseCase objects for Dagger, passing each the SettingsRepo the held provider
 * returns at request time.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

public final class SendCrashLogsUseCase_Factory implements Factory<SendCrashLogsUseCase> {
  /**
   * The factory's single field, fixed after construction.
   */
  private final Provider<SettingsRepo> settingsRepoProvider;

  public SendCrashLogsUseCase_Factory(Provider<SettingsRepo> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  /**
   * Every call resolves the repo anew and returns a fresh use case; no instance is reused.
   */
  @Override
  public SendCrashLogsUseCase get() {
    return newInstance(settingsRepoProvider.get());
  }

  public static SendCrashLogsUseCase_Factory create(Provider<SettingsRepo> settingsRepoProvider) {
    return new SendCrashLogsUseCase_Factory(settingsRepoProvider);
  }

  public static SendCrashLogsUseCase newInstance(SettingsRepo settingsRepo) {
    return new SendCrashLogsUseCase(settingsRepo);
  }
}
