/*
 * Builds the OkHttpClient through NetModule.provideOkHttp$app_prodRelease from two interceptors.
 * One is the HttpLoggingInterceptor, and the other is a general okhttp3 Interceptor, the type the
 * authorization-interceptor factory produces. Both are resolved through providers on each get(),
 * so requesting a client is what triggers building the interceptors it needs.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideOkHttp$app_prodReleaseFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  /**
   * Typed only as Interceptor; the component that creates this factory decides which binding fills
   * it.
   */
  private final Provider<Interceptor> authorizationInterceptorProvider;

  public NetModule_ProvideOkHttp$app_prodReleaseFactory(NetModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<Interceptor> authorizationInterceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The logging interceptor comes first and the other interceptor second, matching the module
    // method's parameter order.
    return provideOkHttp$app_prodRelease(module, interceptorProvider.get(), authorizationInterceptorProvider.get());
  }

  public static NetModule_ProvideOkHttp$app_prodReleaseFactory create(NetModule module,
          Provider<HttpLoggingInterceptor> interceptorProvider, Provider<Interceptor> authorizationInterceptorProvider) {
    return new NetModule_ProvideOkHttp$app_prodReleaseFactory(module, interceptorProvider, authorizationInterceptorProvider);
  }

  public static OkHttpClient provideOkHttp$app_prodRelease(NetModule instance,
          HttpLoggingInterceptor interceptor, Interceptor authorizationInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp$app_prodRelease(interceptor, authorizationInterceptor));
  }
}
