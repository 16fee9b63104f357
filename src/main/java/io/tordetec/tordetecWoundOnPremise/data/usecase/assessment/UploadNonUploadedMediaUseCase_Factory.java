/*
 * Builds UploadNonUploadedMediaUseCase for Dagger from an AssessmentsRepo provider. The provider
 * is kept as a field and resolved anew inside every get() call before newInstance runs the
 * constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class UploadNonUploadedMediaUseCase_Factory implements Factory<UploadNonUploadedMediaUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public UploadNonUploadedMediaUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public UploadNonUploadedMediaUseCase get() {
    // The repo returned by the provider is passed on unchanged, and this factory adds no check or
    // caching of its own.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static UploadNonUploadedMediaUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new UploadNonUploadedMediaUseCase_Factory(assessmentsRepoProvider);
  }

  public static UploadNonUploadedMediaUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new UploadNonUploadedMediaUseCase(assessmentsRepo);
  }
}
