/*
 * Supplies a ConnectivityManager to the dependency graph. For each request it takes a Context from
 * its provider and asks the NetModule to derive the manager from it; a null result is turned into
 * an error.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideConnectivityManagerFactory(
      NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // No instance is kept here, so each get() resolves a Context again and calls the module again.
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static NetModule_ProvideConnectivityManagerFactory create(
      NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  /**
   * If the module returns null, for example because the Context yields no such service,
   * checkNotNullFromProvides throws NullPointerException.
   */
  public static ConnectivityManager provideConnectivityManager(
      NetModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(context));
  }
}
