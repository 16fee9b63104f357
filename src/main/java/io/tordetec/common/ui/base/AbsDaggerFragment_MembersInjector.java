/*
 * Sets the viewModelFactory field of an AbsDaggerFragment from a held provider. injectMembers
 * fetches one factory per call and passes it to the static injectViewModelFactory.
 */
package io.tordetec.common.ui.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsDaggerFragment_MembersInjector<VM extends ViewModel> implements MembersInjector<AbsDaggerFragment<VM>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AbsDaggerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends ViewModel> MembersInjector<AbsDaggerFragment<VM>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AbsDaggerFragment_MembersInjector<VM>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AbsDaggerFragment<VM> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Because it is static, other code can set this field without an instance of this injector. The
   * direct assignment means the fragment's field must stay non-private and reachable from this
   * package.
   */
  public static <VM extends ViewModel> void injectViewModelFactory(AbsDaggerFragment<VM> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
