/*
 * Declares a single call that emits the list of intro models.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo

import io.tordetec.tordetecWoundOnPremise.data.pojo.introducing.IntroModel
import io.reactivex.Observable

interface IntroducingRepo {
    fun getIntroList(): Observable<List<IntroModel>>
}
