/*
 * Shows deposit settings as a ViewPager whose pages are two prebuilt views: an Epoxy list of cards
 * and wallets, and a frame holding the receipt-channel list. createUi inflates the layout,
 * installs the pager adapter with no tabs and builds the footer delegate. setupUi then observes
 * the view model's tabs, list items, error messages and loading flag, and each emission redraws
 * the matching part. User actions come back through the internal listener methods, which the item
 * builders can reach because they receive this fragment, and are forwarded as
 * InternalDepositSettingsUiEvent values. Page switches, taps on empty list space, back presses and
 * dialog cancels all end card editing with CancelEditing, and the single tracked dialog is
 * dismissed before it is replaced and when the view is destroyed.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.domain.TypedScreen
import com.meldalor.core.ui.widget.TouchableEpoxyRecyclerView
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.core.fragment.base.BaseFragment
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.helper.ScreenByTypeHelper
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.config.ScreenChainConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.paymentsettings.commons.domain.depositsettings.event.InternalDepositSettingsUiEvent
import com.meldalor.paymentsettings.impl.fon.R
import com.meldalor.paymentsettings.impl.fon.ui.dialogcreator.SubmitDeleteCardCreator
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.depositsettings.DepositSettingsTab
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.depositsettings.IDepositSettingsViewModel
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import javax.inject.Named

/**
 * The constructor is internal, so code outside this module creates the fragment through
 * instantiate.
 */
class DepositSettingsFragment internal constructor(): BaseFragment<IDepositSettingsViewModel>() {
    companion object {
        fun instantiate(): Fragment = DepositSettingsFragment()
    }

    @Inject
    protected lateinit var appFeatures: IAppFeatures

    //region view
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    private lateinit var restrictionWidget: RestrictionWidgetContainer

    /**
     * Card and wallet page; it is handed to the pager adapter as the CARDS page view.
     */
    private lateinit var container1: TouchableEpoxyRecyclerView

    /**
     * Receipt page view given to the adapter for RECEIPTS; receiptRv inside it holds the channel
     * items.
     */
    private lateinit var receiptContainer: FrameLayout
    private lateinit var receiptRv: EpoxyRecyclerView

    /**
     * Assigned in createUi with no footer widget, so it is only usable once the view has been
     * created.
     */
    internal lateinit var footerViewDelegate: IFooterViewDelegate
    //endregion

    //region restrictions
    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent
    //endregion

    @Inject
    protected lateinit var intentHandler: IIntentHandler

    /**
     * Its onClearDisposables collects the subscriptions started by openScreenByLink, which end
     * when that scope clears.
     */
    @Inject
    @Named(value = "fragment_scopes_provider")
    public lateinit var rxScopeProvider: IScopesProvider

    @Inject
    protected lateinit var screenHelper: ScreenByTypeHelper

    //region Dialogs
    private var visibleDialog: IDialog? = null
    //endregion

    //region UI controllers
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Because also is inline, the return inside the lambda returns the inflated view from
        // createUi itself.
        inflater.inflate(R.layout.f_deposit_settings, container, false).also {
            viewPager = it.findViewById(R.id.view_pager)
            tabLayout = it.findViewById(R.id.tab_layout)
            restrictionWidget = it.findViewById(R.id.restriction_widget)
            container1 = it.findViewById(R.id.container1)
            container1.itemAnimator = null
            container1.setHasFixedSize(true)
            // Tapping list space that has no child under it ends any card editing and hides the
            // keyboard.
            container1.noChildClickListener = { cancelCardEditing() }

            receiptContainer = it.findViewById(R.id.receipt_container)
            receiptRv = it.findViewById(R.id.receipt_rv)
            receiptRv.itemAnimator = null
            receiptRv.setHasFixedSize(true)

            // The adapter starts with zero pages; pages appear only when displayTabs receives the
            // view model's tab list.
            viewPager.adapter = DepositSettingsAdapter(
                context = requireContext(),
                tabs = emptyList(),
                container1 = container1,
                container2 = receiptContainer
            )

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    //do nothing
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    //do nothing
                }

                // Switching pages ends card editing, so an edit started on one page does not stay
                // open on the other.
                override fun onPageSelected(position: Int) {
                    cancelCardEditing()
                }
            })

            // Built during createUi, so viewLifecycleOwner already refers to the view being
            // created.
            footerViewDelegate = FooterViewDelegate(
                vmDelegate = viewModel,
                footerWidget = null,
                router = router,
                rxScopeProvider = rxScopeProvider,
                intentHandler = intentHandler,
                context = requireContext(),
                role = role,
                lifecycleOwner = viewLifecycleOwner
            )

            // setupWithViewPager fills the tab strip from the adapter's page titles; with no tabs
            // yet, tabCount is 0 and the strip is hidden here.
            tabLayout.setupWithViewPager(viewPager)
            if (tabLayout.tabCount > 1) {
                if (!tabLayout.isVisible()) {
                    tabLayout.visibility = View.VISIBLE
                }
            } else {
                if (!tabLayout.isGone()) {
                    tabLayout.visibility = View.GONE
                }
            }

            return it
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop delivering when the view is
     * destroyed and are registered again on the next setupUi.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        initRestrictionWidget()
        viewModel.tabs.observe(viewLifecycleOwner) { displayTabs(tabs = it) }
        viewModel.cardWalletItems.observe(viewLifecycleOwner) { displayCardWalletItems(content = it) }
        viewModel.receiptItems.observe(viewLifecycleOwner) { displayReceiptItems(content = it) }
        viewModel.errorDialogMessage.observe(viewLifecycleOwner) { setupErrorDialogMessage(data = it) }
        viewModel.globalLoadingVisibility.observe(viewLifecycleOwner) { setupGlobalLoadingVisibility(isVisible = it) }
    }

    override fun onRestoreFromBackstack() {
        super.onRestoreFromBackstack()
        // Returning to this screen from the back stack asks the view model to load the data again.
        viewModel.handleUiEvent(InternalDepositSettingsUiEvent.LoadData)
    }

    //region Restrictions
    private fun initRestrictionWidget() {
        restrictionAgent.setup(
            LimitationsUtil::isLimitationShownForDeposit,
            router = router,
            role = ScreenRole.Modal()
        )
        // Both lambdas return true, so every limitation state the agent reports is eligible to
        // show in the widget.
        restrictionAgent.setupRestrictionWidget(
            container = restrictionWidget,
            limitationStateFilter = { true },
            shouldShowRestriction = { true }
        )
    }
    //endregion

    //region Tabs
    private fun displayTabs(tabs: List<DepositSettingsTab>) {
        // The cast holds because createUi always installs a DepositSettingsAdapter; assigning tabs
        // triggers notifyDataSetChanged, and the linked tab strip rebuilds its tabs.
        val adapter = viewPager.adapter as DepositSettingsAdapter
        adapter.tabs = tabs
        val view = tabLayout
        // For example, [CARDS, RECEIPTS] has size 2 and shows the strip, while [CARDS] alone hides
        // it because a single page needs no tabs.
        if (tabs.size > 1) {
            if (!view.isVisible()) {
                view.visibility = View.VISIBLE
            }
        } else {
            if (!view.isGone()) {
                view.visibility = View.GONE
            }
        }
    }
    //endregion

    //region Cards and Wallet
    private fun displayCardWalletItems(content: List<IViewObject>) {
        // Each emission rebuilds all Epoxy models of the card list from the new content through
        // the builder.
        container1.withModels(CardWalletItemsBuilder(content, this@DepositSettingsFragment))
    }

    internal fun onNewCardWalletClickListener() {
        viewModel.onNewCardWalletClicked()
    }

    internal fun onRenameClickListener(maskId: String) {
        viewModel.handleUiEvent(InternalDepositSettingsUiEvent.RenameCard(maskId = maskId))
    }

    internal fun onRemoveClickListener(maskId: String) {
        // The confirm action dismisses the dialog and then sends DeleteCard. Cancel dismisses it
        // and sends CancelEditing. Cancelling by back press or an outside touch is covered by the
        // cancel listener set in showDialog.
        showDialog(
            creator = SubmitDeleteCardCreator(
                onDeletionConfirmed = {
                    it.dismiss()
                    viewModel.handleUiEvent(InternalDepositSettingsUiEvent.DeleteCard(maskId = maskId))
                },
                onCancel = {
                    it.dismiss()
                    viewModel.handleUiEvent(InternalDepositSettingsUiEvent.CancelEditing)
                }
            ),
            isCancelable = true
        )
    }

    internal fun onEditSubmitClickListener(defaultName: String, newName: String, maskId: String) {
        // The arguments are passed by position in the order default name, new name, card mask id.
        viewModel.handleUiEvent(
            InternalDepositSettingsUiEvent.SubmitRenameCard(
                defaultName,
                newName,
                maskId
            )
        )
    }

    internal fun onAuthClickListener() {
        viewModel.onAuthClicked()
    }

    internal fun onRetryClickListener() {
        viewModel.handleUiEvent(InternalDepositSettingsUiEvent.RetryLoadData)
    }
    //endregion

    //region Receipt
    private fun displayReceiptItems(content: List<IViewObject>) {
        receiptRv.withModels(ReceiptItemsBuilder(content, this@DepositSettingsFragment))
    }

    internal fun onReceiptChannelClickListener(channel: ReceiptsPreferredChannel) {
        viewModel.handleUiEvent(InternalDepositSettingsUiEvent.SelectReceiptChannel(channel = channel))
    }
    //endregion

    //region Editing
    internal fun cancelCardEditing() {
        // The keyboard is hidden first, so no open rename field keeps it on screen after editing
        // ends.
        requireActivity().hideKeyboard()
        viewModel.handleUiEvent(InternalDepositSettingsUiEvent.CancelEditing)
    }
    //endregion

    private fun setupErrorDialogMessage(data: IErrorData) {
        // Shown straight through the router and not stored in visibleDialog; the description text
        // is resolved from a Context only when the dialog renders it.
        router.obtainDialog(
            dialogCreator = SimpleMessageContentCreator(
                message = IStringVO.Callback { data.getUiDescription(context = it) },
                config = DialogContentConfig.Builder()
                    .apply { setTitle(title = IStringVO.Resource(resId = R.string.err)) }
                    .build()
            )
        ).show()
    }

    private fun setupGlobalLoadingVisibility(isVisible: Boolean) {
        // The router's blocking progress dialog follows the loading flag: true shows it and false
        // hides it.
        if (isVisible) {
            router.showBlockingProgressDialog()
        } else {
            router.hideBlockingProgressDialog()
        }
    }

    private fun showDialog(creator: IDialogContentCreator<*>, isCancelable: Boolean) {
        // Only one dialog is tracked, so the previous one is dismissed before it is replaced.
        visibleDialog?.dismiss()
        requireActivity().hideKeyboard()
        visibleDialog = router.obtainDialog(dialogCreator = creator)
            .also {
                it.setCancelable(isCancelable)
                // Cancelling the dialog without one of its buttons still ends card editing in the
                // view model.
                it.setOnCancelListener {
                    viewModel.handleUiEvent(InternalDepositSettingsUiEvent.CancelEditing)
                }
            }
        visibleDialog?.show()
    }

    internal fun showScreenByType(type: String) {
        // A type that the helper cannot resolve returns null, and then nothing opens.
        screenHelper.getScreenByType(type = type)?.let {
            // Using when as an expression through ensureExhaustive makes the compiler require a
            // branch for every TypedScreen subtype.
            when (it) {
                is TypedScreen.Url -> router.openScreen(
                    payload = if (it.isExternal) {
                        WebPayload.external(url = it.url)
                    } else {
                        WebPayload.internal(url = it.url, title = it.title, null)
                    }
                )
            }.ensureExhaustive()
        }
    }

    internal fun openScreenByLink(uriString: String) {
        val uri = Uri.parse(uriString)
        // Uri.parse does not validate the string, so this check decides whether the app's intent
        // handler can route the link.
        if (intentHandler.uriCanBeHandled(uri = uri)) {
            // From a primary screen the link opens as a modal chain; from any other role it is
            // pushed forward in the current chain.
            val chainConfig = if (role is ScreenRole.Primary) {
                ScreenChainConfig.ForwardModal()
            } else {
                ScreenChainConfig.Forward()
            }
            // subscribe() starts the handling, and addTo ties the subscription to the fragment's
            // clear scope.
            intentHandler
                .handleUriWithDefaultHandler(
                    context = requireActivity(),
                    router = router,
                    url = uriString,
                    chainConfig = chainConfig
                )
                .subscribe()
                .addTo(rxScopeProvider.onClearDisposables)
        } else {
            // Links the handler cannot route open in the internal web screen with an empty title.
            router.openScreen(
                payload = WebPayload.internal(
                    url = uriString,
                    title = IStringVO.Plain(text = ""),
                    null
                )
            )
        }
    }

    override fun handleBackPressed(): Boolean {
        // While editing, back only cancels the edit and consumes the press, so the screen stays
        // open.
        if (viewModel.isEditMode()) {
            viewModel.handleUiEvent(InternalDepositSettingsUiEvent.CancelEditing)
            return true
        }
        return super.handleBackPressed()
    }

    override fun onDestroyView() {
        // The tracked dialog is dismissed before the view is torn down, so it does not outlive the
        // fragment's view.
        visibleDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Pages are the two views passed in, returned as-is by position, so their content lives in the
     * fragment rather than the adapter.
     */
    private class DepositSettingsAdapter(
        val context: Context,
        tabs: List<DepositSettingsTab>,
        val container1: View,
        val container2: View
    ) : PagerAdapter() {

        /**
         * Setting tabs notifies the pager and any linked tab strip so they re-query the count, the
         * page titles and the items.
         */
        var tabs: List<DepositSettingsTab> = tabs
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            when (tabs[position]) {
                DepositSettingsTab.CARDS -> container1
                DepositSettingsTab.RECEIPTS -> container2
            }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as the key, so equality with the view
            // identifies the page.
            return view == obj
        }

        /**
         * The page views are owned by the fragment and reused, so nothing is removed when the
         * pager drops a page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            //do nothing
        }

        override fun getCount(): Int {
            return tabs.size
        }

        /**
         * These strings become the tab labels through setupWithViewPager.
         */
        override fun getPageTitle(position: Int): CharSequence =
            when (tabs[position]) {
                DepositSettingsTab.CARDS -> context.getString(R.string.deposit_settings_card_and_wallet)
                DepositSettingsTab.RECEIPTS -> context.getString(R.string.deposit_settings_send_receipt)
            }
    }
}
