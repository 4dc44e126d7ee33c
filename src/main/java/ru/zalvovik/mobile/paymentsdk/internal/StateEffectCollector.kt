package ru.zalvovik.mobile.paymentsdk.internal

internal class StateEffectCollector(
    private val viewModel: StripeSdkViewModel,
    private val fragment: StripeSdkFragment
) {

    /**
     * Dismissed goes to the view model's dismiss handler; a behavior error shows a dialog through
     * the fragment.
     */
    suspend fun emit(label: ScreenStore.Label) {
        when (label) {
            is ScreenStore.Label.Dismissed -> viewModel.dismissHandler.dismiss()
            is ScreenStore.Label.ShowBehaviorErrorDialog -> {
                ErrorDialogPresenter(fragment).showError(label.behaviorError)
            }
        }
    }
}
