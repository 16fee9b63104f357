/*
 * Wraps the organization repository's feature check in the use-case base class and emits whatever
 * Boolean the repository reports.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.organizations

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.OrganizationRepo
import io.reactivex.Observable
import javax.inject.Inject

class IsOrganizationFeatureEnabledUseCase @Inject constructor(
    private val organizationRepo: OrganizationRepo
) : AbsUseCase<Boolean, IsOrganizationFeatureEnabledUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> =
        organizationRepo.isOrganizationFeatureEnabled()

    /**
     * Params holds no data and exists only to fill the base class's generic parameter;
     * buildUseCaseObservable ignores it.
     */
    class Params {
        companion object {
            fun forCheckOrganizationFeatureEnabled() = Params()
        }
    }
}
