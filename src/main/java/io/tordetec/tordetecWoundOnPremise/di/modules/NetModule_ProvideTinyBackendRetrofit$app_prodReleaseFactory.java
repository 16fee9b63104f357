/*
 * Supplies the TinyBackendAPI to the dependency graph. When it is asked, it resolves an
 * OkHttpClient and a Gson and passes them to the NetModule's
 * provideTinyBackendRetrofit$app_prodRelease. Unlike the API and UploadDownloadAPI factories in
 * this package, it takes no SharedMemory, so the object it builds has no access to SharedMemory.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.api.TinyBackendAPI;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory implements Factory<TinyBackendAPI> {
  private final NetModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory(
      NetModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TinyBackendAPI get() {
    // The client is resolved before the Gson, in left-to-right order. Nothing is cached, so every
    // get() calls the module again.
    return provideTinyBackendRetrofit$app_prodRelease(module, clientProvider.get(), gsonProvider.get());
  }

  public static NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory create(
      NetModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory(module, clientProvider, gsonProvider);
  }

  /**
   * A null return from the module throws NullPointerException rather than reaching the caller.
   */
  public static TinyBackendAPI provideTinyBackendRetrofit$app_prodRelease(
      NetModule instance,
      OkHttpClient client,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideTinyBackendRetrofit$app_prodRelease(client, gson));
  }
}
