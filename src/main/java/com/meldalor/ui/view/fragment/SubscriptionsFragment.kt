/*
 * Shows a list of favorited and subscribed events and lets the user open, unsubscribe or
 * re-subscribe to them through a dialog. createUi inflates the layout and configures a stateful
 * RecyclerView container, which setupUi then uses to attach the injected adapter and trigger the
 * first load. setupObservers pipes view model streams into the container, the clear-finished
 * button and the adapter's click events. An item click opens a SubscriptionTypeView dialog that
 * emits choices into a shared relay. Those choices are paired with the view model's current event
 * and dispatched back to it, so setCurrentEvent must run before the dialog appears.
 */
package com.meldalor.ui.view.fragment

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.vo.SubscriptionItemVO
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.adapter.SubscriptionsAdapter
import com.meldalor.ui.view.adapter.decor.FavoritesItemDecorator
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.view.custom.view.SubscriptionTypeView
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.dialog.contract.IDialog
import com.meldalor.ui.viewmodel.contract.ISubscriptionsViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.functions.BiFunction
import org.jetbrains.anko.dip
import org.jetbrains.anko.support.v4.dip
import javax.inject.Inject

class SubscriptionsFragment : BaseFragment<ISubscriptionsViewModel>(), INavigatorView.Child {

    companion object {
        fun instantiate(): SubscriptionsFragment {
            return SubscriptionsFragment()
        }
    }

    /**
     * Set in createUi and read with null-safe calls, so setupUi and the observers skip their work
     * if it was never assigned.
     */
    private var rcvContainer: RecyclerViewStatefulContainer<ArrayList<SubscriptionItemVO>>? = null

    /**
     * Handed to every SubscriptionTypeView this fragment builds, so the dialog's choices arrive
     * here and are consumed in setupObservers.
     */
    private val subscriptionRelay: PublishRelay<SubscriptionTypeView.SubscriptionEvent> = PublishRelay.create()

    @Inject
    lateinit var adapter: SubscriptionsAdapter

    /**
     * Requires the host activity to implement INavigatorView: it throws NullPointerException with
     * no activity and ClassCastException when the activity is of another type.
     */
    override val navigatorView: INavigatorView get() {
        val baseActivity = baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
        return baseActivity as? INavigatorView
                ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${baseActivity.javaClass.canonicalName}")
    }

    /**
     * Looked up on every access through view!!, so it may only be read while the fragment's view
     * exists.
     */
    private val actionContainer: LinearLayout
        get() = view!!.findViewById(R.id.f_favorites_action_container)

    private val actionButton: TextView
        get() = view!!.findViewById(R.id.f_favorites_action_accept)

    override fun toolbarParams(): ToolbarParams? {
        return ToolbarParams(
                title = getString(R.string.section_favourites)
        )
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragment = inflater.inflate(R.layout.f_favorites, null)

        val rcvContainer = fragment.findViewById<RecyclerViewStatefulContainer<ArrayList<SubscriptionItemVO>>>(R.id.f_favorites_items)
        // Each successful load replaces the adapter contents with diff = null, and the container
        // treats an empty list as its empty state.
        rcvContainer.onSuccess = { adapter.update(it, diff = null) }
        rcvContainer.empty = { it.isEmpty() }
        // The retry action repeats the same load that setupUi starts.
        rcvContainer.onRetry = { viewModel.loadFavorites() }
        // The anonymous LinearLayoutManager keeps the vertical orientation but switches off
        // predictive item animations.
        rcvContainer.recyclerView.layoutManager = object : LinearLayoutManager(rcvContainer.context, LinearLayoutManager.VERTICAL, false) {
            // Predictive item animations are turned off for this list
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        rcvContainer.recyclerView.addItemDecoration(FavoritesItemDecorator(dip(10), dip(10)))
        // Stored in the field so setupUi can attach the adapter, since the adapter is not set
        // here.
        this.rcvContainer = rcvContainer

        return fragment
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.FAV)

        actionButton.setOnClickListener {
            viewModel.clearFinishedEvents()
        }

        rcvContainer?.recyclerView?.adapter = adapter

        // Loads only on first creation; when restoring from saved state, no load is started here.
        if (savedInstanceState == null) {
            viewModel.loadFavorites()
        }
    }

    /**
     * Keeps the most recently shown dialog so the relay handler can dismiss it; each subscription
     * click replaces it.
     */
    private var subscriptionDialog: IDialog? = null

    override fun setupObservers() {
        // Each Resource is rebuilt with its data copied into an ArrayList, because the container
        // is typed on ArrayList<SubscriptionItemVO>; non-success states are passed through as new
        // instances with the same fields.
        viewModel.favorites
                        .map { resource ->
                            when (resource) {
                                is Resource.Success -> Resource.Success(ArrayList(resource.data), resource.source)
                                is Resource.Loading -> Resource.Loading()
                                is Resource.Error -> Resource.Error(resource.errorCode, resource.errorValue, resource.errorMessage)
                                is Resource.Failure -> Resource.Failure(resource.throwable)
                            }
                        }.reactOnUi(
                { rcvContainer?.setResource(it) }
        )

        viewModel.hasRemovedItems.reactOnUi(
                {
                    // The action container, which holds the clear-finished button, is shown only
                    // while the view model reports removed items.
                    if (it) actionContainer.visible() else actionContainer.gone()
                }
        )

        // distinctUntilChanged drops an adapter event that is equal to the one just before it.
        adapter.events.distinctUntilChanged().reactOnUi(
                {
                    when (it) {
                        is SubscriptionsAdapter.Event.SubscriptionClick -> {
                            // Records the tapped event before the dialog opens, so the
                            // withLatestFrom below pairs the dialog's choice with this event.
                            viewModel.setCurrentEvent(it.favoriteItemVO.event)

                            // The dialog's view receives the item's type, announced flag and
                            // event; a null line type falls back to LineType.LIVE.
                            subscriptionDialog = dialogFactory.create(
                                    DialogAttributes.withCustomView(
                                            customView = SubscriptionTypeView(
                                                    baseActivity as Context,
                                                    null,
                                                    0,
                                                    subscriptionRelay,
                                                    it.favoriteItemVO.type,
                                                    it.favoriteItemVO.lineType ?: LineType.LIVE,
                                                    it.favoriteItemVO.isAnnounced,
                                                    it.favoriteItemVO.event
                                            ),
                                            isCancelable = true
                                    )
                            ).also { it.show() }
                        }
                        is SubscriptionsAdapter.Event.Click -> {
                            // Clicks on items flagged as deleted do nothing.
                            if (!it.favoriteItemVO.deleted) {
                                val eventItemVO = it.favoriteItemVO

                                // checkNotNull throws IllegalStateException when the item has no
                                // line type; navigation goes to the parent if one exists,
                                // otherwise to the event itself.
                                navigatorView.showEvent(
                                        checkNotNull(eventItemVO.lineType) { "Line type can not be null" },
                                        it.favoriteItemVO.parent ?: it.favoriteItemVO.event
                                )
                            }
                        }
                    }
                }
        )

        // withLatestFrom discards relay emissions until currentEvent has emitted at least once.
        subscriptionRelay.withLatestFrom(
                        viewModel.currentEvent,
                        BiFunction<SubscriptionTypeView.SubscriptionEvent, Event, Pair<SubscriptionTypeView.SubscriptionEvent, Event>> { event, currentEvent ->
                            Pair(event, currentEvent)
                        }
                ).reactOnUi(
                { pair ->
                    val (event, currentEvent) = pair

                    // The dialog is closed before the chosen action runs, whichever action it is.
                    subscriptionDialog?.dismiss()

                    // The action is chosen by the subtype of the dialog's event; any other subtype
                    // only closes the dialog. Only the add-to-favorites branch passes a
                    // subscription type DTO to the view model.
                    if (event is SubscriptionTypeView.SubscriptionEvent.RemoveFromFavorites) {
                        viewModel.removeFromFavorites(currentEvent)
                    } else if (event is SubscriptionTypeView.SubscriptionEvent.RemoveSubscription) {
                        viewModel.removeSubscription(currentEvent)
                    } else if (event is SubscriptionTypeView.SubscriptionEvent.AddToFavorites) {
                        SubscriptionTypeDTO.AddedToFavorites().also {
                            viewModel.addToFavorites(currentEvent, SubscriptionTypeDTO.AddedToFavorites())
                        }
                    } else if (event is SubscriptionTypeView.SubscriptionEvent.SubscribeToResult) {
                        SubscriptionTypeDTO.SubscribedToResults().also {
                            viewModel.subscribeToResults(currentEvent)
                        }
                    } else if (event is SubscriptionTypeView.SubscriptionEvent.SubscribeToEvent) {
                        SubscriptionTypeDTO.SubscribedToEvents().also {
                            viewModel.subscribeToEvent(currentEvent)
                        }
                    }
                }
        )
    }
}
