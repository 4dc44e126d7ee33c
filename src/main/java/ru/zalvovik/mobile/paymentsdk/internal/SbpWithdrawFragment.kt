package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.zalvovik.mobile.paymentsdk.R

/**
 * Withdrawal screen for picking a pocket; the chosen pocket is passed on as a WithdrawB2c
 * destination when the user proceeds.
 */
internal class SbpWithdrawFragment : BaseBindingFragment<CpFragmentSbpWithdrawBinding>() {
    private val presenterLazy: Lazy<SbpWithdrawPresenter> = lazy {
        // The "args" parcelable is required; a fragment created without it throws on first use of
        // the presenter.
        val args = requireArguments().getParcelable<SbpWithdrawArgs>("args")!!
        SbpWithdrawPresenter(
            args.paymentSummary,
            args.announcementsResponse,
            args.pockets,
            ServiceLocator.getPaymentApi(),
            ComponentFactory.getComponent(LoggerComponent::class.java, LoggerComponent.factory)
        )
    }

    /**
     * The view model is built from the presenter's values, so the presenter is only created when
     * the view model is first needed.
     */
    private val viewModel: SbpWithdrawViewModel by viewModelDelegate {
        with(presenterLazy.value) {
            SbpWithdrawViewModel(
                pockets,
                paymentSummary,
                announcementsResponse,
                paymentApi.router,
                component.logger
            )
        }
    }

    /**
     * Each pocket tap is logged before it reaches the view model as a SelectPocketAction.
     */
    private val adapter: AsyncListDifferDelegationAdapter<PocketItem> = createPocketsAdapter { item ->
        viewModel.logger.debug(message = PocketClickLogger(item))
        viewModel.handleAction(SelectPocketAction(item))
    }

    override val bindingInflater: (LayoutInflater) -> CpFragmentSbpWithdrawBinding
        get() = CpFragmentSbpWithdrawBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // System back and the toolbar arrow both end the flow with CANCELLED.
        registerBackPressAction {
            viewModel.logger.debug(message = OnBackClick)
            viewModel.router.finishWithResult(ZalvovikPaymentSdkContract.Result.CANCELLED)
        }

        with(binding) {
            pockets.adapter = this@SbpWithdrawFragment.adapter
            mainButtonInclude.primaryButton.setText(R.string.cp_proceed)
            mainButtonInclude.primaryButton.setOnClickListener { onSubmitClick(it) }
            paymentInfo.setOnInfoIconClickListener {
                viewModel.logger.debug(message = LegalInfoClick)
                viewModel.router.openLegalInformation()
            }
            appbarInclude.appbar.setupAnnouncementsToolbar(
                onNavigationIconClick = {
                    viewModel.logger.debug(message = OnBackClick)
                    viewModel.router.finishWithResult(ZalvovikPaymentSdkContract.Result.CANCELLED)
                },
                onAnnouncementIconClick = {
                    viewModel.logger.debug(message = AnnouncementClick)
                    viewModel.router.navigateTo(
                        AnnouncementsScreen(viewModel.announcementsResponse!!.joinAnnouncementTexts())
                    )
                }
            )
            appbarInclude.appbar.setTitle(R.string.cp_title_withdraw)
            appbarInclude.appbar.setNavigationIcon(R.drawable.cp_ic_arrow_back)
        }

        // Collection runs only while the view is started, so binding is never touched after the
        // view is gone.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.onEach { state ->
                with(binding) {
                    // The announcements menu item is shown only when the state reports
                    // announcements.
                    appbarInclude.appbar.menu.findItem(R.id.menu_item_announcements).isVisible =
                        state.hasAnnouncements
                    paymentInfo.render(state.paymentInfoViewState)
                }
                adapter.items = state.pockets
            }.launchIn(scope = this)
        }
    }

    private fun onSubmitClick(view: View) = with(viewModel) {
        logger.debug(message = OnProceedClick)

        // The first checked pocket is used; with none checked, an error is logged and nothing
        // navigates.
        val pocketItem = currentState.pockets.firstOrNull { it.isChecked }

        if (pocketItem == null) {
            logger.error(null, SelectedPocketNullMessage)
        } else {
            router.navigateTo(
                PocketSelectionFragmentFactory(
                    PaymentDestination.WithdrawB2c(pocketItem.pocket),
                    paymentSummary,
                    announcementsResponse
                )
            )
        }
    }

    internal companion object
}
