/*
 * Builds IsAuthorUseCase objects over an AssessmentsRepo. get pulls a repo from the stored
 * provider and newInstance calls the constructor with it.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;

import javax.inject.Provider;

public final class IsAuthorUseCase_Factory implements Factory<IsAuthorUseCase> {
  private final Provider<AssessmentsRepo> repoProvider;

  public IsAuthorUseCase_Factory(Provider<AssessmentsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public IsAuthorUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static IsAuthorUseCase_Factory create(Provider<AssessmentsRepo> repoProvider) {
    return new IsAuthorUseCase_Factory(repoProvider);
  }

  public static IsAuthorUseCase newInstance(AssessmentsRepo repo) {
    return new IsAuthorUseCase(repo);
  }
}
