/*
 * Helpers shared by the wizard tests. parse builds a new FormsRepoImpl around the form Gson on
 * each call and blocks for the first emission of ParseObservationsUseCase. Its input usually comes
 * from seed, which reads one entry of the forms object in seed.json relative to the working
 * directory. context gives the AppTheme-wrapped context that the adapter tests inflate rows with.
 */
package io.tordetec.wizard

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import io.reactivex.Observable
import io.tordetec.tordetecWoundOnPremise.utils.net.ComponentDeserializer
import io.tordetec.tordetecWoundOnPremise.utils.net.ComponentSerializer
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.repo.impl.FormsRepoImpl
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase
import org.robolectric.RuntimeEnvironment
import java.io.File

// Test helpers for the forms wizard (J20): the app's form Gson, seed forms, a themed context.
object Forms {
    /**
     * Registers both the deserializer and the serializer for BaseComponent, so reading and writing
     * components both go through the app's component adapters.
     */
    val gson = GsonBuilder()
        .registerTypeAdapter(Observations.Form.Component.BaseComponent::class.java, ComponentDeserializer())
        .registerTypeAdapter(Observations.Form.Component.BaseComponent::class.java, ComponentSerializer())
        .create()

    fun repo() = FormsRepoImpl(gson, RuntimeEnvironment.getApplication(), object : WizardModuleBridge {
        override fun showSaveInTodoButton() = Observable.just(true)
        override fun getTranslationJson() = Observable.just("")
        override fun getObservationJson(woundTypeId: String?, type: String) = Observable.just("")
    })

    // One form definition of the stand-in backend's seed ("wound" or "stoma").
    fun seed(type: String): String =
        JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject["forms"].asJsonObject[type].toString()

    /**
     * Blocks until the parse use case emits and returns its first Observations.
     */
    fun parse(json: String): Observations =
        ParseObservationsUseCase(repo()).execute(ParseObservationsUseCase.Params.forParseObservations(json), null).blockingFirst()

    /**
     * Wraps the Robolectric application in AppTheme so that views inflated with this context
     * resolve the app theme's attributes.
     */
    fun context(): Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
}
