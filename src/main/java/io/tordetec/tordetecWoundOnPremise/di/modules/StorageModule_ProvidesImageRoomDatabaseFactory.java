/*
 * Supplies ImageRoomDatabase by passing a Context to StorageModule.providesImageRoomDatabase.
 * get() resolves the Context and calls the static providesImageRoomDatabase with the held module;
 * code that already has both values can call that method directly, and create is the static
 * shortcut for the constructor.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.storage.db.ImageRoomDatabase;

import javax.inject.Provider;

public final class StorageModule_ProvidesImageRoomDatabaseFactory implements Factory<ImageRoomDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesImageRoomDatabaseFactory(
      StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageRoomDatabase get() {
    return providesImageRoomDatabase(module, contextProvider.get());
  }

  public static StorageModule_ProvidesImageRoomDatabaseFactory create(
      StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvidesImageRoomDatabaseFactory(module, contextProvider);
  }

  public static ImageRoomDatabase providesImageRoomDatabase(
      StorageModule instance,
      Context context) {
    // A null database throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesImageRoomDatabase(context));
  }
}
