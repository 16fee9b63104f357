/*
 * Lists three states, including one for when there is not enough data.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.wound

enum class StalledStatus {
    NOT_ENOUGH_DATA, NOT_STALLED, STALLED
}
