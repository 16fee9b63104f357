/*
 * Produces WoundListViewModel instances from nine providers: wound list retrieval, stoma JSON,
 * stoma creation and stoma permission use cases, a stalled-wound permission check, a network
 * availability manager, background-time save and read use cases, and a logout use case. Building
 * the factory through create or the constructor only stores the providers. Each get() resolves all
 * nine in field order and passes the results to newInstance, which calls the view model
 * constructor.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.woundlist;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.IsStomaAllowedUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.CreateStomaUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.GetStomaJsonUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.CheckIsStalledWoundAllowedUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundListUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WoundListViewModel_Factory implements Factory<WoundListViewModel> {
  // The providers are held unresolved and this class keeps no cache, so whether repeated get()
  // calls share these dependencies or receive fresh ones depends on the providers passed in.
  private final Provider<GetWoundListUseCase> getWoundListUseCaseProvider;

  private final Provider<GetStomaJsonUseCase> getStomaJsonUseCaseProvider;

  private final Provider<CreateStomaUseCase> createStomaUseCaseProvider;

  private final Provider<IsStomaAllowedUseCase> isStomaAllowedUseCaseProvider;

  private final Provider<CheckIsStalledWoundAllowedUseCase> checkIsStalledWoundAllowedUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // No null checks are made; a null provider fails with a NullPointerException only once get()
  // dereferences it.
  public WoundListViewModel_Factory(Provider<GetWoundListUseCase> getWoundListUseCaseProvider,
      Provider<GetStomaJsonUseCase> getStomaJsonUseCaseProvider,
      Provider<CreateStomaUseCase> createStomaUseCaseProvider,
      Provider<IsStomaAllowedUseCase> isStomaAllowedUseCaseProvider,
      Provider<CheckIsStalledWoundAllowedUseCase> checkIsStalledWoundAllowedUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getWoundListUseCaseProvider = getWoundListUseCaseProvider;
    this.getStomaJsonUseCaseProvider = getStomaJsonUseCaseProvider;
    this.createStomaUseCaseProvider = createStomaUseCaseProvider;
    this.isStomaAllowedUseCaseProvider = isStomaAllowedUseCaseProvider;
    this.checkIsStalledWoundAllowedUseCaseProvider = checkIsStalledWoundAllowedUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public WoundListViewModel get() {
    // The arguments are evaluated left to right, so the wound list provider is asked first and the
    // logout provider last. An exception from any provider aborts the call before the later
    // providers run and before any view model exists.
    return newInstance(getWoundListUseCaseProvider.get(), getStomaJsonUseCaseProvider.get(), createStomaUseCaseProvider.get(), isStomaAllowedUseCaseProvider.get(), checkIsStalledWoundAllowedUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Forwards the nine providers unchanged, in identical order, to the constructor.
  public static WoundListViewModel_Factory create(
      Provider<GetWoundListUseCase> getWoundListUseCaseProvider,
      Provider<GetStomaJsonUseCase> getStomaJsonUseCaseProvider,
      Provider<CreateStomaUseCase> createStomaUseCaseProvider,
      Provider<IsStomaAllowedUseCase> isStomaAllowedUseCaseProvider,
      Provider<CheckIsStalledWoundAllowedUseCase> checkIsStalledWoundAllowedUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new WoundListViewModel_Factory(getWoundListUseCaseProvider, getStomaJsonUseCaseProvider, createStomaUseCaseProvider, isStomaAllowedUseCaseProvider, checkIsStalledWoundAllowedUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Lets a caller that already holds resolved dependencies build the view model without providers.
  // The nine parameter types are distinct, so an argument order mismatch is a compile error.
  public static WoundListViewModel newInstance(GetWoundListUseCase getWoundListUseCase,
      GetStomaJsonUseCase getStomaJsonUseCase, CreateStomaUseCase createStomaUseCase,
      IsStomaAllowedUseCase isStomaAllowedUseCase,
      CheckIsStalledWoundAllowedUseCase checkIsStalledWoundAllowedUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    // This argument list must track WoundListViewModel's constructor; a new dependency needs a
    // matching field, constructor parameter, create parameter and get() argument.
    return new WoundListViewModel(getWoundListUseCase, getStomaJsonUseCase, createStomaUseCase, isStomaAllowedUseCase, checkIsStalledWoundAllowedUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
