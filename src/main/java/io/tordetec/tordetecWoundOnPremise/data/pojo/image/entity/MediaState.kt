/*
 * Three-step transfer progress that Room stores as its ordinal through the nested Converter.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity

import androidx.room.TypeConverter

enum class MediaState {
    NOT_STARTED, IN_PROGRESS, COMPLETED;

    companion object {
        fun getByOrdinal(ordinal: Int?): MediaState {
            // A null ordinal, or any ordinal of 3 or more, falls back to NOT_STARTED.
            return if (ordinal != null && ordinal < values().size) values()[ordinal]
            else values()[0]
        }
    }

    class Converter {
        /**
         * A null state is written as 0 and reads back as NOT_STARTED.
         */
        @TypeConverter
        fun fromState(mediaState: MediaState?) = mediaState?.ordinal ?: 0

        @TypeConverter
        fun toState(mediaStateOrdinal: Int): MediaState = getByOrdinal(mediaStateOrdinal)
    }
}
