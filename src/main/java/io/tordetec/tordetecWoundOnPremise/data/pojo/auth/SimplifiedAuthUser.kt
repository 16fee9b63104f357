/*
 * Holds optional name parts for a user and derives a display name.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.auth

data class SimplifiedAuthUser(
    val namePrefix : String? = null,
    val familyName : String? = null,
    val givenName : String? = null,
    val userName : String? = null
) {
    /**
     * Null parts become empty text, so both null yields a single space.
     */
    val fullName get() = "${givenName ?: ""} ${familyName?:""}"
}
