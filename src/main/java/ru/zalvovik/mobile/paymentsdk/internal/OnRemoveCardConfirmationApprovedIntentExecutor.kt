package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.UnbindPocketRequest

internal class OnRemoveCardConfirmationApprovedIntentExecutor(
    private val initParams: @JvmSuppressWildcards CardsParams,
    private val pocketsRepository: @JvmSuppressWildcards PocketsRepository,
    private val masterpassFingerprintProvider: @JvmSuppressWildcards NamedItem,
    private val errorHandler: @JvmSuppressWildcards ErrorMapper,
    loggerFactory: LoggerFactory,
) : ActionHandler2<RemoveCardEvent, SavedCardsState, Action2, SavedCardsLabel> {

    val logger: TaggedLogger by lazy {
        loggerFactory.createLogger("OnRemoveCardConfirmationApprovedIntentExecutor")
    }

    override suspend fun handleIntent(
        action: RemoveCardEvent,
        executor: StoreExecutor<in RemoveCardEvent, *, SavedCardsState, Action2, SavedCardsLabel>,
    ) {
        // Other remove-card events are left to other handlers in the set.
        if (action !is RemoveCardEvent.OnRemoveCardConfirmationApproved) return
        logger.logInfo { "User accepted to remove card with pocketCode ${action.card.pocket.pocketCode}" }
        runCatching {
            val item = action.card
            val pocketCode = item.pocket.pocketCode
            // Without a pocket code there is nothing to unbind; the return leaves handleIntent
            // with no result and no error label.
            if (pocketCode == null) {
                logger.log { "pocketCode is null" }
                return
            }
            // A target id is sent only when Masterpass is enabled; a null options block counts as
            // disabled.
            val targetId = if (initParams.options?.isMasterpassEnabled == true) {
                masterpassFingerprintProvider.getLabel()
            } else {
                null
            }
            pocketsRepository.unbind(
                targetId = targetId,
                body = UnbindPocketRequest(
                    pocketCode = pocketCode,
                    pocketNumber = item.pocket.pocketCode,
                ),
            )
            logger.log { "unbind successfully" }
            // Removal is dispatched only after unbind returns, so a failed request leaves the card
            // in the list.
            executor.dispatchResult(
                Action2.CardItemRemoved(
                    item = item,
                ),
            )
        }.onFailure { cause ->
            if (cause is CancellationException) {
                throw cause
            }
            logger.log(cause) { "failed to unbind card" }
            // Mapped with isRefresh false because this failure comes from a user action, not a
            // reload.
            val error = errorHandler.toErrorModel(cause, isRefresh = false)
            executor.dispatchLabel(
                label =
                    SavedCardsLabel.ShowBehaviorErrorDialog(
                        error = error,
                    ),
            )
        }
    }
}
