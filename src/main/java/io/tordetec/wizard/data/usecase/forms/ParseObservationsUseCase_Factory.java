/*
 * Yields a new ParseObservationsUseCase per get() call. The call draws a FormsRepo from the stored
 * provider and passes it to newInstance. create and the constructor are interchangeable, and
 * newInstance bypasses the provider for callers holding a repository.
 */
package io.tordetec.wizard.data.usecase.forms;

import dagger.internal.Factory;

import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

public final class ParseObservationsUseCase_Factory implements Factory<ParseObservationsUseCase> {
  private final Provider<FormsRepo> formsRepoProvider;

  public ParseObservationsUseCase_Factory(Provider<FormsRepo> formsRepoProvider) {
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public ParseObservationsUseCase get() {
    return newInstance(formsRepoProvider.get());
  }

  public static ParseObservationsUseCase_Factory create(Provider<FormsRepo> formsRepoProvider) {
    return new ParseObservationsUseCase_Factory(formsRepoProvider);
  }

  public static ParseObservationsUseCase newInstance(FormsRepo formsRepo) {
    return new ParseObservationsUseCase(formsRepo);
  }
}
