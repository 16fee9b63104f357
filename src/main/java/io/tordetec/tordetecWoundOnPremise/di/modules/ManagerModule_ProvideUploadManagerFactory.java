/*
 * Builds an UploadDownloadManager for Dagger from a Context, the UploadDownloadAPI, the
 * AssessmentRoomDatabase and a Gson instance, handed to ManagerModule.provideUploadManager. The
 * four providers are stored at construction and read only inside get(), so creating this factory
 * triggers none of those dependencies. Each get() reads every provider once and calls the module
 * again; this class keeps no manager between calls.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.api.UploadDownloadAPI;
import io.tordetec.tordetecWoundOnPremise.managers.upload.UploadDownloadManager;
import io.tordetec.tordetecWoundOnPremise.storage.db.AssessmentRoomDatabase;

import javax.inject.Provider;

public final class ManagerModule_ProvideUploadManagerFactory implements Factory<UploadDownloadManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UploadDownloadAPI> uploadDownloadAPIProvider;

  private final Provider<AssessmentRoomDatabase> assessmentDBProvider;

  private final Provider<Gson> gsonProvider;

  public ManagerModule_ProvideUploadManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<UploadDownloadAPI> uploadDownloadAPIProvider,
      Provider<AssessmentRoomDatabase> assessmentDBProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uploadDownloadAPIProvider = uploadDownloadAPIProvider;
    this.assessmentDBProvider = assessmentDBProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UploadDownloadManager get() {
    // The argument order matches provideUploadManager's parameters: context, API, database, Gson.
    // All four types are distinct, so putting a provider in the wrong position would be rejected
    // at compile time.
    return provideUploadManager(module, contextProvider.get(), uploadDownloadAPIProvider.get(), assessmentDBProvider.get(), gsonProvider.get());
  }

  public static ManagerModule_ProvideUploadManagerFactory create(ManagerModule module,
          Provider<Context> contextProvider, Provider<UploadDownloadAPI> uploadDownloadAPIProvider,
          Provider<AssessmentRoomDatabase> assessmentDBProvider, Provider<Gson> gsonProvider) {
    return new ManagerModule_ProvideUploadManagerFactory(module, contextProvider, uploadDownloadAPIProvider, assessmentDBProvider, gsonProvider);
  }

  public static UploadDownloadManager provideUploadManager(ManagerModule instance,
          Context context, UploadDownloadAPI uploadService, AssessmentRoomDatabase assessmentDB, Gson gson) {
    // The module's result is checked, and a null manager throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadManager(context, uploadService, assessmentDB, gson));
  }
}
