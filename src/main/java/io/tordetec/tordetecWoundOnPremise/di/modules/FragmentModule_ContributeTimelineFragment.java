/*
 * Registers a dagger.android injector for TimelineFragment. The nested subcomponent injects the
 * members of a TimelineFragment, and its Factory goes into a multibound map whose key is that
 * fragment class.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.timeline.TimelineFragment;

@Module(subcomponents = FragmentModule_ContributeTimelineFragment.TimelineFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeTimelineFragment {
    private FragmentModule_ContributeTimelineFragment() {}

    @Binds
    @IntoMap
    @ClassKey(TimelineFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TimelineFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface TimelineFragmentSubcomponent extends AndroidInjector<TimelineFragment> {

        /**
         * Each create(fragment) call yields a subcomponent bound to that single TimelineFragment
         * instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimelineFragment> {
        }
    }
}
