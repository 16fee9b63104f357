package io.tordetec.wizard

import io.reactivex.Observable

interface WizardModuleBridge {

    fun showSaveInTodoButton(): Observable<Boolean>

    fun getTranslationJson(): Observable<String>
    /**
     * Unlike FormsRepo.getObservationJson, woundTypeId is non-null here, so callers must always
     * supply one.
     */
    fun getObservationJson(woundTypeId: String, type: String): Observable<String>
}
