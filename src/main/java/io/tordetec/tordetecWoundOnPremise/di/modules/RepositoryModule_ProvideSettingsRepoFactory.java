/*
 * Supplies the common SettingsRepo type from RepositoryModule.provideSettingsRepo, which needs a
 * SharedMemory, an API, a Context and a CrashLogRoomDatabase. Each dependency has its own provider
 * field; get() resolves them and forwards them, with the held module, to the static
 * provideSettingsRepo, which rejects a null result. The CrashLogRoomDatabase argument is the same
 * type the storage module's crash-log factory produces from a Context.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.common.data.repo.SettingsRepo;
import io.tordetec.tordetecWoundOnPremise.api.API;
import io.tordetec.tordetecWoundOnPremise.storage.db.CrashLogRoomDatabase;
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSettingsRepoFactory implements Factory<SettingsRepo> {
  private final RepositoryModule module;

  private final Provider<SharedMemory> sharedMemoryProvider;

  private final Provider<API> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CrashLogRoomDatabase> crashLogRoomDatabaseProvider;

  public RepositoryModule_ProvideSettingsRepoFactory(
      RepositoryModule module,
      Provider<SharedMemory> sharedMemoryProvider,
      Provider<API> apiProvider,
      Provider<Context> contextProvider,
      Provider<CrashLogRoomDatabase> crashLogRoomDatabaseProvider) {
    this.module = module;
    this.sharedMemoryProvider = sharedMemoryProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.crashLogRoomDatabaseProvider = crashLogRoomDatabaseProvider;
  }

  @Override
  public SettingsRepo get() {
    // Resolution order follows the arguments: SharedMemory, API, Context, then
    // CrashLogRoomDatabase; a throwing provider stops the rest.
    return provideSettingsRepo(module, sharedMemoryProvider.get(), apiProvider.get(), contextProvider.get(), crashLogRoomDatabaseProvider.get());
  }

  public static RepositoryModule_ProvideSettingsRepoFactory create(
      RepositoryModule module,
      Provider<SharedMemory> sharedMemoryProvider,
      Provider<API> apiProvider,
      Provider<Context> contextProvider,
      Provider<CrashLogRoomDatabase> crashLogRoomDatabaseProvider) {
    return new RepositoryModule_ProvideSettingsRepoFactory(module, sharedMemoryProvider, apiProvider, contextProvider, crashLogRoomDatabaseProvider);
  }

  public static SettingsRepo provideSettingsRepo(
      RepositoryModule instance,
      SharedMemory sharedMemory,
      API api,
      Context context,
      CrashLogRoomDatabase crashLogRoomDatabase) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepo(sharedMemory, api, context, crashLogRoomDatabase));
  }
}
