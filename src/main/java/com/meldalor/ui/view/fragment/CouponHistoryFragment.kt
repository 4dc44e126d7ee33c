/*
 * Shows a user's coupon history in a stateful list, with filter chips, a sign-in block and coupon
 * selling. createUi builds the list container and keeps it in rcvContainer; setupUi then attaches
 * the adapter, the sign-in button and the filter set. setupObservers links view-model streams to
 * the UI and sends adapter events back to the view model. When a marker argument is present, the
 * screen hides the filters and loads that one coupon. Otherwise the active filter drives both the
 * view-model query and the empty-state text, and filter visibility is worked out again on each
 * history emission.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.meldalor.R
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.dto.HistoryFilterDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.HistoryItemVO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.ui.view.adapter.HistoryAdapter
import com.meldalor.ui.view.adapter.decor.SpacingDecorator
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.FiltersView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.view.fragment.base.BaseHidableSubscriptionFragment
import com.meldalor.ui.viewmodel.contract.IHistoryViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.jetbrains.anko.dip

class CouponHistoryFragment : BaseHidableSubscriptionFragment<IHistoryViewModel>() {

    /**
     * Null when there are no arguments or the stored value is not a String; it is read once and
     * then cached, so later argument changes are not seen.
     */
    internal val markerId: String? by lazy { arguments?.getSerializable(EXTRA_MARKER) as? String }

    private val defaultFilter: HistoryFilterDTO? by lazy(CouponHistoryFragmentSpecialInlinedArgOrNullClosure2(this, EXTRA_DEFAULT_FILTER))

    /**
     * Looked up again on every access and throws if the view is null, so it is only usable while
     * the fragment's view exists.
     */
    internal val filters: FiltersView<HistoryFilterDTO>
        get() = view!!.findViewById<View>(R.id.f_history_filters) as FiltersView<HistoryFilterDTO>

    /**
     * Assigned at the end of createUi; before that it is null and every `?.` call on it does
     * nothing.
     */
    internal var rcvContainer: RecyclerViewStatefulContainer<ArrayList<HistoryItemVO>>? = null

    private lateinit var authBlock: LinearLayout
    private lateinit var authBtn: Button
    var progressDialog: SellProgressDialogFragment? = null

    @Inject
    lateinit var adapter: HistoryAdapter
    @Inject
    lateinit var analyticsController: IAnalyticController

    override val adapterEvents: Observable<HistoryAdapter.Event>
        get() = adapter.events

    /**
     * Fails loudly rather than returning null: a NullPointerException when there is no base
     * activity, and a ClassCastException when the host does not implement INavigatorView.
     */
    override val navigatorView: INavigatorView
        get() {
            val activity = baseActivity
                ?: throw NullPointerException("\"" + INavigatorView::class.java.canonicalName + " expected but was \"null\"")
            return activity as? INavigatorView
                ?: throw ClassCastException(INavigatorView::class.java.canonicalName + " expected but was " + activity.javaClass.canonicalName)
        }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the layout params of the layout's root are not resolved
        // against the container.
        val view = inflater.inflate(R.layout.f_history, null)

        val rcv = view.findViewById<RecyclerViewStatefulContainer<ArrayList<HistoryItemVO>>>(R.id.f_history_items)

        // Each successful load replaces the adapter contents as a whole, because no diff is
        // passed.
        rcv.onSuccess = { elements ->
            adapter.update(elements, diff = null)
        }
        rcv.empty = CouponHistoryFragmentCreateUiClosure1x2
        rcv.onRetry = CouponHistoryFragmentCreateUiClosure1x3

        rcv.recyclerView.apply {
            layoutManager = CouponHistoryFragmentCreateUiClosure1x4(rcv, rcv.context, 1, false)
            // The two spacing values are given in dp and turned into pixels for this context, so
            // 10 and 7 scale with screen density.
            addItemDecoration(SpacingDecorator(rcv.context.dip(10), rcv.context.dip(7), false))
        }

        rcvContainer = rcv

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        authBlock = view.findViewById(R.id.f_history_need_auth)
        authBtn = view.findViewById(R.id.f_history_auth_button)

        // RV
        rcvContainer?.recyclerView?.adapter = adapter

        // AUTH BTN
        authBtn.setOnClickListener {
            navigatorView.showSignInForm()
        }

        // FILTERS
        context?.let { ctx ->
            val def = defaultFilter
            // Only the three concrete filters can start selected, each one only when the default
            // filter has its type; NoFilter has no title and no selected flag.
            filters.assignFilters(listOf(
                FiltersView.Filter(ctx.getString(R.string.history_filter_in_game), HistoryFilterDTO.InGame(), def is HistoryFilterDTO.InGame),
                FiltersView.Filter(ctx.getString(R.string.history_filter_for_sale), HistoryFilterDTO.ToSale(), def is HistoryFilterDTO.ToSale),
                FiltersView.Filter(ctx.getString(R.string.history_filter_calculated), HistoryFilterDTO.Results(), def is HistoryFilterDTO.Results),
                FiltersView.Filter(null, HistoryFilterDTO.NoFilter())
            ))
        }

        // Opened for a single coupon: hide filters and load it by marker
        if (savedInstanceState == null) {
            // Runs only on first creation, so a restored fragment neither reloads the marker
            // coupon nor resets filter visibility here.
            if (markerId != null) {
                filters.gone()
                navigatorView.item = NavigatorItemVO(INavigatorView.Item.WITHDRAWN_FREEBET_HISTORY)
                // The `!!` cannot fail here because the lazy value was just checked and does not
                // change.
                viewModel.loadCouponByMarker(markerId!!)
            } else {
                filters.visible()
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // MANUAL FILTERS [OBSERVE CHANGE]
        filters
                .activeFilters
                .filter(CouponHistoryFragmentSetupObserversClosure).reactOnUi(
            {
                // Only the first active filter is applied, and an empty selection is ignored, so
                // the previous query and message remain.
                it.firstOrNull()?.let { filter ->
                    viewModel.applyFilters(filter)
                    // NoFilter and SingleEvent show the general empty text; the other filters say
                    // that nothing matches the filter.
                    rcvContainer?.emptyStateMessageResId = when (filter) {
                        is HistoryFilterDTO.NoFilter, is HistoryFilterDTO.SingleEvent -> R.string.history_empty
                        else -> R.string.history_filter_applied_empty
                    }
                }
            },
            CouponHistoryFragmentSetupObserversClosure3
        )

        // SELL COUPON
        viewModel.sellEvents
                .distinctUntilChanged()
                .withLatestFrom(
                    adapter.events
                        .filter(CouponHistoryFragmentSetupObserversClosure4)
                        .map(CouponHistoryFragmentSetupObserversClosure5),
                    CouponHistoryFragmentSetupObserversClosure6
                ).reactOnUi(
            CouponHistoryFragmentSetupObserversClosure7(this)
        )

        // AUTH EVENTS
        viewModel.authEvents.distinctUntilChanged().reactOnUi(CouponHistoryFragmentSetupObserversClosure8(this))

        // OBSERVE DIALOG EVENTS
        viewModel.dialogEvents.distinctUntilChanged()
                .filter(CouponHistoryFragmentSetupObserversClosure9)
                .map(CouponHistoryFragmentSetupObserversClosure10)
                .withLatestFrom(
                    adapter.events
                        .filter(CouponHistoryFragmentSetupObserversClosure11)
                        .map(CouponHistoryFragmentSetupObserversClosure12),
                    CouponHistoryFragmentSetupObserversClosure13
                ).reactOnUi(
            CouponHistoryFragmentSetupObserversClosure14(this)
        )

        // LOCAL FILTERS APPLY
        (viewModel.historyItems.withLatestFrom(
                filters.activeFilters,
                BiFunction { t1, t2 ->
                    (t1 is Resource.Success)
                            && (
                            (t1.data.size > 0 && markerId == null)
                                    || (t2.isNotEmpty() && t2.first() !is HistoryFilterDTO.NoFilter)
                            )

                }
            )).reactOnUi({ showFilters ->
                val filtersView = filters
                // The flag is true when history loaded with at least one item outside marker mode,
                // or when a filter other than NoFilter is active. For example, a successful empty
                // result with ToSale active still shows the filters, so the user can switch away.
                // Values arriving before filters first emit are dropped by withLatestFrom.
                if (showFilters) {
                    filtersView.visible()
                } else {
                    filtersView.gone()
                }
            }
        )

        // ITEMS HANDLE
        viewModel.historyItems.map(CouponHistoryFragmentSetupObserversClosure17).reactOnUi(
            { rcvContainer?.resource = it }
        )

        // ADAPTER EVENTS

        adapter.events.debounce(300, TimeUnit.MILLISECONDS).react({
            // After the 300 ms debounce, only the last adapter event of a quick burst reaches the
            // view model. A sell needs a marker made of numeric text, and it sends price 0.0 when
            // the item has no sell condition.
            when (it) {
                is HistoryAdapter.Event.SubscriptionEvent -> viewModel.updateEventSubscription(it.historyItem)
                is HistoryAdapter.Event.SellEvent -> viewModel.sellItem(it.historyItem.marker.toLong(), it.historyItem.sellCondition?.price ?: 0.0)
                is HistoryAdapter.Event.BetSellSettingsChange -> viewModel.setBetSellSettings(it.setting)
                else -> {}
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rcvContainer?.resource = Resource.Loading()
    }

    companion object {

        private const val EXTRA_MARKER = "marker"
        private const val EXTRA_DEFAULT_FILTER = "defaultFilter"

        /**
         * Both values are always written to the arguments, even when null, and markerId and
         * defaultFilter read them back lazily when first used.
         */
        fun instantiate(marker: String? = null, defaultFilter: HistoryFilterDTO? = null) = CouponHistoryFragment().also {
            it.arguments = Bundle().apply {
                putString(EXTRA_MARKER, marker)
                putSerializable(EXTRA_DEFAULT_FILTER, defaultFilter)
            }
        }

    }
}
