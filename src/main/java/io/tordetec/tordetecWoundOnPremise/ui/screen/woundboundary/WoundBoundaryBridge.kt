/*
 * Callbacks that screens hosted by WoundBoundaryActivity use to switch between boundary drawing,
 * manual measuring and results, and to finish the activity with a result.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary

import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasurementMetadata

interface WoundBoundaryBridge {
    fun setCountPxInCm(count: Int)
    fun openManualMeasure()
    fun openDrawBoundary(addToBackStack: Boolean = true)
    fun openMeasurementResult(measurementMetadata: List<MeasurementMetadata>)
    fun closeWithResultOk(photoPath: String, metadata: MediaModel.Metadata, observationJson: String? = null)
}
