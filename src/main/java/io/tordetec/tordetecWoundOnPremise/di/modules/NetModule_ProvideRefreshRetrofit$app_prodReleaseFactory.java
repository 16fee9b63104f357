/*
 * Supplies the RefreshAPI from NetModule.provideRefreshRetrofit$app_prodRelease, given the
 * HttpLoggingInterceptor and SharedMemory. Its inputs include no Interceptor, while the
 * authorization-interceptor factory in this package takes a RefreshAPI. As a result, only one of
 * these two factories requests the other's output type.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.api.RefreshAPI;
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory implements Factory<RefreshAPI> {
  private final NetModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  /**
   * The same SharedMemory type is requested by the authorization-interceptor and wizard-bridge
   * factories.
   */
  private final Provider<SharedMemory> sharedMemoryProvider;

  public NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory(NetModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<SharedMemory> sharedMemoryProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
  }

  @Override
  public RefreshAPI get() {
    return provideRefreshRetrofit$app_prodRelease(module, interceptorProvider.get(), sharedMemoryProvider.get());
  }

  public static NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory create(NetModule module,
          Provider<HttpLoggingInterceptor> interceptorProvider, Provider<SharedMemory> sharedMemoryProvider) {
    return new NetModule_ProvideRefreshRetrofit$app_prodReleaseFactory(module, interceptorProvider, sharedMemoryProvider);
  }

  public static RefreshAPI provideRefreshRetrofit$app_prodRelease(NetModule instance,
          HttpLoggingInterceptor interceptor, SharedMemory sharedMemory) {
    // The module result is null-checked, so a null RefreshAPI raises NullPointerException before
    // any caller sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshRetrofit$app_prodRelease(interceptor, sharedMemory));
  }
}
