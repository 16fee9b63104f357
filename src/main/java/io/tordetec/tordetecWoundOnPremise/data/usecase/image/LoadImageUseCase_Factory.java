/*
 * Dagger factory for LoadImageUseCase. It keeps an ImageRepo provider and, on each get(),
 * constructs a new use case from the repo the provider returns.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.image;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo;

import javax.inject.Provider;

public final class LoadImageUseCase_Factory implements Factory<LoadImageUseCase> {
  private final Provider<ImageRepo> imageRepoProvider;

  public LoadImageUseCase_Factory(Provider<ImageRepo> imageRepoProvider) {
    this.imageRepoProvider = imageRepoProvider;
  }

  @Override
  public LoadImageUseCase get() {
    return newInstance(imageRepoProvider.get());
  }

  public static LoadImageUseCase_Factory create(Provider<ImageRepo> imageRepoProvider) {
    return new LoadImageUseCase_Factory(imageRepoProvider);
  }

  /**
   * Constructor shortcut for callers holding an ImageRepo, bypassing the provider.
   */
  public static LoadImageUseCase newInstance(ImageRepo imageRepo) {
    return new LoadImageUseCase(imageRepo);
  }
}
