/*
 * Converts body-part tags between server and display forms by stripping one leading '#'.
 */
package io.tordetec.tordetecWoundOnPremise.utils

import java.util.Locale

object ConverterUtil {

    fun convertBodyPartServerToUi(bodyPart: String): String {
        var bodyPartLocal = bodyPart

        if (bodyPartLocal.isNotEmpty() && bodyPartLocal[0] == '#') {
            bodyPartLocal = bodyPartLocal.substring(1, bodyPartLocal.length)
        }

        // Each hyphen-separated word is capitalized with the default locale, so '#left-foot'
        // becomes 'Left Foot'.
        return bodyPartLocal.split('-').map {
            it.capitalize(Locale.getDefault())
        }.joinToString(" ")
    }

    fun convertBodyPartHashtagToServer(bodyPart: String): String {
        // Empty input is returned unchanged.
        return if (bodyPart.isNotEmpty() && bodyPart[0] == '#')
            bodyPart.substring(1, bodyPart.length)
        else
            bodyPart

    }
}
