/*
 * Shows the payment status screen as a fragment whose view model is a StatusBinder. The fragment
 * builds a PaymentStoreHolder from its arguments and the component registries on first use, and
 * the binder takes its store, dispatchers, router, config and logger from that holder. Once the
 * view exists, the binder is bound to a PaymentInfoViewHolder that reads the view binding.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import ru.zalvovik.mobile.paymentsdk.R

internal class StatusFragment : PaymentFragment2<PaymentScreenView>(R.layout.cp_fragment_status) {

    companion object { }

    /**
     * Lazy, so requireArguments is read only when the binder is first needed; the INITIAL_PARAMS
     * parcelable must be in the arguments or the !! throws.
     */
    private val componentLazy = lazy {
        PaymentStoreHolder(
            dependencies = requireArguments().getParcelable("INITIAL_PARAMS")!!,
            paymentId = paymentId,
            config = paymentConfig,
            storeHost = AppComponent2.get(),
            apiComponent = ServiceLocator2.createLocator(),
            loggerFactoryProvider = PaymentComponent4.createComponent(),
            walletModule = PaymentComponentRegistry.getOrCreate(paymentId, PaymentServices::class.java, PaymentComponentsFactory(paymentId)),
            resourceProvider = PaymentComponentRegistry.getOrCreate(paymentId, ServiceProvider::class.java, ApiServiceFactory2),
            configProvider = SingletonComponentRegistry.getOrCreate(WebPaymentApiProvider::class.java, ApiServiceFactory)
        )
    }

    private val binderDelegate = viewModelDelegate {
        val component: PaymentStoreHolder = componentLazy.value
        return@viewModelDelegate StatusBinder(
            store = StatusStoreImpl(
                factory = component.store.value
            ),
            dispatchers = component.storeHost.timerSource,
            router = component.apiComponent.networkApi,
            config = component.config,
            loggerFactory = component.loggerFactoryProvider.analytics
        )
    }

    private val binder by binderDelegate

    private val bindingDelegate = viewBinding(StatusFragmentBinding::bind)

    private val binding by bindingDelegate

    override fun createStore(): LifecycleViewModel<PaymentScreenView> = binder

    override fun onStart() {
        super.onStart()
        // Back press is turned off on every start, so the user cannot leave the status screen with
        // the back button.
        setBackPressEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In bottom-sheet mode the view gets the screen background colour set explicitly.
        if (paymentConfig.isBottomSheetMode) {
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cp_color_screen_background))
        }
        val infoViewHolder = PaymentInfoViewHolder(this::binding)
        // Binds states for START_STOP and events for CREATE_DESTROY on the main dispatcher
        binder.bind(view = infoViewHolder, fragment = this)
    }
}
