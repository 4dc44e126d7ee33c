/*
 * Handles the saved-cards event in which the user confirmed removing a card. It asks the pockets
 * API to unbind that card's pocket, then dispatches CardItemRemoved so the store drops the card.
 * Any failure other than cancellation is logged, mapped through the error mapper and sent as a
 * ShowBehaviorErrorDialog label. Every other RemoveCardEvent subtype returns at once, which lets
 * this handler sit in a set with other handlers for the same event type.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.UnbindPocketRequest

internal class OnRemoveCardConfirmationApprovedIntentExecutor(
    private val initParams: @JvmSuppressWildcards CardsParams,
    private val pocketsRepository: @JvmSuppressWildcards PocketsRepository,
    private val masterpassFingerprintProvider: @JvmSuppressWildcards NamedItem,
    private val errorHandler: @JvmSuppressWildcards ErrorMapper,
    loggerFactory: LoggerFactory,
) : ActionHandler2<SavedCardsStore.RemoveCardEvent, SavedCardsStore.State, CardsStore2.Action2, SavedCardsStore.SavedCardsLabel> {

    val logger: TaggedLogger by lazy {
        loggerFactory.createLogger("OnRemoveCardConfirmationApprovedIntentExecutor")
    }

    override suspend fun handle(
        action: SavedCardsStore.RemoveCardEvent,
        executor: StoreExecutor<in SavedCardsStore.RemoveCardEvent, *, SavedCardsStore.State, CardsStore2.Action2, SavedCardsStore.SavedCardsLabel>,
    ) {
        // Only the confirmation-approved subtype is handled here; every other event leaves state
        // and labels untouched.
        if (action !is SavedCardsStore.RemoveCardEvent.OnRemoveCardConfirmationApproved) return
        logger.logInfo { "User accepted to remove card with pocketCode ${action.card.pocket.pocketCode}" }
        runCatching {
            val item = action.card
            val pocketCode = item.pocket.pocketCode
            // Without a pocket code there is nothing to unbind; the return leaves handle
            // with no result and no error label.
            if (pocketCode == null) {
                logger.log { "pocketCode is null" }
                return
            }
            // The Masterpass label goes out as the target id only when options exist and enable
            // Masterpass; null options count as disabled and send null.
            val targetId = if (initParams.options?.isMasterpassEnabled == true) {
                masterpassFingerprintProvider.getLabel()
            } else {
                null
            }
            pocketsRepository.pocketsApiService.unbindPocket(
                targetId,
                pocketsRepository.paymentId,
                UnbindPocketRequest(
                    pocketCode = pocketCode,
                    masterpassToken = item.pocket.masterpassToken,
                ),
            )
            logger.log { "unbind successfully" }
            // This runs only after unbindPocket returns without throwing, so a failed call never
            // removes the card from state.
            executor.dispatchResult(
                CardsStore2.Action2.CardItemRemoved(
                    card = item,
                ),
            )
        }.onFailure { cause ->
            if (cause is CancellationException) {
                // Rethrown so that coroutine cancellation propagates instead of showing up as an
                // error dialog.
                throw cause
            }
            logger.log(cause) { "failed to unbind card" }
            // Mapped with exitFromSdk false because this failure comes from a user action, not a
            // reload.
            val error = errorHandler.toErrorModel(cause, exitFromSdk = false)
            executor.dispatchLabel(
                label =
                    SavedCardsStore.SavedCardsLabel.ShowBehaviorErrorDialog(
                        behaviorError = error,
                    ),
            )
        }
    }
}
