/*
 * Keeps the state of the message-editing screen. It starts with the given text and a 140-character
 * limit, then swaps in the limit fetched from OptionsFetcher.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class OptionsViewModel(
    private val initialMessage: String,
    val router: PaymentRouter2,
    private val optionsRepository: OptionsFetcher,
    loggerFactory: LoggerFactory,
) : StateViewModel<EditMessageViewState>() {

    /**
     * Lazy, so the logger is created only when the first error is logged.
     */
    private val logger by lazy { loggerFactory.createLogger("EditMessageViewModel") }

    /**
     * 140 holds until the fetch completes, and stays if the fetch fails.
     */
    override fun createInitialState(): EditMessageViewState = EditMessageViewState(
        message = initialMessage,
        messageMaxLength = 140,
    )

    init {
        // Failures from fetchOptions are only logged, so the screen keeps its initial limit.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.log(throwable) { "Error while loading options" }
        }
        // Runs once at construction and is cancelled with viewModelScope when the view model is
        // cleared.
        viewModelScope.launch(exceptionHandler) {
            val configuration = optionsRepository.fetchOptions()
            updateState { it.copy(messageMaxLength = configuration.maxSenderMessageLength) }
        }
    }
}
