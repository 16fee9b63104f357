/*
 * Builds AddEditWoundViewModel instances from eight providers: three wound use cases, a
 * manual-mode check, network availability, background-time save and get, and logout. The providers
 * come in through the constructor or create and are kept unchanged. get pulls one value from each
 * provider, in field order, and passes them to newInstance, which only calls the view model's
 * constructor. The factory keeps no instance, so every get call returns a new view model with
 * freshly requested dependencies.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.IsWoundManualModeSupportedUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.AddWoundUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.DeleteWoundUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.EditWoundUseCase;

import javax.inject.Provider;

/**
 * Holds only providers, so creating the factory triggers no use-case construction; that work
 * happens on each get call.
 */
public final class AddEditWoundViewModel_Factory implements Factory<AddEditWoundViewModel> {
  private final Provider<AddWoundUseCase> addWoundUseCaseProvider;

  private final Provider<EditWoundUseCase> editWoundUseCaseProvider;

  private final Provider<DeleteWoundUseCase> deleteWoundUseCaseProvider;

  private final Provider<IsWoundManualModeSupportedUseCase> isWoundManualModeSupportedUseCaseProvider;

  /**
   * The network manager and the three providers below it are the same dependency set that every
   * view-model factory in this document takes, and they come last in every parameter list.
   */
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public AddEditWoundViewModel_Factory(
      Provider<AddWoundUseCase> addWoundUseCaseProvider,
      Provider<EditWoundUseCase> editWoundUseCaseProvider,
      Provider<DeleteWoundUseCase> deleteWoundUseCaseProvider,
      Provider<IsWoundManualModeSupportedUseCase> isWoundManualModeSupportedUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.addWoundUseCaseProvider = addWoundUseCaseProvider;
    this.editWoundUseCaseProvider = editWoundUseCaseProvider;
    this.deleteWoundUseCaseProvider = deleteWoundUseCaseProvider;
    this.isWoundManualModeSupportedUseCaseProvider = isWoundManualModeSupportedUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Calls all eight providers once per invocation, and the argument order mirrors newInstance.
   * Adding a dependency to the view model means adding a field, a constructor and create
   * parameter, and an argument here in the same slot.
   */
  @Override
  public AddEditWoundViewModel get() {
    return newInstance(addWoundUseCaseProvider.get(), editWoundUseCaseProvider.get(), deleteWoundUseCaseProvider.get(), isWoundManualModeSupportedUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Builds the same factory the constructor would, taking the same eight providers in the same
   * order.
   */
  public static AddEditWoundViewModel_Factory create(
      Provider<AddWoundUseCase> addWoundUseCaseProvider,
      Provider<EditWoundUseCase> editWoundUseCaseProvider,
      Provider<DeleteWoundUseCase> deleteWoundUseCaseProvider,
      Provider<IsWoundManualModeSupportedUseCase> isWoundManualModeSupportedUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new AddEditWoundViewModel_Factory(addWoundUseCaseProvider, editWoundUseCaseProvider, deleteWoundUseCaseProvider, isWoundManualModeSupportedUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Lets a caller pass already-resolved dependencies and skip the providers entirely. They are
   * forwarded to the constructor in the same order, with no null or validity checks here.
   */
  public static AddEditWoundViewModel newInstance(
      AddWoundUseCase addWoundUseCase,
      EditWoundUseCase editWoundUseCase,
      DeleteWoundUseCase deleteWoundUseCase,
      IsWoundManualModeSupportedUseCase isWoundManualModeSupportedUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new AddEditWoundViewModel(addWoundUseCase, editWoundUseCase, deleteWoundUseCase, isWoundManualModeSupportedUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
