/*
 * Makes ManualCameraFragment injectable. A subcomponent is declared for it, and its factory is
 * bound into a map under ManualCameraFragment.class, so a lookup by that class yields the factory
 * for the fragment's injector.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.manualcamera.ManualCameraFragment;

@Module(subcomponents = FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeManualCameraFragment {
    /**
     * Private and never called; only the declarations are used.
     */
    private FragmentModule_ContributeManualCameraFragment() {}

    /**
     * A second entry under the same class key would fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(ManualCameraFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManualCameraFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ManualCameraFragmentSubcomponent extends AndroidInjector<ManualCameraFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ManualCameraFragment> {
        }
    }
}
