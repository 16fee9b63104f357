/*
 * Converts between clock-face values and angles in 30-degree steps. An angle of 0 means 12,
 * positive steps give 1 to 6, and negative steps give 7 to 11; 6 is reached from both 180 and
 * -180. detectAngle snaps a raw angle to a step, and that step can then be passed to
 * getValueByAngle.
 */
package io.tordetec.wizard.utils

object NumberCircleComponentUtils {
    /**
     * Any angle that is not exactly one of the listed steps gives 12, so a raw angle should go
     * through detectAngle first.
     */
    fun getValueByAngle(angle: Int): Int {
        var result = 12
        when (angle) {
            0 -> result = 12
            30 -> result = 1
            60 -> result = 2
            90 -> result = 3
            120 -> result = 4
            150 -> result = 5
            180, -180 -> result = 6
            -150 -> result = 7
            -120 -> result = 8
            -90 -> result = 9
            -60 -> result = 10
            -30 -> result = 11
            else -> {
                result = 12
            }
        }
        return result
    }

    fun getAngleByValue(value: Int): Int {
        // A value of 12, and any value outside 1..11, maps to 0.
        var result = 0
        when (value) {
            1 -> result = 30
            2 -> result = 60
            3 -> result = 90
            4 -> result = 120
            5 -> result = 150
            6 -> result = 180
            7 -> result = -150
            8 -> result = -120
            9 -> result = -90
            10 -> result = -60
            11 -> result = -30
        }
        return result
    }

    fun detectAngle(angle: Float): Int {
        // Each step owns the band [step-15, step+15), so 44.9 gives 30 and 45 gives 60. Angles of
        // 195 or more, and angles below -195, fall back to 0.
        return if (angle >= -15 && angle < 15) {
            0
        } else if (angle >= 15 && angle < 45) {
            30
        } else if (angle >= 45 && angle < 75) {
            60
        } else if (angle >= 75 && angle < 105) {
            90
        } else if (angle >= 105 && angle < 135) {
            120
        } else if (angle >= 135 && angle < 165) {
            150
        } else if (angle >= 165 && angle < 195) {
            180
        } else if (angle < -15 && angle >= -45) {
            -30
        } else if (angle < -45 && angle >= -75) {
            -60
        } else if (angle < -75 && angle >= -105) {
            -90
        } else if (angle < -105 && angle >= -135) {
            -120
        } else if (angle < -135 && angle >= -165) {
            -150
        } else if (angle < -165 && angle >= -195) {
            -180
        } else {
            0
        }
    }
}
