/*
 * Names the two measure-camera fragment kinds: calibration markers and manual mode.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera

enum class MeasureCameraFragments {
    CALIBRATION_MARKERS,
    MANUAL_MODE
}
