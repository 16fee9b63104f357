/*
 * Creates DeleteDraftMediaUseCase for Dagger from an ImageRepo provider. create stores the
 * provider, and get() resolves it and builds the use case through newInstance.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.image;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo;

import javax.inject.Provider;

public final class DeleteDraftMediaUseCase_Factory implements Factory<DeleteDraftMediaUseCase> {
  /**
   * Final field set once in the constructor, which every get() reads to obtain an ImageRepo.
   */
  private final Provider<ImageRepo> imageRepoProvider;

  public DeleteDraftMediaUseCase_Factory(Provider<ImageRepo> imageRepoProvider) {
    this.imageRepoProvider = imageRepoProvider;
  }

  @Override
  public DeleteDraftMediaUseCase get() {
    return newInstance(imageRepoProvider.get());
  }

  public static DeleteDraftMediaUseCase_Factory create(Provider<ImageRepo> imageRepoProvider) {
    return new DeleteDraftMediaUseCase_Factory(imageRepoProvider);
  }

  public static DeleteDraftMediaUseCase newInstance(ImageRepo imageRepo) {
    return new DeleteDraftMediaUseCase(imageRepo);
  }
}
