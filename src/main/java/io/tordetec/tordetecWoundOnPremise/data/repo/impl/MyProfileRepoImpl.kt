/*
 * Provides the signed-in user's profile, either fetched through the API or kept in SharedMemory,
 * and derives the signed-in state from the stored copy. Each method runs on the io scheduler and
 * does nothing until subscription.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo.impl

import io.tordetec.tordetecWoundOnPremise.api.API
import io.tordetec.tordetecWoundOnPremise.data.pojo.BaseChinoResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile.UserMe
import io.tordetec.tordetecWoundOnPremise.data.repo.MyProfileRepo
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MyProfileRepoImpl(
        private val api: API,
        private val sharedMemory: SharedMemory
) : MyProfileRepo {

    override fun getMe(): Observable<BaseChinoResponse<UserMe>> {
        // This only returns the response. Storing it locally needs a separate saveMe call.
        return api.getMe()
                .subscribeOn(Schedulers.io())
    }

    override fun saveMe(userMe: UserMe): Observable<Unit> {
        return Observable.fromCallable {
            sharedMemory.saveMe(userMe)
        }.subscribeOn(Schedulers.io())
    }

    override fun getMeLocal(): Observable<UserMe> {
        return Observable.fromCallable {
            sharedMemory.getMe()
        }.subscribeOn(Schedulers.io())
    }

    override fun isAuth(): Observable<Boolean> {
        return Observable.fromCallable {
            // Signed-in state depends only on whether the stored profile has a user. It does not
            // check with the server.
            sharedMemory.getMe().user != null
        }.subscribeOn(Schedulers.io())
    }
}
