/*
 * Wraps a media upload as a use case. Callers build Params through forUploadMedia, and
 * buildUseCaseObservable passes every field unchanged to AssessmentsRepo.uploadMedia, emitting the
 * Long that the repository's Observable yields.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.repo.AssessmentsRepo
import io.reactivex.Observable
import javax.inject.Inject

class UploadMediaUseCase @Inject constructor(
        private val assessmentsRepo: AssessmentsRepo
) : AbsUseCase<Long, UploadMediaUseCase.Params>() {

    /**
     * The private constructor makes forUploadMedia the only way to build Params; assessmentId may
     * be null, and metadata defaults to null when omitted.
     */
    class Params private constructor(
            val assessmentId: Long?,
            val patient: PatientModel,
            val woundId: Int,
            val photoPath: String,
            val metadata: MediaModel.Metadata?
    ) {
        companion object {
            fun forUploadMedia(assessmentId: Long?, patient: PatientModel,
                               woundId: Int,
                               photoPath: String,
                               metadata: MediaModel.Metadata? = null): Params {
                return Params(assessmentId, patient, woundId, photoPath, metadata)
            }
        }
    }

    /**
     * No checks on photoPath or woundId happen here; the repository receives the values as given.
     */
    override fun buildUseCaseObservable(params: Params): Observable<Long> {
        return assessmentsRepo.uploadMedia(
                params.assessmentId, params.patient,
                params.woundId, params.photoPath,
                params.metadata
        )
    }
}
