/*
 * Sets the viewModelFactory field of an AbsDaggerActivity from a held provider. injectMembers
 * fetches one factory per call and passes it to the static injectViewModelFactory.
 */
package io.tordetec.common.ui.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsDaggerActivity_MembersInjector<VM extends ViewModel> implements MembersInjector<AbsDaggerActivity<VM>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AbsDaggerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends ViewModel> MembersInjector<AbsDaggerActivity<VM>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AbsDaggerActivity_MembersInjector<VM>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AbsDaggerActivity<VM> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so other injectors, such as the AbsActivity one, can set this field without
   * building an injector of this type. The assignment is direct, so the field cannot be private.
   */
  public static <VM extends ViewModel> void injectViewModelFactory(AbsDaggerActivity<VM> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
