/*
 * Looks up a single patient by a scanned barcode value and emits the PatientModel the repository
 * returns.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.patients

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.repo.PatientsRepo
import io.reactivex.Observable
import javax.inject.Inject

class IdentifyPatientByBarcodeIdUseCase @Inject constructor(
    val patientsRepo: PatientsRepo
) : AbsUseCase<PatientModel, IdentifyPatientByBarcodeIdUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<PatientModel> {
        return patientsRepo.identifyPatientByBarcodeId(params.patientId)
    }

    /**
     * The factory takes barcodeId but stores it as patientId, so the value handed to
     * identifyPatientByBarcodeId is the barcode string itself, unchanged.
     */
    class Params private constructor(val patientId: String) {
        companion object {
            fun forIdentifyPatientByBarcodeId(
                barcodeId: String
            ) = Params(
                patientId = barcodeId
            )
        }
    }
}
