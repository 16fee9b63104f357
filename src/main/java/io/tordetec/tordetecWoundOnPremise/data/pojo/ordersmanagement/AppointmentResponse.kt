/*
 * Wraps a nullable appointments list; the property name is its JSON key.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement

import java.io.Serializable

data class AppointmentResponse(
    val appointments: List<AppointmentModel>? = null
): Serializable
