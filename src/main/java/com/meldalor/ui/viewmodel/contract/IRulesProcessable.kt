package com.meldalor.ui.viewmodel.contract

import com.meldalor.R
import com.meldalor.data.ActionStringParser
import com.meldalor.data.dto.UrlPayloadDTO
import com.meldalor.data.wrapper.AppFeatures
import io.reactivex.Observable

/**
 * A process whose form asks to accept the rules: the links of the rules text open their pages.
 */
interface IRulesProcessable {

    val openUrlIntent: Observable<UrlPayloadDTO>

    fun acceptRulesConfirmationAction(action: ActionStringParser.Action)

    fun acceptRulesConfirmation(rulesConfirmation: Boolean)

    fun acceptAdvertisementConfirmation(advertisementConfirmed: Boolean)

    /**
     * Turns a link of the rules text into the page that it opens: its address from the app's
     * features and the title of its section.
     */
    object RulesWorker {

        fun acceptRulesConfirmationAction(appFeatures: AppFeatures, action: ActionStringParser.Action): UrlPayloadDTO =
            when (action) {
                ActionStringParser.Action.SHOW_RULES -> UrlPayloadDTO(
                    appFeatures.rulesUrl.orEmpty(),
                    R.string.section_rules
                )
                ActionStringParser.Action.SHOW_PUBLIC_OFFER -> UrlPayloadDTO(
                    appFeatures.publicOffer.orEmpty(),
                    R.string.section_public_offer
                )
                ActionStringParser.Action.SHOW_AGREEMENT -> UrlPayloadDTO(
                    appFeatures.userConsentUrl,
                    R.string.section_user_consent
                )
                ActionStringParser.Action.GDPR -> throw IllegalStateException("This action is not supported at this screen")
            }
    }
}
