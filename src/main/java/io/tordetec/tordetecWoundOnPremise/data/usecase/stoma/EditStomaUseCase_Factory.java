/*
 * Supplies EditStomaUseCase objects, each wired to the StomaRepo the stored provider returns at
 * call time.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.stoma;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo;

import javax.inject.Provider;

public final class EditStomaUseCase_Factory implements Factory<EditStomaUseCase> {
  private final Provider<StomaRepo> repoProvider;

  /**
   * Only records the provider; no repo is fetched yet.
   */
  public EditStomaUseCase_Factory(Provider<StomaRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Each call produces a separate use case built around the repo resolved at that moment.
   */
  @Override
  public EditStomaUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static EditStomaUseCase_Factory create(Provider<StomaRepo> repoProvider) {
    return new EditStomaUseCase_Factory(repoProvider);
  }

  public static EditStomaUseCase newInstance(StomaRepo repo) {
    return new EditStomaUseCase(repo);
  }
}
