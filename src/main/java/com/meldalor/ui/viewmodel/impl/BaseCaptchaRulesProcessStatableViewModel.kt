/*
 * Adds rules and advertising consent to the captcha view model: two BehaviorRelays hold the
 * confirmations, both starting false, while rules actions become URL payloads published through
 * openUrlIntent.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.ActionStringParser
import com.meldalor.data.dto.UrlPayloadDTO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.viewmodel.contract.IRulesProcessable
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

abstract class BaseCaptchaRulesProcessStatableViewModel<T>(
        rx: RxEnvironment,
        protected val appFeatures: AppFeatures
) : BaseCaptchaProcessStatableViewModel<T>(rx), IRulesProcessable {
    protected val rulesConfirmationRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    protected val advertConfirmationRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * A PublishRelay keeps no value, so only subscribers present at the time receive each URL
     * payload.
     */
    private val urlIntents: PublishRelay<UrlPayloadDTO> = PublishRelay.create()

    override final val openUrlIntent: Observable<UrlPayloadDTO> get()= urlIntents

    /**
     * IRulesProcessable.RulesWorker builds the payload from the app features and the parsed
     * action, and the result is emitted as returned.
     */
    override final fun acceptRulesConfirmationAction(action: ActionStringParser.Action) =
            urlIntents.accept(IRulesProcessable.RulesWorker.acceptRulesConfirmationAction(appFeatures, action))

    override final fun acceptRulesConfirmation(rulesConfirmation: Boolean) =
            rulesConfirmationRelay.accept(rulesConfirmation)

    /**
     * Unlike the other two setters this one is not final, so subclasses may override it.
     */
    override fun acceptAdvertisementConfirmation(advertisementConfirmed: Boolean) =
            advertConfirmationRelay.accept(advertisementConfirmed)
}
