/*
 * Supplies the FormsRepo to the dependency graph. When it is asked, it resolves a Gson, a Context
 * and a WizardModuleBridge and passes them to the RepositoryModule's provideFormsRepo. The
 * FormsRepo type comes from the wizard package, and the bridge is the only input here that belongs
 * to that package. The result feeds the AssessmentsRepo factory. A null result is rejected.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.wizard.WizardModuleBridge;
import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFormsRepoFactory implements Factory<FormsRepo> {
  private final RepositoryModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WizardModuleBridge> wizardModuleBridgeProvider;

  public RepositoryModule_ProvideFormsRepoFactory(
      RepositoryModule module,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<WizardModuleBridge> wizardModuleBridgeProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.wizardModuleBridgeProvider = wizardModuleBridgeProvider;
  }

  @Override
  public FormsRepo get() {
    // Gson is resolved first, then the Context, then the bridge. Each get() repeats all three
    // lookups and the module call, because nothing is cached here.
    return provideFormsRepo(module, gsonProvider.get(), contextProvider.get(), wizardModuleBridgeProvider.get());
  }

  public static RepositoryModule_ProvideFormsRepoFactory create(
      RepositoryModule module,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<WizardModuleBridge> wizardModuleBridgeProvider) {
    return new RepositoryModule_ProvideFormsRepoFactory(module, gsonProvider, contextProvider, wizardModuleBridgeProvider);
  }

  /**
   * Arguments are passed through by position to RepositoryModule.provideFormsRepo. If that method
   * returns null, checkNotNullFromProvides throws NullPointerException.
   */
  public static FormsRepo provideFormsRepo(
      RepositoryModule instance,
      Gson gson,
      Context context,
      WizardModuleBridge wizardModuleBridge) {
    return Preconditions.checkNotNullFromProvides(instance.provideFormsRepo(gson, context, wizardModuleBridge));
  }
}
