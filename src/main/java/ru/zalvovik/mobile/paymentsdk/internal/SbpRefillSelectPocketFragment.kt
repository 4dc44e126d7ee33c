package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.zalvovik.mobile.paymentsdk.R

/**
 * Экран выбора кармана для пополнения через СБП.
 */
internal class SbpRefillSelectPocketFragment :
    BaseBindingFragment<CpFragmentSbpTransferSelectBankBinding>() {

    /**
     * The "ARG_PARAMS" argument must be set before first access, or this throws; being lazy, it is
     * read only on first use.
     */
    val params by lazy {
        requireArguments().getParcelable<SbpRefillSelectPocketParams>("ARG_PARAMS")!!
    }

    /**
     * The view model is built on first use, so params and the SDK's holders are resolved only
     * when the view model is first needed.
     */
    private val viewModel by viewModelDelegate {
        val appComponent = AppComponent2.get()
        SbpRefillSelectPocketViewModel(
            paymentId = params.paymentId,
            pockets = params.pockets,
            paymentSummary = params.paymentSummary,
            announcements = params.announcementsResponse,
            appRouter = ServiceLocator2.createLocator().networkApi,
            webPaymentApiService = SingletonComponentRegistry.getOrCreate(
                WebPaymentApiProvider::class.java,
                ApiServiceFactory
            ).store,
            errorHandler = appComponent.analyticsSource,
            dradadexWrapper = SingletonComponentRegistry.getOrCreate(
                DradadexApiProvider::class.java,
                PocketServiceFactory
            ).screen(),
            dispatchersProvider = appComponent.timerSource,
            loggerFactory = PaymentComponent4.createComponent().analytics,
        )
    }
    /**
     * Built anew for each view in onViewCreated because paymentTimerDelegate needs
     * viewLifecycleOwner, which exists only once the view has been created.
     */
    private fun createAdapter() = run {
        val imageLoader = PaymentComponentImpl.create(params.paymentId).getStore()
        AsyncListDifferDelegationAdapter(
            ItemDiffCallback(),
            paymentInfoDelegate { viewModel.onPaymentInfoClick() }.ofAnyItems(),
            createHeaderDelegate().ofAnyItems(),
            sbpPocketDelegate(
                imageLoader = imageLoader,
                onPocketClickListener = PocketClickReference(viewModel),
                iconBaseUrl = params.optionsResponse.baseImageUrl,
            ),
            LogoAdapterDelegateFactory.createAdapterDelegate(),
            createEmptySpaceDelegate(),
            selectBankDelegate(onSelectBankClick = BankSelectClickReference(viewModel)),
            paymentTimerDelegate(viewLifecycleOwner),
        )
    }

    override fun createBinding() = SbpSelectBankBindingInflater

    /**
     * The binding is read before super.onViewCreated; the toolbar block below uses it too.
     * The countdown row's timer runs on the view lifecycle (paymentTimerDelegate gives it
     * viewLifecycleOwner), so a hidden screen does not keep ticking.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        val binding = binding
        super.onViewCreated(view, bundle)
        registerBackPressAction { viewModel.onBackClick() }
        val adapter = createAdapter()
        binding.recyclerView.adapter = adapter
        binding.proceedButton.setOnClickListener { viewModel.onProceedClick() }
        with(binding.appbarInclude.appbar) {
            setupAnnouncementsToolbar(
                onBackClickedAction = { viewModel.onBackClick() },
                onAnnouncementClickedAction = { viewModel.onAnnouncementsClick() },
            )
            setTitle(R.string.cp_sbp_withdraw_choose_bank)
            setNavigationIcon(R.drawable.cp_ic_arrow_back)
        }
        // Collection starts only while the view is at least started and stops with the view
        // lifecycle, so no updates reach a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getStateFlow().onEach { state ->
                binding.appbarInclude.appbar.menu.findItem(R.id.menu_item_announcements).isVisible =
                    state.hasAnnouncements
                binding.loader.render(state.loaderViewState)
                // The whole list is rebuilt on every state, and the differ computes the changes.
                // The order is fixed: payment info, then the timer only while paymentExpiresAt is
                // non-null, the one-click header with its pockets, the other-bank header with bank
                // selection, and the logo last.
                adapter.setItems(
                    listOf<Any>(state.paymentInfoViewState) +
                            listOfNotNull(state.paymentExpiresAt?.let { PaymentCountdownTimerItem(it) }) +
                            HeaderItem(TextSource.ResText(R.string.cp_sbp_refill_select_pocket_one_click_header)) +
                            state.pockets +
                            HeaderItem(TextSource.ResText(R.string.cp_sbp_refill_select_pocket_another_bank_header)) +
                            SingletonHolder.INSTANCE +
                            LogoItem(imageResId = R.drawable.cp_ic_sbp_logo)
                )
            }.launchIn(this)
        }
    }

}

/**
 * The list holds rows of several types; each typed delegate is asked only about the rows of its own
 * type (its isForViewType checks the row's class), so it can stand in a delegate list of Any rows.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> AdapterDelegate<List<T>>.ofAnyItems(): AdapterDelegate<List<Any>> =
    this as AdapterDelegate<List<Any>>
