package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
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
     * The component graph is built once and shared by the view model and the adapter; both
     * parcelables read with !! must be in the arguments, while the announcements response may be
     * absent.
     */
    private val stateLazy = lazy {
        val paymentId = sessionId
        val caseParams = requireArguments().getParcelable<SbpSelectBankCaseParams>("ARG_SELECTED_POCKET")!!
        val paymentSummary = requireArguments().getParcelable<PaymentSummary>("ARG_PAYMENT_SUMMARY")!!
        val announcements = requireArguments().getParcelable<AnnouncementsResponse>("ARG_ANNOUNCEMENTS_RESPONSE")
        val coreComponent = CoreComponentHolder.get()
        val loggerComponent: LoggerComponent =
            ComponentStore.get(LoggerComponentImpl::class.java, LoggerComponentImpl.Companion.Factory)
        val sbpBanksComponent = PaymentComponentStore.get(
            paymentId,
            SbpBanksComponent::class.java,
            SbpBanksComponentFactory(paymentId)
        )
        val sbpWithdrawComponent = PaymentComponentStore.get(
            paymentId,
            SbpWithdrawComponent::class.java,
            SbpWithdrawComponentFactory(paymentId)
        )
        val uiComponent = UiComponentHolder.get()
        val phoneComponent = ComponentStore.get(PhoneComponent::class.java, PhoneComponentFactory)
        val contactsComponent: ContactsComponent =
            ComponentStore.get(ContactsComponentImpl::class.java, ContactsComponentFactory)
        val paymentStateComponent = PaymentComponentStore.get(
            paymentId,
            PaymentStateComponent::class.java,
            PaymentStateComponentFactory(paymentId)
        )
        val deviceComponent = ComponentStore.get(DeviceComponent::class.java, DeviceComponentFactory)
        SelectBankForSbpWithdrawComponent(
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

    private val viewModel: SelectBankForSbpWithdrawViewModel by viewModelDelegate {
        val component = stateLazy.value
        val interactor = component.interactor
        val router = component.coreComponent.router()
        val loggerFactory = component.loggerComponent.loggerFactory()
        val paymentSummary = component.paymentSummary
        val errorHandler = component.uiComponent.errorHandler()
        val announcements = component.announcementsResponse
        val phoneMasker = component.uiComponent.phoneMasker()
        SelectBankForSbpWithdrawViewModel(
            interactor,
            paymentSummary,
            router,
            errorHandler,
            announcements,
            phoneMasker,
            loggerFactory
        )
    }

    private lateinit var searchToolbarController: SearchMenuItemWrapper

    private val adapterLazy = lazy {
        AsyncListDifferDelegationAdapter(
            ChooseBankItemBinder(),
            stateLazy.value.bankDelegateFactory.createBankDelegate { viewModel.selectBank(it) },
            PaymentInfoDelegates.paymentInfoDelegate { viewModel.onRetryClick() },
            HeaderAdapterDelegates.createHeaderDelegate(),
            InfoItemDelegates.createDelegate(),
            LogoAdapterDelegateFactory.createAdapterDelegate(),
            transferMessageAdapterDelegate { viewModel.onEditMessageClick() },
            transferPhoneAdapterDelegate()
        )
    }

    private val adapter by adapterLazy

    override fun createBinding(): (LayoutInflater) -> CpFragmentSelectBankForSbpWithdrawBinding {
        return lambda@ {
            val bankInternalFragmentBinding = CpFragmentSelectBankForSbpWithdrawBinding.inflate(it)

            bankInternalFragmentBinding
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing message in the result is treated as an empty string.
        setFragmentResultListener("EDIT_MESSAGE_REQUEST_KEY") { _, bundle ->
            val message = bundle.getString("RESULT_MESSAGE").orEmpty()
            viewModel.updateState(PaymentIdUpdater(message))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collecting starts with the view lifecycle and pauses while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.onEach(::processState).launchIn(this)
        }
        // Back first collapses an expanded search field and only leaves the screen when no search
        // is open.
        registerBackPressAction {
            if (searchToolbarController.isExpanded) {
                searchToolbarController.collapse()
            } else {
                with(viewModel) {
                    logger.info(event = BackClickEvent)
                    router.exit()
                }
            }
        }

        val toolbar = binding.appbarInclude.appbar
        searchToolbarController = toolbar.setupSearchToolbar(
            titleResId = R.string.cp_sbp_withdraw_bank_lookup,
            queryHint = R.string.cp_sbp_withdraw_find_bank,
            onNavigationIconClick = {
                with(viewModel) {
                    logger.info(event = BackClickEvent)
                    router.exit()
                }
            },
            onSearchQueryChanged = { searchText ->
                with(viewModel) {
                    logger.info(event = SearchEvent(searchText))
                    // A blank query yields an empty result list instead of matching every bank,
                    // because contains with an empty string is true for any name.
                    val searchResults = if (searchText.isBlank()) {
                        emptyList()
                    } else {
                        // Matching is a case-insensitive substring test on the name; new items
                        // start unselected and are ordered by SearchResultComparator for this
                        // query.
                        banks
                            .filter { it.name.contains(searchText, ignoreCase = true) }
                            .map { BankItem(false, it.name, it.id, it.logo, it.code) }
                            .sortedWith(SearchResultComparator(this, searchText))
                    }
                    updateState(SearchResultsUpdater(searchResults, searchText))
                }
            },
            onAnnouncementBtnClick = {
                with(viewModel) {
                    logger.info(event = AnnouncementsClickEvent)
                    // Reaching this line assumes announcements is non-null; the menu item is only
                    // made visible when state.hasAnnouncements is true.
                    router.navigateTo(AnnouncementsScreen(announcements!!.id))
                }
            },
        )

        with(toolbar) {

            setTitle(R.string.cp_sbp_withdraw_choose_bank)
            setNavigationIcon(R.drawable.cp_ic_arrow_back)
        }

        with(binding) {
            recyclerView.adapter = adapter
            // With no item animator, list changes are applied without the default animations.
            recyclerView.itemAnimator = null
            mainButtonInclude.secondaryButton.setOnClickListener(::onSubmitClick)
        }
    }

    private fun processState(state: SelectBankForSbpWithdrawViewState) {
        with(adapter) {
            binding.appbarInclude.appbar.menu.findItem(R.id.menu_item_announcements)
                .isVisible = state.hasAnnouncements

            binding.loader.render(state.loaderViewState)

            val items = when (state.screenType) {
                // The payment info row always comes first, and each group gets a header only when
                // it is not empty.
                SelectBankScreenType.BANKS -> mutableListOf<Any>(state.paymentInfoItem).apply {
                    if (state.phoneBanks.isNotEmpty()) {
                        add(HeaderItem(TextSource.ResText(R.string.cp_sbp_withdraw_banks_on_your_phone)))
                        addAll(state.phoneBanks)
                    }
                    if (state.popularBanks.isNotEmpty()) {
                        add(HeaderItem(TextSource.ResText(R.string.cp_sbp_withdraw_popular_banks)))
                        addAll(state.popularBanks)
                    }
                }
                SelectBankScreenType.SEARCH_RESULTS -> mutableListOf<Any>(
                    HeaderItem(TextSource.ResText(R.string.cp_sbp_withdraw_search_results))
                ).apply {
                    addAll(state.searchResults)
                }
                // An empty search still shows the results header, followed by an info row.
                SelectBankScreenType.EMPTY_SEARCH_RESULTS -> mutableListOf<Any>(
                    HeaderItem(TextSource.ResText(R.string.cp_sbp_withdraw_search_results)),
                    InfoItem(TextSource.ResText(R.string.cp_sbp_withdraw_empty_search_results_message))
                )
            }
            if (state.showMessage) {

                // The message row goes right after the first item, which in the BANKS and search
                // layouts is the payment info or results header; minOf keeps the index within
                // bounds, so an empty list takes it at 0.
                val messageIndex = minOf(1, items.size)
                items.add(
                    messageIndex,
                    TransferMessageItem(
                        state.message
                    )
                )
            }
            // Null and blank numbers are both skipped, so the phone row only appears when there is
            // visible text to show.
            state.transferPhoneNumber.takeIf { !it.isNullOrBlank() }?.also {
                // The phone row goes at index 2, after the first item and the message row when it
                // is shown; with fewer items it is appended at the end, since add accepts an index
                // equal to size.
                val transferPhoneIndex = minOf(2, items.size)
                items.add(
                    transferPhoneIndex,
                    TransferPhoneItem(phoneNumber = it)
                )
            }

            // The logo is always the last row, added after the message and phone inserts so their
            // fixed indices are not shifted.
            items.add(LogoItem(R.drawable.cp_ic_sbp_logo))
            setItems(items)

            with(binding) {
                mainButtonInclude.secondaryButton.text = state.mainButtonTitle
                // Submitting stays disabled until a bank is chosen.
                mainButtonInclude.secondaryButton.isEnabled = state.selectedBank != null
            }
        }
    }

    private fun onSubmitClick(view: View) {
        with(viewModel) {
            logger.info(event = SubmitClickEvent)
            // The button is enabled only when a bank is selected, but the state is checked again
            // here, and a missing bank is logged, not submitted.
            val selectedBank = state.selectedBank
            if (selectedBank == null) {
                logger.error(null, BankNotSelectedEvent)
            } else {
                // The launch runs in viewModelScope, so leaving the fragment does not cancel a
                // submit already in progress; failures go to SubmitExceptionHandler.
                viewModelScope.launch(SubmitExceptionHandler(CoroutineExceptionHandler.Key, this)) {
                    updateState {
                        it.copy(
                            loaderViewState = ProgressState.Loading(
                                TextSource.ResText(R.string.cp_please_wait),
                                TextSource.ResText(R.string.cp_empty)
                            )
                        )
                    }
                    interactor.selectBank(selectedBank, state.message)
                    // The loader is hidden only when selectBank returns normally; a thrown
                    // exception skips this line.
                    updateState { it.copy(loaderViewState = ProgressState.Idle) }
                }
            }
        }
    }

    companion object
}
