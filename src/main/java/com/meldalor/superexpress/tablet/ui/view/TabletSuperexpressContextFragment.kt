/*
 * Shows the tablet superexpress context screen as a single Epoxy list built from the view model's
 * list items, covering autobet state, draw info, a bet form with keyboard, restrictions and coupon
 * history. Loading starts in onCreate, which sends three load events to the view model. Once the
 * view exists, setupUi observes the item list and dialog messages, and updateItems turns each new
 * list into Epoxy models. Row clicks come back into the fragment's listener methods, which either
 * send events to the view model or open screens through the router. The bet and restriction rows
 * hand their widgets to bindBetWidget and bindRestrictionWidget, which keep one feature object per
 * bound widget in lateinit fields.
 */
package com.meldalor.superexpress.tablet.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.betting.ui.widget.core.betplace.ISuperexpressBetWidget
import com.meldalor.core.ui.dialog.DialogAttributes
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.HeaderWithCounterEpoxyModel_
import com.meldalor.core.ui.holder.HeaderWithCounterVO
import com.meldalor.core.ui.holder.HorizontalProgressBarEpoxyModel_
import com.meldalor.core.ui.holder.HorizontalProgressBarVO
import com.meldalor.core.ui.holder.InnerLoadingEpoxyModel_
import com.meldalor.core.ui.holder.InnerLoadingVO
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.holder.ProgressBarEpoxyModel_
import com.meldalor.core.ui.holder.ProgressBarVO
import com.meldalor.core.ui.listener.recyclerview.ProgressBarItemAppearanceListener
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputKeyboardUiEvent
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.holder.RestrictionEpoxyModel_
import com.meldalor.restriction.ui.holder.RestrictionVO
import com.meldalor.restriction.ui.view.RestrictionFeature
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.restriction.ui.widget.IRestrictionWidget
import com.meldalor.sdk.superexpress.model.SuperexpressAutobetCoupon
import com.meldalor.superexpress.domain.autobet.event.InternalSuperexpressAutobetEvent
import com.meldalor.superexpress.domain.history.event.InternalSuperexpressHistoryEvent
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCoupon
import com.meldalor.superexpress.domain.info.event.InternalSuperexpressInfoEvent
import com.meldalor.superexpress.tablet.transferevent.SuperexpressOutcomes
import com.meldalor.superexpress.tablet.ui.data.TabletSuperexpressAutobetOutcomesPayload
import com.meldalor.superexpress.tablet.ui.data.TabletSuperexpressContextPayload
import com.meldalor.superexpress.tablet.ui.feature.TabletSuperexpressBetFeature
import com.meldalor.superexpress.tablet.ui.holder.autobet.TabletAutobetHeaderVO
import com.meldalor.superexpress.tablet.ui.holder.autobet.TabletAutobetHeaderViewModel_
import com.meldalor.superexpress.tablet.ui.holder.autobet.TabletAutobetInsufficientBalanceVO
import com.meldalor.superexpress.tablet.ui.holder.autobet.TabletAutobetInsufficientBalanceViewModel_
import com.meldalor.superexpress.tablet.ui.holder.autobet.TabletAutobetSwitcherVO
import com.meldalor.superexpress.tablet.ui.holder.autobet.TabletAutobetSwitcherViewModel_
import com.meldalor.superexpress.tablet.ui.holder.bet.TabletSuperexpressBetEpoxyModel_
import com.meldalor.superexpress.tablet.ui.holder.bet.TabletSuperexpressBetVO
import com.meldalor.superexpress.tablet.ui.holder.bet.TabletSuperexpressForbiddenEpoxyModel_
import com.meldalor.superexpress.tablet.ui.holder.bet.TabletSuperexpressForbiddenVO
import com.meldalor.superexpress.tablet.ui.holder.info.TabletSuperexpressEmptyInfoVO
import com.meldalor.superexpress.tablet.ui.holder.info.TabletSuperexpressEmptyInfoViewModel_
import com.meldalor.superexpress.tablet.ui.holder.info.TabletSuperexpressInfoVO
import com.meldalor.superexpress.tablet.ui.holder.info.TabletSuperexpressInfoViewModel_
import com.meldalor.superexpress.tablet.ui.viewmodel.ITabletSuperexpressContextViewModel
import com.meldalor.superexpress.ui.holder.autobet.AutobetDrawEpoxyModel_
import com.meldalor.superexpress.ui.holder.autobet.AutobetDrawVO
import com.meldalor.superexpress.ui.holder.history.SuperexpressHistoryCouponEpoxyModel_
import com.meldalor.superexpress.ui.holder.history.SuperexpressHistoryCouponVO
import com.meldalor.tablet.linecontext.ui.holder.BetKeyboardEpoxyModel_
import com.meldalor.tablet.linecontext.ui.holder.BetKeyboardVO
import com.meldalor.utils.subscribeInScope
import com.meldalor.web.ui.data.WebPayload
import javax.inject.Inject
import org.jetbrains.anko.dip

/**
 * The view model type is used both as the source of list data and as the presentation and
 * interaction object for the bet and restriction features built below.
 */
class TabletSuperexpressContextFragment : BaseFragment<ITabletSuperexpressContextViewModel>() {

    companion object {
        /**
         * Stores the payload in the arguments bundle under the key "payload", so it is kept along
         * with the fragment's arguments when the fragment is recreated.
         */
        fun instantiate(payload: TabletSuperexpressContextPayload): TabletSuperexpressContextFragment =
            TabletSuperexpressContextFragment().apply {
                arguments = Bundle().apply { putParcelable("payload", payload) }
            }
    }

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var restrictionNavigationHandler: IRestrictionNavigationHandler

    /**
     * Resolved on first access through the closure rather than at construction, because
     * instantiate sets the arguments only after the constructor has run.
     */
    val payload: TabletSuperexpressContextPayload by lazy(TabletSuperexpressContextFragmentSpecialInlinedGetPayloadClosure(this))
    private lateinit var recyclerView: EpoxyRecyclerView
    /**
     * Created in createUi with onLoadingItemAppear as its callback; updateItems calls invalidate
     * on it after each new list has been laid out.
     */
    internal lateinit var loadingAppearanceListener: ProgressBarItemAppearanceListener

    /**
     * Assigned only once a bet row binds its widget, so any reader must check isInitialized first,
     * as keyboardUiEventListener does.
     */
    internal lateinit var betFeature: TabletSuperexpressBetFeature
    /**
     * Assigned when a restriction row binds its widget, and replaced whenever a different widget
     * instance is bound.
     */
    internal lateinit var restrictionFeature: RestrictionFeature

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because this runs in onCreate and not in setupUi, loading is requested once per fragment
        // instance rather than each time a view is created.
        loadSuperexpressData()
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.f_tablet_superexpress_context_detail, container, false)
            .apply {
                recyclerView = findViewById(R.id.recycler_view)
                // This anonymous subclass only overrides supportsPredictiveItemAnimations to
                // return false, which turns off predictive item animations for this list.
                val layoutManager = object : LinearLayoutManager(requireContext()) {
                    override fun supportsPredictiveItemAnimations(): Boolean {
                        return false
                    }
                }
                // Declares that the list's own size does not depend on its contents, so item
                // changes do not force the RecyclerView itself to be re-measured.
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = layoutManager
                // This converts 8 dp to pixels for the current density. The decoration receives
                // twice this value and the value itself, that is 16 dp and 8 dp.
                val dimen = requireContext().dip(8)

                recyclerView.addItemDecoration(
                        TabletSuperexpressContextFragmentCreateUiClosure(2 * dimen, dimen)
                )

                // This must exist before setupUi starts delivering items, because updateItems
                // calls invalidate on it.
                loadingAppearanceListener = ProgressBarItemAppearanceListener(
                    recyclerView,
                    ::onLoadingItemAppear
                )
            }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // updateItems only runs while the current view and its recyclerView exist.
        viewModel.listItems.observe(viewLifecycleOwner, Observer(::updateItems))

        // Each emission opens a new error dialog whose message is resolved from the emitted value
        // against the current context.
        viewModel.autobetDialogMessage.observe(viewLifecycleOwner, Observer {
            dialogFactory
                .create(DialogAttributes.fromError(
                    getString(R.string.err),
                    it.getUiDescription(requireContext())
                ))
                .show()
        })

        // Outcomes posted on the shared event bus are forwarded unchanged to the view model; the
        // subscription is bound to scopeProvider.
        eventBus.observable.ofType(SuperexpressOutcomes::class.java).subscribeInScope(scopeProvider, {
            viewModel.acceptOutcomes(it.data)
        })
    }

    /**
     * Rebuilds the whole model list from items on every call, and Epoxy matches the new models
     * against the previous ones by id. Items whose type matches no branch are skipped without
     * error. Most rows use one fixed id per type, so each of those types is expected at most once
     * per list.
     */
    private fun updateItems(items: List<Any>) {
        recyclerView.withModels {
            items.forEach { item ->
                when (item) {
                    is LoadingVO -> {
                        LoadingEpoxyModel_()
                            .id("LoadingVO")
                            .addTo(this)
                    }
                    is ProblemStateVO -> {
                        // Retry on the problem row goes to onRetryClickListener, which reloads
                        // every section.
                        ProblemStateEpoxyModel_()
                            .id("ProblemStateVO")
                            .viewObject(item)
                            .onRetryCallback(this@TabletSuperexpressContextFragment::onRetryClickListener)
                            .addTo(this)
                    }
                    is TabletAutobetHeaderVO -> {
                        TabletAutobetHeaderViewModel_()
                            .id("TabletAutobetHeaderVO")
                            .viewObject(item)
                            .onHelpClicked(this@TabletSuperexpressContextFragment::onHelpClickListener)
                            .addTo(this)
                    }
                    is HorizontalProgressBarVO -> {
                        HorizontalProgressBarEpoxyModel_()
                            .id("HorizontalProgressBarVO")
                            .addTo(this)
                    }
                    is AutobetDrawVO -> {
                        AutobetDrawEpoxyModel_()
                            .id("AutobetDrawVO")
                            .viewObject(item)
                            .onAutobetCouponClickListener(this@TabletSuperexpressContextFragment::onAutobetCouponClickListener)
                            .addTo(this)
                    }
                    is TabletAutobetSwitcherVO -> {
                        TabletAutobetSwitcherViewModel_()
                            .id("TabletAutobetSwitcherVO")
                            .viewObject(item)
                            .onAutobetClicked(this@TabletSuperexpressContextFragment::onAutobetClickListener)
                            .addTo(this)
                    }
                    is DividerVO -> {
                        // The divider id comes from the item itself, so one list can hold several
                        // dividers with distinct ids.
                        DividerWidget_()
                            .id(item.id)
                            .acceptState(item)
                            .addTo(this)
                    }
                    is TabletAutobetInsufficientBalanceVO -> {
                        TabletAutobetInsufficientBalanceViewModel_()
                            .id("TabletAutobetInsufficientBalanceVO")
                            .viewObject(item)
                            .onDepositClick(this@TabletSuperexpressContextFragment::onDepositClickListener)
                            .addTo(this)
                    }
                    is TabletSuperexpressInfoVO -> {
                        // The injected currencyFormatter is handed to the row, and info clicks
                        // open the URL they supply through openSuperexpressUrl.
                        TabletSuperexpressInfoViewModel_()
                            .id("TabletSuperexpressInfoVO")
                            .viewObject(item)
                            .currencyFormatter(currencyFormatter)
                            .onInfoClick(this@TabletSuperexpressContextFragment::openSuperexpressUrl)
                            .addTo(this)
                    }
                    is TabletSuperexpressEmptyInfoVO -> {
                        TabletSuperexpressEmptyInfoViewModel_()
                            .id("TabletSuperexpressEmptyInfoVO")
                            .viewObject(item)
                            .onInfoClick(this@TabletSuperexpressContextFragment::openSuperexpressUrl)
                            .addTo(this)
                    }
                    is TabletSuperexpressBetVO -> {
                        TabletSuperexpressBetEpoxyModel_()
                            .id("TabletSuperexpressBetVO")
                            .viewObject(item)
                            .bindCallback(TabletSuperexpressContextFragmentUpdateItemsClosure1x1x8(this@TabletSuperexpressContextFragment))
                            .addTo(this)
                    }
                    is BetKeyboardVO -> {
                        BetKeyboardEpoxyModel_()
                            .id("BetKeyboardVO")
                            .viewObject(item)
                            .uiEventCallback(TabletSuperexpressContextFragmentUpdateItemsClosure1x1x9(this@TabletSuperexpressContextFragment))
                            .addTo(this)
                    }
                    is TabletSuperexpressForbiddenVO -> {
                        TabletSuperexpressForbiddenEpoxyModel_()
                            .id("TabletSuperexpressForbiddenVO")
                            .viewObject(item)
                            .addTo(this)
                    }
                    is InnerLoadingVO -> {
                        InnerLoadingEpoxyModel_()
                            .id("InnerLoadingVO")
                            .addTo(this)
                    }
                    is ProgressBarVO -> {
                        ProgressBarEpoxyModel_()
                            .id("ProgressBarVO")
                            .addTo(this)
                    }
                    is HeaderWithCounterVO -> {
                        HeaderWithCounterEpoxyModel_()
                            .id("HeaderWithCounterVO")
                            .viewObject(item)
                            .addTo(this)
                    }
                    is SuperexpressHistoryCouponVO -> {
                        // The coupon marker is appended to the id so that many history coupons can
                        // coexist, e.g. marker 42 gives the id SuperexpressHistoryCouponVO42.
                        SuperexpressHistoryCouponEpoxyModel_()
                            .id("SuperexpressHistoryCouponVO${item.coupon.marker}")
                            .viewObject(item)
                            .onCouponClickListener(this@TabletSuperexpressContextFragment::onHistoryCouponClickListener)
                            .addTo(this)
                    }
                    is RestrictionVO -> {
                        // On bind, the row's widget and attach state go to bindRestrictionWidget,
                        // which builds a RestrictionFeature only for a new widget instance.
                        RestrictionEpoxyModel_()
                            .id("RestrictionVO")
                            .viewObject(item)
                            .bindCallback(this@TabletSuperexpressContextFragment::bindRestrictionWidget)
                            .addTo(this)
                    }
                }
            }
        }

        // A new listener is added on each updateItems call and removes itself on the first layout
        // change that follows. Each update therefore leads to exactly one invalidate of
        // loadingAppearanceListener, made after the new rows have been laid out rather than
        // against the old ones.
        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                loadingAppearanceListener.invalidate()
            }
        })
    }

    /**
     * Called through loadingAppearanceListener; each call sends OnLoadMore so the view model can
     * load more history.
     */
    private fun onLoadingItemAppear() {
        viewModel.handleUiEvent(InternalSuperexpressHistoryEvent.OnLoadMore)
    }

    internal fun keyboardUiEventListener(uiEvent: MoneyInputKeyboardUiEvent) {
        // Keyboard events that arrive before any bet widget has been bound are dropped instead of
        // touching the uninitialized lateinit field.
        if (!::betFeature.isInitialized) return

        betFeature.superexpressBetWidget.acceptKeyboardUiEvent(uiEvent)
    }

    internal fun bindBetWidget(widget: ISuperexpressBetWidget, attachLiveData: LiveData<Boolean>) {
        // There are three cases. With no feature yet, a feature is built. If the same widget (by
        // equals) is already bound, the current feature is kept. If a different widget arrives,
        // the feature is replaced, so keyboard events go only to the most recently bound widget.
        if (!::betFeature.isInitialized) {
            //Nothing to do
        } else if (betFeature.superexpressBetWidget == widget) {
            return /* already bound */
        }

        // The view model is passed as both presentation and interaction, together with the current
        // viewLifecycleOwner and the router.
        betFeature = TabletSuperexpressBetFeature(
            viewLifecycleOwner = viewLifecycleOwner,
            superexpressBetPresentation = viewModel,
            superexpressBetInteraction = viewModel,
            superexpressBetWidget = widget,
            router = router
        )
    }

    internal fun bindRestrictionWidget(widget: IRestrictionWidget, attachLiveData: LiveData<Boolean>) {
        // Rebinding an equal widget does nothing, so repeated binds of an unchanged row keep the
        // existing feature and its state.
        if (::restrictionFeature.isInitialized && restrictionFeature.restrictionWidget == widget) return

        // The row's attachLiveData is passed straight through, and
        // LimitationsUtil::isLimitationShownForBetting is given to the feature as its restriction
        // predicate.
        restrictionFeature = RestrictionFeature(
            restrictionNavigationHandler = restrictionNavigationHandler,
            router = router,
            viewLifecycleOwner = viewLifecycleOwner,
            attachLiveData = attachLiveData,
            restrictionWidget = widget,
            restrictionPresentation = viewModel,
            restrictionInteraction = viewModel,
            restrictionPredicate = LimitationsUtil::isLimitationShownForBetting
        )
    }

    internal fun onDepositClickListener() {
        router.openScreen(PaymentPayload.deposit())
    }

    internal fun onAutobetClickListener(isEnabled: Boolean) {
        // Forwards the switcher's new state to the view model, wrapped in an autobet subscription
        // event.
        viewModel.handleUiEvent(InternalSuperexpressAutobetEvent.AutobetSwitchSubscription(isEnabled))
    }

    internal fun openSuperexpressUrl(url: String) {
        // Opens the URL as an embedded web screen titled with the superexpress section name, with
        // the drawer policy picking the Superexpress feature item.
        router.openScreen(
            screenPayload = WebPayload(
                url = url,
                title = getString(R.string.section_superexpress),
                drawerMenuItemPolicy = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Superexpress),
                isEmbedded = true
            )
        )
    }

    internal fun onHistoryCouponClickListener(coupon: SuperexpressHistoryCoupon) = Unit

    internal fun onAutobetCouponClickListener(dto: SuperexpressAutobetCoupon) {
        // The tapped autobet coupon is passed whole into the payload of the outcomes screen.
        router.openScreen(TabletSuperexpressAutobetOutcomesPayload(dto))
    }

    internal fun onRetryClickListener() {
        // Unlike the first load from onCreate, a retry passes reload set to true.
        loadSuperexpressData(true)
    }

    /**
     * Sends three load events in order: autobet, history, then info. Only the autobet and info
     * events carry the reload flag. History always sends LoadInitialHistory, whatever the value of
     * reload.
     */
    private fun loadSuperexpressData(reload: Boolean = false) {
        viewModel.handleUiEvent(InternalSuperexpressAutobetEvent.LoadData(reload))
        viewModel.handleUiEvent(InternalSuperexpressHistoryEvent.LoadInitialHistory)
        viewModel.handleUiEvent(InternalSuperexpressInfoEvent.LoadSuperexpressInfo(reload))
    }

    internal fun onHelpClickListener(formattedStake: String) {
        // formattedStake is inserted as the format argument of the help content string, and the
        // dialog offers a single OK button.
        dialogFactory.create(
            DialogAttributes.withMessage(
                title = getString(R.string.superexpress_autobet_help_title),
                content = getString(R.string.superexpress_autobet_help_content, formattedStake),
                buttons = listOf(DialogAttributes.Button(getString(R.string.general_ok)))
            )
        ).show()
    }
}
