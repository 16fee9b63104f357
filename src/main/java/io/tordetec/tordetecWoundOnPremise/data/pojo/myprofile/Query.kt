/*
 * Wraps AndItem conditions under the JSON key and, defaulting to an empty list.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile

import com.google.gson.annotations.SerializedName

data class Query(

	@field:SerializedName("and")
	var and: List<AndItem> = ArrayList()
)
