/*
 * Reports whether the organization feature is enabled by reading the locally stored profile and
 * passing its user to OrganizationUtils. The check runs inside fromCallable on the IO scheduler
 * and emits once for each profile emission.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo.impl

import io.tordetec.tordetecWoundOnPremise.data.repo.MyProfileRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.OrganizationRepo
import io.tordetec.tordetecWoundOnPremise.utils.OrganizationUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class OrganizationRepoImpl(private val myProfileRepo: MyProfileRepo) : OrganizationRepo {


    override fun isOrganizationFeatureEnabled(): Observable<Boolean> {
        return myProfileRepo.getMeLocal().flatMap { userMe ->
            Observable.fromCallable {
                OrganizationUtils.isOrganizationSupported(userMe.user)
            }.subscribeOn(Schedulers.io())
        }
    }
}
