/*
 * Fetches payment options from the options repository and acts on their content. loadOptions
 * starts the dradadex flow inside its own coroutine scope when that block is present and enabled.
 * Otherwise it clears the dradadex wrapper. In both cases it returns the fetched response.
 * loadOptionsCoroutine only copies the one-click flag into the view model state.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.coroutineScope
import ru.zalvovik.mobile.paymentsdk.internal.feature.options.data.OptionsResponse

internal suspend fun PaymentActionsDependencies.loadOptions(
    processor: PaymentActionsProcessor
): OptionsResponse {
    val response = optionsRepository.fetchOptions()
    val dradadex = response.dradadex
    // A null dradadex block counts the same as one that is disabled.
    if (dradadex != null && dradadex.isDradadexEnabled) {
        val sessionId = dradadex.dradadexUrl
        // coroutineScope returns only after all its children finish, so any work that start
        // launches on this scope must end before the response is returned, and a failure there is
        // rethrown here.
        coroutineScope {
            StartDradadexCoroutine(
                response = dradadex,
                options = processor.dependencies,
                sessionId = sessionId
            ).start(this)
        }
    } else {
        // Runs whenever the dradadex block is missing or switched off.
        dradadexWrapper.clear()
    }
    return response
}

internal suspend fun loadOptionsCoroutine(viewModel: SberPayViewModel) {
    val options = viewModel.optionsRepository.fetchOptions()
    // Only isSaveBindingBlockVisible changes; the rest of the state is kept through copy.
    viewModel.updateState { it.copy(isSaveBindingBlockVisible = options.sberPay.isOneClickEnabled) }
}
