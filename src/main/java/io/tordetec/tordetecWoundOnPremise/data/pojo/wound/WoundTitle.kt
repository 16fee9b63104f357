/*
 * Wraps an optional title string, default null, as a Serializable WoundObject.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.wound

import java.io.Serializable

data class WoundTitle(val titleText: String? = null) : WoundObject, Serializable
