package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.View
import ru.zalvovik.mobile.paymentsdk.R

internal class SmsCodeFragment :
    PaymentFragment2<SmsConfirmationView>(R.layout.cp_fragment_smscode) {

    private lateinit var smsCodeView: SmsConfirmationView

    /**
     * Built lazily on first use, after arguments are attached; the !! fails fast if the fragment
     * was created without INITIAL_PARAMS.
     */
    private val component: PaymentComponent by lazy {
        PaymentComponent(
            paymentId = paymentId,
            paymentConfig = paymentConfig,
            smsCodeParams = requireArguments().getParcelable(INITIAL_PARAMS)!!,
            dependencies = AppComponent.component.get(),
            paymentApi = PaymentApiComponent.component.get(),
            frameComponent = SingletonComponentRegistry.getOrCreate(FrameComponent::class.java) { FrameComponent() },
            smsCodeServiceHolder = SingletonComponentRegistry.getOrCreate(SmsCodeServiceHolder::class.java) { SmsCodeServiceHolder() },
            paymentServiceHolder = SingletonComponentRegistry.getOrCreate(CardApiServiceHolder::class.java) { CardApiServiceHolder() },
            smsCodeFlowFactory = SingletonComponentRegistry.getOrCreate(RegistrationServices::class.java) { RegistrationServices() },
            module = SingletonComponentRegistry.getOrCreate(CardModule::class.java) { CardModule() },
            bankAccountApiProvider = SingletonComponentRegistry.getOrCreate(BankAccountApiProvider::class.java) { BankAccountApiProvider() },
            webPaymentApiProvider = SingletonComponentRegistry.getOrCreate(WebPaymentApiProvider::class.java) { WebPaymentApiProvider() },
            clockProvider = PaymentScopeLocator.getOrCreate(
                paymentId = paymentId,
                key = ClockProvider::class.java
            ) { ClockProvider(paymentId) },
            dradadexApiProvider = SingletonComponentRegistry.getOrCreate(DradadexApiProvider::class.java) { DradadexApiProvider() },
        )
    }

    /**
     * Held through a view-model delegate so the store binding survives configuration changes
     * instead of being recreated with the view.
     */
    private val binder by viewModelDelegate {
        val dispatchersProvider = component.dependencies.dispatchersProvider()
        val router = component.paymentApi.router()
        PaymentEventsBinding(
            dispatchersProvider,
            component.storeFactory.create(),
            router
        )
    }

    private val binding: CpFragmentSmscodeBinding by viewBinding(CpFragmentSmscodeBinding::bind)

    override fun createStore(): PaymentEventsBinding = binder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the binding property reference, not its value, so the view reads the current
        // binding lazily.
        smsCodeView = SmsConfirmationViewImpl(::binding)
        // Binds only after super.onViewCreated, once the view and its binding exist.
        binder.bind(smsCodeView, this)
    }

    companion object {
        private const val INITIAL_PARAMS = "INITIAL_PARAMS"
    }
}
