/*
 * Describes one appointment for a patient with wound and assessment references. Each property is
 * bound to a fixed JSON key through @SerializedName, so renaming a Kotlin property leaves the wire
 * format unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement

import com.google.gson.annotations.SerializedName
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import java.io.Serializable

/**
 * Every field is nullable and defaults to null. Serializable lets an instance be passed whole, and
 * OrderAppointmentType lets it share one type with orders.
 */
data class AppointmentModel(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("patient")
    val patient: PatientModel? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("categoryGroup")
    val categoryGroup: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null,
    @SerializedName("assessmentId")
    val assessmentId: Long? = null,
    @SerializedName("woundTypeId")
    val woundTypeId: Long? = null,
    @SerializedName("woundId")
    val woundId: Int? = null,
) : OrderAppointmentType, Serializable
