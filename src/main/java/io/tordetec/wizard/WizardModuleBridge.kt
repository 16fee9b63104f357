package io.tordetec.wizard

import io.reactivex.Observable

interface WizardModuleBridge {

    fun showSaveInTodoButton(): Observable<Boolean>

    fun getTranslationJson(): Observable<String>
    fun getObservationJson(woundTypeId: String?, type: String): Observable<String>
}
