package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.MobileWithdrawalStore.MobileWithdrawalLabel

/**
 * The mobile wallet number screen that ParamsFragmentFactory opens with [MobileParams]: the mobile
 * store (PaymentStoreProvider, LegalInfoComponent) renders into WalletViewHolder, and its labels come
 * back to [onEvent].
 */
internal class MobileFragment : PaymentFragment2<LoadingView2>(R.layout.cp_fragment_mobile) {

    private val storeProvider: PaymentStoreProvider by lazy {
        PaymentStoreProvider(
            storeName = paymentId,
            initParams = requireArguments().getParcelable<MobileParams>(ARG_PARAMS)!!,
            apiProvider = ServiceLocator2.createLocator(),
            platformProvider = AppComponent2.get(),
            resourceProvider = PaymentComponent4.createComponent(),
            settingsProvider = SingletonComponentRegistry.getOrCreate(DradadexApiProvider::class.java, PocketServiceFactory),
            contextHolder = SingletonComponentRegistry.getOrCreate(WebPaymentApiProvider::class.java, ApiServiceFactory),
        )
    }

    /**
     * Kept in the view model store, so the store and its saved state outlive the view.
     */
    private val component: LegalInfoComponent by viewModelDelegate {
        val store = MobileStoreImpl(storeProvider.store)
        val locator = ServiceLocator2.createLocator()
        // the store state is kept under the key the store factory restores it from
        locator.paymentApi.registerStore(store, "mobile_state", StateSelector3)
        LegalInfoComponent(AppComponent2.get().timerSource, store, locator.networkApi)
    }

    private val binding: WalletBinding by viewBinding(WalletBinding::bind)

    override fun createStore(): LifecycleViewModel<LoadingView2> = component

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val walletView = WalletViewHolder(::binding)
        bind(component.lazyLifecycle, BinderLifecycleMode.START_STOP, component.dispatchers.main,
            StoreEventsBinder(component, walletView))
        bind(component.lazyLifecycle, BinderLifecycleMode.START_STOP, component.dispatchers.main,
            BindingsSetup(component, this))
        bind(component.lazyLifecycle, BinderLifecycleMode.CREATE_DESTROY, component.dispatchers.main,
            EventsBinder4(walletView, component))
    }

    fun onEvent(label: MobileWithdrawalLabel) {
        EffectHandler2(component, this).handle(label)
    }

    companion object {

        private const val ARG_PARAMS = "ARG_PARAMS"

        fun newInstance(params: MobileParams) = MobileFragment().withArguments(ARG_PARAMS to params)
    }
}
