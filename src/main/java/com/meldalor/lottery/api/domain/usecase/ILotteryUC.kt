/*
 * Exposes the lottery page URL as a stream, which emits None when no URL is available.
 */
package com.meldalor.lottery.api.domain.usecase

import com.gojuno.koptional.Optional
import io.reactivex.Observable

interface ILotteryUC {

    fun getRxLotteryUrl(): Observable<Optional<String>>

}
