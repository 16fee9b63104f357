package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.todo.TodoFragment;

/**
 * The subcomponent becomes a child of whichever component installs this module.
 */
@Module(subcomponents = FragmentModule_ContributeTodoFragment.TodoFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeTodoFragment {
    private FragmentModule_ContributeTodoFragment() {}

    @Binds
    @IntoMap
    @ClassKey(TodoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TodoFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface TodoFragmentSubcomponent extends AndroidInjector<TodoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TodoFragment> {
        }
    }
}
