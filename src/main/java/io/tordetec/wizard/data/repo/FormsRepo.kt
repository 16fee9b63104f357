/*
 * Contract for wizard form data; every method returns an Observable, and each use case here wraps
 * one method.
 */
package io.tordetec.wizard.data.repo

import io.tordetec.wizard.data.pojo.forms.Observations
import io.reactivex.Observable

interface FormsRepo {

    fun showSaveInTodoButton(): Observable<Boolean>

    fun getTranslationMap(): Observable<Map<String, String>>
    /**
     * Because woundTypeId defaults to null and comes first, callers must name type, as in
     * getObservationJson(type = t).
     */
    fun getObservationJson(woundTypeId: String? = null, type: String): Observable<String>
    fun checkIsNewObservationsJson(jsonForCheck: String, woundTypeId: String?, type: String): Observable<Boolean>

    fun observationsToJson(observations: Observations, translationMap: Map<String, String>): Observable<String>
    fun parseObservations(observationsJson: String): Observable<Observations>
}
