/*
 * Shows a list of announced events for a filter passed in the arguments, and lets the user open an
 * event or pick a favorites or subscription option for it. The view model's announcementEvents
 * stream feeds the stateful container, which hands each data set and its diff to the adapter.
 * Adapter clicks either navigate through the hosting activity or open a dialog built around
 * SubscriptionTypeView. That view reports the choice on a shared relay, which this fragment
 * observes to close the dialog and forward the choice to the parent view model. setupUi and
 * setupObservers reach the list through rcvContainer, which only createUi sets.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.AnnouncementVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.view.adapter.AnnouncementAdapter
import com.meldalor.core.ui.view.adapter.decor.StickyHeaderDecoration
import com.meldalor.ui.view.contract.IHideableView
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.view.custom.view.SubscriptionTypeView
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.dialog.contract.IDialog
import com.meldalor.ui.viewmodel.contract.IAnnouncementListViewModel
import com.jakewharton.rxrelay2.PublishRelay

import javax.inject.Inject
import com.meldalor.utils.argOrThrow

class AnnouncementListFragment : BaseFragment<IAnnouncementListViewModel>(), INavigatorView.Child, IHideableView{
    companion object {
        /**
         * Stores the filter under the "Filter" key, the same key the filter property reads back.
         */
        fun instantiate(filterData: LineFilterFactory.Data): AnnouncementListFragment {
            return AnnouncementListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("Filter", filterData)
                }
            }
        }
    }

    @Inject
    lateinit var adapter: AnnouncementAdapter
    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Null until createUi runs, so the safe calls elsewhere do nothing before then.
     */
    private var rcvContainer: RecyclerViewStatefulContainer<DiffWrapper<AnnouncementVO>>? = null
    /**
     * Resolved again on each access. Throws NullPointerException when there is no activity, and
     * ClassCastException when the activity does not implement INavigatorView.
     */
    override val navigatorView: INavigatorView
        get() {
            val activity = baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
            return activity as? INavigatorView
                ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
        }

    /**
     * Read from the arguments under the key that instantiate writes.
     */
    val filter: LineFilterFactory.Data by argOrThrow("Filter")
    /**
     * Holds only the most recently created dialog, which is the one the relay handler dismisses.
     */
    private var subscriptionDialog: IDialog? = null
    /**
     * Passed to every SubscriptionTypeView built here, so all choices arrive through this single
     * stream.
     */
    private val subscriptionRelay = PublishRelay.create<SubscriptionTypeView.SubscriptionEvent>()

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return (inflater.inflate(R.layout.f_announcement_list, null) as ViewGroup).apply {
            val rcv  = findViewById<RecyclerViewStatefulContainer<DiffWrapper<AnnouncementVO>>>(R.id.f_announcement_rcv_container)
            // Applies the diff that arrives with the data instead of recomputing it in the
            // adapter.
            rcv.onSuccess = {
                adapter.update(it.data, it.diffResult)
            }
            // The container treats a wrapped list with no items as the empty state.
            rcv.empty = {
                it.data.isEmpty()
            }
            // Retry asks the parent view model to reload, not this fragment's own view model.
            rcv.onRetry = { viewModel.parent.loadAnnouncementEvents() }
            rcv.recyclerView.layoutManager = object : LinearLayoutManager(activity) {
                override fun supportsPredictiveItemAnimations() = false
            }
            (rcv.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            rcv.onShow()
            rcvContainer = rcv
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // The decoration is given the same adapter instance that the next line attaches.
        rcvContainer?.recyclerView?.addItemDecoration(StickyHeaderDecoration(adapter))
        rcvContainer?.recyclerView?.adapter = adapter
    }

    override fun setupObservers() {
        // Each resource goes to the container, which chooses between success, empty and the other
        // states.
        viewModel.announcementEvents.reactOnUi(
            onNext = { rcvContainer?.setResource(it) }
        )
        adapter.getEvents().reactOnUi(
            onNext = {
                when (it) {
                    is AnnouncementAdapter.UIEvent.EventClicked -> {
                        // Events from this list are always opened as LineType.UPCOMING.
                        navigatorView.showEvent(LineType.UPCOMING, it.event.event)
                    }
                    is AnnouncementAdapter.UIEvent.SubscriptionTypeClicked -> {
                        // A new dialog is created on every click and replaces the stored
                        // reference. Any earlier dialog is not dismissed here.
                        subscriptionDialog = dialogFactory.create(
                            DialogAttributes.withCustomView(
                                customView = SubscriptionTypeView(
                                    context = baseActivity!!,
                                    subscriptionRelay = subscriptionRelay,
                                    subscriptionType = viewModel.parent.getSubscriptionType(it.event),
                                    lineType = LineType.UPCOMING,
                                    isAnnounced = it.event.isAnnounced,
                                    event = it.event.event
                                ),
                                isCancelable = true
                            )
                        )
                        subscriptionDialog?.show()
                    }
                }
            }
        )
        // The dialog is dismissed before dispatching. Each choice maps to one parent view model
        // call, and favorites are added with the AddedToFavorites type.
        subscriptionRelay.reactOnUi(
            onNext = { ev ->
                subscriptionDialog?.dismiss()
                when (ev) {
                    is SubscriptionTypeView.SubscriptionEvent.AddToFavorites -> viewModel.parent.addToFavorites(
                        ev.event,
                        type = SubscriptionTypeDTO.AddedToFavorites()
                    )
                    is SubscriptionTypeView.SubscriptionEvent.RemoveFromFavorites -> viewModel.parent.removeFromFavorites(
                        ev.event
                    )
                    is SubscriptionTypeView.SubscriptionEvent.SubscribeToEvent -> viewModel.parent.subscribeToEvent(ev.event)
                    is SubscriptionTypeView.SubscriptionEvent.SubscribeToResult -> viewModel.parent.subscribeToResults(ev.event)
                    is SubscriptionTypeView.SubscriptionEvent.RemoveSubscription -> viewModel.parent.removeSubscription(ev.event)
                }
            }
        )
    }

    override fun onShow() {
        // Passes visibility changes on to the container.
        rcvContainer?.onShow()
    }

    override fun onHide() {
        rcvContainer?.onHide()
    }
}
