/*
 * Loads the current user's profile from MyProfileRepo.getMe, stores its data through saveMe, and
 * only then passes the original response downstream. flatMap with a combiner chains the two calls,
 * so the save runs before a subscriber sees each profile.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.userprofile

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.BaseChinoResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile.UserMe
import io.tordetec.tordetecWoundOnPremise.data.repo.MyProfileRepo
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import javax.inject.Inject

class GetMeProfileUseCase @Inject constructor(private val myProfileRepo: MyProfileRepo)
  : AbsUseCase<BaseChinoResponse<UserMe>, GetMeProfileUseCase.Params>() {

  override fun buildUseCaseObservable(params: Params): Observable<BaseChinoResponse<UserMe>> {
    // Each getMe response starts a saveMe subscription. If saveMe emits no item, nothing reaches
    // the subscriber, and a saveMe error ends the whole stream.
    return myProfileRepo.getMe().flatMap(object : Function<BaseChinoResponse<UserMe>, Observable<Unit>> {

      override fun apply(response: BaseChinoResponse<UserMe>): Observable<Unit> {
        return this@GetMeProfileUseCase.myProfileRepo.saveMe(response.data)
      }
    }, object : BiFunction<BaseChinoResponse<UserMe>, Unit, BaseChinoResponse<UserMe>> {
      // Drops the Unit and returns the fetched response, so one saveMe emission yields exactly one
      // response.
      override fun apply(t1: BaseChinoResponse<UserMe>, t2: Unit): BaseChinoResponse<UserMe> {
        return t1
      }

    })
  }


  class Params private constructor() {
    companion object {
      fun forGetMe(): Params {
        return Params()
      }
    }
  }
}
