/*
 * Hosts the new-password screen, binding a store built from the fragment arguments to a view
 * delegate once the view exists. Two bindings with different lifecycles connect store output and
 * view events. An activity result with code 332 and RESULT_OK tells the view to show its result.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.zalvovik.mobile.paymentsdk.R

/**
 * The fragment expects NewPasswordParams under BUNDLE_INITIAL_PARAMS in its arguments.
 */
internal class NewPasswordFragment() :
    PaymentFragment2<ResultView>(R.layout.cp_fragment_new_password) {

    private val viewModelLazy: Lazy<StoreComponents> = lazy {
        // Throws if the arguments lack a parcelable under INITIAL_PARAMS. It is evaluated only
        // when the binder delegate first asks for it.
        val initialParams = requireArguments().getParcelable<NewPasswordParams>(BUNDLE_INITIAL_PARAMS)!!
        StoreComponents(
            initialParams,
            ServiceLocator2.createLocator(),
            AppComponent2.get(),
            PaymentComponent4.createComponent(),
            SingletonComponentRegistry.getOrCreate(RegistrationServices::class.java, PaymentRouterFactory),
        )
    }

    /**
     * Assigned in onViewCreated, which must run before onActivityResult reads it.
     */
    private lateinit var newPasswordView: ResultView

    private val binder: PasswordChangeComponent by viewModelDelegate {
        val components = viewModelLazy.value
        val dispatchers = components.walletComponent.timerSource
        val storeHolder = components.storeLazy.value
        val store = NewPasswordStoreWrapper(storeHolder)
        storeHolder.stateKeeper.registerStore(store, "new_password_state", StoreStateResetter)
        val routerProxy = components.storageComponent.networkApi
        PasswordChangeComponent(dispatchers, store, routerProxy)
    }

    internal val binding by viewBinding(NewPasswordBindingFunction)

    override fun createStore(): LifecycleViewModel<ResultView> = binder

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only RESULT_OK for this code reaches the view. Other result codes for it are dropped
            // without calling super.
            332 -> {
                if (resultCode == Activity.RESULT_OK) {
                    newPasswordView.showResult()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the property reference lets the delegate read binding on demand instead of
        // holding one binding instance.
        newPasswordView = PasswordViewDelegate(::binding)
        val dialogShower = ErrorDialogPresenter(this)
        // Store-to-view bindings are active only between start and stop, while the view-event
        // binding below stays connected from create to destroy.
        bind(
            binder.lazyLifecycle,
            BinderLifecycleMode.START_STOP,
            binder.dispatchers.main,
            StoreBindings(binder, newPasswordView, dialogShower)
        )
        bind(
            binder.lazyLifecycle,
            BinderLifecycleMode.CREATE_DESTROY,
            binder.dispatchers.main,
            BindEventsLambda2(newPasswordView, binder)
        )
    }

    override fun onStart() {
        super.onStart()
        setBackPressEnabled(false)
    }

    companion object {
        private const val BUNDLE_INITIAL_PARAMS = "INITIAL_PARAMS"
    }
}
