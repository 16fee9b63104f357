/*
 * Supplies the API object to the dependency graph. When it is asked, it resolves an OkHttpClient,
 * a Gson and a SharedMemory from their providers and hands all three to the NetModule's
 * provideRetrofit$app_prodRelease, which returns the API. A null result is rejected. The Gson
 * input can come from the Gson factory in this package, and the API it produces is an input to the
 * repository factories that follow.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.api.API;
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideRetrofit$app_prodReleaseFactory implements Factory<API> {
  private final NetModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedMemory> sharedMemoryProvider;

  public NetModule_ProvideRetrofit$app_prodReleaseFactory(
      NetModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedMemory> sharedMemoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
  }

  @Override
  public API get() {
    // Java evaluates arguments left to right, so the client is resolved before the Gson, and the
    // Gson before the SharedMemory. Each call builds a fresh set of inputs, because this class
    // caches nothing.
    return provideRetrofit$app_prodRelease(module, clientProvider.get(), gsonProvider.get(), sharedMemoryProvider.get());
  }

  public static NetModule_ProvideRetrofit$app_prodReleaseFactory create(
      NetModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedMemory> sharedMemoryProvider) {
    return new NetModule_ProvideRetrofit$app_prodReleaseFactory(module, clientProvider, gsonProvider, sharedMemoryProvider);
  }

  /**
   * Usable with already resolved inputs; a null API from the module throws NullPointerException.
   */
  public static API provideRetrofit$app_prodRelease(
      NetModule instance,
      OkHttpClient client,
      Gson gson,
      SharedMemory sharedMemory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$app_prodRelease(client, gson, sharedMemory));
  }
}
