package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain.PurchaseChannel
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

/**
 * Lists the purchase channels as selectable operators and opens the phone input step for the
 * checked one.
 */
internal class MobileWithdrawalSelectOperatorFragment :
    BaseBindingFragment<CpFragmentMobileWithdrawalBinding>() {

    /**
     * Built lazily from the fragment arguments, so it must not be touched before they are set. The
     * channel list and summary are required and throw if missing; announcements may be absent.
     */
    private val screenModel: PaymentScreenModel by lazy {
        PaymentScreenModel(
            requireArguments().getParcelableArrayList<PurchaseChannel>("ARG_PURCHASE_CHANNELS")!!,
            requireArguments().getParcelable<AnnouncementsResponse>("ARG_ANNOUNCEMENTS"),
            requireArguments().getParcelable<PaymentSummary>("ARG_SUMMARY")!!,
            DependencyContainer.get(),
            SingletonComponentRegistry.getOrCreate(WithdrawalScope::class.java, WithdrawalScope.Factory.Default),
        )
    }

    /**
     * The view model comes from the screen model rather than being built here, so it is created
     * with the same arguments and scope.
     */
    private val viewModel: MobileWithdrawalViewModel by viewModelDelegate { screenModel.modelLazy.value }

    private val adapter: AsyncListDifferDelegationAdapter<Any> by lazy {
        // Bound once when the adapter is first created, so every row calls the same view model
        // instance.
        val onPurchaseChannelClick = viewModel::onChannelClick
        val imageLoader = PaymentComponentImpl.forSession(sessionId).imageLoader
        // The item order is paymentInfo, header, then channel rows, matching the list built in
        // presenterStateUpdates.
        AsyncListDifferDelegationAdapter<Any>(
            ItemDiffCallback(),
            paymentInfoDelegate(viewModel::onLegalInfoClick),
            createHeaderDelegate(),
            adapterDelegateViewBinding<PurchaseChannelItem, Any, CpFragmentSelectionItemBinding>(
                { layoutInflater, parent ->
                    CpFragmentSelectionItemBinding.inflate(layoutInflater, parent, false)
                }
            ) {
                bind {
                    with(binding) {
                        text.setState(
                            PaymentInfoTextState(
                                name = item.brief.name,
                                message = item.brief.message
                            )
                        )
                        description.text = item.brief.provider.name
                        // The checked state comes only from the item, so a click must produce a
                        // new state before the radio button changes.
                        itemRoot.radioButton.isChecked = item.isChecked

                        itemRoot.root.setOnClickListener {
                            onPurchaseChannelClick(item.purchaseChannel)
                        }

                        imageView.setImage(
                            imageLoader = imageLoader,
                            payload = item.brief.provider.smallImage,
                            height = R.dimen.cp_icon_height_normal,
                            width = R.dimen.cp_icon_width_small
                        )
                    }
                }
            },
        )
    }

    override fun createBinding(): (LayoutInflater) -> CpFragmentMobileWithdrawalBinding =
        CpFragmentMobileWithdrawalBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appbarInclude.appbar.setupAnnouncementsToolbar(
            onBackPressed = viewModel::onBackClick,
            onAnnouncementsClick = viewModel::onAnnouncementClick
        )
        binding.appbarInclude.appbar.setNavigationIcon(R.drawable.cp_ic_arrow_back)
        binding.appbarInclude.appbar.setTitle(R.string.cp_title_withdraw)

        // Animations are turned off, so replacing the whole list on each state does not make the
        // rows flicker.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.mainButton.setOnClickListener(::onContinueClick)

        // Collection runs only while the view is at least started and stops with the view
        // lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenterStateUpdates()
        }
    }

    /**
     * Each state rebuilds the full list: the summary header, a fixed "choose operator" header,
     * then one row per channel.
     */
    private suspend fun presenterStateUpdates() {
        viewModel.stateFlow
            .onEach { state ->
                adapter.items = listOf<Any>(
                    state.header,
                    HeaderItem(TextSource.DialogTextResource(R.string.cp_mobile_withdrawal_choose_operator))
                ) + state.viewStates
                // This assumes the announcements menu item already exists, which means
                // setupAnnouncementsToolbar must have run first.
                binding.appbarInclude.appbar.menu
                    .findItem(R.id.menu_item_announcements)
                    .isVisible = state.announcementsVisible
                binding.mainButton.isEnabled = state.enabled
            }
            .collect()
    }

    // Opens the next step for the checked operator, if any
    private fun onContinueClick(view: View) {
        viewModel.logger.log(message = MainButtonClickMessage)
        // The first checked row wins. With no checked row, or a row without a channel, the click
        // only logs.
        val selectedChannel = viewModel.state.viewStates.firstOrNull { it.isChecked }

        val purchaseChannel = selectedChannel?.purchaseChannel
        if (purchaseChannel == null) {
            viewModel.logger.logInfo(message = NullChannelMessage)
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
