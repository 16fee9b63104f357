/*
 * Profile attributes that Gson maps from snake_case JSON keys such as first_name and is_admin.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON stays null.
 */
data class Attributes(

	@field:SerializedName("last_name")
	val lastName: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("first_name")
	val firstName: String? = null,

	@field:SerializedName("organization")
	val organization: String? = null,

	@field:SerializedName("is_admin")
	val isAdmin: Boolean? = null,

	@field:SerializedName("config")
	val config: Config? = null
)
