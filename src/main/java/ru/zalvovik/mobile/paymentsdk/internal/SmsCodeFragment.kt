/*
 * Hosts the SMS code screen. It lazily builds a dependency container from the fragment arguments
 * and shared registries, then creates a store and wraps it with a dispatcher provider and router.
 * Once the view exists, it binds that wrapper to the view. Both the container and the wrapper are
 * created on first access, so INITIAL_PARAMS must be in the arguments by then. Two bindings are
 * attached: one is active between start and stop, the other between create and destroy.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.zalvovik.mobile.paymentsdk.R

internal class SmsCodeFragment :
    PaymentFragment2<ScreenView>(R.layout.cp_fragment_smscode) {

    private lateinit var smsCodeView: SmsConfirmationView

    /**
     * requireArguments and the !! make a missing INITIAL_PARAMS parcelable throw instead of
     * passing null. Most dependencies come from SingletonComponentRegistry, while analytics is
     * looked up by paymentId through PaymentComponentRegistry.
     */
    private val component: PaymentSdkComponents by lazy {
        PaymentSdkComponents(
            sessionId = paymentId,
            config = paymentConfig,
            paymentRepository = requireArguments().getParcelable(INITIAL_PARAMS)!!,
            userStorage = AppComponent2.get(),
            networkClient = ServiceLocator2.createLocator(),
            cryptoProvider = PaymentComponent4.createComponent(),
            deviceInfo = SingletonComponentRegistry.getOrCreate(SmsCodeServiceHolder::class.java) { SmsCodeServiceHolder(NetworkModule.getInstance()) },
            settings = SingletonComponentRegistry.getOrCreate(CardApiServiceHolder::class.java, SessionFactory),
            tokenProvider = SingletonComponentRegistry.getOrCreate(RegistrationServices::class.java, PaymentRouterFactory),
            cacheProvider = SingletonComponentRegistry.getOrCreate(CardModule::class.java) { CardModule(PaymentComponent4.createComponent(), AppComponent2.get()) },
            clock = SingletonComponentRegistry.getOrCreate(BankAccountApiProvider::class.java, ContextStoreFactory),
            resourceProvider = SingletonComponentRegistry.getOrCreate(WebPaymentApiProvider::class.java, ApiServiceFactory),
            analytics = PaymentComponentRegistry.getOrCreate(
                paymentId = paymentId,
                clazz = ClockProvider::class.java,
                factory = StoreFactory2(paymentId),
            ),
            featureFlags = SingletonComponentRegistry.getOrCreate(DradadexApiProvider::class.java, PocketServiceFactory),
        )
    }

    /**
     * The block runs when binder is first read through viewModelDelegate. It registers the store
     * for state saving before returning the wrapper.
     */
    private val binder by viewModelDelegate {
        val dispatchersProvider = component.userStorage.timerSource
        val router = component.networkClient.networkApi
        val store = SmsCodeStoreImpl(component.paymentComponent)
        // Saved under "sms_code_state", the key SmsCodeComponent.initialState restores from.
        component.networkClient.paymentApi.registerStore(store, "sms_code_state", RegistrationStateSelector())
        PaymentComponent(
            dispatchersProvider,
            store,
            router
        )
    }

    private val binding: SmsConfirmationBinding by viewBinding(SmsConfirmationBinding::bind)

    /**
     * The base class receives the same binder instance that onViewCreated binds, so both work on
     * one store.
     */
    override fun createStore(): LifecycleViewModel<ScreenView> = binder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes a reference to the binding property rather than its value, so the view reads the
        // binding only when it uses it.
        smsCodeView = SmsConfirmationView(::binding)
        val main = component.userStorage.timerSource.main
        // START_STOP keeps the sign-in bindings live only while the screen is started.
        // CREATE_DESTROY keeps payment events bound from creation to destruction, and both use the
        // main dispatcher from timerSource.
        bind(binder.lazyLifecycle, BinderLifecycleMode.START_STOP, main, SignInBindings(binder, smsCodeView, this))
        bind(binder.lazyLifecycle, BinderLifecycleMode.CREATE_DESTROY, main, PaymentEventsBinding(smsCodeView, binder))
    }

    companion object {
        /**
         * Argument key that component reads the initial parcelable from.
         */
        private const val INITIAL_PARAMS = "INITIAL_PARAMS"
    }
}
