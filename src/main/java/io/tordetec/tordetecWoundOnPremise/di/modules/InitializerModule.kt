/*
 * Adds a TimberInitializer to a Dagger multibound Set of Initializer, which any component
 * including this module can inject as a whole set.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.tordetec.tordetecWoundOnPremise.initializer.Initializer
import io.tordetec.tordetecWoundOnPremise.initializer.TimberInitializer

@Module
class InitializerModule {

    @IntoSet
    @Provides
    fun providesTimberInitializer(): Initializer = TimberInitializer()
}
