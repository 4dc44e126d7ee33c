/*
 * Hosts the wallet payment screen. It builds its dependencies from the fragment arguments, creates
 * and registers the wallet store, and wires the store and the view through MVIKotlin binders once
 * the view exists. The binder lazy reads the model's store and providers, so the model resolves
 * first. onViewCreated then creates the renderer over the view binding and binds it in both
 * directions.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.zalvovik.mobile.paymentsdk.R

internal class WalletFragment : PaymentFragment2<SdkView>(R.layout.cp_fragment_wallet){

    private lateinit var walletView: SdkView

    private val model: PaymentStoreDependencies by lazy {
        // requireArguments throws if the fragment has no arguments, and the !! throws if
        // INITIAL_PARAMS is absent. Either fails the first access to model.
        val initialParams = requireArguments().getParcelable<PocketScenario>("INITIAL_PARAMS")!!
        PaymentStoreDependencies(
            sessionId = paymentId,
            config = initialParams,
            dependencies = PaymentComponent4.createComponent(),
            networkProvider = ServiceLocator2.createLocator(),
            storeProvider = AppComponent2.get(),
            retrofitProvider = NetworkModule.getInstance(),
            analyticsProvider = SingletonComponentRegistry.getOrCreate(DradadexApiProvider::class.java, PocketServiceFactory)
        )
    }

    /**
     * Obtained through viewModelDelegate, and handed out by createStore.
     */
    private val binder: PaymentComponent3 by viewModelDelegate {
        val dispatchers = model.storeProvider.timerSource
        val storeFactory = model.store.value
        val store = WalletStoreImpl(storeFactory)
        // the store state is kept under this key
        storeFactory.stateKeeper.registerStore(store, "wallet_state", StateSelector5)
        PaymentComponent3(dispatchers, store, model.networkProvider.networkApi)
    }

    private val binding: CpFragmentWalletBinding by viewBinding(WalletBindingFactory)

    override fun createStore() = binder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The renderer gets a reference to the binding property rather than a binding instance, so
        // it reads binding each time it uses it.
        walletView = TinkoffPayRenderer(::binding)
        // This binding is active only between start and stop of binder.lazyLifecycle. The one
        // below stays active from create to destroy, and both deliver on the main dispatcher.
        bind(binder.lazyLifecycle, BinderLifecycleMode.START_STOP, binder.dispatchers.main,
            ScreenBindings(binder, walletView, this@WalletFragment))
        bind(binder.lazyLifecycle, BinderLifecycleMode.CREATE_DESTROY, binder.dispatchers.main,
            ViewEventsBinder(walletView, binder))
    }

    companion object{}
}
