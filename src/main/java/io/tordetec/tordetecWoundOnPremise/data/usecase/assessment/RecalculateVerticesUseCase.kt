/*
 * Gets recalculated vertices for an image from ImageRepo as a list of point lists. The image file,
 * its MediaModel.Metadata and an Int width travel together in Params and are handed over
 * unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.assessment

import android.graphics.Point
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo
import java.io.File
import javax.inject.Inject

class RecalculateVerticesUseCase @Inject constructor(private val imageRepo: ImageRepo)
    : AbsUseCase<List<List<Point>>, RecalculateVerticesUseCase.Params>() {

    /**
     * All three fields are required and non-null. The private constructor keeps
     * forRecalculateVertices the single way to create this, so every field is set in one step.
     */
    class Params private constructor(val imageFile : File, val metadata: MediaModel.Metadata, val width: Int) {
        companion object {
            fun forRecalculateVertices(imageFile : File, metadata: MediaModel.Metadata, width: Int)
                    = Params(imageFile, metadata, width)
        }
    }

    override fun buildUseCaseObservable(params: Params)
            = imageRepo.recalculateVertices(params.imageFile, params.metadata, params.width)
}
