/*
 * Describes a media item's measurement metadata and its thumbnail ids as Serializable classes that
 * Gson maps by their @SerializedName keys. Metadata wraps MeasurementData, which pairs a list of
 * annotations with one calibration. An annotation can carry integer points, up to four double
 * points and its measured sizes. Converter lets Room keep a whole Metadata as one JSON text column
 * and rebuild it on read. All fields are nullable and default to null, so absent JSON keys leave
 * them null.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.image

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds no state of its own; it only groups the nested types.
 */
class MediaModel : Serializable {

    /**
     * Only measurementData is kept; the other two positions are accepted and not stored.
     */
    class Metadata(
        @SerializedName("measurementData")
        val measurementData: MeasurementData? = null,
        @Suppress("UNUSED_PARAMETER") second: Any? = null,
        @Suppress("UNUSED_PARAMETER") third: Any? = null
    ) : Serializable {

        class MeasurementData(
            @SerializedName("annotationList")
            val annotationList: List<Annotation?>? = null,
            @SerializedName("calibration")
            val calibration: Calibration? = null
        ) : Serializable {

            /**
             * type is "area", "line" or "outline". An outline keeps its width line in pointA/pointB
             * and its length line in pointC/pointD.
             */
            class Annotation(
                @SerializedName("type") val type: String? = null,
                @SerializedName("prefix") val prefix: String? = null,
                @SerializedName("area") val area: Double? = null,
                @SerializedName("circumference") val circumference: Double? = null,
                @SerializedName("points") val points: List<PointsItem>? = null,
                @SerializedName("pointA") val pointA: PointDouble? = null,
                @SerializedName("pointB") val pointB: PointDouble? = null,
                @SerializedName("pointC") val pointC: PointDouble? = null,
                @SerializedName("pointD") val pointD: PointDouble? = null,
                @SerializedName("length") val length: Double? = null,
                @SerializedName("width") val width: Double? = null,
                @SerializedName("depth") val depth: Double? = null
            ) : Serializable {
                /**
                 * Read-only aliases evaluated on each access: widthPointA and widthPointB return
                 * pointA and pointB, and lengthPointA and lengthPointB return pointC and pointD.
                 * They therefore always follow whatever Gson wrote into those four fields.
                 */
                val widthPointA get() = pointA
                val widthPointB get() = pointB
                val lengthPointA get() = pointC
                val lengthPointB get() = pointD

                class PointsItem(
                    @SerializedName("pointX") val pointX: Int? = null,
                    @SerializedName("pointY") val pointY: Int? = null
                ) : Serializable

                class PointDouble(
                    @SerializedName("pointX") val pointX: Double? = null,
                    @SerializedName("pointY") val pointY: Double? = null
                ) : Serializable
            }

            class Calibration(
                @SerializedName("unit") val unit: String? = null,
                @SerializedName("unitPerPixel") val unitPerPixel: Double? = null
            ) : Serializable
        }

        /**
         * A new Gson is created on every call, and a null Metadata or a null column value maps to
         * null in both directions.
         */
        class Converter {
            @TypeConverter
            fun fromMetadata(metadata: Metadata?): String? = metadata?.let { Gson().toJson(it) }

            /**
             * Gson throws a JsonSyntaxException if the stored text is not valid JSON for Metadata.
             */
            @TypeConverter
            fun toMetadata(value: String?): Metadata? = value?.let { Gson().fromJson(it, Metadata::class.java) }
        }
    }

    /** Thumbnail ids, one per size (downloaded by id). */
    class Thumbnails(
        @SerializedName("small") val small: Long? = null,
        @SerializedName("medium") val medium: Long? = null,
        @SerializedName("large") val large: Long? = null,
        @SerializedName("icon") val icon: Long? = null
    ) : Serializable
}
