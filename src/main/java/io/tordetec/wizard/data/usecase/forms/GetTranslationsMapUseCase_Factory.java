/*
 * Builds a new GetTranslationsMapUseCase around a FormsRepo on each get() call. The repository
 * comes from the stored provider at call time, not at construction. newInstance takes a FormsRepo
 * directly for callers that already have one.
 */
package io.tordetec.wizard.data.usecase.forms;

import dagger.internal.Factory;

import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

public final class GetTranslationsMapUseCase_Factory implements Factory<GetTranslationsMapUseCase> {
  private final Provider<FormsRepo> formsRepoProvider;

  public GetTranslationsMapUseCase_Factory(Provider<FormsRepo> formsRepoProvider) {
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public GetTranslationsMapUseCase get() {
    return newInstance(formsRepoProvider.get());
  }

  public static GetTranslationsMapUseCase_Factory create(Provider<FormsRepo> formsRepoProvider) {
    return new GetTranslationsMapUseCase_Factory(formsRepoProvider);
  }

  public static GetTranslationsMapUseCase newInstance(FormsRepo formsRepo) {
    return new GetTranslationsMapUseCase(formsRepo);
  }
}
