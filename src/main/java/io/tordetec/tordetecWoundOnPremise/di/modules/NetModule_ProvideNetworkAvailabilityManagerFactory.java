/*
 * Produces a NetworkAvailabilityManager by passing the Android ConnectivityManager from its
 * provider to NetModule.provideNetworkAvailabilityManager. The ConnectivityManager is fetched only
 * inside get(), not at construction.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.common.managers.network.NetworkAvailabilityManager;

import javax.inject.Provider;

public final class NetModule_ProvideNetworkAvailabilityManagerFactory implements Factory<NetworkAvailabilityManager> {
  private final NetModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetModule_ProvideNetworkAvailabilityManagerFactory(NetModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkAvailabilityManager get() {
    // Each call asks the provider again and reruns the module method, so this class itself holds
    // no manager between calls.
    return provideNetworkAvailabilityManager(module, connectivityManagerProvider.get());
  }

  public static NetModule_ProvideNetworkAvailabilityManagerFactory create(NetModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetModule_ProvideNetworkAvailabilityManagerFactory(module, connectivityManagerProvider);
  }

  public static NetworkAvailabilityManager provideNetworkAvailabilityManager(NetModule instance,
      ConnectivityManager connectivityManager) {
    // A null from the module throws NullPointerException, so consumers of this factory always
    // receive a non-null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkAvailabilityManager(connectivityManager));
  }
}
