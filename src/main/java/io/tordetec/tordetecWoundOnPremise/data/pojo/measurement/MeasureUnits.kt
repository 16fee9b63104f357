package io.tordetec.tordetecWoundOnPremise.data.pojo.measurement

/** Stored by ordinal: keep the order. */
enum class MeasureUnits(val value: String) {
    MILLIMETERS("mm"), CENTIMETERS("cm"), INCHES("inches")
}
