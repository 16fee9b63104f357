/*
 * Supplies the AssessmentsRepo to the dependency graph. It has the widest set of inputs in this
 * package: the API, a Context, an ImageRepo, a FormsRepo, a SettingsRepo, an AuthRepo and the
 * AssessmentRoomDatabase, all passed to the RepositoryModule's provideAssessmentsRepo. ImageRepo,
 * FormsRepo and AuthRepo are themselves types that other factories here produce. Because of that,
 * one request for AssessmentsRepo can set off their construction as well, along with the network
 * and database objects they need. A null result is rejected.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.common.data.repo.AuthRepo;
import io.tordetec.common.data.repo.SettingsRepo;
import io.tordetec.tordetecWoundOnPremise.api.API;
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo;
import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo;
import io.tordetec.tordetecWoundOnPremise.storage.db.AssessmentRoomDatabase;
import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAssessmentsRepoFactory implements Factory<AssessmentsRepo> {
  private final RepositoryModule module;

  private final Provider<API> apiProvider;

  private final Provider<Context> contextProvider;

  /**
   * ImageRepo also takes the AssessmentRoomDatabase, so both repositories depend on the assessment
   * database.
   */
  private final Provider<ImageRepo> imageRepoProvider;

  private final Provider<FormsRepo> formsRepoProvider;

  private final Provider<SettingsRepo> settingsRepoProvider;

  /**
   * AuthRepo needs WoundRepo and StomaRepo in turn, which lengthens the chain of objects resolved
   * for each AssessmentsRepo.
   */
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<AssessmentRoomDatabase> assessmentDBProvider;

  public RepositoryModule_ProvideAssessmentsRepoFactory(
      RepositoryModule module,
      Provider<API> apiProvider,
      Provider<Context> contextProvider,
      Provider<ImageRepo> imageRepoProvider,
      Provider<FormsRepo> formsRepoProvider,
      Provider<SettingsRepo> settingsRepoProvider,
      Provider<AuthRepo> authRepoProvider,
      Provider<AssessmentRoomDatabase> assessmentDBProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.formsRepoProvider = formsRepoProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.authRepoProvider = authRepoProvider;
    this.assessmentDBProvider = assessmentDBProvider;
  }

  @Override
  public AssessmentsRepo get() {
    // The seven providers are called left to right in the order of the module method's parameters.
    // Any provider that throws stops construction before the module is reached. This class keeps
    // no instance, so each get() resolves every input again.
    return provideAssessmentsRepo(module, apiProvider.get(), contextProvider.get(), imageRepoProvider.get(), formsRepoProvider.get(), settingsRepoProvider.get(), authRepoProvider.get(), assessmentDBProvider.get());
  }

  public static RepositoryModule_ProvideAssessmentsRepoFactory create(
      RepositoryModule module,
      Provider<API> apiProvider,
      Provider<Context> contextProvider,
      Provider<ImageRepo> imageRepoProvider,
      Provider<FormsRepo> formsRepoProvider,
      Provider<SettingsRepo> settingsRepoProvider,
      Provider<AuthRepo> authRepoProvider,
      Provider<AssessmentRoomDatabase> assessmentDBProvider) {
    return new RepositoryModule_ProvideAssessmentsRepoFactory(module, apiProvider, contextProvider, imageRepoProvider, formsRepoProvider, settingsRepoProvider, authRepoProvider, assessmentDBProvider);
  }

  /**
   * The parameter order must match RepositoryModule.provideAssessmentsRepo exactly, since the
   * values are passed through by position. A null result throws NullPointerException.
   */
  public static AssessmentsRepo provideAssessmentsRepo(
      RepositoryModule instance,
      API api,
      Context context,
      ImageRepo imageRepo,
      FormsRepo formsRepo,
      SettingsRepo settingsRepo,
      AuthRepo authRepo,
      AssessmentRoomDatabase assessmentDB) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssessmentsRepo(api, context, imageRepo, formsRepo, settingsRepo, authRepo, assessmentDB));
  }
}
