/*
 * Builds the bank-account-info screen. A lazily created PaymentStoreHolder2 supplies the store.
 * The view-model delegate wraps that store in BankAccountInfoStoreImpl, registers the wrapper for
 * state keeping and passes it to a StorePresenter. Once the view exists, a PaymentSummaryView2 is
 * made over the binding, and two bindings connect it to the presenter on the main dispatcher.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.zalvovik.mobile.paymentsdk.R

internal class BankAccountInfoFragment : PaymentFragment2<BaseView>(R.layout.cp_fragment_bank_account_info) {
    private val presenterLazy: Lazy<PaymentStoreHolder2> =
        lazy {
            // Built only on first access. requireArguments throws if the fragment has no
            // arguments, and the !! throws if INITIAL_PARAMS is absent, so arguments must be set
            // before the presenter is first read.
            PaymentStoreHolder2(
                name = paymentId,
                router = ServiceLocator2.createLocator().networkApi,
                initParams = requireArguments().getParcelable(BUNDLE_INITIAL_PARAMS)!!,
                componentProvider = ServiceLocator2.createLocator(),
                environment = AppComponent2.get(),
                configProvider = PaymentComponent4.createComponent(),
                stateProvider = SingletonComponentRegistry.getOrCreate(SmsCodeServiceHolder::class.java) { SmsCodeServiceHolder(NetworkModule.getInstance()) },
            )
        }

    /**
     * The first read forces presenterLazy, so the holder and its store are created here rather
     * than when the fragment is constructed.
     */
    private val binder: StorePresenter by viewModelDelegate {
        val store = presenterLazy.value.store.value
        val storeWrapper = BankAccountInfoStoreImpl(store)
        // keeps the store state across recreation under this key
        store.stateKeeper.registerStore(storeWrapper, "bank_account_info_state", SupportStateSelector)
        StorePresenter(
            storeWrapper,
            AppComponent2.get().timerSource,
            ServiceLocator2.createLocator().networkApi,
        )
    }

    private val binding: CpFragmentBankAccountInfoBinding by
        viewBinding(CpFragmentBankAccountInfoBinding::bind)

    private lateinit var bankAccountInfoView: BaseView

    /**
     * Returns the same presenter that onViewCreated binds to the view.
     */
    override fun createStore(): LifecycleViewModel<BaseView> = binder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the bind calls because both bindings receive this view.
        bankAccountInfoView = PaymentSummaryView2(binding)
        // BindingsLambda is active only between start and stop, while the events binding below
        // lives from create to destroy.
        bind(binder.lazyLifecycle, BinderLifecycleMode.START_STOP, binder.dispatchers.main,
            BindingsLambda(binder, bankAccountInfoView, this))
        bind(binder.lazyLifecycle, BinderLifecycleMode.CREATE_DESTROY, binder.dispatchers.main,
            EventsBinding(bankAccountInfoView, binder))
    }

    companion object {
        private const val BUNDLE_INITIAL_PARAMS = "INITIAL_PARAMS"
    }
}
