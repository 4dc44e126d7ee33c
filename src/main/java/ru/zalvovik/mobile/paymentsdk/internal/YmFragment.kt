/*
 * Hosts a payment screen. It builds a store component from the fragment arguments, wraps its store
 * in a view model and binds the view to that view model along lifecycle spans. The component is
 * created lazily when the view model is first built. The view is created in onViewCreated before
 * any binding uses it.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.zalvovik.mobile.paymentsdk.R

internal class YmFragment : PaymentFragment2<ScreenView>(R.layout.cp_fragment_ym) {

    /**
     * Requires the arguments to hold YmParams under BUNDLE_INITIAL_PARAMS. A missing bundle or
     * value throws when this lazy block first runs.
     */
    private val ymParamsLazy = lazy {
        StoreComponent(
            name = paymentId,
            config = requireArguments().getParcelable<YmParams>(BUNDLE_INITIAL_PARAMS)!!,
            settingsProvider = SingletonComponentRegistry.getOrCreate(WebPaymentApiProvider::class.java, ApiServiceFactory),
            apiProvider = ServiceLocator2.createLocator(),
            coreUtilsApi = AppComponent2.get(),
            loggerApi = PaymentComponent4.createComponent(),
            resourceProvider = SingletonComponentRegistry.getOrCreate(
                DradadexApiProvider::class.java,
                PocketServiceFactory
            ),
            sessionProvider = SingletonComponentRegistry.getOrCreate(SmsCodeServiceHolder::class.java) {
                SmsCodeServiceHolder(NetworkModule.getInstance())
            },
        )
    }

    /**
     * Reading the lazy component here means that creating the view model is what triggers building
     * the store component.
     */
    private val binder: PaymentViewModel2 by viewModelDelegate {
        val ymParams = ymParamsLazy.value
        val dispatchers = ymParams.coreUtilsApi.timerSource
        val store = ymParams.store.value
        val storeWrapper = YmStoreWrapper(store)
        // Keeps the store state under the "ym_state" key
        store.stateKeeper.registerStore(storeWrapper, "ym_state", StateSelector)
        PaymentViewModel2(
            dispatchers = dispatchers,
            store = storeWrapper,
            router = ServiceLocator2.createLocator().networkApi
        )
    }

    private val binding by viewBinding(PaymentCardsBinding::bind)

    private lateinit var ymView: ScreenView

    override fun createStore(): LifecycleViewModel<ScreenView> {
        return binder
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A reference to binding is passed rather than its value, so the view holder can read the
        // binding when it needs it. ymView must be assigned before the binds below, which capture
        // it.
        ymView = PaymentCardsViewHolder(::binding)
        // Each binding runs on the main dispatcher for a different span. Store bindings run
        // between start and stop, fragment bindings between resume and pause, and view events
        // between create and destroy.
        with(binder) {
            bind(
                this.lazyLifecycle,
                BinderLifecycleMode.START_STOP,
                dispatchers.main,
                StoreBindingsInitializer(this, ymView)
            )
            bind(
                this.lazyLifecycle,
                BinderLifecycleMode.RESUME_PAUSE,
                dispatchers.main,
                BindingsLambda2(this, this@YmFragment)
            )
            bind(
                this.lazyLifecycle,
                BinderLifecycleMode.CREATE_DESTROY,
                dispatchers.main,
                EventsBinder3(ymView, this)
            )
        }
    }

    companion object {
        /**
         * The argument key under which the caller stores the YmParams that the lazy component
         * reads.
         */
        const val BUNDLE_INITIAL_PARAMS = "INITIAL_PARAMS"
    }
}
