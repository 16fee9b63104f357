/*
 * Camera actions a measure-camera fragment exposes: taking a shot, switching the camera or flash,
 * handling taps, and setting the assessment id.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera

import android.view.MotionEvent

interface IMeasureCameraFragment {

    fun makePhoto()
    fun switchCamera()
    fun onTapEvent(motionEvent: MotionEvent?)
    fun switchFlash(isEnabled: Boolean)
    fun setCurrentAssessmentId(assessmentId: Long)
}
