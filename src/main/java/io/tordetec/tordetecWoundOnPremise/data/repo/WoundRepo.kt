/*
 * Declares the wound operations as RxJava Observables. They cover loading wound types and a
 * patient's wounds, checking a list of assessments for stalled status and whether that check is
 * enabled, and fetching, editing, creating or deleting single wounds by Int id.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo

import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.StalledStatus
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundTypeModel
import io.reactivex.Observable

interface WoundRepo {

    /**
     * Unlike getStomaTypes, withUpdate has no default, so every caller must choose;
     * saveAuthResponse passes true.
     */
    fun getWoundTypesHashtags(withUpdate: Boolean): Observable<List<WoundTypeModel>>

    fun getWoundsOfPatient(patientId: Int): Observable<List<WoundModel>>

    fun verifyIfStalled(assessments: List<AssessmentModel>): Observable<StalledStatus>

    fun checkIfStalledEnabled(): Observable<Boolean>

    fun getWoundById(woundId: Int): Observable<WoundModel>

    /**
     * Most fields are nullable, but updateDate and isActive are always required, and the call
     * emits a WoundModel rather than Unit.
     */
    fun editWound(
        woundId: Int,
        patientId: Int,
        typeId: Int?,
        locationId: Int?,
        note: String?,
        appearanceDate: Long?,
        updateDate: Long,
        condition: WoundModel.Condition?,
        isActive: Boolean,
        isStalled: Boolean?,
        existsOnAdmission: WoundModel.YesNoUnknown?,
        healed: WoundModel.YesNoUnknown?,
        woundProperties: WoundModel.ExtendedProperties.WoundProperties?
    ): Observable<WoundModel>

    /**
     * Unlike editWound, woundProperties must be non-null here, and the Observable carries only
     * Unit, not a WoundModel.
     */
    fun addNewWound(
        patientId: Int,
        typeId: Int?,
        locationId: Int?,
        note: String?,
        appearanceDate: Long?,
        condition: WoundModel.Condition?,
        existsOnAdmission: WoundModel.YesNoUnknown?,
        healed: WoundModel.YesNoUnknown?,
        woundProperties: WoundModel.ExtendedProperties.WoundProperties
    ): Observable<Unit>

    fun deleteWound(woundId: Int): Observable<Unit>
}
