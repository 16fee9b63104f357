/*
 * Constructs ToShowSaveTodoButtonUseCase objects from a FormsRepo. The stored provider is queried
 * each time get() runs, and the repository it returns goes through newInstance into the
 * constructor. Whether that repository is shared across calls depends on the provider's binding.
 */
package io.tordetec.wizard.data.usecase.forms;

import dagger.internal.Factory;

import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

public final class ToShowSaveTodoButtonUseCase_Factory implements Factory<ToShowSaveTodoButtonUseCase> {
  private final Provider<FormsRepo> formsRepoProvider;

  public ToShowSaveTodoButtonUseCase_Factory(Provider<FormsRepo> formsRepoProvider) {
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public ToShowSaveTodoButtonUseCase get() {
    return newInstance(formsRepoProvider.get());
  }

  public static ToShowSaveTodoButtonUseCase_Factory create(
      Provider<FormsRepo> formsRepoProvider) {
    return new ToShowSaveTodoButtonUseCase_Factory(formsRepoProvider);
  }

  public static ToShowSaveTodoButtonUseCase newInstance(FormsRepo formsRepo) {
    return new ToShowSaveTodoButtonUseCase(formsRepo);
  }
}
