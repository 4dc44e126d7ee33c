package ru.zalvovik.mobile.paymentsdk.internal

internal class StateEffectCollector(
    private val viewModel: ConfirmationViewModel,
    private val fragment: LegalInfoFragment
) {

    /**
     * Dismissed closes the screen through the view model's router; a behavior error shows a dialog through
     * the fragment.
     */
    suspend fun emit(label: ScreenStore.Label) {
        when (label) {
            is ScreenStore.Label.Dismissed -> viewModel.router.exit()
            is ScreenStore.Label.ShowBehaviorErrorDialog -> {
                ErrorDialogPresenter(fragment).showError(label.behaviorError)
            }
        }
    }
}
