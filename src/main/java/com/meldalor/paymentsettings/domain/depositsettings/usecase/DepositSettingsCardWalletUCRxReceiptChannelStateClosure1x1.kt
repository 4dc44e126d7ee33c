/*
 * Turns a pair of the loaded receipt channel resource and the optional chosen channel into a
 * ReceiptChannelState, so it can serve as an RxJava mapping function; the logic lives in
 * CardWalletUseCaseUtil.mapReceiptChannel.
 */
package com.meldalor.paymentsettings.domain.depositsettings.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.ReceiptChannelState
import com.meldalor.paymentsettings.domain.depositsettings.util.CardWalletUseCaseUtil
import com.meldalor.sdk.client.model.ReceiptsPreferredChannel
import com.gojuno.koptional.Optional
import io.reactivex.functions.Function

internal object DepositSettingsCardWalletUCRxReceiptChannelStateClosure1x1 : Function<Pair<Resource<ReceiptsPreferredChannel?>, Optional<ReceiptsPreferredChannel>>, ReceiptChannelState> {

    override fun apply(pair: Pair<Resource<ReceiptsPreferredChannel?>, Optional<ReceiptsPreferredChannel>>): ReceiptChannelState {
        val resReceiptChannel = pair.first
        val optReceiptChannelSelected = pair.second

        // Once the resource is Success, a chosen channel in the second element takes priority over
        // the loaded value.
        return CardWalletUseCaseUtil.mapReceiptChannel(
            resReceiptChannel = resReceiptChannel,
            optReceiptChannelSelected = optReceiptChannelSelected
        )
    }

}
