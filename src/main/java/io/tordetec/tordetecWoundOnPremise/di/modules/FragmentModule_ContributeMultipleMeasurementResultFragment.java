/*
 * Registers an injector for MultipleMeasurementResultFragment. A subcomponent is declared for that
 * fragment, and its factory is bound into a map under the fragment's class, so a lookup by
 * MultipleMeasurementResultFragment.class returns the factory that builds the fragment's injector.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.MultipleMeasurementResultFragment;

@Module(subcomponents = FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMultipleMeasurementResultFragment {
    /**
     * Private and never called; only the declarations are used.
     */
    private FragmentModule_ContributeMultipleMeasurementResultFragment() {}

    /**
     * The key is the fragment class; any duplicate binding under it fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(MultipleMeasurementResultFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MultipleMeasurementResultFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MultipleMeasurementResultFragmentSubcomponent extends AndroidInjector<MultipleMeasurementResultFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MultipleMeasurementResultFragment> {
        }
    }
}
