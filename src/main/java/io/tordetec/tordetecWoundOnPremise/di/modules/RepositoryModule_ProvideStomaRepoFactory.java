/*
 * Supplies StomaRepo by calling RepositoryModule.provideStomaRepo with a Context, a Gson, an API
 * and a SharedMemory. get() resolves the four providers in that order and passes the values, with
 * the held module, to the static provideStomaRepo, which null-checks the result; callers that
 * already hold all four can call that static method directly. create only wraps the constructor.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.api.API;
import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo;
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideStomaRepoFactory implements Factory<StomaRepo> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<API> apiProvider;

  private final Provider<SharedMemory> sharedMemoryProvider;

  public RepositoryModule_ProvideStomaRepoFactory(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<API> apiProvider,
      Provider<SharedMemory> sharedMemoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
  }

  @Override
  public StomaRepo get() {
    // Each call runs the module method again with freshly resolved dependencies.
    return provideStomaRepo(module, contextProvider.get(), gsonProvider.get(), apiProvider.get(), sharedMemoryProvider.get());
  }

  public static RepositoryModule_ProvideStomaRepoFactory create(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<API> apiProvider,
      Provider<SharedMemory> sharedMemoryProvider) {
    return new RepositoryModule_ProvideStomaRepoFactory(module, contextProvider, gsonProvider, apiProvider, sharedMemoryProvider);
  }

  public static StomaRepo provideStomaRepo(
      RepositoryModule instance,
      Context context,
      Gson gson,
      API api,
      SharedMemory sharedMemory) {
    // A null return from the module becomes a NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideStomaRepo(context, gson, api, sharedMemory));
  }
}
