/*
 * Supplies the wizard module with form data as JSON strings. Translations are read from
 * SharedMemory for the current language. Only when that cached map is empty are they fetched from
 * the API and cached. The result is then serialised with Gson, and the whole chain runs on the IO
 * scheduler. Observation metadata is fetched and serialised without caching, and
 * showSaveInTodoButton always emits true.
 */
package io.tordetec.tordetecWoundOnPremise.managers.wizard

import android.content.res.Resources
import com.google.gson.Gson
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.api.API
import io.tordetec.tordetecWoundOnPremise.data.pojo.localise.LanguageLocalise
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory
import io.tordetec.wizard.WizardModuleBridge
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class WizardModuleBridgeImpl(
    private val api: API,
    private val gson: Gson,
    private val resources: Resources,
    private val sharedMemory: SharedMemory
) : WizardModuleBridge {

    override fun getTranslationJson(): Observable<String> {
        return Observable.fromCallable {
            // The LANGUAGE_CODE resource is normalised through LanguageLocalise for the cache
            // lookup and the save, but getFormsLocalization receives the raw resource value.
            val locale = LanguageLocalise.getLanguageCode(resources.getString(R.string.LANGUAGE_CODE))
            return@fromCallable sharedMemory.getLocalizationStringsByLanguage(locale)
        }.flatMap {
            // Load translations from the server only when none are cached for this language
            if (it.isEmpty()) {
                api.getFormsLocalization(resources.getString(R.string.LANGUAGE_CODE))
                    .map { translation ->
                        sharedMemory.saveLocalisationMap(
                            LanguageLocalise.getLanguageCode(resources.getString(R.string.LANGUAGE_CODE)),
                            translation
                        )
                        // The fetched map is passed on unchanged, so it is serialised the same way
                        // as a cached one.
                        return@map translation
                    }
            } else {
                Observable.just(it)
            }
        }
            .map { gson.toJson(it).toString() }
            .subscribeOn(Schedulers.io())
    }

    override fun getObservationJson(woundTypeId: String?, type: String): Observable<String> {
        return api.getFormsMetadata(type, woundTypeId)
            .map { gson.toJson(it) }
    }

    override fun showSaveInTodoButton(): Observable<Boolean> {
        return Observable.fromCallable {
            return@fromCallable true
        }
    }
}
