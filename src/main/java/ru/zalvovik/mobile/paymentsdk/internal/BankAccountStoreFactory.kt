/*
 * Builds the MVIKotlin store behind the bank-account withdrawal screen. create() asks the
 * StoreFactory for a store whose starting state comes from createState(). That state is the one
 * saved under "bank_account_state" in the ParcelableStore when present, and otherwise is derived
 * from the BankAccountParams. A ProcessingStore from storeSupplier, built with the injected intent
 * delegates, acts as the executor. The nested Intent messages it emits are folded into state by
 * BankAccountReducer.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import okhttp3.internal.toImmutableList
import ru.zalvovik.mobile.paymentsdk.R

internal class BankAccountStoreFactory(
    val storeFactory: StoreFactory,
    private val stateKeeper: ParcelableStore,
    private val dispatchers: DispatcherProvider,
    private val intentDelegates: Set<@JvmSuppressWildcards ActionHandler2<PaymentDetailsStore.Intent, PaymentDetailsStore.State, Intent, PaymentDetailsStore.Label>>,
    private val initParams: BankAccountParams,
    loggerFactory: LoggerFactory,
) {

    /**
     * Each call builds a new ProcessingStore. The lambda reads logger only when it is invoked, so
     * it sees the initialized field even though logger is declared further down.
     */
    val storeSupplier: () -> ProcessingStore = {
        ProcessingStore(
            dispatchers,
            intentDelegates,
            logger
        )
    }
    val reducer = BankAccountReducer()
    private val logger = loggerFactory.createLogger(tag = "BankAccountStoreFactory")

    /**
     * Each call creates a separate store and runs createState() again. The anonymous object
     * forwards every Store member to that store and adds only the PaymentDetailsStore type.
     */
    fun create(): PaymentDetailsStore =
        object : PaymentDetailsStore,
            Store<PaymentDetailsStore.Intent, PaymentDetailsStore.State, PaymentDetailsStore.Label> by
            storeFactory.create(
                name = BankAccountStoreFactory::class.simpleName,
                initialState = createState(),
                executorFactory = storeSupplier,
                reducer = reducer
            ) {}

    /**
     * Messages applied by BankAccountReducer. Each one carries values that are already computed,
     * such as errors, visibility flags and the enabled state, so the reducer only copies them into
     * state.
     */
    sealed class Intent {
        data class SavePocketChanged(val isChecked: Boolean) : Intent()
        data class BikChanged(
            val bik: String,
            val bikError: TextSource,
            val isAccountNumberVisible: Boolean,
        ) : Intent()

        data class AccountNumberChanged(
            val accountNumber: String,
            val accountNumberError: Int,
            val purposeVisible: Boolean,
            val processEnabled: Boolean,
        ) : Intent()

        data class PurposeChanged(val purpose: String) : Intent()

        data class PocketItemsChanged(
            val items: List<WithdrawItem>,
            val newBankAccountVisible: Boolean,
            val processEnabled: Boolean,
        ) : Intent()

        data class LoadingChanged(val isLoading: Boolean) : Intent()
        data class BankAccountRemoved(val bankAccount: WithdrawItem.SavedBankAccount) : Intent()
    }

    /**
     * A restored state is returned unchanged, so none of the defaults below are recomputed after
     * restoration.
     */
    fun createState(): PaymentDetailsStore.State {
        val restoredState =
            stateKeeper.getParcelable<PaymentDetailsStore.State>("bank_account_state")
        if (restoredState != null) {
            return restoredState
        }
        // Only pockets with a pocketCode become saved accounts, and only the first kept one is
        // checked. For example, pockets [A without code, B, C] give [B checked, C unchecked].
        val bankAccounts =
            initParams.pockets
                .filter { it.pocketCode != null }
                .mapIndexed { index, pocket ->
                    WithdrawItem.SavedBankAccount(pocket = pocket, checked = index == 0)
                }
                .toMutableList<WithdrawItem>()
        val summary = initParams.summary
        // The "new account" item is appended only when adding is allowed and at least one saved
        // account exists. With no saved accounts the list stays empty, so newBankAccountVisible is
        // true and the process button is disabled.
        if (initParams.canAddNewBankAccount && bankAccounts.isNotEmpty()) {
            bankAccounts.add(WithdrawItem.NewBankAccount())
        }
        // Purpose length falls back to 66 and pinning falls back to true when the options are
        // missing. hasAnnouncements is true only when the joined announcement text is non-null and
        // non-empty.
        return PaymentDetailsStore.State(
            navIcon = R.drawable.cp_ic_arrow_back,
            title = R.string.cp_title_withdraw,
            paymentInfo = PaymentInfoViewState.create(summary),
            bankAccounts = bankAccounts,
            newBankAccountVisible = bankAccounts.isEmpty(),
            accountDetails = PaymentDetailsStore.State.AccountDetails(
                purposeMaxLength = initParams.options?.maxPaymentPurposeLength ?: 66,
            ),
            savePocketChecked = true,
            hasAnnouncements = initParams.announcementsResponse?.joinAnnouncementTexts().isNullOrEmpty().not(),
            processButtonEnabled = bankAccounts.isNotEmpty(),
            processButtonText = R.string.cp_proceed,
            isLoading = false,
            processingViewTitle = R.string.cp_payment_processing_payment,
            isProcessButtonPinned = initParams.options?.mobileOptions?.isPaymentButtonPinned ?: true,
        )
    }

    class BankAccountReducer : Reducer<PaymentDetailsStore.State, Intent> {

        /**
         * Each branch copies only the fields its message names and leaves the rest of the state as
         * it was.
         */
        override fun PaymentDetailsStore.State.reduce(result: Intent): PaymentDetailsStore.State =
            when (result) {
                is Intent.SavePocketChanged -> copy(savePocketChecked = result.isChecked)
                is Intent.PocketItemsChanged -> copy(
                    bankAccounts = result.items,
                    newBankAccountVisible = result.newBankAccountVisible,
                    processButtonEnabled = result.processEnabled,
                )
                is Intent.BikChanged -> copy(
                    accountDetails = accountDetails.copy(
                        bik = result.bik,
                        bikError = result.bikError,
                        isAccountNumberVisible = result.isAccountNumberVisible,
                    )
                )
                is Intent.AccountNumberChanged -> copy(
                    accountDetails = accountDetails.copy(
                        accountNumber = result.accountNumber,
                        accountNumberError = result.accountNumberError,
                        purposeVisibility = result.purposeVisible,
                    ),
                    processButtonEnabled = result.processEnabled,
                )
                is Intent.PurposeChanged -> copy(
                    accountDetails = accountDetails.copy(purpose = result.purpose)
                )
                is Intent.LoadingChanged -> copy(isLoading = result.isLoading)
                is Intent.BankAccountRemoved -> {
                    // Keep one account checked after removal; a lone "new account" item is dropped
                    val newItems =
                        bankAccounts
                            .filterNot { it.isSameItem(result.bankAccount) }
                            .let {
                                // Example: [A checked, B, New] with A removed leaves [B, New].
                                // Nothing is checked and the list is not a lone New item, so B
                                // becomes checked.
                                if (it.isNotEmpty() &&
                                    it.all { item -> item.checked.not() } &&
                                    !(it.size == 1 && it.first() is WithdrawItem.NewBankAccount)
                                ) {
                                    // The list is copied because the filtered list is not modified
                                    // in place. Only index 0 is replaced, with a checked copy.
                                    it.toMutableList().also { items ->
                                        items[0] = it[0].withChecked(true)
                                    }.toImmutableList()
                                } else {
                                    it
                                }
                            }
                            .let {
                                // Example: [A, New] with A removed leaves [New], which the first
                                // step skips and this step turns into an empty list.
                                if (it.size == 1 && it.first() is WithdrawItem.NewBankAccount) {
                                    listOf()
                                } else {
                                    it
                                }
                            }
                    // Removal can only keep processButtonEnabled or turn it off, never turn it on.
                    // The new-account form shows once no saved account remains, including when the
                    // list is empty.
                    copy(
                        bankAccounts = newItems,
                        processButtonEnabled = processButtonEnabled && newItems.any { it.checked },
                        newBankAccountVisible = newItems.none { it is WithdrawItem.SavedBankAccount },
                    )
                }
            }
    }
}
