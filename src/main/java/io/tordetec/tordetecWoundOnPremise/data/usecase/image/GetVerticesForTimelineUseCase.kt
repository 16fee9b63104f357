/*
 * Asks the image repository for a list of lists of android.graphics.Point, computed from an image
 * file, its MediaModel metadata and a width; this class adds no processing and returns the repo's
 * Observable as is.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.image

import android.graphics.Point
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject

class GetVerticesForTimelineUseCase @Inject constructor(private val imageRepo: ImageRepo) :
    AbsUseCase<List<List<Point>>, GetVerticesForTimelineUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<List<List<Point>>> {
        return imageRepo.getVertices(params.imageFile, params.metadata, params.width)
    }

    /**
     * All three values reach imageRepo.getVertices in this same order, file then metadata then
     * width; width is an Int with no check here, and only forGetVertices can construct this.
     */
    class Params private constructor(
        val imageFile: File,
        val metadata: MediaModel.Metadata,
        val width: Int
    ) {
        companion object {
            fun forGetVertices(
                imageFile: File,
                metadata: MediaModel.Metadata,
                width: Int
            ): Params {
                return Params(imageFile, metadata, width)
            }
        }
    }
}
