/*
 * Builds the initial state and the reducer for an MVIKotlin store holding
 * AnnouncementContract.State, and provides PaymentStoreFactory instances. createState restores a
 * state saved in the ParcelableStore or derives a fresh one from YmParams. The reducer applies
 * YmResult messages by copying the state with only the carried fields changed.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

internal class YmStoreFactory(

    val storeFactory: StoreFactory,

    val stateKeeper: ParcelableStore,

    private val dispatchers: DispatcherProvider,

    private val initParams: YmParams,

    private val intentDelegates: Set<@JvmSuppressWildcards ActionHandler2<
        AnnouncementContract.AnnouncementContractIntent,
        AnnouncementContract.State,
        YmStoreFactory.YmResult,
        AnnouncementContract.AnnouncementContractEffect>>,

    loggerFactory: LoggerFactory,

    ) {

    private val logger = loggerFactory.createLogger("YmStoreFactory")

    /**
     * Фабрика для создания PaymentStoreFactory
     */
    val storeProvider: () -> PaymentStoreFactory = {
        PaymentStoreFactory(
            dispatchers,
            intentDelegates, logger)
    }

    /**
     * Messages the reducer handles; each variant updates its own separate set of state fields.
     */
    sealed class YmResult {

        data class LoadingChanged(
            val isLoading: Boolean,
            @StringRes val processingViewTitle: Int,
            @StringRes val mainButtonText: Int,
        ) : YmResult()

        data class SaveWalletChecked(val isChecked: Boolean) : YmResult()

        data class YmItemsChanged(val items: List<YmItem>) : YmResult()
    }

    /**
     * The reducer runs with the current state as receiver, so copy yields the next state and every
     * field that is not named keeps its value.
     */
    val reducer: Reducer<AnnouncementContract.State, YmResult> =
        Reducer { result ->
            when (result) {

                is YmResult.SaveWalletChecked -> {
                    copy(isSaveWalletChecked = result.isChecked)
                }

                is YmResult.YmItemsChanged -> {
                    copy(ymItems = result.items)
                }

                is YmResult.LoadingChanged -> {
                    // The loading flag, the processing title and the main button text change
                    // together in one step.
                    copy(
                        isLoading = result.isLoading,
                        processingViewTitle = result.processingViewTitle,
                        mainButtonText = result.mainButtonText
                    )
                }
            }
        }

    /**
     * Функция для создания начального состояния стора [createState],
     * возвращает состояние, сохранённое в StateKeeper, если оно есть
     */
    fun createState(): AnnouncementContract.State {

        // isRefill picks the title, button text, pockets and save-wallet visibility; any payment
        // method other than REFILL is treated as a withdrawal.
        val summary = initParams.summary
        val isRefill = summary.paymentMethod == PaymentMethodResponse.REFILL
        val title = if (isRefill) R.string.cp_title_payment else R.string.cp_title_withdraw
        val items = initParams.pockets
        val stateKeeperState =
            stateKeeper.getParcelable<AnnouncementContract.State>(KEY_STATE)

        // A saved state wins entirely, even if initParams would now give other items or texts. A
        // null announcements response or empty joined text leaves hasAnnouncements false.
        return stateKeeperState
            ?: AnnouncementContract.State(
                navIcon = R.drawable.cp_ic_arrow_back,
                title = title,
                ymItems =
                    if (isRefill) {
                        // A refill shows one placeholder pocket instead of the user's pockets.
                        listOf(Pocket("", ""))
                    } else {
                        // Pockets without a pocketCode are dropped before indexing, so true goes
                        // to the first kept pocket: for A (null code), B, C the items are B with
                        // true and C with false.
                        items.filter { it.pocketCode != null }
                    }.mapIndexed { index, pocket -> YmItem(pocket, index == 0) },
                paymentInfo = PaymentInfoViewState.create(summary),
                amount = Amount(summary.amount),
                commission = summary.commission?.let { Amount(it) },
                hasAnnouncements =
                !initParams.announcementsResponse
                    ?.joinAnnouncementTexts()
                    .isNullOrEmpty(),
                isSaveWalletVisible = isRefill,
                isSaveWalletChecked = true,
                isNextButtonEnabled = true,
                isLoading = false,
                processingViewTitle = R.string.cp_payment_processing_payment,
                mainButtonText = if (initParams.summary.paymentMethod == PaymentMethodResponse.REFILL) R.string.cp_proceed else R.string.cp_withdraw
            )
    }

    companion object {

        /**
         * Key under which createState looks for a saved state in the ParcelableStore.
         */
        private const val KEY_STATE: String = "ym_state"
    }

}
