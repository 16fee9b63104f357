/*
 * Lists patient genders, each carrying its lowercase string value.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.patients

enum class PatientGender(val value: String) {
    MALE("male"),FEMALE("female"),UNKNOWN("unknown") , OTHER("other")
}
