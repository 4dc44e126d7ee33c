/*
 * Builds the bank-account screen: it assembles its dependency graph lazily, creates an MVI store
 * wrapped in a lifecycle binder held by a view-model delegate, and binds that store to an
 * AmountView once the view exists. The component must resolve before the binder can be built, and
 * the view is created in onViewCreated. A result with request code 2434 carries a saved bank
 * account that is passed to the view.
 */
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
     * Resolved on first access and reads the fragment arguments, so requireArguments throws if
     * none are attached and the !! throws if "INITIAL_PARAMS" is absent.
     */
    private val component by lazy {
        val paymentId = paymentId
        val initialParams: BankAccountParams = requireArguments().getParcelable("INITIAL_PARAMS")!!
        val coreComponent: ScreenDependencies = AppComponent2.get()
        // Obtained from a registry keyed by the provider class, unlike the PocketsModule below,
        // which is keyed by paymentId.
        val bankAccountApi: BankAccountApiProvider =
            SingletonComponentRegistry.getOrCreate(BankAccountApiProvider::class.java, ContextStoreFactory)
        // Scoped by paymentId, so fragments of the same payment share one PocketsModule.
        val pocketsModule: PocketsModule = PaymentComponentRegistry.getOrCreate(
            paymentId,
            PocketsModule::class.java,
            PaymentKeyToPocketsModuleMapper(paymentId)
        )
        BankAccountComponent(
            paymentId,
            initialParams,
            coreComponent,
            ServiceLocator2.createLocator(),
            PaymentComponent4.createComponent(),
            bankAccountApi,
            pocketsModule
        )
    }
    private val logger by lazy {
        PaymentComponent4.createComponent()
            .analytics
            .createLogger("BankAccountFragment")

    }
    /**
     * The initializer forces component first, then builds the store and registers it with the
     * payment API before wrapping it, so the store is known to that API as soon as the binder
     * exists.
     */
    private val binder by viewModelDelegate {
        val bankAccountComponent = component
        val storeFactory = bankAccountComponent.storeFactory
        val store = BankAccountStoreImpl(storeFactory)
        // the store state is kept under this key across recreation
        bankAccountComponent.componentProvider.paymentApi.registerStore(store, "bank_account_state", StoreStateSelector2)
        StoreLifecycleBinder(
            store,
            bankAccountComponent.environment.timerSource,
            bankAccountComponent.componentProvider.networkApi
        )
    }

    private val binding: PaymentDetailsBinding by viewBinding(PaymentDetailsBinding::bind)

    /**
     * Assigned in onViewCreated; reading it earlier, for example in onActivityResult before the
     * view exists, throws UninitializedPropertyAccessException.
     */
    private lateinit var bankAccountView: AmountView

    override fun createStore(): LifecycleViewModel<AmountView> {
        return binder
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2434 is handled here; any other code gets just the superclass
        // handling.
        if (requestCode == 2434) {
            logger.logInfo { "User confirmed removing a bank account" }
            // A null intent or a missing extra both yield null, which is logged instead of shown.
            when (val accountData = data?.getParcelableExtra<WithdrawItem.SavedBankAccount>("REMOVE_ACCOUNT_CONFIRMATION_ACCOUNT_KEY")) {
                null -> {
                    logger.log(null) { "bank account is null" }
                }
                else -> {
                    bankAccountView.showAmount(accountData)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The holder gets a reference to the binding property rather than its value, so the
        // binding is looked up only when the holder reads it.
        bankAccountView = PaymentDetailsHolder(::binding)
        val errorDialogPresenter = ErrorDialogPresenter(this)
        val main = component.environment.timerSource.main
        // The first binding is active from start to stop and the second from create to destroy,
        // and both use the main dispatcher from the component's timer source.
        binder.apply {
            bind(
                lazyLifecycle,
                BinderLifecycleMode.START_STOP,
                main,
                BindingsInitializer(
                    this,
                    bankAccountView,
                    errorDialogPresenter
                )
            )
            bind(
                lazyLifecycle,
                BinderLifecycleMode.CREATE_DESTROY,
                main,
                EventsBinder(
                    bankAccountView,
                    this
                )
            )
        }
    }
}
