/*
 * Supplies AssessmentRoomDatabase by passing a Context to
 * StorageModule.providesAssessmentRoomDatabase. get() resolves the Context on every call and
 * forwards it, with the held module, to the static providesAssessmentRoomDatabase; since nothing
 * is cached here, whether one database object is shared depends on the module method or on scoping
 * outside this class.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.storage.db.AssessmentRoomDatabase;

import javax.inject.Provider;

public final class StorageModule_ProvidesAssessmentRoomDatabaseFactory implements Factory<AssessmentRoomDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesAssessmentRoomDatabaseFactory(
      StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssessmentRoomDatabase get() {
    return providesAssessmentRoomDatabase(module, contextProvider.get());
  }

  public static StorageModule_ProvidesAssessmentRoomDatabaseFactory create(
      StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvidesAssessmentRoomDatabaseFactory(module, contextProvider);
  }

  public static AssessmentRoomDatabase providesAssessmentRoomDatabase(
      StorageModule instance,
      Context context) {
    // A null database is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAssessmentRoomDatabase(context));
  }
}
