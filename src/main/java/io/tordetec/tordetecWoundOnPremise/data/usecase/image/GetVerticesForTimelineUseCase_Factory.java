/*
 * Supplies GetVerticesForTimelineUseCase to Dagger. The ImageRepo provider given to create is
 * stored, and get() resolves it and builds a new use case via newInstance.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.image;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo;

import javax.inject.Provider;

public final class GetVerticesForTimelineUseCase_Factory implements Factory<GetVerticesForTimelineUseCase> {
  private final Provider<ImageRepo> imageRepoProvider;

  public GetVerticesForTimelineUseCase_Factory(Provider<ImageRepo> imageRepoProvider) {
    this.imageRepoProvider = imageRepoProvider;
  }

  @Override
  public GetVerticesForTimelineUseCase get() {
    return newInstance(imageRepoProvider.get());
  }

  /**
   * Only wraps the provider, so the ImageRepo is resolved later, each time get() is called.
   */
  public static GetVerticesForTimelineUseCase_Factory create(
      Provider<ImageRepo> imageRepoProvider) {
    return new GetVerticesForTimelineUseCase_Factory(imageRepoProvider);
  }

  public static GetVerticesForTimelineUseCase newInstance(ImageRepo imageRepo) {
    return new GetVerticesForTimelineUseCase(imageRepo);
  }
}
