/*
 * Defines four thumbnail sizes; getByOrdinal maps a null ordinal, or any ordinal of 4 or more, to
 * ICON.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity

enum class ThumbType {

    ICON, SMALL, MEDIUM, LARGE;

    companion object {
        fun getByOrdinal(ordinal: Int?): ThumbType {
            return if (ordinal != null && ordinal < values().size) values()[ordinal]
            else values()[0]
        }
    }
}
