/*
 * Four nullable schema id strings for device, assessment, wound and patient records, which Gson
 * reads from the config's schemas object.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile

import com.google.gson.annotations.SerializedName

data class Schemas(

	@field:SerializedName("device_schema_id")
	val deviceSchemaId: String? = null,

	@field:SerializedName("assessment_schema_id")
	val assessmentSchemaId: String? = null,

	@field:SerializedName("wound_schema_id")
	val woundSchemaId: String? = null,

	@field:SerializedName("patient_schema_id")
	val patientSchemaId: String? = null
)
