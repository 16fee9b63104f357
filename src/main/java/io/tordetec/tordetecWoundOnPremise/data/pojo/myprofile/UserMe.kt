/*
 * Holds an optional user, left null when none is supplied.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile

data class UserMe(
    val user: User? = null
)
