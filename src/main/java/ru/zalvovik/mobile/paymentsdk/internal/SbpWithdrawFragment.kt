/*
 * Shows the SBP withdraw screen, which has a list of pockets, a payment info block and a toolbar
 * with announcements. The view model is built on first use from the "args" parcelable and from the
 * shared network and analytics components. Each UI handler logs a label through viewModel.logger.
 * It then either updates the view model state or moves through viewModel.appRouter. While the view
 * is started, the state flow sets whether the announcements item is shown, renders the payment
 * info and fills the pockets list. Proceed takes the first checked pocket and opens the next
 * screen, or logs an error when no pocket is checked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.zalvovik.mobile.paymentsdk.R

internal class SbpWithdrawFragment : BaseBindingFragment<CpFragmentSbpWithdrawBinding>() {
    private val argsLazy: Lazy<SbpWithdrawArgs> = lazy {
        // The "args" parcelable is required; a fragment created without it throws on first use of
        // the view model.
        requireArguments().getParcelable<SbpWithdrawArgs>("args")!!
    }

    /**
     * The view model is built from the arguments, so they are only read when the view model is
     * first needed.
     */
    private val viewModel: SbpWithdrawViewModel by viewModelDelegate {
        // The pockets, summary and announcements come from the arguments; the network API and
        // analytics come from ServiceLocator2 and PaymentComponent4.
        with(argsLazy.value) {
            SbpWithdrawViewModel(
                pockets,
                paymentSummary,
                announcementsResponse,
                ServiceLocator2.createLocator().networkApi,
                PaymentComponent4.createComponent().analytics
            )
        }
    }

    /**
     * Each pocket tap is logged before it reaches the view model, which marks that pocket selected.
     */
    private val adapter: AsyncListDifferDelegationAdapter<SbpPocketViewState> = createPocketsAdapter { item ->
        viewModel.logger.logDebug(log = PocketClickLogger(item))
        viewModel.updateState(MarkSelectedPocketMapper(item))
    }

    override fun createBinding(): (LayoutInflater) -> CpFragmentSbpWithdrawBinding =
        CpFragmentSbpWithdrawBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The system back press and the toolbar back button both log OnBackClickLabel and finish
        // with CANCELLED, so a change to one should be made to the other.
        registerBackPressAction {
            viewModel.logger.logDebug(log = OnBackClickLabel)
            viewModel.appRouter.finishWithResult(ZalvovikPaymentSdkContract.Result.CANCELLED)
        }

        with(binding) {
            // The qualified name points at the fragment's pockets adapter from inside the binding
            // receiver.
            pockets.adapter = this@SbpWithdrawFragment.adapter
            mainButtonInclude.primaryButton.setText(R.string.cp_proceed)
            mainButtonInclude.primaryButton.setOnClickListener { onSubmitClick(it) }
            paymentInfo.setOnInfoIconClickListener {
                viewModel.logger.logDebug(log = LegalInfoClickLogger)
                ActionHelper.dispatchAction(viewModel.appRouter)
            }
            appbarInclude.appbar.setupAnnouncementsToolbar(
                onBackClickedAction = {
                    viewModel.logger.logDebug(log = OnBackClickLabel)
                    viewModel.appRouter.finishWithResult(ZalvovikPaymentSdkContract.Result.CANCELLED)
                },
                onAnnouncementClickedAction = {
                    viewModel.logger.logDebug(log = AnnouncementClickLabel)
                    viewModel.appRouter.navigateTo(
                        AnnouncementDialogItem(viewModel.announcements!!.joinAnnouncementTexts())
                    )
                }
            )
            appbarInclude.appbar.setTitle(R.string.cp_title_withdraw)
            appbarInclude.appbar.setNavigationIcon(R.drawable.cp_ic_arrow_back)
        }

        // Collection runs only while the view lifecycle is at least STARTED, and it stops with the
        // view lifecycle, so binding is only touched while the view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getStateFlow().onEach { state ->
                with(binding) {
                    appbarInclude.appbar.menu.findItem(R.id.menu_item_announcements).isVisible =
                        state.hasAnnouncements
                    paymentInfo.render(state.paymentInfoViewState)
                }
                // The adapter diffs the new list against the previous one off the main thread, so
                // unchanged pockets keep their view holders.
                adapter.items = state.pockets
            }.launchIn(scope = this)
        }
    }

    private fun onSubmitClick(view: View) = with(viewModel) {
        logger.logDebug(log = OnProceedClickLabel)

        // If several pockets are checked, the first in list order wins. If none is checked, the
        // value is null and the screen stays as it is.
        val pocketItem = getState().pockets.firstOrNull { it.isChecked }

        if (pocketItem == null) {
            logger.logError(log = SelectedPocketNullMessageLambda())
        } else {
            // The selected pocket is wrapped in a WithdrawB2c route, and the view model's summary
            // and announcements are passed along to the next screen.
            appRouter.navigateTo(
                PocketSelectionFragmentFactory(
                    PaymentRoute.WithdrawB2c(pocketItem.pocket),
                    paymentSummary,
                    announcements
                )
            )
        }
    }

    internal companion object
}
