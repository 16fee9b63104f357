/*
 * Supplies the HttpLoggingInterceptor from NetModule.provideInterceptor$app_prodRelease. The
 * OkHttp-client and refresh-Retrofit factories in this package both take this type.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideInterceptor$app_prodReleaseFactory implements Factory<HttpLoggingInterceptor> {
  private final NetModule module;

  public NetModule_ProvideInterceptor$app_prodReleaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInterceptor$app_prodRelease(module);
  }

  public static NetModule_ProvideInterceptor$app_prodReleaseFactory create(NetModule module) {
    return new NetModule_ProvideInterceptor$app_prodReleaseFactory(module);
  }

  /**
   * Needs only the module. Each call runs the module method again, and a null result throws
   * NullPointerException.
   */
  public static HttpLoggingInterceptor provideInterceptor$app_prodRelease(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptor$app_prodRelease());
  }
}
