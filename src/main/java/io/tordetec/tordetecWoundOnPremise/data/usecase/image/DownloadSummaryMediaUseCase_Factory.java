/*
 * Builds DownloadSummaryMediaUseCase instances for Dagger. It keeps an ImageRepo provider and
 * resolves it afresh in each get() before calling the use case constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.image;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo;

import javax.inject.Provider;

public final class DownloadSummaryMediaUseCase_Factory implements Factory<DownloadSummaryMediaUseCase> {
  private final Provider<ImageRepo> imageRepoProvider;

  public DownloadSummaryMediaUseCase_Factory(Provider<ImageRepo> imageRepoProvider) {
    this.imageRepoProvider = imageRepoProvider;
  }

  @Override
  public DownloadSummaryMediaUseCase get() {
    return newInstance(imageRepoProvider.get());
  }

  public static DownloadSummaryMediaUseCase_Factory create(Provider<ImageRepo> imageRepoProvider) {
    return new DownloadSummaryMediaUseCase_Factory(imageRepoProvider);
  }

  /**
   * Lets a caller that already holds an ImageRepo build the use case without going through a
   * provider.
   */
  public static DownloadSummaryMediaUseCase newInstance(ImageRepo imageRepo) {
    return new DownloadSummaryMediaUseCase(imageRepo);
  }
}
