/*
 * Hosts the sign-in screen on cp_fragment_signin. Its dependencies are built lazily from the
 * "INITIAL_PARAMS" arguments. The controller is created on first use and wraps a store whose state
 * is registered with the store factory's state keeper. createStore hands that controller to the
 * base fragment. onViewCreated first creates the view wrapper and then binds it to the controller
 * twice, with different lifecycle spans. An OK result for request 34 closes that view.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.zalvovik.mobile.paymentsdk.R

internal class SignInFragment2 : PaymentFragment2<CloseableView>(R.layout.cp_fragment_signin) {

    /**
     * Assigned in onViewCreated; both bindings and onActivityResult rely on it being set by then.
     */
    private lateinit var signInView: CloseableView

    private val presenterLazy: Lazy<SelectBankStoreDeps> = lazy {
        val signInParams = requireArguments().getParcelable<SignInParams>("INITIAL_PARAMS")!!
        SelectBankStoreDeps(
            signInParams,
            ServiceLocator2.createLocator(),
            AppComponent2.get(),
            PaymentComponent4.createComponent(),
            SingletonComponentRegistry.getOrCreate(RegistrationServices::class.java, PaymentRouterFactory)
        )
    }

    /**
     * Reading presenterLazy here means the arguments are parsed only when the controller is first
     * needed.
     */
    private val binder: SbpWithdrawController by viewModelDelegate {
        val presenter = presenterLazy.value
        val dispatchers = presenter.storeEnvironment.timerSource
        val storeFactory = presenter.storeLazy.value
        val store = SignInStoreWrapper(storeFactory)
        // Keep the store's state under the "sign_up_state" key
        storeFactory.stateKeeper.registerStore(store, "sign_up_state", StateResetRegistrar)
        SbpWithdrawController(dispatchers, store, presenter.sbpExecutorProvider.networkApi)
    }

    private val binding: PhoneCaptchaBinding by viewBinding(PhoneCaptchaBinding::bind)

    override fun createStore(): LifecycleViewModel<CloseableView> = binder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signInView = PhoneCaptchaViewHolder(::binding)
        with(binder) {
            // This binding is active only between onStart and onStop, on the main dispatcher.
            bind(
                lazyLifecycle,
                BinderLifecycleMode.START_STOP,
                dispatchers.main,
                PaymentBindingsBuilder(this, signInView, this@SignInFragment2)
            )
            // The events binding stays active from create to destroy, so it is not paused while
            // the fragment is stopped.
            bind(
                lazyLifecycle,
                BinderLifecycleMode.CREATE_DESTROY,
                dispatchers.main,
                EventsBinder2(signInView, this)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 34 is handled here; a successful result is passed on to the view
        if (requestCode == 34) {
            if (resultCode == Activity.RESULT_OK) {
                signInView.close()
            }
        } else {
            // Any other request code is passed on to the base fragment.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    internal companion object
}
