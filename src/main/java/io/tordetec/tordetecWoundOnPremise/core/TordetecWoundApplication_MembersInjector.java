/*
 * Fills the three injected fields of a TordetecWoundApplication: a dispatching Android injector, a
 * set of Initializer objects and a SaveCrashLogUseCase. The constructor and create keep one
 * Provider per field. injectMembers then pulls a value from each provider and hands it to the
 * matching static setter, which writes the field directly. The static setters can also be called
 * on their own with an already built value, with no provider involved.
 */
package io.tordetec.tordetecWoundOnPremise.core;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveCrashLogUseCase;
import io.tordetec.tordetecWoundOnPremise.initializer.Initializer;

import java.util.Set;

import javax.inject.Provider;

public final class TordetecWoundApplication_MembersInjector implements MembersInjector<TordetecWoundApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Set<Initializer>> initializerSetProvider;

  private final Provider<SaveCrashLogUseCase> saveCrashLogUseCaseProvider;

  public TordetecWoundApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Set<Initializer>> initializerSetProvider,
      Provider<SaveCrashLogUseCase> saveCrashLogUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.initializerSetProvider = initializerSetProvider;
    this.saveCrashLogUseCaseProvider = saveCrashLogUseCaseProvider;
  }

  public static MembersInjector<TordetecWoundApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Set<Initializer>> initializerSetProvider,
      Provider<SaveCrashLogUseCase> saveCrashLogUseCaseProvider) {
    return new TordetecWoundApplication_MembersInjector(androidInjectorProvider, initializerSetProvider, saveCrashLogUseCaseProvider);
  }

  @Override
  public void injectMembers(TordetecWoundApplication instance) {
    // The providers are read only when injectMembers runs, not when this object is built, so each
    // call asks every provider again; fields are written in this order: injector, initializer set,
    // crash log use case.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectInitializerSet(instance, initializerSetProvider.get());
    injectSaveCrashLogUseCase(instance, saveCrashLogUseCaseProvider.get());
  }

  public static void injectAndroidInjector(TordetecWoundApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Assigns straight to the field, so that field must be reachable from this package; whatever
    // value is passed, null included, is stored unchanged.
    instance.androidInjector = androidInjector;
  }

  public static void injectInitializerSet(TordetecWoundApplication instance,
      Set<Initializer> initializerSet) {
    instance.initializerSet = initializerSet;
  }

  public static void injectSaveCrashLogUseCase(TordetecWoundApplication instance,
      SaveCrashLogUseCase saveCrashLogUseCase) {
    instance.saveCrashLogUseCase = saveCrashLogUseCase;
  }
}
