/*
 * User record as Gson reads it: flags, ids, timestamp strings, groups and an Attributes object,
 * each nullable.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile

import com.google.gson.annotations.SerializedName

/**
 * Dates stay raw strings and groups is a List of Any, so callers must parse or cast these values
 * themselves.
 */
data class User(

	@field:SerializedName("is_active")
	val isActive: Boolean? = null,

	@field:SerializedName("user_id")
	val userId: String? = null,

	@field:SerializedName("insert_date")
	val insertDate: String? = null,

	@field:SerializedName("last_update")
	val lastUpdate: String? = null,

	@field:SerializedName("schema_id")
	val schemaId: String? = null,

	@field:SerializedName("groups")
	val groups: List<Any>? = null,

	@field:SerializedName("attributes")
	val attributes: Attributes? = null,

	@field:SerializedName("username")
	val username: String? = null
)
