/*
 * Declares current-user calls. getMe emits the user wrapped in a BaseChinoResponse, while saveMe
 * and getMeLocal store and read a bare UserMe, and isAuth emits a Boolean.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo

import io.tordetec.tordetecWoundOnPremise.data.pojo.BaseChinoResponse
import io.tordetec.tordetecWoundOnPremise.data.pojo.myprofile.UserMe
import io.reactivex.Observable

interface MyProfileRepo {
    fun getMe(): Observable<BaseChinoResponse<UserMe>>
    fun isAuth(): Observable<Boolean>
    fun saveMe(userMe: UserMe): Observable<Unit>
    fun getMeLocal(): Observable<UserMe>
}
