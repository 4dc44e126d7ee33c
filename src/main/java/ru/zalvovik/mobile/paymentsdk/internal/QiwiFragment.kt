/*
 * A fragment for the cp_fragment_qiwi layout. It lazily builds a screen module from its arguments
 * and shared singletons, then builds a SignInComponent from that module through viewModelDelegate.
 * It hands that component to the base class as its store. In onViewCreated it binds three binding
 * sets to the component's lazyLifecycle on the main dispatcher. The store bindings are active from
 * start to stop, the coroutine bindings from resume to pause, and the view events from create to
 * destroy.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.zalvovik.mobile.paymentsdk.R

internal class QiwiFragment : PaymentFragment2<ProgressView>(R.layout.cp_fragment_qiwi) {

    /**
     * Lazy, so the arguments are read only on first use. A missing "INITIAL_PARAMS" entry fails on
     * !!, and a value that is not PaymentPockets fails the cast.
     */
    private val qiwiModule by lazy {
        val id = paymentId
        val params = requireArguments().getParcelable<Parcelable>("INITIAL_PARAMS")!! as PaymentPockets
        PaymentScreenComponent2(
            id,
            params,
            ServiceLocator2.createLocator(),
            AppComponent2.get(),
            PaymentComponent4.createComponent(),
            SingletonComponentRegistry.getOrCreate(WebPaymentApiProvider::class.java, ApiServiceFactory),
            SingletonComponentRegistry.getOrCreate(SmsCodeServiceHolder::class.java) { SmsCodeServiceHolder(NetworkModule.getInstance()) },
            SingletonComponentRegistry.getOrCreate(DradadexApiProvider::class.java, PocketServiceFactory),
        )
    }

    /**
     * Reading qiwiModule here forces the lazy module, so the fragment arguments must already be
     * set when this lambda runs.
     */
    private val binderDelegate = viewModelDelegate<SignInComponent> {
        val module = qiwiModule
        val dispatchers = module.dependencies.timerSource
        val storeFactory = module.storeLazy.value
        val store = QiwiStoreImpl(storeFactory)
        storeFactory.stateKeeper.registerStore(store, "qiwi_state", StateSelector2)
        SignInComponent(
            dispatchers,
            store,
            module.storeProvider.networkApi
        )
    }

    private val bindingDelegate = viewBinding(QiwiViewBindingFactory)

    private val binder by binderDelegate
    private val binding by bindingDelegate


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A property reference is passed, so binding is read whenever the delegate uses it, not at
        // this point.
        val viewDelegate = SbpRefillViewDelegate(::binding)

        bind(
            binder.lazyLifecycle,
            BinderLifecycleMode.START_STOP,
            binder.dispatchers.main,
            StoreBindingLambda(binder, viewDelegate)
        )
        bind(
            binder.lazyLifecycle,
            BinderLifecycleMode.RESUME_PAUSE,
            binder.dispatchers.main,
            CoroutineBindingsInitializer(binder, this)
        )
        bind(
            binder.lazyLifecycle,
            BinderLifecycleMode.CREATE_DESTROY,
            binder.dispatchers.main,
            ViewEventsBinder3(viewDelegate, binder)
        )

    }


    /**
     * Returns the same binder instance, so the base class and all three bindings share one
     * component.
     */
    override fun createStore(): LifecycleViewModel<ProgressView> = binder

    companion object
}
