/*
 * Retrieves wound types through WoundRepo.getWoundTypesHashtags. Params holds one flag, and the
 * factory the caller picks decides its value.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundTypeModel
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetWoundTypesUseCase
@Inject constructor(
    private val woundRepo: WoundRepo
) : AbsUseCase<List<WoundTypeModel>, GetWoundTypesUseCase.Params>() {

    // forWoundTypeList sets withUpdate to false and forWoundTypeListWithUpdate sets it to true;
    // the flag reaches the repository unchanged, and the repository decides what the update
    // involves.
    class Params private constructor(
        val withUpdate: Boolean
    ) {
        companion object {
            fun forWoundTypeList(): Params {
                return Params(false)
            }

            fun forWoundTypeListWithUpdate(): Params {
                return Params(true)
            }
        }
    }

    override fun buildUseCaseObservable(params: Params): Observable<List<WoundTypeModel>> {
        return woundRepo.getWoundTypesHashtags(params.withUpdate)
    }

}
