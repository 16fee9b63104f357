/*
 * Empty marker interface letting orders and appointments share one type.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement

interface OrderAppointmentType
