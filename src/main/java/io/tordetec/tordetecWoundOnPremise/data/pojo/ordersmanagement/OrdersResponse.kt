/*
 * Wraps a nullable orders list; the property name is its JSON key.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement

import java.io.Serializable

data class OrdersResponse(
    val orders: List<OrderModel>? = null
): Serializable
