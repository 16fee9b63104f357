/*
 * One Gson-mapped condition holding a field name, a type and a value, all optional strings.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile

import com.google.gson.annotations.SerializedName

data class AndItem(

	@field:SerializedName("field")
	var field: String? = null,

	@field:SerializedName("type")
	var type: String? = null,

	@field:SerializedName("value")
	var value: String? = null
)
