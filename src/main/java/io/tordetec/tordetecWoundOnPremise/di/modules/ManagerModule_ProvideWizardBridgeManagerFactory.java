/*
 * Builds the WizardModuleBridge for Dagger by calling ManagerModule.provideWizardBridgeManager
 * with the API, a Gson instance, Android Resources and SharedMemory. The constructor keeps four
 * providers. get() resolves each in that order and passes them on, so the module method runs on
 * every call.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.api.API;
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory;
import io.tordetec.wizard.WizardModuleBridge;

import javax.inject.Provider;

public final class ManagerModule_ProvideWizardBridgeManagerFactory implements Factory<WizardModuleBridge> {
  private final ManagerModule module;

  private final Provider<API> apiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The network factories in this package also request the SharedMemory type, so this type appears
   * in both the wizard bridge's inputs and the HTTP layer's.
   */
  private final Provider<SharedMemory> sharedMemoryProvider;

  public ManagerModule_ProvideWizardBridgeManagerFactory(ManagerModule module,
      Provider<API> apiProvider, Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider, Provider<SharedMemory> sharedMemoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.sharedMemoryProvider = sharedMemoryProvider;
  }

  @Override
  public WizardModuleBridge get() {
    return provideWizardBridgeManager(module, apiProvider.get(), gsonProvider.get(), resourcesProvider.get(), sharedMemoryProvider.get());
  }

  public static ManagerModule_ProvideWizardBridgeManagerFactory create(ManagerModule module,
      Provider<API> apiProvider, Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider, Provider<SharedMemory> sharedMemoryProvider) {
    return new ManagerModule_ProvideWizardBridgeManagerFactory(module, apiProvider, gsonProvider, resourcesProvider, sharedMemoryProvider);
  }

  /**
   * get() delegates to this static entry. A null bridge from the module throws
   * NullPointerException instead of reaching the caller.
   */
  public static WizardModuleBridge provideWizardBridgeManager(ManagerModule instance, API api, Gson gson, Resources resources, SharedMemory sharedMemory) {
    return Preconditions.checkNotNullFromProvides(instance.provideWizardBridgeManager(api, gson, resources, sharedMemory));
  }
}
