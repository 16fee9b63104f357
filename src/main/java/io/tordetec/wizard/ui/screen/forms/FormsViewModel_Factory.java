/*
 * Supplies FormsViewModel instances to Dagger's object graph. It combines four forms use cases,
 * each built around a FormsRepo by its own Factory in io.tordetec.wizard.data.usecase.forms, with
 * the network manager, the background-time save and get use cases, and the logout use case. The
 * eight providers are stored unresolved. Each get() call resolves them in parameter order and
 * passes the results to newInstance, which calls the FormsViewModel constructor.
 */
package io.tordetec.wizard.ui.screen.forms;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase;
import io.tordetec.wizard.data.usecase.forms.ObservationsToJsonUseCase;
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase;
import io.tordetec.wizard.data.usecase.forms.ToShowSaveTodoButtonUseCase;

import javax.inject.Provider;

/**
 * Because Factory extends Provider, this factory can serve directly as the
 * Provider<FormsViewModel> that other bindings receive.
 */
public final class FormsViewModel_Factory implements Factory<FormsViewModel> {
  /**
   * These fields hold providers rather than instances, which defers every lookup until a view
   * model is actually requested.
   */
  private final Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider;

  private final Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider;

  private final Provider<ObservationsToJsonUseCase> observationsToJsonUseCaseProvider;

  private final Provider<ToShowSaveTodoButtonUseCase> toShowSaveTodoButtonUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * The providers are assigned without validation. A null one is only detected as a
   * NullPointerException inside get().
   */
  public FormsViewModel_Factory(Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider,
      Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider,
      Provider<ObservationsToJsonUseCase> observationsToJsonUseCaseProvider,
      Provider<ToShowSaveTodoButtonUseCase> toShowSaveTodoButtonUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.parseObservationsUseCaseProvider = parseObservationsUseCaseProvider;
    this.getTranslationsMapUseCaseProvider = getTranslationsMapUseCaseProvider;
    this.observationsToJsonUseCaseProvider = observationsToJsonUseCaseProvider;
    this.toShowSaveTodoButtonUseCaseProvider = toShowSaveTodoButtonUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public FormsViewModel get() {
    // A new FormsViewModel is created on every call, and each provider is asked exactly once per
    // call. If any provider throws, the later providers are not queried and no view model is
    // returned.
    return newInstance(parseObservationsUseCaseProvider.get(), getTranslationsMapUseCaseProvider.get(), observationsToJsonUseCaseProvider.get(), toShowSaveTodoButtonUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Static form of the constructor. Its argument order is identical, so call sites can use either.
   */
  public static FormsViewModel_Factory create(
      Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider,
      Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider,
      Provider<ObservationsToJsonUseCase> observationsToJsonUseCaseProvider,
      Provider<ToShowSaveTodoButtonUseCase> toShowSaveTodoButtonUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new FormsViewModel_Factory(parseObservationsUseCaseProvider, getTranslationsMapUseCaseProvider, observationsToJsonUseCaseProvider, toShowSaveTodoButtonUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Arguments are forwarded in exactly the FormsViewModel constructor's order. All eight parameter
   * types are distinct, so a reordering mistake is caught at compile time instead of producing a
   * miswired view model.
   */
  public static FormsViewModel newInstance(ParseObservationsUseCase parseObservationsUseCase,
      GetTranslationsMapUseCase getTranslationsMapUseCase,
      ObservationsToJsonUseCase observationsToJsonUseCase,
      ToShowSaveTodoButtonUseCase toShowSaveTodoButtonUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new FormsViewModel(parseObservationsUseCase, getTranslationsMapUseCase, observationsToJsonUseCase, toShowSaveTodoButtonUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
