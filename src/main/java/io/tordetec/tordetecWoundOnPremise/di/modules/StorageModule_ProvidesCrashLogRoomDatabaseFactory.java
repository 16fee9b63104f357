/*
 * Supplies CrashLogRoomDatabase from StorageModule.providesCrashLogRoomDatabase given a Context.
 * get() fetches the Context and calls the static providesCrashLogRoomDatabase with the held
 * module; the settings repository factory takes this database type as one of its four
 * dependencies.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.storage.db.CrashLogRoomDatabase;

import javax.inject.Provider;

public final class StorageModule_ProvidesCrashLogRoomDatabaseFactory implements Factory<CrashLogRoomDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesCrashLogRoomDatabaseFactory(
      StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashLogRoomDatabase get() {
    // No database object is kept here; every call runs the module method again.
    return providesCrashLogRoomDatabase(module, contextProvider.get());
  }

  public static StorageModule_ProvidesCrashLogRoomDatabaseFactory create(
      StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvidesCrashLogRoomDatabaseFactory(module, contextProvider);
  }

  public static CrashLogRoomDatabase providesCrashLogRoomDatabase(
      StorageModule instance,
      Context context) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCrashLogRoomDatabase(context));
  }
}
