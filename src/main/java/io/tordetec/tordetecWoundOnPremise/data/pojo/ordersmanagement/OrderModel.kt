/*
 * Describes one order for a patient with visit and wound references. Each property is bound to a
 * fixed JSON key through @SerializedName.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement

import com.google.gson.annotations.SerializedName
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import java.io.Serializable

/**
 * Unlike AppointmentModel, it has string visitId and extWoundId but no timestamp, assessmentId or
 * woundTypeId. Every field defaults to null.
 */
data class OrderModel(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("patient")
    val patient: PatientModel? = null,
    @SerializedName("visitId")
    val visitId: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("categoryGroup")
    val categoryGroup: String? = null,
    @SerializedName("extWoundId")
    val extWoundId: String? = null,
    @SerializedName("woundId")
    val woundId: Int? = null,
) : OrderAppointmentType, Serializable
