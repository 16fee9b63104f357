/*
 * Provides UploadMediaUseCase to Dagger: create stores an AssessmentsRepo provider, get() resolves
 * it, and newInstance constructs the use case from the resolved repo.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class UploadMediaUseCase_Factory implements Factory<UploadMediaUseCase> {
  /**
   * This is the factory's only dependency, final and set once by the constructor, so get() always
   * reads the same provider.
   */
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public UploadMediaUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public UploadMediaUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static UploadMediaUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new UploadMediaUseCase_Factory(assessmentsRepoProvider);
  }

  public static UploadMediaUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new UploadMediaUseCase(assessmentsRepo);
  }
}
