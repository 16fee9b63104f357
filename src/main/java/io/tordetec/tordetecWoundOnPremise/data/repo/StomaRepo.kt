/*
 * Declares stoma operations as RxJava Observables: fetching a JSON string with a string map,
 * preparing an existing WoundModel for editing in that same shape, and creating or editing a stoma
 * from JSON.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo

import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundTypeModel
import io.reactivex.Observable

interface StomaRepo {

    fun getStomaJson(): Observable<Pair<String, Map<String, String>>>

    fun getStomaTypes(withUpdate: Boolean = false): Observable<List<WoundTypeModel>>

    fun prepareStomaForEdit(wound: WoundModel): Observable<Pair<String, Map<String, String>>>

    fun createStoma(
        json: String,
        patientId: Long
    ): Observable<Unit>

    fun editStoma(
        woundId: Long,
        updateDate: Long,
        json: String,
        patientId: Long
    ): Observable<Unit>
}
