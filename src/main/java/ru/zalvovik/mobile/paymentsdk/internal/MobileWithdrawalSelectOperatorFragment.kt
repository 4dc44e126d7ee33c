/*
 * Shows a withdrawal screen where the user picks a mobile operator, built from fragment arguments
 * that feed a view model. Each state emitted by the view model rebuilds the list as a payment info
 * item, a header and the operator rows, and updates the announcements menu item and the main
 * button. Tapping the button reads the current state, takes the first checked operator and asks
 * the router to open the phone input screen with the same payment summary and announcements.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain.PurchaseChannel
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class MobileWithdrawalSelectOperatorFragment :
    BaseBindingFragment<CpFragmentMobileWithdrawalBinding>() {

    /**
     * Reads the arguments on first use, so they must already be set. A missing channel list or
     * summary throws on the !! operator, while announcements may be absent and stay null.
     */
    private val screenModel: MobileWithdrawalModelHolder by lazy {
        MobileWithdrawalModelHolder(
            requireArguments().getParcelableArrayList<PurchaseChannel>("ARG_PURCHASE_CHANNELS")!!,
            requireArguments().getParcelable<AnnouncementsResponse>("ARG_ANNOUNCEMENTS"),
            requireArguments().getParcelable<PaymentSummary>("ARG_SUMMARY")!!,
            ServiceLocator2.createLocator(),
            PaymentComponent4.createComponent(),
        )
    }

    private val viewModel: MobileWithdrawalViewModel by viewModelDelegate { screenModel.modelLazy }

    /**
     * The header and payment info delegates have other item types, so they are cast to the list
     * type this adapter expects.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter: AsyncListDifferDelegationAdapter<Any> by lazy {
        // Row clicks and the legal info action both go to the same view model.
        val onPurchaseChannelClick = PurchaseChannelClickReference(viewModel)
        val imageLoader = PaymentComponentImpl.create(sessionId).getStore()
        AsyncListDifferDelegationAdapter<Any>(
            ItemDiffCallback(),
            paymentInfoDelegate(LegalInfoClickAction2(viewModel)) as AdapterDelegate<List<Any>>,
            createHeaderDelegate() as AdapterDelegate<List<Any>>,
            adapterDelegateViewBinding<PurchaseChannelViewState, Any, ProductRowBinding>(
                { layoutInflater, parent ->
                    ProductRowBinding.inflate(layoutInflater, parent, false)
                },
                block = PurchaseChannelDelegate(onPurchaseChannelClick, imageLoader),
            ),
        )
    }

    override fun createBinding(): (LayoutInflater) -> CpFragmentMobileWithdrawalBinding =
        CpFragmentMobileWithdrawalBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appbarInclude.appbar.setupAnnouncementsToolbar(
            onBackClickedAction = viewModel::onBackClick,
            onAnnouncementClickedAction = viewModel::onAnnouncementClick
        )
        binding.appbarInclude.appbar.setNavigationIcon(R.drawable.cp_ic_arrow_back)
        binding.appbarInclude.appbar.setTitle(R.string.cp_title_withdraw)

        // Removing the item animator means replacing the whole list on each state change is drawn
        // without item animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.mainButton.setOnClickListener(::onContinueClick)

        // Collection runs only while the view is at least started and suspends when it drops below
        // that.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenterStateUpdates()
        }
    }

    /**
     * For example, a state with three channels gives five items: payment info, the header, then
     * the three rows in the state's order.
     */
    private suspend fun presenterStateUpdates() {
        viewModel.getStateFlow()
            .onEach { state ->
                adapter.items = listOf<Any>(
                    state.paymentInfoViewState,
                    HeaderItem(TextSource.ResText(R.string.cp_mobile_withdrawal_choose_operator))
                ) + state.purchaseChannels
                binding.appbarInclude.appbar.menu
                    .findItem(R.id.menu_item_announcements)
                    .isVisible = state.hasAnnouncements
                binding.mainButton.isEnabled = state.isNextButtonEnabled
            }
            .collect()
    }

    // Opens the next step for the checked operator, if any
    private fun onContinueClick(view: View) {
        viewModel.logger.log(log = MainButtonClickMessage)
        // If several channels are marked checked, only the first in list order is used.
        val selectedChannel = viewModel.getState().purchaseChannels.firstOrNull { it.isChecked }

        val purchaseChannel = selectedChannel?.purchaseChannel
        // With no checked channel, the click is only logged and no navigation happens.
        if (purchaseChannel == null) {
            viewModel.logger.logInfo(log = NullChannelMessage)
            return
        }

        viewModel.appRouter.navigate(
            OperatorSelectScreenFactory(
                selectedPurchaseChannel = purchaseChannel,
                paymentSummary = viewModel.paymentSummary,
                announcements = viewModel.announcementsResponse,
            )
        )
    }

    companion object
}
