package ru.zalvovik.mobile.paymentsdk.internal

/**
 * bindView draws nothing, so a change in state never changes this view.
 */
internal class SignUpItemBinder(binding: () -> SignUpBinding) :
    BaseMviView<SignUpBinding, PaymentFlowStore.State>(binding), ContentView {

    override fun bindView(
        binding: SignUpBinding,
        model: PaymentFlowStore.State,
    ) {
    }
}
