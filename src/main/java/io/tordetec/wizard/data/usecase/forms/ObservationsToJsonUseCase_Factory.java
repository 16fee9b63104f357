/*
 * Produces ObservationsToJsonUseCase instances. get() resolves the FormsRepo provider once per
 * call and forwards the repository through newInstance to the constructor. A null provider only
 * surfaces as an exception when get() runs.
 */
package io.tordetec.wizard.data.usecase.forms;

import dagger.internal.Factory;

import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

public final class ObservationsToJsonUseCase_Factory implements Factory<ObservationsToJsonUseCase> {
  private final Provider<FormsRepo> formsRepoProvider;

  public ObservationsToJsonUseCase_Factory(Provider<FormsRepo> formsRepoProvider) {
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public ObservationsToJsonUseCase get() {
    return newInstance(formsRepoProvider.get());
  }

  public static ObservationsToJsonUseCase_Factory create(Provider<FormsRepo> formsRepoProvider) {
    return new ObservationsToJsonUseCase_Factory(formsRepoProvider);
  }

  public static ObservationsToJsonUseCase newInstance(FormsRepo formsRepo) {
    return new ObservationsToJsonUseCase(formsRepo);
  }
}
