/*
 * Wraps the card list resource and the optional edit mask into a CardWalletState, so it can serve
 * as an RxJava mapping function; all mapping rules live in CardWalletUseCaseUtil.map.
 */
package com.meldalor.paymentsettings.domain.depositsettings.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardData
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.CardWalletState
import com.meldalor.paymentsettings.domain.depositsettings.util.CardWalletUseCaseUtil
import com.gojuno.koptional.Optional
import io.reactivex.functions.Function

internal object DepositSettingsCardWalletUCRxCardWalletStateClosure1x1 : Function<Pair<Resource<List<CardData>>, Optional<String>>, CardWalletState> {

    override fun apply(pair: Pair<Resource<List<CardData>>, Optional<String>>): CardWalletState {
        val resCardsInfo = pair.first
        val optEditMaskId = pair.second

        // Only unpacks the pair: the first element is the card resource, the second is the edited
        // card's mask.
        return CardWalletUseCaseUtil.map(
            resCardsInfo = resCardsInfo,
            optEditMaskId = optEditMaskId
        )
    }

}
