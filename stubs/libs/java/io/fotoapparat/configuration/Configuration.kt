// Stand-in for the Fotoapparat camera library: camera settings as selectors.
package io.fotoapparat.configuration

import io.fotoapparat.parameter.*
import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.*

data class CameraConfiguration(
    val flashMode: Selector<Flash> = off(),
    val focusMode: Selector<FocusMode> = firstAvailable(continuousFocusPicture(), autoFocus(), fixed()),
    val jpegQuality: Selector<Int> = manualJpegQuality(90),
    val exposureCompensation: Selector<Int> = defaultExposure(),
    val frameProcessor: ((Frame) -> Unit)? = null,
    val previewFpsRange: Selector<FpsRange> = highestFps(),
    val antiBandingMode: Selector<AntiBandingMode> = firstAvailable(auto(), hz50(), hz60(), none()),
    val sensorSensitivity: Selector<Int>? = null,
    val pictureResolution: Selector<Resolution> = highestResolution(),
    val previewResolution: Selector<Resolution> = highestResolution()
)

/**
 * Only flash and focus can be carried here; Fotoapparat's UpdateConfiguration also covers settings
 * such as the frame processor and resolutions.
 */
class UpdateConfiguration(val flashMode: Selector<Flash>?, val focusMode: Selector<FocusMode>?) {
    class Builder {
        private var flash: Selector<Flash>? = null
        private var focus: Selector<FocusMode>? = null
        fun flash(selector: Selector<Flash>) = apply { flash = selector }
        fun focusMode(selector: Selector<FocusMode>) = apply { focus = selector }
        fun build() = UpdateConfiguration(flash, focus)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
