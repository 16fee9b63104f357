/*
 * Creates GetObservationJsonUseCase objects from a FormsRepo. The repository provider stays
 * unresolved until get(), which pulls one FormsRepo from it and passes it to newInstance to run
 * the constructor. create is a static alias for the constructor.
 */
package io.tordetec.wizard.data.usecase.forms;

import dagger.internal.Factory;

import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

public final class GetObservationJsonUseCase_Factory implements Factory<GetObservationJsonUseCase> {
  private final Provider<FormsRepo> formsRepoProvider;

  public GetObservationJsonUseCase_Factory(Provider<FormsRepo> formsRepoProvider) {
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public GetObservationJsonUseCase get() {
    return newInstance(formsRepoProvider.get());
  }

  public static GetObservationJsonUseCase_Factory create(Provider<FormsRepo> formsRepoProvider) {
    return new GetObservationJsonUseCase_Factory(formsRepoProvider);
  }

  public static GetObservationJsonUseCase newInstance(FormsRepo formsRepo) {
    return new GetObservationJsonUseCase(formsRepo);
  }
}
