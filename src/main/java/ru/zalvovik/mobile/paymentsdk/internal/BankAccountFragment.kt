package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.zalvovik.mobile.paymentsdk.R

/**
 * Экран банковских счетов
 */
internal class BankAccountFragment : PaymentFragment2<AmountView>(R.layout.cp_fragment_bank_account) {

    /**
     * Built lazily on first use, after the arguments are set, and reused for the fragment's
     * lifetime.
     */
    private val component by lazy {
        val paymentId = paymentId
        // Throws if the arguments lack "INITIAL_PARAMS"; the fragment must be created with them.
        val initialParams: BankAccountParams = requireArguments().getParcelable("INITIAL_PARAMS")!!
        val dispatchersApi = DispatchersComponent.get()
        val analyticsApi = AnalyticsComponent.get()
        val coreComponent: CoreComponent = ComponentHolder.get(CoreApi::class.java, CoreApi.factory)
        val bankAccountApi: BankAccountApi = ComponentHolder.get(BankAccountApi::class.java, BankAccountApiFactory)
        // Scoped by paymentId, so fragments of the same payment share one PaymentFeatureComponent.
        val paymentFeatureComponent: PaymentFeatureComponent = PaymentComponentHolder.get(
            paymentId,
            PaymentFeatureComponent::class.java,
            PaymentFeatureComponentFactory(paymentId)
        )
        BankAccountComponent(
            paymentId,
            initialParams,
            dispatchersApi,
            analyticsApi,
            coreComponent,
            bankAccountApi,
            paymentFeatureComponent
        )
    }
    private val logger by lazy {
        ComponentHolder.get(CoreApi::class.java, CoreApi.factory)
            .loggerFactory()
            .createLogger("BankAccountFragment")

    }
    private val binder by connectStore {
        val bankAccountComponent = component
        val storeFactory = bankAccountComponent.storeFactory
        val store = BankAccountStore(storeFactory)
        // the store state is kept under this key across recreation
        storeFactory.stateKeeper.registerStore(store, "bank_account_state", BankAccountStateMapper)
        BankAccountBinder(
            store,
            bankAccountComponent.dispatchersApi.dispatchersProvider(),
            bankAccountComponent.analyticsApi.analytics()
        )
    }

    private val binding: PaymentDetailsBinding by viewBinding(PaymentDetailsBinding::bind)

    private lateinit var bankAccountView: AmountView

    override fun provideBinder(): StoreLifecycleBinder {
        return binder
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2434 is the request code for the remove-account confirmation; other results are ignored.
        if (requestCode == 2434) {
            logger.logInfo { "User confirmed removing a bank account" }
            when (val accountData = data?.getParcelableExtra<BankAccountItem>("REMOVE_ACCOUNT_CONFIRMATION_ACCOUNT_KEY")) {
                // A missing extra or null data only logs; the view is left unchanged.
                null -> {
                    logger.log(null) { "bank account is null" }
                }
                else -> {
                    // bankAccountView is lateinit and set in onViewCreated, so this path assumes
                    // the view already exists.
                    bankAccountView.showAmount(accountData)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bankAccountView = PaymentDetailsHolder(::binding)
        val errorDialogPresenter = ErrorDialogPresenter(this)
        // View state is bound only while started, so rendering pauses in the background; events
        // stay bound from create to destroy.
        binder.apply {
            bind(
                viewLifecycle,
                BinderLifecycleMode.START_STOP,
                dispatchersProvider.main(),
                ViewStateBinder(
                    this,
                    bankAccountView,
                    errorDialogPresenter
                )
            )
            bind(
                viewLifecycle,
                BinderLifecycleMode.CREATE_DESTROY,
                dispatchersProvider.main(),
                EventsBinder(
                    bankAccountView,
                    this
                )
            )
        }
    }
}
