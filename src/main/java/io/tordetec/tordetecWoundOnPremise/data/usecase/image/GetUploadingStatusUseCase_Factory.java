/*
 * Dagger factory for GetUploadingStatusUseCase. Although it sits with the image use cases, it
 * depends on AssessmentsRepo, whose provider is resolved in each get() and passed to newInstance.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.image;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class GetUploadingStatusUseCase_Factory implements Factory<GetUploadingStatusUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public GetUploadingStatusUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public GetUploadingStatusUseCase get() {
    // Each call constructs a new use case from whatever repo the provider returns, and no instance
    // is kept between calls.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static GetUploadingStatusUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new GetUploadingStatusUseCase_Factory(assessmentsRepoProvider);
  }

  public static GetUploadingStatusUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new GetUploadingStatusUseCase(assessmentsRepo);
  }
}
