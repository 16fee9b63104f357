/*
 * Supplies the ImageRepo to the dependency graph. When it is asked, it resolves a Context, the
 * API, the ImageRoomDatabase, an UploadDownloadManager and the AssessmentRoomDatabase, and passes
 * them to the RepositoryModule's provideImageRepo. It is the only repository factory here that
 * takes both databases and the upload/download manager. Its result is an input of the
 * AssessmentsRepo factory, which also takes the AssessmentRoomDatabase directly. A null result is
 * rejected.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.api.API;
import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo;
import io.tordetec.tordetecWoundOnPremise.managers.upload.UploadDownloadManager;
import io.tordetec.tordetecWoundOnPremise.storage.db.AssessmentRoomDatabase;
import io.tordetec.tordetecWoundOnPremise.storage.db.ImageRoomDatabase;

import javax.inject.Provider;

public final class RepositoryModule_ProvideImageRepoFactory implements Factory<ImageRepo> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<API> apiProvider;

  private final Provider<ImageRoomDatabase> imageRoomDatabaseProvider;

  /**
   * The field is called uploadManager, but its type is UploadDownloadManager; it is passed to the
   * module under the parameter name uploadManager.
   */
  private final Provider<UploadDownloadManager> uploadManagerProvider;

  /**
   * The same database type is also given to the AssessmentsRepo factory, so the assessment
   * database is shared between the two repositories.
   */
  private final Provider<AssessmentRoomDatabase> assessmentDBProvider;

  public RepositoryModule_ProvideImageRepoFactory(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<API> apiProvider,
      Provider<ImageRoomDatabase> imageRoomDatabaseProvider,
      Provider<UploadDownloadManager> uploadManagerProvider,
      Provider<AssessmentRoomDatabase> assessmentDBProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.imageRoomDatabaseProvider = imageRoomDatabaseProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.assessmentDBProvider = assessmentDBProvider;
  }

  @Override
  public ImageRepo get() {
    // Inputs are resolved left to right: Context, API, ImageRoomDatabase, UploadDownloadManager,
    // AssessmentRoomDatabase. A provider that throws stops construction before the module is
    // called. Nothing is cached, so every get() repeats all five lookups.
    return provideImageRepo(module, contextProvider.get(), apiProvider.get(), imageRoomDatabaseProvider.get(), uploadManagerProvider.get(), assessmentDBProvider.get());
  }

  public static RepositoryModule_ProvideImageRepoFactory create(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<API> apiProvider,
      Provider<ImageRoomDatabase> imageRoomDatabaseProvider,
      Provider<UploadDownloadManager> uploadManagerProvider,
      Provider<AssessmentRoomDatabase> assessmentDBProvider) {
    return new RepositoryModule_ProvideImageRepoFactory(module, contextProvider, apiProvider, imageRoomDatabaseProvider, uploadManagerProvider, assessmentDBProvider);
  }

  /**
   * Values are passed through by position, so the order of these parameters must match
   * RepositoryModule.provideImageRepo. A null result throws NullPointerException.
   */
  public static ImageRepo provideImageRepo(
      RepositoryModule instance,
      Context context,
      API api,
      ImageRoomDatabase imageRoomDatabase,
      UploadDownloadManager uploadManager,
      AssessmentRoomDatabase assessmentDB) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageRepo(context, api, imageRoomDatabase, uploadManager, assessmentDB));
  }
}
