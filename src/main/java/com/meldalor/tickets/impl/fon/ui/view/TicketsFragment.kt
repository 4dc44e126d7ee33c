/*
 * Runs the tickets screen: it inflates the layout, binds the filter list, ticket list, support
 * alert, new-ticket button and restriction widget, and builds the footer and padding helpers. Once
 * view state is restored, it creates a TicketsFragmentViewDelegate around itself and the view
 * model. The internal update methods redraw the filters, tickets and alert from view objects. User
 * actions either open screens through the router or go to the view model. createUi must run before
 * onViewStateRestored, because the delegate is created there and all view fields are assigned in
 * createUi.
 */
package com.meldalor.tickets.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.payload.TicketPayload
import com.meldalor.core.commons.payload.TicketsPayload
import com.meldalor.core.impl.fon.ui.ContentViewPaddingUpdater
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.core.uikit.widgets.alert.AlertWidget
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.tickets.api.domain.TicketFilterPayload
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import com.meldalor.tickets.commons.ui.data.TicketsProblemStateAction
import com.meldalor.tickets.commons.ui.delegate.ITicketsViewDelegate
import com.meldalor.tickets.impl.fon.R
import com.meldalor.tickets.impl.fon.ui.viewmodel.TicketsViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class TicketsFragment : Hilt_TicketsFragment() {

    companion object {

        /**
         * Stores the payload under the "payload" key, which is the key the lazy payload property
         * reads back.
         */
        fun instantiate(payload: TicketsPayload): TicketsFragment = TicketsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("payload", payload)
            }
        }

    }

    /**
     * Read on first access only. Throws IllegalArgumentException if the fragment has no arguments
     * or no "payload" entry, for example when it was built with the plain constructor instead of
     * instantiate.
     */
    val payload: TicketsPayload by lazy {
        arguments?.getParcelable<TicketsPayload>("payload")
            ?: throw IllegalArgumentException("TicketsPayload is required")
    }

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var sessionWatcher: ISessionController.Watcher

    private lateinit var rootContainer: ViewGroup
    private lateinit var ticketsDelegate: ITicketsViewDelegate

    internal lateinit var filterContainer: FrameLayout
    private lateinit var filtersRv: EpoxyRecyclerView
    internal lateinit var ticketsRcv: EpoxyRecyclerView
    internal lateinit var supportAlertWidget: AlertWidget
    internal lateinit var createNewTicketBtn: Button
    private lateinit var restrictionWidget: RestrictionWidgetContainer
    internal lateinit var footerViewDelegate: IFooterViewDelegate
    internal lateinit var contentViewPaddingUpdater: ContentViewPaddingUpdater

    /**
     * Every lateinit view field is assigned here. Any update method called before this would throw
     * UninitializedPropertyAccessException.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_tickets, container, false)
        rootContainer = view.findViewById(R.id.root_container)
        filterContainer = view.findViewById(R.id.filter_container)
        filtersRv = view.findViewById(R.id.filters_rv)
        ticketsRcv = view.findViewById(R.id.tickets_rcv)
        createNewTicketBtn = view.findViewById(R.id.new_ticket_btn)
        restrictionWidget = view.findViewById(R.id.restriction_widget)
        supportAlertWidget = view.findViewById(R.id.support_alert_widget)
        // The cast requires the alert's parent to be a FrameLayout. Only the top margin changes,
        // to 8 dp converted by dip, and the other three margins are kept.
        val params = supportAlertWidget.layoutParams as FrameLayout.LayoutParams
        params.setMargins(params.leftMargin, supportAlertWidget.dip(8), params.rightMargin, params.bottomMargin)

        // With no item animator, rebuilding the ticket list replaces rows without change
        // animations.
        ticketsRcv.itemAnimator = null
        createNewTicketBtn.setOnClickListener {
            createNewTicket()
        }

        initRestrictionWidget()

        // The second constructor argument is passed as null. The delegate receives the view model,
        // router, scope provider, intent handler, context, role and view lifecycle owner of this
        // fragment.
        footerViewDelegate = FooterViewDelegate(viewModel,
            null,
            router,
            rxScopeProvider,
            intentHandler,
            requireContext(),
            role,
            viewLifecycleOwner)

        // Receives the root view, the ticket list, and the restriction widget and new-ticket
        // button as the other views it is given.
        contentViewPaddingUpdater = ContentViewPaddingUpdater(view, ticketsRcv, listOf(restrictionWidget, createNewTicketBtn))

        return view
    }

    /**
     * The delegate is built here, after the views exist, and a new one is made each time view
     * state is restored. Observing with viewLifecycleOwner ties the observation to the view's
     * lifetime, not the fragment's.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        ticketsDelegate = TicketsFragmentViewDelegate(this, viewModel)
        ticketsDelegate.observe(viewLifecycleOwner)
    }

    private fun initRestrictionWidget() {
        restrictionAgent.setup(LimitationsUtil::isLimitationShownInBottomSticky, router, ScreenRole.Modal())
        // The first lambda accepts any non-null limitation view object. The second lambda always
        // returns true.
        restrictionAgent.setupRestrictionWidget(restrictionWidget, { limitationVO ->
            limitationVO != null
        }, { true })
    }

    internal fun updateFilters(items: List<IViewObject>) {
        // Rebuilds the filter list from the given items. The builder also receives this fragment.
        filtersRv.withModels(TicketFiltersModelBuilder(items, this))
    }

    internal fun onFilterSelected(payload: TicketFilterPayload) {
        viewModel.selectFilter(payload)
    }

    internal fun updateTickets(items: List<IViewObject>) {
        ticketsRcv.withModels(UpdateTicketsModelBuilder(items, this))
    }

    /**
     * Some makes the alert visible and binds its value, while None sets it to GONE so it takes no
     * space. Visibility is written only when it actually changes.
     */
    internal fun updateAlert(item: Optional<AlertVO>) {
        when (item) {
            is Some -> {
                if (!supportAlertWidget.isVisible) {
                    supportAlertWidget.visibility = View.VISIBLE
                }
                supportAlertWidget.setViewObject(item.value)
            }
            is None -> {
                if (!supportAlertWidget.isGone) {
                    supportAlertWidget.visibility = View.GONE
                }
            }
        }
    }

    private fun createNewTicket() {
        // If the session info or its attributes are null, the blocked flag becomes false.
        router.openScreen(payload = TicketTemplatesPayload.forThemes(sessionWatcher.sessionInfo?.attributes?.createTicketBlocked
            ?: false))
    }

    internal fun editDraftTicket(ticketId: String, templateId: String) {
        // This uses the same false fallback for the blocked flag as createNewTicket.
        router.openScreen(payload = TicketTemplatesPayload.forDraft(sessionWatcher.sessionInfo?.attributes?.createTicketBlocked
            ?: false, ticketId, templateId))
    }

    internal fun showPublishedTicket(ticketId: String) {
        router.apply {
            // Opens the ticket screen with the ticket id and a true flag.
            openScreen(payload = TicketPayload(ticketId, true))
        }
    }

    internal fun onRetryCallback(vo: ProblemStateVO) {
        // A tag equal to ACTION_NEW_REQUEST opens ticket creation. Any other tag, including null,
        // reloads the tickets.
        if (vo.tag == TicketsProblemStateAction.ACTION_NEW_REQUEST) {
            createNewTicket()
        } else {
            viewModel.requestTickets()
        }
    }

    /**
     * Gives the base class the view model type. The viewModel used throughout this class is of
     * this type.
     */
    override val viewModelClass: KClass<TicketsViewModel> get() = TicketsViewModel::class

}
