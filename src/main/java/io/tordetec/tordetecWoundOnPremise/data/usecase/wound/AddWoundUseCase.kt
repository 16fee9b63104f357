/*
 * Wraps the repository's add-wound call as a use case: callers build a Params through
 * forAddNewWound, and buildUseCaseObservable hands every field, in order, to
 * WoundRepo.addNewWound. The returned Observable emits Unit, so success carries no data, and any
 * error comes from the repository's stream.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo
import io.reactivex.Observable
import javax.inject.Inject

class AddWoundUseCase
@Inject constructor(
    private val woundListRepo: WoundRepo
) : AbsUseCase<Unit, AddWoundUseCase.Params>() {

    // The private constructor leaves forAddNewWound as the only way to create Params; patientId,
    // existsOnAdmission and woundProperties are required, while the other fields may be null.
    class Params private constructor(
        val patientId: Int, val typeId: Int?, val locationId: Int?,
        val note: String?, val appearanceDate: Long?,
        val condition: WoundModel.Condition?, val existsOnAdmission: WoundModel.YesNoUnknown, val healed: WoundModel.YesNoUnknown?,
        val woundProperties: WoundModel.ExtendedProperties.WoundProperties
    ) {

        companion object {
            fun forAddNewWound(
                patientId: Int, typeId: Int?, locationId: Int?,
                note: String?, appearanceDate: Long?,
                condition: WoundModel.Condition?, existsOnAdmission: WoundModel.YesNoUnknown, healed: WoundModel.YesNoUnknown?,
                woundProperties: WoundModel.ExtendedProperties.WoundProperties
            ): Params {
                return Params(
                    patientId, typeId, locationId, note, appearanceDate, condition, existsOnAdmission, healed, woundProperties
                )
            }
        }
    }

    // Arguments go by position, so their order must match addNewWound's parameters; typeId and
    // locationId are both Int?, and a swap would still compile.
    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        return woundListRepo.addNewWound(
            params.patientId, params.typeId, params.locationId, params.note, params.appearanceDate,
            params.condition, params.existsOnAdmission, params.healed, params.woundProperties
        )
    }

}
