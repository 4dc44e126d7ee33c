/*
 * Shows the screen where the user picks a bank for an SBP withdrawal and sends that choice to the
 * payment flow. The first read of the view model builds a component graph from the fragment
 * arguments and the component registries. A state flow from the view model is collected while the
 * view is started. processState rebuilds the whole row list on every emission and hands it to a
 * diffing adapter. The toolbar search, the back handling, the edited-message result and the submit
 * button all go back into the same view model. Most of them do so by updating its state.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class SelectBankForSbpWithdrawFragment : BaseBindingFragment<CpFragmentSelectBankForSbpWithdrawBinding>() {

    /**
     * Built on first read, and only after arguments are attached, since it calls requireArguments.
     * The per-payment components are requested from PaymentComponentRegistry with paymentId as the
     * key. The shared ones come from SingletonComponentRegistry with no id.
     */
    private val stateLazy = lazy {
        val paymentId = sessionId
        // The route and the payment summary are required: if either argument is missing, the
        // non-null assertion throws on the first read of stateLazy.
        val caseParams = requireArguments().getParcelable<PaymentRoute>("ARG_SELECTED_POCKET")!!
        val paymentSummary = requireArguments().getParcelable<PaymentSummary>("ARG_PAYMENT_SUMMARY")!!
        // Announcements may be null here. The announcement click handler later asserts they are
        // not null.
        val announcements = requireArguments().getParcelable<AnnouncementsResponse>("ARG_ANNOUNCEMENTS_RESPONSE")
        val coreComponent = ServiceLocator2.createLocator()
        val loggerComponent = PaymentComponent4.createComponent()
        val uiComponent = AppComponent2.get()
        val sbpBanksComponent = PaymentComponentRegistry.getOrCreate(
            paymentId,
            LazyRouterHolder::class.java,
            SbpBankItemLambda(paymentId)
        )
        val sbpWithdrawComponent = PaymentComponentRegistry.getOrCreate(paymentId, SbpBanksDependencies::class.java) {
            SbpBanksDependencies(it, NetworkModule.getInstance(), uiComponent.context)
        }
        val phoneComponent = SingletonComponentRegistry.getOrCreate(SmsCodeServiceHolder::class.java) {
            SmsCodeServiceHolder(NetworkModule.getInstance())
        }
        val contactsComponent = SingletonComponentRegistry.getOrCreate(WebPaymentApiProvider::class.java, ApiServiceFactory)
        val paymentStateComponent = PaymentComponentRegistry.getOrCreate(
            paymentId,
            PaymentServices::class.java,
            PaymentComponentsFactory(paymentId)
        )
        val deviceComponent = SingletonComponentRegistry.getOrCreate(DradadexApiProvider::class.java, PocketServiceFactory)
        // Arguments are positional, so the order must match the PaymentStepComponents constructor.
        PaymentStepComponents(
            paymentId,
            caseParams,
            announcements,
            paymentSummary,
            coreComponent,
            loggerComponent,
            uiComponent,
            sbpBanksComponent,
            sbpWithdrawComponent,
            phoneComponent,
            contactsComponent,
            deviceComponent,
            paymentStateComponent
        )
    }

    /**
     * Reading the view model forces stateLazy, so the first read needs the fragment arguments.
     */
    private val viewModel: SelectBankForSbpViewModel by viewModelDelegate {
        val component = stateLazy.value
        // The cast throws ClassCastException if componentLazy yields something that is not a
        // BankListSource.
        val interactor = component.componentLazy.value as BankListSource
        val router = component.apiProvider.networkApi
        val loggerFactory = component.loggerFactoryProvider.analytics
        val paymentSummary = component.paymentSummary
        val errorHandler = component.environmentProvider.analyticsSource
        val announcements = component.announcements
        val phoneMasker = component.environmentProvider.paymentDataSource
        SelectBankForSbpViewModel(
            interactor,
            paymentSummary,
            router,
            errorHandler,
            announcements,
            phoneMasker,
            loggerFactory
        )
    }

    /**
     * The view model of this screen, for the click handlers lifted out of it.
     */
    fun requireViewModel(): SelectBankForSbpViewModel = viewModel

    private lateinit var searchToolbarController: SearchMenuItemWrapper

    private val adapterLazy = lazy {
        AsyncListDifferDelegationAdapter(
            ItemDiffCallback(),
            stateLazy.value.stateComponentLazy.value.createBankDelegate(BankSelectionHandler(this)).ofAnyItems(),
            paymentInfoDelegate { viewModel.onRetryClick() }.ofAnyItems(),
            createHeaderDelegate().ofAnyItems(),
            InfoItemDelegates.createDelegate().ofAnyItems(),
            LogoAdapterDelegateFactory.createAdapterDelegate(),
            transferMessageAdapterDelegate(PocketRefreshAction(this)),
            transferPhoneAdapterDelegate()
        )
    }

    private val adapter by adapterLazy

    /**
     * Returns a factory rather than a binding, so the base class decides when inflation happens.
     */
    override fun createBinding(): (LayoutInflater) -> CpFragmentSelectBankForSbpWithdrawBinding {
        return lambda@ {
            val bankInternalFragmentBinding = CpFragmentSelectBankForSbpWithdrawBinding.inflate(it)

            bankInternalFragmentBinding
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so that a message edited on another screen reaches the view
        // model. A missing RESULT_MESSAGE becomes an empty string rather than null.
        setFragmentResultListener("EDIT_MESSAGE_REQUEST_KEY") { _, bundle ->
            val message = bundle.getString("RESULT_MESSAGE").orEmpty()
            viewModel.updateState(PaymentIdUpdater(message))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection pauses while the view is below STARTED and ends with the view lifecycle.
        // launchIn(this) makes the flow job a child of that scope.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getStateFlow().onEach(::processState).launchIn(this)
        }
        // Back first collapses an expanded search. Only when search is closed does it log and
        // leave the screen.
        registerBackPressAction {
            if (searchToolbarController.isExpanded()) {
                searchToolbarController.collapse()
            } else {
                with(viewModel) {
                    logger.log(log = OnBackClickLabel)
                    appRouter.exit()
                }
            }
        }

        val toolbar = binding.appbarInclude.appbar
        searchToolbarController = toolbar.setupSearchToolbar(
            searchButtonTooltipText = R.string.cp_sbp_withdraw_bank_lookup,
            searchHint = R.string.cp_sbp_withdraw_find_bank,
            onBackClickedAction = {
                with(viewModel) {
                    logger.log(log = OnBackClickLabel)
                    appRouter.exit()
                }
            },
            onSearchTextChanged = { searchText ->
                with(viewModel) {
                    logger.log(log = SearchTextChangedMessage(searchText))
                    // A blank query clears the results instead of matching every bank. The query
                    // text still goes into the reducer.
                    val searchResults = if (searchText.isBlank()) {
                        emptyList()
                    } else {
                        // Matching is a case-insensitive substring test on the name; new items
                        // start unselected and are ordered by FieldComparator for this
                        // query.
                        banks
                            .filter { it.displayName.contains(searchText, ignoreCase = true) }
                            .map { SbpBankViewState(false, it.displayName, it.id, it.logoUrl, it.isDefaultBank) }
                            .sortedWith(FieldComparator<SbpBankViewState>(this, searchText))
                    }
                    // For example, the query "nor" keeps a bank named "North Bank" but drops
                    // "South Bank".
                    updateState(BankListFilterReducer(searchResults, searchText))
                }
            },
            onAnnouncementClickedAction = {
                with(viewModel) {
                    logger.log(log = AnnouncementClickLabel)
                    // Throws if announcements is null. processState hides this menu item unless
                    // state.hasAnnouncements is true.
                    appRouter.navigateTo(AnnouncementDialogItem(announcements!!.joinAnnouncementTexts()))
                }
            },
        )

        with(toolbar) {

            setTitle(R.string.cp_sbp_withdraw_choose_bank)
            setNavigationIcon(R.drawable.cp_ic_arrow_back)
        }

        with(binding) {
            recyclerView.adapter = adapter
            // With no item animator, replacing the list on each state change does not animate the
            // rows.
            recyclerView.itemAnimator = null
            // The secondary button is the submit button; its text and enabled flag come from
            // processState.
            mainButtonInclude.secondaryButton.setOnClickListener(::onSubmitClick)
        }
    }

    /**
     * Every emission builds a new full list. The adapter then diffs it against the previous list
     * with ItemDiffCallback.
     */
    private fun processState(state: SelectBankForSbpWithdrawViewState) {
        with(adapter) {
            binding.appbarInclude.appbar.menu.findItem(R.id.menu_item_announcements)
                .isVisible = state.hasAnnouncements

            binding.loader.render(state.loaderViewState)

            // For ALL_BANKS, paymentInfo always comes first, and each section header appears only
            // when its list is non-empty. For example, two installed banks and three popular banks
            // give 1 + 1 + 2 + 1 + 3 = 8 rows before the logo.
            val items = when (state.screenType) {
                BankListMode.ALL_BANKS -> mutableListOf<Any>(state.paymentInfo).apply {
                    if (state.installedBanks.isNotEmpty()) {
                        add(HeaderItem(TextSource.ResText(R.string.cp_sbp_withdraw_banks_on_your_phone)))
                        addAll(state.installedBanks)
                    }
                    if (state.popularBanks.isNotEmpty()) {
                        add(HeaderItem(TextSource.ResText(R.string.cp_sbp_withdraw_popular_banks)))
                        addAll(state.popularBanks)
                    }
                }
                BankListMode.SEARCH -> mutableListOf<Any>(
                    HeaderItem(TextSource.ResText(R.string.cp_sbp_withdraw_search_results))
                ).apply {
                    addAll(state.foundBanks)
                }
                BankListMode.EMPTY_SEARCH -> mutableListOf<Any>(
                    HeaderItem(TextSource.ResText(R.string.cp_sbp_withdraw_search_results)),
                    PrimaryTextItem(TextSource.ResText(R.string.cp_sbp_withdraw_empty_search_results_message))
                )
            }
            if (state.showMessage) {

                // Every branch starts with at least one row, so the message always lands at index
                // 1. That is after paymentInfo or after the search-results header.
                val messageIndex = minOf(1, items.size)
                items.add(
                    messageIndex,
                    TransferMessageItem(
                        state.message
                    )
                )
            }
            state.transferPhoneNumber.takeIf { !it.isNullOrBlank() }?.also {
                // The phone row goes right after the first item, or after the message row when it
                // is shown; with fewer items it is appended at the end, since add accepts an index
                // equal to size.
                val transferPhoneIndex = minOf(if (state.showMessage) 2 else 1, items.size)
                items.add(
                    transferPhoneIndex,
                    TransferPhoneItem(phoneNumber = it)
                )
            }

            // The logo is added last, so it stays at the bottom in every mode.
            items.add(LogoItem(R.drawable.cp_ic_sbp_logo))
            setItems(items)

            with(binding) {
                mainButtonInclude.secondaryButton.setText(state.mainButtonTitle)
                // The button is enabled only when a bank is selected. onSubmitClick checks for
                // null again, since it reads the state at click time.
                mainButtonInclude.secondaryButton.isEnabled = state.getSelectedBank() != null
            }
        }
    }

    private fun onSubmitClick(view: View) {
        with(viewModel) {
            logger.log(log = MainButtonClickMessage)
            // Reads the current state at click time, not the state last rendered.
            val selectedBank = getState().getSelectedBank()
            if (selectedBank == null) {
                logger.logError { "selected bank is null" }
            } else {
                // The launch runs in viewModelScope, so leaving the fragment does not cancel a
                // submit already in progress; failures go to PaymentExceptionHandler.
                viewModelScope.launch(PaymentExceptionHandler(CoroutineExceptionHandler.Key, this)) {
                    // The loader is shown before selectBank runs, so it stays visible for the
                    // whole suspending call.
                    updateState {
                        it.copy(
                            loaderViewState = ProgressState.Loading(
                                TextSource.ResText(R.string.cp_please_wait),
                                TextSource.ResText(R.string.cp_empty)
                            )
                        )
                    }
                    // Passes the current message, which may have been replaced through the
                    // EDIT_MESSAGE_REQUEST_KEY result.
                    sbpSelectBankCase.selectBank(selectedBank, getState().message)
                    // The loader returns to Idle only when selectBank returns without throwing.
                    updateState { it.copy(loaderViewState = ProgressState.Idle) }
                }
            }
        }
    }

    companion object
}

/**
 * The list holds rows of several types; each typed delegate is asked only about the rows of its own
 * type (its isForViewType checks the row's class), so it can stand in a delegate list of Any rows.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> AdapterDelegate<List<T>>.ofAnyItems(): AdapterDelegate<List<Any>> =
    this as AdapterDelegate<List<Any>>
