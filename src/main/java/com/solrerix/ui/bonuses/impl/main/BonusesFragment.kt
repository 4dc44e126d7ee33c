/*
 * Hosts a bonuses screen with two pages, rewards and promotions, and keeps its views in step with
 * the view model. Each view-model stream bound in onBindViewModel drives one update method, which
 * redraws the reward list and kind filters, switches the promo-code controls, shows results or
 * blocking progress, and opens links. The toolbar switch widget sends page choices back to the
 * view model. Dialogs go through showDialog, which remembers only the latest one in dialog, while
 * the promo-code dialog is also kept in promoDialog and its creator in promoCodeDialogCreator.
 * Together these let showPromoCodeResult tell whether the promo-code dialog is still open.
 */
package com.solrerix.ui.bonuses.impl.main

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.IHistoryCouponDetailsViewDelegate
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.IHistoryCouponDetailsViewFactory
import com.solrerix.ui.bonuses.api.data.BonusesPageType
import com.solrerix.ui.bonuses.api.data.BonusesPayloadV2
import com.solrerix.ui.bonuses.api.delegate.bonusdetails.IBonusDetailsViewDelegate
import com.solrerix.ui.bonuses.api.delegate.bonusdetails.IBonusDetailsViewFactory
import com.solrerix.ui.bonuses.impl.R
import com.solrerix.ui.bonuses.impl.databinding.FBonuses2Binding
import com.solrerix.ui.bonuses.impl.main.data.RewardListState
import com.solrerix.ui.bonuses.impl.main.data.promocode.EnterPromoCodeState
import com.solrerix.ui.bonuses.impl.main.data.promocode.PromoCodeResult
import com.solrerix.ui.bonuses.impl.main.dialog.EnterPromoCodeCreator
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.solrerix.ui.core.theme.FragmentToolbarBurgerClickListener
import com.solrerix.ui.footer.api.IFooterViewDelegate
import com.solrerix.ui.footer.api.IFooterViewDelegateFactory
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectItemVO
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectVO
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectWidget
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.ContentViewPaddingUpdater
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.HasDrawerItemDescription
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class BonusesFragment : Hilt_BonusesFragment(), HasDrawerItemDescription {

    companion object {

        /**
         * The dialog tag that marks the promo-code dialog; showPromoCodeResult compares the
         * current dialog's tag with it.
         */
        private const val TAG_ENTER_PROMO = "enter_promo"

        /**
         * Attaches the payload to a new fragment; onCreateContentView reads it back later through
         * getPayload.
         */
        fun instantiate(payload: BonusesPayloadV2): BonusesFragment =
            BonusesFragment().addPayload(payload)
    }

    override val viewModelClass = BonusesViewModel::class.java

    /**
     * Each view-model stream is routed to one update method below, which reaches binding. Updates
     * are therefore expected only while the content view exists.
     */
    override fun onBindViewModel(viewModel: IBonusesViewModel) {
        // Keeps the toolbar switch in step when the view model changes the page, for example after
        // a click goes through onPageTypeClicked.
        viewModel.pageType.bindTo { pageType ->
            bonusAndPromoPageTypeSwitchWidget.selectItem(pageType.name)
        }
        viewModel.rewardsState.bindTo(::updateContent)
        viewModel.enterPromoCodeState.bindTo(::updatePromoCodeState)
        viewModel.promoCodeResult.bindTo(::showPromoCodeResult)
        viewModel.rewardKindFilters.bindTo(::updateKindFilters)
        // Null URLs from the event stream are dropped, so openWebPage only ever receives a value.
        viewModel.openWebPageEvent.bindTo { url -> url?.let(::openWebPage) }
        viewModel.blockingDialogEvent.bindTo(::showBlockingDialog)
    }

    private var _binding: FBonuses2Binding? = null
    /**
     * Reading binding outside the window from onCreateContentView to onDestroyView fails in
     * checkNotNull with IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Asks the drawer to pick the Bonuses item when this screen is shown; openWebPage passes
     * Retain instead, so the web page keeps that selection.
     */
    override val drawerMenuItemPolicy: MutableLiveData<out DrawerMenuItemPolicy> =
        MutableLiveData(DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Bonuses))

    /**
     * Created in onToolbarCreated; the pageType binding calls selectItem on it, so it must exist
     * before the first page type is delivered.
     */
    private lateinit var bonusAndPromoPageTypeSwitchWidget: ToolbarSelectWidget

    override fun onToolbarCreated(toolbar: Toolbar) {
        super.onToolbarCreated(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_menu)
        // The safe cast means a host activity that doesn't implement
        // FragmentToolbarBurgerClickListener simply ignores the tap.
        toolbar.setNavigationOnClickListener { (activity as? FragmentToolbarBurgerClickListener)?.onFragmentToolbarBurgerClick() }

        bonusAndPromoPageTypeSwitchWidget = ToolbarSelectWidget(
            requireContext(), null, 0, R.style.Widget_Meldalor_ToolbarSelect
        ).also { widget ->
            val items = listOfNotNull(
                getToolbarItemVO(BonusesPageType.BONUSES),
                getToolbarItemVO(BonusesPageType.PROMOTION),
            )
            // Starts with BONUSES selected until the view model's pageType says otherwise.
            widget.acceptState(
                ToolbarSelectVO(
                    items,
                    selectedItemId = BonusesPageType.BONUSES.name,
                )
            )
            // Item ids are enum names, so the id maps back to a page type by name; an unknown id
            // maps to null and nothing is sent to the view model.
            widget.setOnItemClickListener { itemId ->
                when (itemId) {
                    BonusesPageType.BONUSES.name -> BonusesPageType.BONUSES
                    BonusesPageType.PROMOTION.name -> BonusesPageType.PROMOTION
                    else -> null
                }?.let { pageType ->
                    viewModel.onPageTypeClicked(pageType)
                }
            }
        }

        toolbar.addView(bonusAndPromoPageTypeSwitchWidget)
    }

    /**
     * Uses the enum name as the item id, which is the same key that selectItem and the click
     * listener rely on.
     */
    private fun getToolbarItemVO(pageType: BonusesPageType): ToolbarSelectItemVO {
        val id = pageType.name
        return when (pageType) {
            BonusesPageType.BONUSES -> ToolbarSelectItemVO(
                id = id, title = IStringVO.Resource(R.string.bonuses_rewards_title)
            )

            BonusesPageType.PROMOTION -> ToolbarSelectItemVO(
                id = id, title = IStringVO.Resource(R.string.bonuses_promos_title)
            )
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FBonuses2Binding.inflate(inflater, container, false)
        binding.itemsErv.layoutManager = LinearLayoutManager(requireContext())

        // The delegated payload is read inside the click listener, at click time, not when the
        // view is created.
        val payload by getPayload<BonusesPayloadV2>()
        with(binding.enterPromoCodeWidget) {
            // Inline submissions go straight to the view model, while submissions from the dialog
            // also call onPromoCodeActionConsumed.
            setOnPromoSubmitCallback(viewModel::onEnterPromoCodeClicked)
        }
        binding.enterPromoCodeBtn.setOnClickListener { showEnterPromoDialog(payload.promocode) }

        // Both init calls use binding or viewLifecycleOwner, so they must run after inflation.
        initRestrictionWidget()
        initViewDelegate()

        // Adjusts the list padding from the bottom sticky container, so the last items aren't
        // hidden behind it.
        ContentViewPaddingUpdater(
            rootView = binding.root,
            contentView = binding.itemsErv,
            bottomDependentViews = listOf(binding.bottomStickyContainer),
        )
        return binding.root
    }

    /**
     * Dialogs and detail delegates are dismissed while the view still exists; the binding is
     * cleared only after super.onDestroyView.
     */
    override fun onDestroyView() {
        historyCouponDetailsViewDelegate?.dismiss()
        bonusDetailsViewDelegate?.dismiss()
        dialog?.dismiss()
        promoDialog?.dismiss()
        super.onDestroyView()
        _binding = null
    }

    private fun initRestrictionWidget() {
        restrictionAgent.setup(
            PresentLimitationFilter,
            router = router,
            role = ScreenRole.Modal(),
        )
        // shouldShowRestriction always returns true, so whether the widget shows depends only on
        // PresentLimitationFilter and the agent.
        restrictionAgent.setupRestrictionWidget(
            container = binding.restrictionWidget,
            limitationStateFilter = PresentLimitationFilter,
            shouldShowRestriction = { true }
        )
    }

    @Inject
    lateinit var bonusDetailsViewFactory: IBonusDetailsViewFactory

    private var bonusDetailsViewDelegate: IBonusDetailsViewDelegate? = null

    @Inject
    lateinit var historyCouponDetailsViewFactory: IHistoryCouponDetailsViewFactory

    private var historyCouponDetailsViewDelegate: IHistoryCouponDetailsViewDelegate? = null

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var footerViewDelegateFactory: IFooterViewDelegateFactory

    /**
     * Assigned in initViewDelegate. Reading it before onCreateContentView throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var footerViewDelegate: IFooterViewDelegate

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var systemPushSettingsViewDelegate: ISystemPushSettingsDialogViewDelegate

    /**
     * Each delegate is tied to viewLifecycleOwner, so they are created again for every new view
     * and stop with it.
     */
    private fun initViewDelegate() {
        historyCouponDetailsViewDelegate = historyCouponDetailsViewFactory.createViewDelegate(
            viewLifecycleOwner, viewModel, clock, router
        )
        bonusDetailsViewDelegate = bonusDetailsViewFactory.createBonusDetailsViewDelegate(
            viewLifecycleOwner, viewModel, router
        )
        footerViewDelegate = footerViewDelegateFactory.createFooterViewDelegate(
            viewLifecycleOwner = viewLifecycleOwner,
            vmDelegate = viewModel,
            footerWidget = null,
            router = router,
            intentHandler = intentHandler,
            context = requireContext(),
            role = ScreenRole.Primary(),
        )
        systemPushSettingsViewDelegate.observe(viewLifecycleOwner, viewModel)
    }

    /** State */

    private var promoCodeDialogCreator: EnterPromoCodeCreator? = null

    /**
     * Visibility is set only when it differs. An empty list hides the filter row and skips the
     * model rebuild.
     */
    internal fun updateKindFilters(items: List<IViewObjectV2>) {
        if (items.isEmpty()) {
            if (!binding.kindFiltersContainer.isGone) {
                binding.kindFiltersContainer.visibility = View.GONE
            }
        } else {
            if (!binding.kindFiltersContainer.isVisible) {
                binding.kindFiltersContainer.visibility = View.VISIBLE
            }
            binding.kindFiltersRcv.withModels(UpdateKindFiltersModels(items, this))
        }
    }

    internal fun updateContent(rewardsState: RewardListState) {
        // Rebuilds the whole reward list from the state; RewardsListBuilder receives the fragment
        // as well as the state.
        binding.itemsErv.withModels(RewardsListBuilder(rewardsState, this))
    }

    /**
     * Only one promo-code control shows at a time: Hidden hides both, Button shows only the
     * button, and Input shows only the inline widget.
     */
    internal fun updatePromoCodeState(enterPromoCodeState: EnterPromoCodeState) {
        when (enterPromoCodeState) {
            is EnterPromoCodeState.Hidden -> {
                if (!binding.enterPromoCodeWidget.isGone) {
                    binding.enterPromoCodeWidget.visibility = View.GONE
                }
                if (!binding.enterPromoCodeBtn.isGone) {
                    binding.enterPromoCodeBtn.visibility = View.GONE
                }
            }

            is EnterPromoCodeState.Button -> {
                if (!binding.enterPromoCodeWidget.isGone) {
                    binding.enterPromoCodeWidget.visibility = View.GONE
                }
                if (!binding.enterPromoCodeBtn.isVisible) {
                    binding.enterPromoCodeBtn.visibility = View.VISIBLE
                }
                // For example, Button with requestFocus true and a promocode of "X" hides the
                // widget, shows the button and opens the dialog pre-filled with "X".
                if (enterPromoCodeState.requestFocus) {
                    showEnterPromoDialog(enterPromoCodeState.promocode)
                }
            }

            is EnterPromoCodeState.Input -> {
                if (!binding.enterPromoCodeWidget.isVisible) {
                    binding.enterPromoCodeWidget.visibility = View.VISIBLE
                }
                if (!binding.enterPromoCodeBtn.isGone) {
                    binding.enterPromoCodeBtn.visibility = View.GONE
                }
                if (enterPromoCodeState.requestFocus) {
                    binding.enterPromoCodeWidget.requestFocusAndShowKeyboard()
                }

                // A null promocode leaves the text already in the widget unchanged.
                enterPromoCodeState.promocode?.let { promocode ->
                    binding.enterPromoCodeWidget.setText(promocode)
                }
            }
        }
    }

    internal fun showPromoCodeResult(promoCodeResult: PromoCodeResult) {
        // The shared dialog field holds whichever dialog was shown last, so checking its tag, along
        // with the creator that closing the dialog clears, tells whether the promo-code dialog is
        // the one on screen; if it is not, a fresh one is opened so the result has somewhere to be
        // shown.
        val isPromoDialogShowing = dialog?.tag == TAG_ENTER_PROMO && promoCodeDialogCreator != null
        if (isPromoDialogShowing.not()) {
            showEnterPromoDialog(promocode = null)
        }

        // The dialog's submit callback made it non-cancelable while the request ran; a result
        // makes it cancelable again.
        dialog?.setCancelable(true)

        when (promoCodeResult) {
            is PromoCodeResult.Success -> {
                // Passes whether the dialog was already open before this result arrived. If it
                // wasn't, it was reopened just above.
                promoCodeDialogCreator?.contentView?.showSuccess(dialog, isPromoDialogShowing)
                binding.enterPromoCodeWidget.revertToInitialState()
            }

            is PromoCodeResult.Error -> {
                val config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.err)
                    addSimpleDismissButton()
                    // The inline widget is reset only when the error dialog closes, so its text
                    // stays visible until then.
                    doOnClose = { binding.enterPromoCodeWidget.revertToInitialState() }
                }.build()
                val contentCreator = SimpleMessageContentCreator(
                    message = promoCodeResult.description, config = config
                )
                // For example, if the user closed the promo dialog and an error arrives, a new
                // promo dialog opens, then the error dialog opens on top and becomes the tracked
                // dialog.
                showDialog(contentCreator)
            }
        }
    }

    /**
     * URIs the intent handler accepts go to the default handler; all others open in an internal
     * web page that keeps the current drawer selection.
     */
    internal fun openWebPage(url: String) {
        val uri = Uri.parse(url)
        if (intentHandler.uriCanBeHandled(uri)) {
            // The subscription's result and any errors are not observed here.
            intentHandler.handleUriWithDefaultHandler(requireContext(), router, url, null, null).subscribe()
        } else {
            router.openScreen(
                WebPayload.internal(url, drawerMenuItemPolicy = DrawerMenuItemPolicy.Retain)
            )
        }
    }

    internal fun showBlockingDialog(isShown: Boolean) {
        if (isShown) router.showBlockingProgressDialog()
        else router.hideBlockingProgressDialog()
    }

    /** Dialogs */

    private var dialog: IDialog? = null
    /**
     * Keeps the promo-code dialog even after showDialog overwrites dialog with a later one, such
     * as the error message.
     */
    private var promoDialog: IDialog? = null

    /**
     * Each call makes a new creator and a new dialog. The creator is the one whose content view
     * showPromoCodeResult reaches.
     */
    private fun showEnterPromoDialog(promocode: String?) {
        promoCodeDialogCreator = EnterPromoCodeCreator(
            onPromoSubmit = { promoCode ->
                dialog?.setCancelable(false)
                viewModel.onEnterPromoCodeClicked(promoCode)
                viewModel.onPromoCodeActionConsumed()
            },
            promocode = promocode,
        )
        // The not-null assertion reads the creator assigned in the statement just above.
        promoDialog = showDialog(promoCodeDialogCreator!!, tag = TAG_ENTER_PROMO).apply {
            // Canceling and dismissing both clear the creator, so showPromoCodeResult then treats
            // the promo dialog as closed.
            setOnCancelListener {
                promoCodeDialogCreator = null
                viewModel.onPromoCodeActionConsumed()
            }
            setOnDismissListener {
                promoCodeDialogCreator = null
                viewModel.onPromoCodeActionConsumed()
            }
        }
    }

    /**
     * Whatever is shown here replaces the tracked dialog, so dialog and its tag always refer to
     * the latest dialog opened.
     */
    private fun showDialog(
        dialogCreator: IDialogContentCreator<*>,
        tag: String? = null,
    ): IDialog {
        return router.obtainDialog(dialogCreator = dialogCreator, dialogTag = tag)
            .also {
                // Only the most recent dialog is tracked here; the promo-code dialog is also kept
                // in promoDialog, so onDestroyView still dismisses it.
                dialog = it
                // The dialog is stored before show() is called, so listeners that run during show
                // can already read dialog.
                it.show()
            }
    }
}
