/*
 * Creates ClearAllMediaRepoUseCase instances for Dagger, passing each the ImageRepo that the
 * stored provider yields at request time.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo;

import javax.inject.Provider;

public final class ClearAllMediaRepoUseCase_Factory implements Factory<ClearAllMediaRepoUseCase> {
  /**
   * Read on every get() and never reassigned after construction.
   */
  private final Provider<ImageRepo> imageRepoProvider;

  public ClearAllMediaRepoUseCase_Factory(Provider<ImageRepo> imageRepoProvider) {
    this.imageRepoProvider = imageRepoProvider;
  }

  /**
   * Resolves the ImageRepo and builds a brand-new use case around it each time; no instance is
   * reused.
   */
  @Override
  public ClearAllMediaRepoUseCase get() {
    return newInstance(imageRepoProvider.get());
  }

  public static ClearAllMediaRepoUseCase_Factory create(Provider<ImageRepo> imageRepoProvider) {
    return new ClearAllMediaRepoUseCase_Factory(imageRepoProvider);
  }

  public static ClearAllMediaRepoUseCase newInstance(ImageRepo imageRepo) {
    return new ClearAllMediaRepoUseCase(imageRepo);
  }
}
