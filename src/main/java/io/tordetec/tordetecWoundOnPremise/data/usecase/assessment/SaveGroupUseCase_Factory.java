/*
 * Makes SaveGroupUseCase objects from an AssessmentsRepo provider. get asks the provider for a
 * repo and passes it to newInstance, which calls the constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class SaveGroupUseCase_Factory implements Factory<SaveGroupUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public SaveGroupUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public SaveGroupUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static SaveGroupUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new SaveGroupUseCase_Factory(assessmentsRepoProvider);
  }

  /**
   * Can be called directly with a repo, bypassing the provider.
   */
  public static SaveGroupUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new SaveGroupUseCase(assessmentsRepo);
  }
}
