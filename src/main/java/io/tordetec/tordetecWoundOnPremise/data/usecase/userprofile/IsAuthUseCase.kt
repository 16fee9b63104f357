/*
 * Asks MyProfileRepo.isAuth whether the user is authenticated and returns its Boolean Observable
 * directly. Params carries no data and is never read.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.userprofile

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.MyProfileRepo
import io.reactivex.Observable
import javax.inject.Inject

class IsAuthUseCase @Inject constructor(private val profileRepo: MyProfileRepo) : AbsUseCase<Boolean, IsAuthUseCase.Params>() {
  override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
    return profileRepo.isAuth()
  }

  /**
   * The constructor is public, so Params() works as well as forIsAuth.
   */
  class Params {
    companion object {
      fun forIsAuth() = Params()
    }
  }
}
