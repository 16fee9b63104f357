/*
 * Registers an injector for PhotoFragment by binding the factory of the fragment's subcomponent
 * into a map keyed by PhotoFragment.class. A lookup by that class then yields the factory that
 * creates the injector.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.photo.PhotoFragment;

@Module(subcomponents = FragmentModule_ContributePhotoFragment.PhotoFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePhotoFragment {
    /**
     * Private and never called; the class only holds declarations.
     */
    private FragmentModule_ContributePhotoFragment() {}

    /**
     * A duplicate entry under this key would fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(PhotoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PhotoFragmentSubcomponent extends AndroidInjector<PhotoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoFragment> {
        }
    }
}
