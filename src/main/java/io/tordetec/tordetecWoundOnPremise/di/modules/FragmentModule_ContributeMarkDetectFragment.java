/*
 * Makes MarkDetectFragment injectable. A subcomponent is declared for it, and its factory is bound
 * into a map keyed by MarkDetectFragment.class, so a lookup by that class yields the factory that
 * creates the injector.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.markdetect.MarkDetectFragment;

@Module(subcomponents = FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMarkDetectFragment {
    /**
     * Private and never called; the class carries only declarations.
     */
    private FragmentModule_ContributeMarkDetectFragment() {}

    /**
     * Dagger refuses a second entry under this class key.
     */
    @Binds
    @IntoMap
    @ClassKey(MarkDetectFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MarkDetectFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MarkDetectFragmentSubcomponent extends AndroidInjector<MarkDetectFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MarkDetectFragment> {
        }
    }
}
