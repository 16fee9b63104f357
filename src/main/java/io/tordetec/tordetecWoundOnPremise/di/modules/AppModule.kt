/*
 * Supplies three app-wide singletons to the Dagger graph. The Application serves as the Context.
 * Resources are read from that Context. A Gson instance is configured with a custom adapter
 * factory and with BaseComponent adapters, so JSON containing components passes through them.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import io.tordetec.tordetecWoundOnPremise.utils.gson.SerializableAsNullConverter
import io.tordetec.tordetecWoundOnPremise.utils.net.ComponentDeserializer
import io.tordetec.tordetecWoundOnPremise.utils.net.ComponentSerializer
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.BaseComponent
import javax.inject.Singleton

@Module
class AppModule {

    /**
     * Exposes the Application itself, so anything injecting Context receives an application-scoped
     * context rather than an activity.
     */
    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application

    /**
     * BaseComponent gets both a serializer and a deserializer, so reading and writing that type go
     * through the custom converters rather than reflection.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapterFactory(SerializableAsNullConverter())
        .registerTypeAdapter(BaseComponent::class.java, ComponentDeserializer())
        .registerTypeAdapter(BaseComponent::class.java, ComponentSerializer())
        .create()

    /**
     * Read from the singleton Context, which is the Application, so these Resources follow
     * app-level configuration rather than any single activity's.
     */
    @Provides
    @Singleton
    fun provideResources(context: Context): Resources = context.resources
}
