/*
 * Sign-up content view that hands its CpFragmentSignupBinding supplier to BaseMviView2, typed on
 * the payment flow store's State and Intent2.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SignUpItemBinder(binding: () -> CpFragmentSignupBinding) :
    BaseMviView2<CpFragmentSignupBinding, PaymentFlowStore.State, PaymentFlowStore.Intent2>(binding), ContentView {

    override fun bindView(
        binding: CpFragmentSignupBinding,
        model: PaymentFlowStore.State,
    ) {
    }
}
