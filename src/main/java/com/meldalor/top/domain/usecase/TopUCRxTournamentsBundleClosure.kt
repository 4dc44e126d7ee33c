/*
 * Maps a tournaments-visible flag to an Observable of tournament bundles, in the form RxJava takes
 * as a Function.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.vo.TopTournamentsBundle

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

class TopUCRxTournamentsBundleClosure(private val uc: TopUC)
    : Function<Boolean, Observable<out TopTournamentsBundle>> {

    override fun apply(tournamentsVisible: Boolean): Observable<out TopTournamentsBundle> {
        // False emits a single Hidden. True keeps the latest tournaments value in each 50 ms
        // window, and a newer value cancels any pending Single.
        return if (!tournamentsVisible) Observable.just(TopTournamentsBundle.Hidden)
        else uc.rxTournaments
                .throttleLast(50, TimeUnit.MILLISECONDS)
                .switchMapSingle(TopUCRxTournamentsBundleClosure1x1(uc))
    }
}
