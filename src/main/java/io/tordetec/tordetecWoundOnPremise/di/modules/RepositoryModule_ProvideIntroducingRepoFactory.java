/*
 * Supplies IntroducingRepo: get() takes Resources from its provider and passes it, with the
 * RepositoryModule held here, to the static provideIntroducingRepo, which calls the module method.
 * Callers that already hold both values can call the static method directly, and create is a
 * static shortcut for the constructor.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.tordetecWoundOnPremise.data.repo.IntroducingRepo;

import javax.inject.Provider;

public final class RepositoryModule_ProvideIntroducingRepoFactory implements Factory<IntroducingRepo> {
  private final RepositoryModule module;

  private final Provider<Resources> resourcesProvider;

  public RepositoryModule_ProvideIntroducingRepoFactory(
      RepositoryModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public IntroducingRepo get() {
    return provideIntroducingRepo(module, resourcesProvider.get());
  }

  public static RepositoryModule_ProvideIntroducingRepoFactory create(
      RepositoryModule module,
      Provider<Resources> resourcesProvider) {
    return new RepositoryModule_ProvideIntroducingRepoFactory(module, resourcesProvider);
  }

  public static IntroducingRepo provideIntroducingRepo(
      RepositoryModule instance,
      Resources resources) {
    // A null result from the module throws a NullPointerException here instead of reaching
    // injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideIntroducingRepo(resources));
  }
}
