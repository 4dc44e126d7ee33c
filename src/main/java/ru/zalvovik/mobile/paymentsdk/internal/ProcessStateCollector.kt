package ru.zalvovik.mobile.paymentsdk.internal

internal class ProcessStateCollector (
    private val view : RootComponent
) {

    suspend fun collect(state: PaymentStore.Label) {
        when(state) {
        is PaymentStore.Label.OpenSplash -> {
            val params = SplashParams(
                splashCase = AuthResult.AuthSkipped.instance
            )
            // In bottom-sheet mode the splash is pushed over the current screen; otherwise it
            // replaces it, so back navigation differs.
            if (state.inBottomSheet) {
                view.router.navigateTo(BankAccountFragmentFactory(params))
            } else {
                view.router.replaceScreen(BankAccountFragmentFactory(params))
            }
        }
        }
    }
}
