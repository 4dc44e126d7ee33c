/*
 * Maps a nullable FallibleInstance of NewCardResponse into a NewCardWalletState, so
 * implementations must handle null input as well as failed input.
 */
package com.meldalor.paymentsettings.commons.ui.usecase.mapper

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.paymentsettings.commons.domain.newcardwallet.model.NewCardResponse
import com.meldalor.paymentsettings.commons.domain.newcardwallet.model.NewCardWalletState

interface INewCardWalletMapper {
    fun map(resNewCardWalletUrl: FallibleInstance<NewCardResponse>?): NewCardWalletState
}
