/*
 * Builds an MDMManager for Dagger from a Context and two settings use cases, passed to
 * ManagerModule.provideMDMManager. The constructor only stores the three providers. Each get()
 * pulls one value from each provider and calls the module method. Unlike the other factories here,
 * no null check wraps the result.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.Context;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.settings.SaveServerUrlUseCase;
import io.tordetec.common.managers.mdm.MDMManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveFullKeyboardUsageUseCase;

import javax.inject.Provider;

public final class ManagerModule_ProvideMDMManagerFactory implements Factory<MDMManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Stored as Providers rather than instances, so the use cases are resolved only when a manager
   * is requested.
   */
  private final Provider<SaveServerUrlUseCase> saveServerUrlUseCaseProvider;

  private final Provider<SaveFullKeyboardUsageUseCase> saveFullKeyboardUsageUseCaseProvider;

  public ManagerModule_ProvideMDMManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SaveServerUrlUseCase> saveServerUrlUseCaseProvider,
      Provider<SaveFullKeyboardUsageUseCase> saveFullKeyboardUsageUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.saveServerUrlUseCaseProvider = saveServerUrlUseCaseProvider;
    this.saveFullKeyboardUsageUseCaseProvider = saveFullKeyboardUsageUseCaseProvider;
  }

  @Override
  public MDMManager get() {
    // Java evaluates arguments left to right, so the Context provider is asked first. An exception
    // from any provider stops the call before the module method runs.
    return provideMDMManager(module, contextProvider.get(), saveServerUrlUseCaseProvider.get(), saveFullKeyboardUsageUseCaseProvider.get());
  }

  public static ManagerModule_ProvideMDMManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<SaveServerUrlUseCase> saveServerUrlUseCaseProvider,
      Provider<SaveFullKeyboardUsageUseCase> saveFullKeyboardUsageUseCaseProvider) {
    return new ManagerModule_ProvideMDMManagerFactory(module, contextProvider, saveServerUrlUseCaseProvider, saveFullKeyboardUsageUseCaseProvider);
  }

  public static MDMManager provideMDMManager(ManagerModule instance,
      Context context, SaveServerUrlUseCase saveServerUrlUseCase, SaveFullKeyboardUsageUseCase saveFullKeyboardUsageUseCase) {
    // Whatever the module returns, including null, is handed back unchanged.
    return instance.provideMDMManager(context, saveServerUrlUseCase, saveFullKeyboardUsageUseCase);
  }
}
