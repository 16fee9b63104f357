/*
 * Marks fields SerializableAsNullConverter writes as null; runtime retention lets reflection see
 * it.
 */
package io.tordetec.tordetecWoundOnPremise.utils.gson

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNull
