/*
 * One sort rule for Gson: a field name and its order string.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile

import com.google.gson.annotations.SerializedName

data class SortItem(

	@field:SerializedName("field")
	var field: String? = null,

	@field:SerializedName("order")
	var order: String? = null
)
