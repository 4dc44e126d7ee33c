package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Any exception from fetchOptions propagates to the caller and leaves the state unchanged.
 */
internal suspend fun loadOptionsCoroutine(viewModel: SberPayViewModel) {
    val options = viewModel.optionsRepository.fetchOptions()
    viewModel.updateState { it.copy(isSaveBindingBlockVisible = options.sberPay.isSaveBindingBlockVisible) }
}
