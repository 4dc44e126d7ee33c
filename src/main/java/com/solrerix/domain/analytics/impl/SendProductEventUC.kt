/*
 * Translates each ProductAnalyticEvent into a Firebase Analytics event name and a map of string
 * parameters, then logs it. The app config is read first; when its isDebug flag is set, the name
 * and parameters are also written through Timber before sending. The event is sent whether or not
 * that flag is set.
 */
package com.solrerix.domain.analytics.impl

import android.os.Bundle
import com.solrerix.domain.analytics.api.ISendProductEventUC
import com.solrerix.domain.analytics.model.ProductAnalyticEvent
import com.solrerix.domain.core.config.api.IGetAppConfigUC
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import timber.log.Timber

class SendProductEventUC @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val getAppConfigUC: IGetAppConfigUC
) : ISendProductEventUC {
    override suspend fun invoke(event: ProductAnalyticEvent) {
        // Read before the mapping so the debug flag is ready; it only decides whether the Timber
        // line is written.
        val config = getAppConfigUC()
        // With no else branch this expression must stay exhaustive, so adding an event subtype
        // fails compilation until it gets a name and parameter map here.
        val (eventName, eventParams) = when (event) {
            is ProductAnalyticEvent.BetSettings -> {
                "bet_settings" to mapOf(
                    "from" to event.from.toString()
                )
            }
            is ProductAnalyticEvent.DepositBegin -> {
                "deposit_begin" to mapOf(
                    "from" to event.from.toString()
                )
            }
            is ProductAnalyticEvent.DepositCheckIdent -> {
                "deposit_check_ident" to mapOf(
                    "identified" to event.identified.toString()
                )
            }
            is ProductAnalyticEvent.DepositDefaultPs -> {
                "deposit_default_ps" to mapOf(
                    "ps_name_default" to event.psNameDefault
                )
            }
            is ProductAnalyticEvent.DepositMake -> {
                "deposit_make" to mapOf(
                    "ps_name" to event.psName
                )
            }
            // Matched by equality rather than is; these send an empty parameter map, so the Bundle
            // stays empty.
            ProductAnalyticEvent.DepositReturnCancel -> {
                "deposit_return_cancel" to emptyMap<String, String>()
            }
            ProductAnalyticEvent.DepositReturnError -> {
                "deposit_return_error" to emptyMap<String, String>()
            }
            is ProductAnalyticEvent.DepositReturnOk -> {
                "deposit_return_ok" to mapOf(
                    "from" to event.from.toString()
                )
            }
            is ProductAnalyticEvent.DepositSelectPs -> {
                "deposit_select_ps" to mapOf(
                    "ps_name" to event.psName
                )
            }
            is ProductAnalyticEvent.TranslationError -> {
                "translation_error" to mapOf(
                    "providerId" to  event.providerId.toString(),
                    "errorCode" to event.errorCode.toString(),
                    "logicErrorCode" to event.logicErrorCode.toString()
                )
            }
        }
        // Every value goes in through putString, which is why each branch above turns non-string
        // fields into text with toString.
        val bundle = Bundle()
        for ((key, value) in eventParams) {
            bundle.putString(key, value)
        }
        if(config.isDebug) {
            Timber.d("Product Analytics name=$eventName params=$eventParams")
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
