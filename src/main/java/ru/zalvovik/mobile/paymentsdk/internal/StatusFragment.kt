package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.View
import ru.zalvovik.mobile.paymentsdk.R

internal class StatusFragment : PaymentFragment2<PaymentScreenView>(R.layout.cp_fragment_status) {

    companion object { }

    /**
     * Built on first access, not at construction, because requireArguments() throws until the
     * fragment is attached; the "INITIAL_PARAMS" argument must be present or the !! fails.
     */
    private val componentLazy = lazy {
        StatusFragmentComponent(
            statusParams = requireArguments().getParcelable("INITIAL_PARAMS")!!,
            paymentId = paymentId,
            paymentConfig = paymentConfig,
            appComponent = AppComponent.dependencies(),
            navigationComponent = NavigationComponent.dependencies(),
            loggerFactoryProvider = PaymentComponent.paymentComponent(),
            viewServices = PaymentComponent.viewServices(paymentId),
            apiServices = PaymentComponent.apiServices(paymentId),
            router = ServiceLocator.router()
        )
    }

    /**
     * The binder is kept by viewModelDelegate, so the component is only resolved when a binder is
     * first needed.
     */
    private val binderDelegate = viewModelDelegate {
        val component: StatusFragmentComponent = componentLazy.value
        return@viewModelDelegate StatusBinder(
            statusStore = StatusStoreImpl(
                storeFactory = component.store.value
            ),
            coroutinesDispatchers = component.appComponent.coroutinesDispatchers(),
            router = component.navigationComponent.router(),
            config = component.paymentConfig,
            loggerFactory = component.loggerFactoryProvider.loggerFactory()
        )
    }

    private val binder by binderDelegate

    private val bindingDelegate = viewBinding(CpFragmentStatusBinding::bind)

    private val binding by bindingDelegate

    override fun createStore(): LifecycleViewModel<PaymentScreenView> = binder

    /**
     * Back press is turned off each time the screen becomes visible, so the user cannot leave this
     * status screen with the back button.
     */
    override fun onStart() {
        super.onStart()
        setBackPressEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only in bottom sheet mode does the root get the screen background colour painted onto
        // it.
        if (paymentConfig.isBottomSheetMode) {
            view.setBackgroundColor(requireColor(R.color.cp_color_screen_background))
        }
        // Takes the binding as a function reference, so the view holder reads the binding when it
        // needs it instead of holding a copy.
        val infoViewHolder = PaymentInfoViewHolder(this::binding)
        // Binds states for START_STOP and events for CREATE_DESTROY on the main dispatcher
        binder.bind(view = infoViewHolder, fragment = this)
    }
}
