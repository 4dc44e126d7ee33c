/*
 * Shows the legal info screen. A lazily built PocketStoreComponent supplies the store, dispatchers
 * and router for a ConfirmationViewModel, and createStore hands that model to the base class. Once
 * the view exists, state bindings run between start and stop, while view events stay bound until
 * destroy. Back presses and a successful result for request 333 both return the view to its
 * confirmation state.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.zalvovik.mobile.paymentsdk.R

internal class LegalInfoFragment : PaymentFragment2<ConfirmationView>(R.layout.cp_fragment_legal_info) {

    /**
     * Set in onViewCreated; the back action and onActivityResult read it, so they rely on the view
     * having been created.
     */
    private lateinit var legalInfoView: ConfirmationView

    override fun createStore(): LifecycleViewModel<ConfirmationView> = binder

    private val viewModel by lazy {
        val paymentId = paymentId
        // A missing or null ARG_CASE_PARAMS makes the !! throw when the component is first built.
        val screenParams = requireArguments().getParcelable<PaymentStatus>(ARG_CASE_PARAMS)!!
        PocketStoreComponent(
            paymentId,
            screenParams,
            AppComponent2.get(),
            ServiceLocator2.createLocator(),
            PaymentComponent4.createComponent(),
            NetworkModule.getInstance(),
            SingletonComponentRegistry.getOrCreate(WebPaymentApiProvider::class.java, ApiServiceFactory),
            PaymentComponentRegistry.getOrCreate(paymentId, ClockProvider::class.java, StoreFactory2(paymentId)),
            SingletonComponentRegistry.getOrCreate(DradadexApiProvider::class.java, PocketServiceFactory),
        )
    }

    /**
     * Built on first access: reading viewModel here creates the component, then a new store whose
     * state is registered for saving.
     */
    private val binder by viewModelDelegate {
        val component = viewModel
        val dispatchers = component.storeFactoryProvider.timerSource
        val router = component.apiProvider.networkApi
        val storeHolder = component.pocketStore
        // The store's bootstrapper starts the loading once it is created.
        val store = storeHolder.create()
        // Saved state is kept under this key
        storeHolder.stateKeeper.registerStore(store, "legal_info_state", StoreStateSelector3)
        ConfirmationViewModel(store, dispatchers, router)
    }

    private val binding by viewBinding(LegalInfoBinding::bind)

    override fun onStart() {
        super.onStart()
        setBackPressEnabled(true)
        addBackAction { legalInfoView.showConfirmation() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request 333, only RESULT_OK shows the confirmation and other results are dropped;
        // every other request goes to the superclass.
        if (requestCode == 333) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                legalInfoView.showConfirmation()
            }
        } else {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bottom sheet mode paints the screen background color onto the root view.
        if (paymentConfig.isBottomSheetMode) {
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cp_color_screen_background))
        }

        legalInfoView = LegalInfoScreen(::binding)

        val legalInfoBinder = binder

        // Store bindings are live only between start and stop, on the main dispatcher.
        bind(
            legalInfoBinder.lazyLifecycle,
            BinderLifecycleMode.START_STOP,
            legalInfoBinder.dispatchers.main,
            StoreBindings2(legalInfoBinder, legalInfoView, this),
        )

        // View events stay bound from create to destroy of the same lifecycle.
        bind(
            legalInfoBinder.lazyLifecycle,
            BinderLifecycleMode.CREATE_DESTROY,
            legalInfoBinder.dispatchers.main,
            ViewEventsBinder2(legalInfoView, legalInfoBinder),
        )

    }

    companion object {
        const val ARG_CASE_PARAMS = "ARG_CASE_PARAMS"
    }

}
