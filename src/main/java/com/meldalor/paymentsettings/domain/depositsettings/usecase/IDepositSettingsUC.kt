package com.meldalor.paymentsettings.domain.depositsettings.usecase

import androidx.lifecycle.LiveData
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.paymentsettings.domain.depositsettings.event.InternalDepositSettingsUiEvent
import com.meldalor.paymentsettings.domain.depositsettings.model.CardWalletState
import com.meldalor.paymentsettings.domain.depositsettings.model.ReceiptChannelState
import io.reactivex.Observable

/**
 * Contract of the deposit settings use case: state streams for the screen plus a factory for the
 * UI-facing interaction.
 */
interface IDepositSettingsUC {

    interface Interaction {

        /**
         * True while a card is being edited; other cards are shown disabled in that mode.
         */
        val isEditMode: Boolean

        /**
         * Передает [InternalDepositSettingsUiEvent] в UC
         * для дальнейшей обработки
         */
        fun handleUiEvent(event: InternalDepositSettingsUiEvent)

    }

    /**
     * Показывать/скрывать базовый лейаут индикатор загрузки
     */
    val rxGlobalLoadingVisibility: Observable<Boolean>

    /**
     * Поток [CardWalletState] для лейаута карт
     */
    val rxCardWalletState: Observable<CardWalletState>

    /**
     * Поток [ReceiptChannelState]
     */
    val rxReceiptChannelState: Observable<ReceiptChannelState>

    /**
     * Поток [ErrorData] для отображения диалога ошибки
     */
    val errorDialogMessage: LiveData<ErrorData>

    /**
     * Creates an interaction bound to the given scopes provider, so event handling follows those
     * scopes' lifetime.
     */
    fun createInteraction(scopesProvider: IScopesProvider): Interaction

}
