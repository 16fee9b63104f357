/*
 * Dagger factory that builds SaveIsPrivatePublicUseCase from an AssessmentsRepo provider. create
 * wraps the provider, and each get() asks the provider for a repo and hands it to newInstance.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class SaveIsPrivatePublicUseCase_Factory implements Factory<SaveIsPrivatePublicUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public SaveIsPrivatePublicUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public SaveIsPrivatePublicUseCase get() {
    // The repo is fetched at call time, not at construction, so every get() returns a fresh use
    // case.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static SaveIsPrivatePublicUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new SaveIsPrivatePublicUseCase_Factory(assessmentsRepoProvider);
  }

  public static SaveIsPrivatePublicUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new SaveIsPrivatePublicUseCase(assessmentsRepo);
  }
}
