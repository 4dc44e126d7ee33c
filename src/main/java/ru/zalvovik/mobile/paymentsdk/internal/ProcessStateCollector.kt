package ru.zalvovik.mobile.paymentsdk.internal

internal class ProcessStateCollector (
    private val viewModel : RootComponent
) {

    suspend fun collect(state: PaymentStoreOld.Label) {
        when(state) {
        is PaymentStoreOld.Label.OpenSplash -> {
            val params = SplashParams(
                auth = AuthResult.AuthSkipped
            )
            // addToBackStack decides whether splash is pushed over the current screen or replaces
            // it, so back navigation differs.
            if (state.addToBackStack) {
                viewModel.router.push(SplashConfig(params))
            } else {
                viewModel.router.replaceCurrent(SplashReplaceConfig(params))
            }
        }
        else -> Unit
        }
    }
}
