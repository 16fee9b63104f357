// Stand-in for the Fotoapparat camera library: the camera parameter types.
package io.fotoapparat.parameter

data class Resolution(val width: Int, val height: Int)
data class FpsRange(val min: Int, val max: Int)
enum class LensPosition { BACK, FRONT }
enum class Flash { OFF, TORCH }
enum class FocusMode { CONTINUOUS_FOCUS_PICTURE, AUTO, FIXED }
enum class AntiBandingMode { AUTO, HZ50, HZ60, NONE }
data class CameraParameters(val pictureResolution: Resolution?)
