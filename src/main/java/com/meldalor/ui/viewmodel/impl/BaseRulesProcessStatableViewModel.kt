/*
 * Adds rules and advertisement confirmation state, plus a stream of URLs to open, on top of the
 * process statable base view model. Confirmation flags are written by the accept methods and read
 * by subclasses through the protected relays.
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

abstract class BaseRulesProcessStatableViewModel<T : Any>(
    rx: RxEnvironment,
    protected val appFeatures: AppFeatures
) : BaseProcessStatableViewModel<T>(rx), IRulesProcessable {

  /**
   * Both relays start at false, so a subscriber sees unconfirmed until a value is accepted, and
   * later subscribers get the latest value replayed.
   */
  protected val rulesConfirmationRelay = BehaviorRelay.createDefault(false)
  protected val advertConfirmationRelay = BehaviorRelay.createDefault(false)

  /**
   * A PublishRelay replays nothing, so a URL accepted before anyone subscribes to openUrlIntent is
   * not delivered.
   */
  private val urlIntents: PublishRelay<UrlPayloadDTO> = PublishRelay.create()
  final override val openUrlIntent: Observable<UrlPayloadDTO> get() = urlIntents

  /**
   * Asks RulesWorker to turn the action into a URL payload, using appFeatures, and emits it on
   * openUrlIntent.
   */
  final override fun acceptRulesConfirmationAction(action: ActionStringParser.Action) {
    urlIntents.accept(IRulesProcessable.RulesWorker.acceptRulesConfirmationAction(appFeatures, action))
  }

  final override fun acceptRulesConfirmation(rulesConfirmation: Boolean) {
    rulesConfirmationRelay.accept(rulesConfirmation)
  }

  override fun acceptAdvertisementConfirmation(advertisementConfirmed: Boolean) {
    advertConfirmationRelay.accept(advertisementConfirmed)
  }
}
