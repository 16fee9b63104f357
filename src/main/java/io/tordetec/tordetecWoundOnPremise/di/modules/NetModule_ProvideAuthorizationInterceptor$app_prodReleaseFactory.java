/*
 * Supplies an OkHttp Interceptor made by NetModule.provideAuthorizationInterceptor$app_prodRelease
 * from a Context, SharedMemory and a RefreshAPI. RefreshAPI is the type the refresh-Retrofit
 * factory in this package produces. Interceptor is the type the OkHttp-client factory takes as its
 * second interceptor.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.api.RefreshAPI;
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedMemory> sharedMemoryProvider;

  /**
   * Stored as a Provider, so no RefreshAPI is obtained until get() is called.
   */
  private final Provider<RefreshAPI> refreshAPIProvider;

  public NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory(NetModule module,
      Provider<Context> contextProvider, Provider<SharedMemory> sharedMemoryProvider,
      Provider<RefreshAPI> refreshAPIProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
    this.refreshAPIProvider = refreshAPIProvider;
  }

  @Override
  public Interceptor get() {
    return provideAuthorizationInterceptor$app_prodRelease(module, contextProvider.get(), sharedMemoryProvider.get(), refreshAPIProvider.get());
  }

  /**
   * The third parameter is named refresh here, but it is the same RefreshAPI provider the
   * constructor stores in refreshAPIProvider.
   */
  public static NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory create(
          NetModule module, Provider<Context> contextProvider, Provider<SharedMemory> sharedMemoryProvider,
          Provider<RefreshAPI> refresh) {
    return new NetModule_ProvideAuthorizationInterceptor$app_prodReleaseFactory(module, contextProvider, sharedMemoryProvider, refresh);
  }

  public static Interceptor provideAuthorizationInterceptor$app_prodRelease(NetModule instance,
          Context context, SharedMemory sharedMemory, RefreshAPI refresh) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationInterceptor$app_prodRelease(context, sharedMemory, refresh));
  }
}
