/*
 * Callbacks from a camera fragment to its host: turning the shot button and photo taking on or
 * off, saving a photo with optional metadata, and opening the boundary-drawing screens or the
 * forms.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera

import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution

interface MeasureCameraBridge {

    fun enableShotButton(isEnabled: Boolean)
    fun enableMakingPhotos(enable: Boolean)

    fun saveMedia(photoPath: String, metadata: MediaModel.Metadata? = null)

    /**
     * Unlike the manual variant, this also passes countPxInCm along with the picture size.
     */
    fun openAutoDrawBoundaryScreen(
        photoPath: String,
        pictureSize: ImageResolution,
        countPxInCm: Int
    )

    fun openManualDrawBoundaryScreen(photoPath: String, pictureSize: ImageResolution)
    fun openForms(openLastPage: Boolean = false)
}
