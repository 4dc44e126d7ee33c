package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.zalvovik.mobile.paymentsdk.R

internal class LegalInfoFragment : PaymentFragment2<ConfirmationView>(R.layout.cp_fragment_legal_info) {

    private lateinit var legalInfoView: ConfirmationView

    override fun createStore(): LifecycleViewModel<ConfirmationView> = binder

    private val viewModel by lazy {
        val paymentId = getPaymentId()
        // This throws if the arguments lack ARG_CASE_PARAMS, so callers must always supply it.
        val screenParams = requireArguments().getParcelable<ScreenParams>(ARG_CASE_PARAMS)!!
        PocketStoreComponent(
            paymentId,
            screenParams,
            CoreComponentHolder.get(),
            NavigationComponentHolder.get(),
            SingletonRegistry.getOrCreate(DefaultStoreFactoryProvider::class.java) { DefaultStoreFactoryProvider() },
            AppComponentHolder.get(),
            SingletonRegistry.getOrCreate(DefaultConfigurationProvider::class.java) { DefaultConfigurationProvider() },
            PaymentScopeRegistry.getOrCreate(paymentId, PaymentSession::class.java) { PaymentSession(paymentId) },
            SingletonRegistry.getOrCreate(ApiProvider::class.java) { ApiProvider() },
        )
    }

    private val binder by viewModelDelegate {
        val component = viewModel
        val dispatchers = component.coreComponent.dispatchers
        val router = component.navigationComponent.router
        val storeHolder = component.storeHolder
        // The initializer runs once, when the binder is first created, before the store is built
        // over the same holder.
        storeHolder.scope.launchSafely(block = LegalInfoInitializer(storeHolder))
        val store = LegalInfoStore(storeHolder)
        // Saved state is kept under this key
        storeHolder.stateKeeper.register(store, "legal_info_state", LegalInfoStateSaver)
        ViewModel2(store, dispatchers, router)
    }

    private val binding by viewBindings(CpFragmentLegalInfoBinding::bind)

    override fun onStart() {
        super.onStart()
        setBackPressEnabled(true)
        // Back press re-shows the confirmation on the screen view instead of leaving at once. It
        // is re-registered on every start.
        addBackAction { legalInfoView.showConfirmation() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 333 is handled here, and only a successful result re-shows the
        // confirmation. All other codes go to the default handling.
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

        if (getPaymentConfig().isBottomSheetMode()) {
            view.setBackgroundColor(fragmentColor(R.color.cp_color_screen_background))
        }

        // This must be assigned before the bindings below and before any back action or activity
        // result reaches it. Otherwise the lateinit access throws.
        legalInfoView = LegalInfoScreen(::binding)

        val legalInfoBinder = binder

        // Store output is bound only while the fragment is started, so state is not pushed to a
        // stopped view.
        bind(
            legalInfoBinder.binderLifecycle,
            BinderLifecycleMode.START_STOP,
            legalInfoBinder.dispatchers.main,
            StoreBindings2(legalInfoBinder, legalInfoView, this),
        )

        // View events stay bound from create to destroy, so user input reaches the store for the
        // whole view lifetime.
        bind(
            legalInfoBinder.binderLifecycle,
            BinderLifecycleMode.CREATE_DESTROY,
            legalInfoBinder.dispatchers.main,
            ViewEventsBinder2(legalInfoView, legalInfoBinder),
        )

    }

    companion object {
        const val ARG_CASE_PARAMS = "ARG_CASE_PARAMS"
    }

}
