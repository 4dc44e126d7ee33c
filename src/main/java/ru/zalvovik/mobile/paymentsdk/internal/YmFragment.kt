package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.databinding.CpFragmentYmBinding

internal class YmFragment : PaymentFragment2<ScreenView>(R.layout.cp_fragment_ym) {

    /**
     * Built on first access only, so arguments and service-locator lookups run once per fragment
     * instance; requireArguments throws if the fragment was created without a bundle, and the !!
     * throws if BUNDLE_INITIAL_PARAMS holds no YmParams.
     */
    private val ymParamsLazy = lazy {
        StoreComponent(
            paymentId = paymentId,
            ymParams = requireArguments().getParcelable<YmParams>(BUNDLE_INITIAL_PARAMS)!!,
            apiServiceFactory = SingletonComponentRegistry.getOrCreate(APIFactory::class.java, APIFactoryCreator),
            paymentApiFactory = ServiceLocator2.getPaymentApi(),
            webSdkComponent = AppComponent2.component(),
            componentFactory = SingletonComponentRegistry.getOrCreate(
                ComponentFactory::class.java,
                ComponentFactory.Companion.Creator
            ),
            pocketServiceFactory = SingletonComponentRegistry.getOrCreate(
                PocketServiceFactory::class.java,
                PocketServiceFactoryCreator
            ),
            sdkFactoryProvider = SingletonComponentRegistry.getOrCreate(
                SdkFactoryProvider::class.java,
                SdkFactoryProviderCreator
            ),
        )
    }

    /**
     * The view model is created inside viewModelDelegate, so registering with the state keeper
     * happens once when it is built, not on every view recreation.
     */
    private val binder: PaymentViewModel2 by viewModelDelegate {
        val ymParams = ymParamsLazy.value
        val dispatchers = ymParams.componentFactory.dispatchers()
        val store = ymParams.store
        val storeWrapper = YmStoreWrapper(store)
        // Keeps the store state under the "ym_state" key
        store.stateKeeper.registerStore(storeWrapper, "ym_state", StateSelector)
        PaymentViewModel2(
            dispatchers = dispatchers,
            store = storeWrapper,
            stateListener = ymParams.stateListenerFactory.createStateListener()
        )
    }

    private val binding by viewBinding(CpFragmentYmBinding::bind)

    private lateinit var ymView: ScreenView

    override fun createStore(): LifecycleViewModel<ScreenView> {
        return binder
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Takes a reference to the binding property rather than its value, so the holder reads the
        // binding only when it needs it, after the view exists.
        ymView = PaymentCardsViewHolder(::binding)
        // Three bindings with different lifecycle modes: store-to-view from start to stop, the
        // fragment lambda from resume to pause, and view events from create to destroy. All of
        // them are delivered on the main dispatcher.
        with(binder) {
            bind(
                this.lifecycle,
                BinderLifecycleMode.START_STOP,
                dispatchers.main(),
                StoreBindingsInitializer(this, ymView)
            )
            bind(
                this.lifecycle,
                BinderLifecycleMode.RESUME_PAUSE,
                dispatchers.main(),
                BindingsLambda2(this, this@YmFragment)
            )
            bind(
                this.lifecycle,
                BinderLifecycleMode.CREATE_DESTROY,
                dispatchers.main(),
                EventsBinder3(ymView, this)
            )
        }
    }

    companion object {
        const val BUNDLE_INITIAL_PARAMS = "INITIAL_PARAMS"
    }
}
