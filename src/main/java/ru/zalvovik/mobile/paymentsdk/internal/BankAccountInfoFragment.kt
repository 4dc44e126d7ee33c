package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.View
import ru.zalvovik.mobile.paymentsdk.R

/**
 * Hosts the bank account info screen, with its store kept in a view-model-scoped binder.
 */
internal class BankAccountInfoFragment : PaymentFragment2<BankAccountInfoView>(R.layout.cp_fragment_bank_account_info) {
    /**
     * Built lazily because arguments and the payment id are only read on first use; missing
     * initial params throw on that access.
     */
    private val presenterLazy: Lazy<PaymentStoreHolder2<BankAccountInfoParams, BankAccountInfoState,
            BankAccountInfoStore, BankAccountInfoStore.Intent2, StateSelector4<BankAccountInfoState>>> =
        lazy {
            PaymentStoreHolder2(
                paymentId = getPaymentId(),
                initialParams = requireArguments().getParcelable(BUNDLE_INITIAL_PARAMS)!!,
                storeFactoryWrapper = ServiceLocator2.FACTORY.get(),
                environment = AppComponent2.get(),
                componentProvider = SingletonComponentRegistry.getOrCreate(ComponentProvider::class.java) { ComponentProvider() },
                stateProvider = SingletonComponentRegistry.getOrCreate(StateProvider::class.java) { StateProvider() },
            )
        }

    /**
     * The binder, and with it the store wrapper and state registration, is created once per view
     * model rather than per view.
     */
    private val binder: BankAccountInfoBinder by viewModelDelegate {
        val holder = presenterLazy.value
        val store = holder.store
        val storeWrapper = BankAccountInfoStoreWrapper(store)
        // keeps the store state across recreation under this key
        store.stateKeeper.registerStore(storeWrapper, "bank_account_info_state", BankAccountInfoStateSaver)
        BankAccountInfoBinder(
            storeWrapper,
            holder.environment.dispatchers(),
            holder.storeFactoryWrapper.navigator(),
        )
    }

    private val binding: CpFragmentBankAccountInfoBinding by
        viewBinding(CpFragmentBankAccountInfoBinding::bind)

    private lateinit var bankAccountInfoView: BankAccountInfoView

    override fun createStore(): LifecycleViewModel<BankAccountInfoView> = binder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is recreated on every onViewCreated because the binding belongs to the current
        // view hierarchy.
        bankAccountInfoView = PaymentSummaryView2(binding)
        binder.bindPaymentStore(bankAccountInfoView, this)
    }

    companion object {
        private const val BUNDLE_INITIAL_PARAMS = "INITIAL_PARAMS"
    }
}
