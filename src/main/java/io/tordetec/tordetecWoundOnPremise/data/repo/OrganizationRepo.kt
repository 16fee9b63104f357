/*
 * Declares one Observable check of whether the organization feature is enabled.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo

import io.reactivex.Observable

interface OrganizationRepo {
    fun isOrganizationFeatureEnabled(): Observable<Boolean>
}
