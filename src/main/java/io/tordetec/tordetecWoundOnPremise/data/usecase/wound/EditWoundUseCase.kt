/*
 * Updates an existing wound: forEditWound packs thirteen values into Params, and
 * buildUseCaseObservable forwards them by position to WoundRepo.editWound, whose Observable emits
 * the resulting WoundModel. Unlike AddWoundUseCase, it also carries woundId, updateDate, isActive
 * and isStalled, and here woundProperties may be null.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo
import io.reactivex.Observable
import javax.inject.Inject

class EditWoundUseCase
@Inject constructor(
    private val woundListRepo: WoundRepo
) : AbsUseCase<WoundModel, EditWoundUseCase.Params>() {

    // updateDate and isActive are required, while isStalled, healed and woundProperties may be
    // null; the private constructor leaves forEditWound as the single factory.
    class Params private constructor(
        val woundId: Int, val patientId: Int, val typeId: Int?, val locationId: Int?,
        val note: String?, val appearanceDate: Long?, val updateDate: Long,
        val condition: WoundModel.Condition?, val isActive: Boolean, val isStalled: Boolean?,
        val existsOnAdmission: WoundModel.YesNoUnknown, val healed: WoundModel.YesNoUnknown?,
        val woundProperties: WoundModel.ExtendedProperties.WoundProperties?
    ) {

        companion object {
            fun forEditWound(
                woundId: Int, patientId: Int, typeId: Int?, locationId: Int?,
                note: String?, appearanceDate: Long?, updateDate: Long,
                condition: WoundModel.Condition?, isActive: Boolean, isStalled: Boolean?,
                existsOnAdmission: WoundModel.YesNoUnknown, healed: WoundModel.YesNoUnknown?,
                woundProperties: WoundModel.ExtendedProperties.WoundProperties?
            ): Params {
                return Params(
                    woundId, patientId, typeId, locationId, note, appearanceDate, updateDate,
                    condition, isActive, isStalled, existsOnAdmission, healed, woundProperties
                )
            }
        }
    }

    // Argument order must match editWound exactly: appearanceDate and updateDate are neighbouring
    // Long values, and isActive and isStalled are neighbouring Booleans, so a swap would compile
    // and pass the wrong value.
    override fun buildUseCaseObservable(params: Params): Observable<WoundModel> {
        return woundListRepo.editWound(
            params.woundId, params.patientId, params.typeId, params.locationId, params.note, params.appearanceDate,
            params.updateDate, params.condition, params.isActive, params.isStalled, params.existsOnAdmission,
            params.healed, params.woundProperties
        )
    }

}
