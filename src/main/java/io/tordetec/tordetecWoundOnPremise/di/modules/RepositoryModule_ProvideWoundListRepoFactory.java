/*
 * Supplies WoundRepo, although the module method it calls is named provideWoundListRepo, so
 * searches for this binding should use that name. The method receives a Context, an API, a
 * SharedMemory and a DateTimeManager, each held as a provider; get() resolves them in that order
 * and forwards them, with the module, to the static provideWoundListRepo. DateTimeManager is also
 * a dependency of the patients factory, so a change to its interface reaches both repositories.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.api.API;
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo;
import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManager;
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWoundListRepoFactory implements Factory<WoundRepo> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<API> apiProvider;

  private final Provider<SharedMemory> sharedMemoryProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public RepositoryModule_ProvideWoundListRepoFactory(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<API> apiProvider,
      Provider<SharedMemory> sharedMemoryProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  @Override
  public WoundRepo get() {
    // Each call runs the module method again; the factory keeps no instance of its own.
    return provideWoundListRepo(module, contextProvider.get(), apiProvider.get(), sharedMemoryProvider.get(), dateTimeManagerProvider.get());
  }

  public static RepositoryModule_ProvideWoundListRepoFactory create(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<API> apiProvider,
      Provider<SharedMemory> sharedMemoryProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new RepositoryModule_ProvideWoundListRepoFactory(module, contextProvider, apiProvider, sharedMemoryProvider, dateTimeManagerProvider);
  }

  public static WoundRepo provideWoundListRepo(
      RepositoryModule instance,
      Context context,
      API api,
      SharedMemory sharedMemory,
      DateTimeManager dateTimeManager) {
    // A null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideWoundListRepo(context, api, sharedMemory, dateTimeManager));
  }
}
