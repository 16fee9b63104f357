/*
 * Plane geometry helpers that give the distance between two points and a triangle's angle from its
 * three sides.
 */
package io.tordetec.wizard.utils.math

import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

object GeometryUtils {

    fun calculateDistance(startX: Float, startY: Float, endX: Float, endY: Float): Float {
        return sqrt((endX - startX).pow(2) + (endY - startY).pow(2))
    }

    // Law of cosines: angle opposite side b, in degrees
    fun calculateAngleBy3Sides(a: Float, b: Float, c: Float): Float {
        // Sides 3, 4, 5 with b = 5 give acos(0), which is 90 degrees; a ratio outside [-1, 1]
        // yields NaN.
        return Math.toDegrees(acos(((a.pow(2) + c.pow(2) - b.pow(2))) / (2 * a * c)).toDouble()).toFloat()
    }
}
