/*
 * Produces RecalculateVerticesUseCase objects, which depend on an ImageRepo rather than the
 * assessments repo. get fetches an ImageRepo from the stored provider and newInstance builds the
 * use case from it.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo;

import javax.inject.Provider;

public final class RecalculateVerticesUseCase_Factory implements Factory<RecalculateVerticesUseCase> {
  private final Provider<ImageRepo> imageRepoProvider;

  public RecalculateVerticesUseCase_Factory(Provider<ImageRepo> imageRepoProvider) {
    this.imageRepoProvider = imageRepoProvider;
  }

  @Override
  public RecalculateVerticesUseCase get() {
    return newInstance(imageRepoProvider.get());
  }

  public static RecalculateVerticesUseCase_Factory create(
      Provider<ImageRepo> imageRepoProvider) {
    return new RecalculateVerticesUseCase_Factory(imageRepoProvider);
  }

  /**
   * Static and provider free, so it works with any ImageRepo passed in.
   */
  public static RecalculateVerticesUseCase newInstance(ImageRepo imageRepo) {
    return new RecalculateVerticesUseCase(imageRepo);
  }
}
