/*
 * Supplies the three onboarding pages, each a title, subtitle and drawable taken from app
 * resources, as a single list emitted on the RxJava io scheduler.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo.impl

import android.content.res.Resources
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.introducing.IntroModel
import io.tordetec.tordetecWoundOnPremise.data.repo.IntroducingRepo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class IntroducingRepoImpl internal constructor(private val resources: Resources) : IntroducingRepo {

    override fun getIntroList(): Observable<List<IntroModel>> =
        Observable.fromCallable<List<IntroModel>> {
            // Strings are resolved each time the callable runs, so every subscription reads the
            // current resource configuration; list order fixes the page order 1, 2, 3.
            listOf(IntroModel(resources.getString(R.string.INTRO_PAGE1_TITLE),
                    resources.getString(R.string.INTRO_PAGE1_SUBTITLE), R.drawable.image_intro_1)
                    , IntroModel(resources.getString(R.string.INTRO_PAGE2_TITLE),
                    resources.getString(R.string.INTRO_PAGE2_SUBTITLE), R.drawable.image_intro_2),
                    IntroModel(resources.getString(R.string.INTRO_PAGE3_TITLE),
                            resources.getString(R.string.INTRO_PAGE3_SUBTITLE), R.drawable.image_intro_3))
        }
                .subscribeOn(Schedulers.io())
}
