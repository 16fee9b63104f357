/*
 * Loads the wounds of one patient by passing patientId to WoundRepo.getWoundsOfPatient, which
 * supplies an Observable of a WoundModel list.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetWoundListUseCase
@Inject constructor(
    private val woundRepo: WoundRepo
) : AbsUseCase<List<WoundModel>, GetWoundListUseCase.Params>() {

    // Unlike the Params of the sibling use cases, this constructor is public, so callers may write
    // Params(patientId) directly as well as use forGetWoundList.
    class Params(val patientId: Int) {
        companion object {
            fun forGetWoundList(patientId: Int): Params {
                return Params(patientId)
            }
        }
    }

    override fun buildUseCaseObservable(params: Params): Observable<List<WoundModel>> {
        return woundRepo.getWoundsOfPatient(params.patientId)
    }

}
