package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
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

    private val viewModelDeps by lazy {
        SbpRefillSelectPocketViewModelDeps(
            params = params,
            paymentApi = ServiceLocator.paymentApi,
            webPaymentApi = Injector.get(WebPaymentApi::class.java, DefaultWebPaymentApiProvider),
            banksRepository = AppComponent.instance,
            openSbpDradadexApi = Injector.get(
                OpenSbpDradadexApi::class.java,
                DefaultOpenSbpDradadexApiProvider
            ),
            analyticsTrackerFactory = Injector.get(
                AnalyticsTrackerFactory::class.java,
                AnalyticsTrackerFactory.Companion.DefaultProvider
            ),
        )
    }
    /**
     * The view model is built from the lazily created deps, so params and the injected APIs are
     * resolved only when the view model is first needed.
     */
    private val viewModel by viewModelDelegate { viewModelDeps.viewModel }
    /**
     * Built lazily because paymentTimerDelegate needs viewLifecycleOwner, which exists only once
     * the view has been created.
     */
    private val adapter by lazy {
        val imageLoader = ImageLoader.create(sdkContext()).get()
        AsyncListDifferDelegationAdapter(
            AdapterCallback(),
            paymentInfoDelegate { viewModel.onPaymentInfoClick() },
            createHeaderDelegate(),
            sbpPocketDelegate(
                imageLoader = imageLoader,
                onPocketClickListener = viewModel::onPocketClick,
                iconBaseUrl = params.settings.iconBaseUrl,
            ),
            createLogoAdapterDelegate(),
            createEmptySpaceDelegate(),
            selectBankDelegate(onSelectBankClick = viewModel::onSelectBankClick),
            paymentTimerDelegate(viewLifecycleOwner),
        )
    }

    override val createBinding = SbpSelectBankBindingInflater

    /**
     * The timer runs only between onStart and onStop, so a hidden screen does not keep ticking.
     */
    override fun onStart() {
        super.onStart()
        viewModel.startTimer()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopTimer()
    }

    /**
     * The binding is read before super.onViewCreated; the toolbar block below fetches it again
     * through getBinding().
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        val binding = getBinding()
        super.onViewCreated(view, bundle)
        registerBackPressAction { viewModel.onBackClick() }
        binding.recyclerView.adapter = adapter
        binding.proceedButton.setOnClickListener { viewModel.onProceedClick() }
        with(getBinding().appbarInclude.appbar) {
            setupToolbar(
                view = this,
                navIconAction = { viewModel.onBackClick() },
                forAnnouncementsClick = { viewModel.onAnnouncementsClick() },
            )
            setTitle(R.string.cp_sbp_withdraw_choose_bank)
            setNavigationIcon(R.drawable.cp_ic_arrow_back)
        }
        // Collection starts only while the view is at least started and stops with the view
        // lifecycle, so no updates reach a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.onEach { state ->
                binding.appbarInclude.appbar.menu.findItem(R.id.menu_item_announcements).isVisible =
                    state.hasAnnouncements
                binding.loader.render(state.loaderViewState)
                // The whole list is rebuilt on every state, and the differ computes the changes.
                // The order is fixed: payment info, then the timer only while timeLeft is
                // non-null, the one-click header with its pockets, the other-bank header with bank
                // selection, and the logo last.
                adapter.setItems(
                    listOf(state.paymentInfo) +
                            listOfNotNull(state.timeLeft?.let { PaymentTimerItem(it) }) +
                            BankHeaderItem(TextSource.ResText(R.string.cp_sbp_refill_select_pocket_one_click_header)) +
                            state.pocketItems +
                            BankHeaderItem(TextSource.ResText(R.string.cp_sbp_refill_select_pocket_another_bank_header)) +
                            SelectBankItem +
                            LogoItem(drawableRes = R.drawable.cp_ic_sbp_logo)
                )
            }.launchIn(this)
        }
    }

}
