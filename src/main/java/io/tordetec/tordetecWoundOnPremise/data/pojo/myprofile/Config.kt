/*
 * Configuration nested under Attributes.config: two version strings plus a Schemas object, all
 * nullable and filled by Gson.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile

import com.google.gson.annotations.SerializedName

data class Config(

	@field:SerializedName("db_schema_version")
	val dbSchemaVersion: String? = null,

	@field:SerializedName("schemas")
	val schemas: Schemas? = null,

	@field:SerializedName("config_version")
	val configVersion: String? = null
)
