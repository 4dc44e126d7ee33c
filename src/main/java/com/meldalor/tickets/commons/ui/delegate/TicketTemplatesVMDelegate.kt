/*
 * Drives a ticket-creation screen where the user browses a tree of ticket templates, fills in a
 * chosen template's form, and saves it as a draft or publishes it. The state it works on lives in
 * BehaviorRelays: the path of selected item ids, text and selector field values, the description,
 * attached files, loaded tickets and templates, the draft id, and a preselected bet or operation.
 * Two combineLatest chains built in init turn that state into the current draft id and into the
 * view-object list posted to templateItems. requestData must be called to load anything; it opens
 * either a draft or the root templates, and those loaders seed the relays. User callbacks and pick
 * results from RuntimeData change the shared mutable collections in place and re-emit them, and
 * goBack and submitTicket read them back to save or publish a ticket.
 */
package com.meldalor.tickets.commons.ui.delegate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.bets.impl.ui.widget.main.BetHistoryVO
import com.solrerix.core.common.ext.combineLatest
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.FooterType
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.commons.payload.ClubsPayload
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import com.meldalor.loyalty.api.ui.data.PromosPayload
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.tickets.api.domain.FullTicket
import com.meldalor.tickets.api.domain.TemplateField
import com.meldalor.tickets.api.domain.TemplateItem
import com.meldalor.tickets.api.domain.Ticket
import com.meldalor.tickets.api.domain.TicketFieldValue
import com.meldalor.tickets.api.domain.flattenTemplates
import com.meldalor.tickets.api.domain.repository.ITicketsRepository
import com.meldalor.tickets.api.ui.data.TicketPickResult
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import com.meldalor.tickets.commons.R
import com.meldalor.tickets.commons.ui.delegate.internal.CouponInfoToBetHistoryVoMapper
import com.meldalor.tickets.commons.ui.delegate.internal.TemplateFieldValueMapperDomainToUi
import com.meldalor.tickets.commons.ui.delegate.mapper.ITicketTemplateGroupMapper
import com.meldalor.tickets.commons.ui.delegate.mapper.ITicketTemplateMapper
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO
import com.meldalor.tickets.commons.ui.vo.TicketCreatedVO
import com.meldalor.tickets.commons.ui.vo.TicketDeletedVO
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import java.io.File
import java.util.HashMap
import java.util.LinkedList
import javax.inject.Inject

/**
 * Implements ITicketTemplatesVMDelegate and delegates IFooterVMDelegate to footerVMDelegate, while
 * also overriding changeFooterType and setScreen to forward to it. Most subscriptions are added to
 * scopesProvider.onClearDisposables; the silent draft saves made from goBack are the exception.
 */
class TicketTemplatesVMDelegate @Inject constructor(
    savedStateHandle: SavedStateHandle,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    val ticketsRepository: ITicketsRepository,
    private val ticketTemplateGroupMapper: ITicketTemplateGroupMapper,
    val ticketTemplateMapper: ITicketTemplateMapper,
    private val betHistoryItemMapper: CouponInfoToBetHistoryVoMapper,
    private val historyRepository: IHistoryRepositoryRx,
    val appMetaInfo: IAppMetaInfo,
    private val dateFormatFactory: IDateFormatFactory,
    currencyFormatter: ICurrencyFormatter,
    private val runtimeData: RuntimeData,
    contentRepository: IContentRepositoryRx,
    private val footerVMDelegate: IFooterVMDelegate,
    eventSubscriptionUC: IEventSubscriptionUC,
    appFeatures: IAppFeatures
) : BaseVMDelegate(schedulerProvider, scopesProvider), ITicketTemplatesVMDelegate, IFooterVMDelegate by footerVMDelegate {

    /**
     * Read from saved state under the key "payload". If it is absent, construction throws
     * UninitializedPropertyAccessException. Its theme, draft, couponItem, operation, screenName
     * and predefinedFieldValues steer most of the decisions below.
     */
    val payload = savedStateHandle.get<TicketTemplatesPayload.Normal>("payload")
        ?: throw UninitializedPropertyAccessException("${TicketTemplatesPayload.Normal::class.java.canonicalName} missing")

    /**
     * Built once during construction. The full-subscription flag is read synchronously with
     * blockingFirst, so the constructing thread waits until rxIsFullSubscriptionAvailable emits.
     */
    private val fieldValueMapperDomainToUi = TemplateFieldValueMapperDomainToUi(
        currencyFormatter,
        dateFormatFactory,
        appFeatures,
        eventSubscriptionUC.rxIsFullSubscriptionAvailable.blockingFirst() ?: false,
        betHistoryItemMapper
    )

    override val toolbarTitle: MutableLiveData<IStringVO> = MutableLiveData()
    /**
     * Starts as false and is then driven by the path relay in init: it is true whenever at least
     * one item id has been selected.
     */
    override val canGoBack: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts with a single LoadingVO, so the screen shows progress until handleTemplateItems posts
     * the first list or problem state.
     */
    override val templateItems: MutableLiveData<List<IViewObject>> = MutableLiveData(listOf(LoadingVO))
    /**
     * Toggled only around deleteTicket and around non-silent createTicket calls, which covers
     * submitTicket.
     */
    override val shouldShowBlockingProgress: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val ticketCreatedEvent: SingleLiveEvent<TicketCreatedVO> = SingleLiveEvent()
    override val ticketDeletedEvent: SingleLiveEvent<TicketDeletedVO> = SingleLiveEvent()
    /**
     * Carries failures that happen after a list has already been shown, or that come from create,
     * update or delete actions. Before any list is shown, load failures replace the list instead.
     */
    override val error: SingleLiveEvent<IErrorData> = SingleLiveEvent()

    /**
     * The initial title depends only on whether the payload carries a draft. The templates chain
     * overwrites it each time it emits.
     */
    private val rxToolbarTitle: Relay<IStringVO> = BehaviorRelay.createDefault(
        if (payload.draft == null) IStringVO.Resource(R.string.tickets_section_new_ticket)
        else IStringVO.Resource(R.string.ticket_status_draft)
    )
    /**
     * Fed only by openRootTemplates and patched after a successful createTicket. Until this relay
     * has emitted, the draft-id chain emits nothing beyond its startWith value, so opening a draft
     * leaves the draft id as the payload gave it.
     */
    private val rxTickets: BehaviorRelay<FallibleInstance<List<Ticket>>> = BehaviorRelay.create()
    /**
     * Source of the template tree. Load errors are stored as FallibleInstance.Error values rather
     * than terminating the relay, so the combined chain renders them.
     */
    private val rxTemplateItems: Relay<FallibleInstance<List<TemplateItem>>> = BehaviorRelay.create()
    /**
     * Holds the id of the draft being edited, or None. It is seeded from payload.draft and later
     * derived from rxTickets and the current path.
     */
    private val rxDraftId: BehaviorRelay<Optional<String>> = BehaviorRelay.create()
    /**
     * Accepted only once, in init. Later code reads its value, and the templates chain combines
     * it.
     */
    private val rxBetItemInfo: BehaviorRelay<Optional<BetItemInfo>> = BehaviorRelay.create()
    /**
     * Stack of selected item ids, starting at the root. The same LinkedList is mutated and
     * accepted again each time, so every emission carries the same object and readers see its
     * current contents.
     */
    private val rxCurrentItemPath: BehaviorRelay<MutableList<String>> = BehaviorRelay.createDefault(LinkedList())
    /**
     * Maps fieldId to entered text for AdditionalInfo fields. Like the other form relays, the map
     * is changed in place and then accepted again.
     */
    val rxTextFieldValues: BehaviorRelay<MutableMap<String, String>> = BehaviorRelay.createDefault(HashMap())
    val rxDescriptionText: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    /**
     * Files in the order they were attached. attachFiles skips files that are already present.
     */
    private val rxAttachedFiles: BehaviorRelay<MutableList<File>> = BehaviorRelay.createDefault(LinkedList())
    /**
     * Maps fieldId to the selected value VO: Club, Promo, Bet, Operation or DateTime. Values are
     * typed Any, and collectValues casts them back per field type, dropping entries whose type
     * does not match.
     */
    private val rxSelectorFieldValues: BehaviorRelay<MutableMap<String, Any>> = BehaviorRelay.createDefault(HashMap())

    /**
     * Title used when the template tree fails to load.
     */
    private val defaultToolbarTitle: IStringVO
        get() = IStringVO.Resource(R.string.tickets_section_new_ticket)

    /**
     * The Template resolved by the templates chain, or null while a group or the root list is
     * shown. createTicket requires it, and tryToCreateOrUpdateDraft skips draft updates while it
     * is null.
     */
    private var currentTemplate: TemplateItem.Template? = null
    /**
     * Set to true after any successful list post and never reset. It decides whether later errors
     * become one-shot events or a full problem state, and whether a reload shows LoadingVO.
     */
    private var hasNonEmptyTemplatesList: Boolean = false

    /**
     * One render's input. currentTemplateItem is the item resolved from the path or theme; null
     * means the root list.
     */
    data class TemplateItemsInfo(
        val draftId: String?,
        val allTemplateItems: List<TemplateItem>,
        val currentTemplateItem: TemplateItem?,
        val betItemInfo: BetItemInfo?
    )

    /**
     * Output of collectValues, passed unchanged to the repository's updateTicket or createTicket.
     */
    private data class CollectedTicketData(
        val description: String,
        val fields: List<TicketFieldValue>,
        val attachedFiles: List<File>
    )

    /**
     * Preselected bet or operation taken from the payload. CouponItem and BetHistoryItem come from
     * a coupon marker found in history, chosen by a feature flag; Operation wraps a bare pick
     * result.
     */
    sealed class BetItemInfo {
        data class CouponItem(val couponItem: CouponHistoryItemVO) : BetItemInfo()
        data class BetHistoryItem(val betHistoryVO: BetHistoryVO) : BetItemInfo()
        data class Operation(val pick: TicketPickResult) : BetItemInfo()
    }

    /**
     * Result of openDraft's zip. The form is filled from draftTicket, and the path is reset to
     * draftTemplateId.
     */
    private data class DraftInfo(
        val draftTicket: FullTicket,
        val draftTemplateId: String,
        val allTemplateItems: List<TemplateItem>
    )

    /**
     * Result of openRootTemplates' zip, split back into rxTickets and rxTemplateItems.
     */
    private data class BasicData(
        val tickets: List<Ticket>,
        val templates: List<TemplateItem>
    )

    /**
     * Only wires streams and resolves payload-derived values; no tickets or templates are
     * requested here, so the screen stays on LoadingVO until requestData feeds the relays.
     */
    init {
        setScreen(payload.screenName)
        rxToolbarTitle.subscribeTo(toolbarTitle)

        /**
         * Read from content settings under the alias shown. It is null when the entry is missing
         * or not an integer, and is passed to the template mapper as is.
         */
        val maxFileSize: Int? = contentRepository
            .getPreparedEntryByAlias("requestsNew.attachDocumentMaxFileSizeMb", "Content.Setting")
            ?.getOptionalString()
            ?.toIntOrNull()

        /**
         * With a coupon marker whose coupon info is found, the preselection becomes BetHistoryItem
         * when the bets history API flag is on, or CouponItem otherwise. Without that, the picked
         * operation from couponItem, or else from operation, becomes Operation. With neither, None
         * is stored.
         */
        rxBetItemInfo.accept(
            payload.couponItem?.marker
                ?.let { historyRepository.getCouponInfoByMarker(it) }
                .let<_, BetItemInfo?> {
                    when {
                        it != null -> {
                            if (appFeatures.bet.isBetsHistoryApiEnabled) {
                                BetItemInfo.BetHistoryItem(betHistoryItemMapper.map(it, true))
                            } else {
                                BetItemInfo.CouponItem(
                                    fieldValueMapperDomainToUi.mapCouponHistoryItem(extendedCouponInfo = it)
                                )
                            }
                        }
                        else ->
                            (payload.couponItem?.pickedOperation ?: payload.operation?.pickedOperation)
                                ?.let { pick -> BetItemInfo.Operation(pick) }
                    }
                }
                .toOptional()
        )

        /**
         * Derives the draft id from the tickets and the path. Whenever either changes, it looks
         * for a loaded ticket whose templateId equals the last path id. Example: path [g1, t7] and
         * a ticket x with templateId t7 loads x in full, fills the form from it and emits x. Load
         * failures still emit x. When no ticket matches, or tickets failed to load, None is
         * emitted, so moving away from a template clears the draft id. The stream starts with the
         * payload's draft ticket id.
         */
        Observables
            .combineLatest(rxTickets, rxCurrentItemPath) { ticketsInstance, currentItemPath ->
                ticketsInstance
                    .getInstanceOrNull()
                    ?.find { ticket -> ticket.templateId == currentItemPath.lastOrNull() }
                    ?.id
                    .toOptional()
            }
            .flatMapSingle { ticketIdOpt ->
                ticketIdOpt.toNullable()
                    ?.let { ticketId ->
                        ticketsRepository
                            .getTicket(ticketId = ticketId)
                            .flatMapInstance { fullTicket ->
                                Single.just(fullTicket.asFallibleInstance())
                            }
                            .doOnSuccess { instance ->
                                if (instance is FallibleInstance.Success) {
                                    // Runs on every emission that finds a matching ticket. This
                                    // includes the re-emission of rxTickets after a successful
                                    // createTicket, which reloads that ticket and refills the form
                                    // from it.
                                    fillFormFromDraft(draft = instance.instance)
                                }
                            }
                            .map { ticketIdOpt }
                            .onErrorReturnItem(ticketIdOpt)
                    }
                    ?: Single.just(ticketIdOpt)
            }
            .startWith(payload.draft?.ticketId.toOptional())
            .subscribe(rxDraftId)
            .addTo(scopesProvider.onClearDisposables)

        /**
         * Combines the template tree, path, draft id and preselected bet into the current item.
         * For each emission it sets the toolbar title, records currentTemplate or clears the form,
         * and maps the result to view objects that go to handleTemplateItems. Mapper exceptions
         * also end up there as errors.
         */
        Observables
            .combineLatest(rxTemplateItems, rxCurrentItemPath, rxDraftId, rxBetItemInfo)
            .map<FallibleInstance<TemplateItemsInfo>> { (templatesInstance, currentItemPath, draftId, betItemInfo) ->
                when (templatesInstance) {
                    is FallibleInstance.Success ->
                        FallibleInstance.Success(
                            TemplateItemsInfo(
                                draftId.toNullable(),
                                templatesInstance.instance,
                                templatesInstance
                                    .instance
                                    .flattenTemplates()
                                    .let { allItems ->
                                        val themeName = when (val theme = payload.theme) {
                                            // Only a ThemeName theme contributes a template name
                                            // here; a ThemeId is applied instead by
                                            // openRootTemplates, which writes it into the path.
                                            null,
                                            is TicketTemplatesPayload.Theme.ThemeId ->
                                                null
                                            is TicketTemplatesPayload.Theme.ThemeName ->
                                                theme.templateName
                                        }

                                        // The path takes precedence once it holds any id. A
                                        // ThemeName theme is used only while the path is empty.
                                        // Example: theme "ident" with an empty path resolves to
                                        // the first Template named "ident" anywhere in the tree,
                                        // and after selectItem("x") the path lookup applies
                                        // instead.
                                        if (themeName == null || currentItemPath.isNotEmpty()) {
                                            // Walks the path: a missing item restarts the lookup from the root,
                                            // a template keeps the item found so far.
                                            var currentItem: TemplateItem? = null
                                            currentItemPath.forEach { id ->
                                                val item = currentItem
                                                if (item == null) {
                                                    // The root lookup searches the whole flattened tree,
                                                    // so the first id may name any item, such as a group
                                                    // from a ThemeId or a template from a draft.
                                                    currentItem = allItems.firstOrNull { it.id == id }
                                                } else if (item is TemplateItem.Group) {
                                                    // A group's children are flattened too, so one path
                                                    // step can reach a nested item. If no child matches,
                                                    // the item becomes null, and the next id is searched
                                                    // from the root again.
                                                    currentItem = item
                                                        .children
                                                        .flattenTemplates()
                                                        .firstOrNull { childItem ->
                                                            childItem.id == id
                                                        }
                                                }
                                            }
                                            // An empty path leaves null, which is rendered as the
                                            // full root list.
                                            currentItem
                                        } else {
                                            allItems
                                                .firstOrNull { item ->
                                                    item is TemplateItem.Template && item.name == themeName
                                                }
                                        }
                                    },
                                betItemInfo.toNullable()
                            )
                        )
                    is FallibleInstance.Error ->
                        FallibleInstance.Error(templatesInstance.errorData)
                }
            }
            .doOnNext { currentTemplateItemsInfo ->
                rxToolbarTitle
                    .accept(
                        when (currentTemplateItemsInfo) {
                            is FallibleInstance.Success -> {
                                // The title follows the resolved item: a group shows the root or
                                // non-root templates title depending on whether the path is empty,
                                // a template shows a new-ticket, caption or draft title, and null
                                // shows the root title.
                                when (currentTemplateItemsInfo.instance.currentTemplateItem) {
                                    is TemplateItem.Group -> {
                                        // Reads the relay's current list rather than the combined
                                        // value; both refer to the same LinkedList.
                                        if (rxCurrentItemPath.value!!.isEmpty()) {
                                            IStringVO.Resource(R.string.tickets_section_new_ticket_templates_root)
                                        } else {
                                            IStringVO.Resource(R.string.tickets_section_new_ticket_templates_non_root)
                                        }
                                    }
                                    is TemplateItem.Template -> {
                                        // For a template without a draft, the caption becomes the
                                        // title only for templates named "ident" or
                                        // "verification". Any other template, or a null caption,
                                        // gets the generic new-ticket title.
                                        if (currentTemplateItemsInfo.instance.draftId == null) {
                                            currentTemplateItemsInfo
                                                .instance
                                                .currentTemplateItem
                                                .let {
                                                    if (it is TemplateItem.Template && (it.name == "ident" || it.name == "verification")) {
                                                        it
                                                    } else {
                                                        null
                                                    }
                                                }
                                                ?.caption
                                                ?.asVO()
                                                ?: IStringVO.Resource(R.string.tickets_section_new_ticket)
                                        } else {
                                            IStringVO.Resource(R.string.ticket_status_draft)
                                        }
                                    }
                                    null -> {
                                        IStringVO.Resource(R.string.tickets_section_new_ticket_templates_root)
                                    }
                                }
                            }
                            is FallibleInstance.Error ->
                                defaultToolbarTitle
                        }
                    )
            }
            .doOnNext { currentTemplateItemsInfo ->
                if (currentTemplateItemsInfo is FallibleInstance.Success) {
                    // Only a Template is remembered; groups and the root list set it to null,
                    // which later blocks createTicket.
                    currentTemplate = when (val item = currentTemplateItemsInfo.instance.currentTemplateItem) {
                        is TemplateItem.Template -> item
                        else -> null
                    }

                    // Leaving a template clears all form state, so returning to one starts empty
                    // unless a draft refills it. These relays are not inputs of this chain, so
                    // accepting them here does not trigger it again.
                    if (currentTemplate == null) {
                        rxTextFieldValues
                            .value
                            ?.apply {
                                clear()
                                rxTextFieldValues.accept(this)
                            }
                        rxDescriptionText.accept("")
                        rxAttachedFiles
                            .value
                            ?.apply {
                                clear()
                                rxAttachedFiles.accept(this)
                            }
                        rxSelectorFieldValues
                            .value
                            ?.apply {
                                clear()
                                rxSelectorFieldValues.accept(this)
                            }
                    }
                }
            }
            .flatMapInstance { currentTemplateItemsInfo ->
                when (val item = currentTemplateItemsInfo.currentTemplateItem) {
                    is TemplateItem.Group -> {
                        // For a group, the children list is rebuilt whenever the footer state
                        // changes. The footer is added only when the mapper returned at least one
                        // item.
                        rxFooterState
                            .map {
                                buildList {
                                        addAll(ticketTemplateGroupMapper.mapTemplates(templateItems = item.children))

                                        if (isNotEmpty()) {
                                            addAll(createFooter(it))
                                        }
                                    }.asFallibleInstance()
                            }
                    }
                    is TemplateItem.Template -> {
                        // For a template, the form is rebuilt on any change to text values,
                        // description, files, selector values or footer state. Each of these is
                        // seeded, so it emits at once.
                        Observables
                            .combineLatest(
                                rxTextFieldValues,
                                rxDescriptionText,
                                rxAttachedFiles,
                                rxSelectorFieldValues,
                                rxFooterState
                            ) { textValues, description, files, values, footerState ->
                                buildList {
                                        // The first draft flag and the repeated draft flag both
                                        // pass whether a draft id is set. The variant flag is true
                                        // only for FON_CY with item id "166", FON_FB with name
                                        // "ident", or FON_KZ with name "verification", since &&
                                        // binds tighter than ||. The last flag tells the mapper
                                        // whether the payload carried a coupon item or an
                                        // operation.
                                        addAll(
                                            ticketTemplateMapper.mapTemplate(
                                                maxFileSize,
                                                item,
                                                textValues,
                                                description,
                                                files,
                                                values,
                                                currentTemplateItemsInfo.draftId != null,
                                                // app variant specific template
                                                appMetaInfo.appVariant == AppVariant.FON_CY && item.id == "166"
                                                        || appMetaInfo.appVariant == AppVariant.FON_FB && item.name == "ident"
                                                        || appMetaInfo.appVariant == AppVariant.FON_KZ && item.name == "verification",
                                                currentTemplateItemsInfo.draftId != null,
                                                MAX_DESCRIPTION_CHARACTERS_COUNT,
                                                payload.couponItem != null || payload.operation != null
                                            )
                                        )

                                        // As in the group branch, an empty form gets no footer.
                                        if (isNotEmpty()) {
                                            addAll(createFooter(footerState))
                                        }
                                    }.asFallibleInstance()
                            }
                    }
                    // With no resolved item, the top-level template items are listed with the
                    // footer.
                    null -> {
                        rxFooterState
                            .map {
                                buildList {
                                        addAll(ticketTemplateGroupMapper.mapTemplates(templateItems = currentTemplateItemsInfo.allTemplateItems))

                                        if (isNotEmpty()) {
                                            addAll(createFooter(it))
                                        }
                                    }.asFallibleInstance()
                            }
                    }
                }
            }
            .subscribe(
                { handleTemplateItems(it) },
                { handleTemplateItems(it.asFallibleInstance()) }
            )
            .addTo(scopesProvider.onClearDisposables)

        /**
         * Whether back can pop a level, shown to the view. goBack can still return false in
         * variant-specific cases or when a draft or preselected bet exists.
         */
        rxCurrentItemPath
            .map {
                it.isNotEmpty()
            }
            .subscribeTo(canGoBack)

        /**
         * Pick results from other screens arrive under the key "template_field_picked_value". Each
         * result is routed by its type, and the key is removed afterwards even when the type is
         * not handled. Errors are only logged.
         */
        runtimeData
            .observe("template_field_picked_value")
            .filterSome()
            .subscribe(
                {
                    when (it) {
                        is TicketPickResult -> notifyOnOperationOrBetPick(pickedValue = it)
                        is ClubsPayload.PickResult -> notifyOnClubPick(pickedValue = it)
                        is PromosPayload.PickResult -> notifyOnPromoPick(pickedValue = it)
                        else -> Timber.w("Unhandled pick result: ${it.javaClass.canonicalName}")
                    }

                    runtimeData.remove("template_field_picked_value")
                },
                { Timber.e(it) }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Entry point for loading and for retry. rxDraftId and rxBetItemInfo are both seeded during
     * init, so their values are set here. A draft id selects openDraft; otherwise
     * openRootTemplates runs with the preselected bet.
     */
    override fun requestData() {
        val draftId = rxDraftId.value?.toNullable()
        val betItemInfo = rxBetItemInfo.value?.toNullable()

        if (draftId != null) {
            openDraft(draftId)
        } else {
            openRootTemplates(betItemInfo)
        }
    }

    /**
     * Loads the templates and the draft in parallel. Messages already on the draft are deleted
     * before it is used. On success the form is filled first, then the path is set to the draft's
     * template, and the template tree is published last, so the templates chain resolves that
     * template with the values already in place.
     */
    private fun openDraft(draftId: String) {
        Single
            .zip(
                ticketsRepository.getTemplates(excludeHiddenTemplates = true),
                ticketsRepository
                    .getTicket(ticketId = draftId)
                    .flatMapInstance { fullTicket ->
                        if (fullTicket.messages.isEmpty()) {
                            // A draft without messages is passed through without any delete calls.
                            Single.just(fullTicket.asFallibleInstance())
                        } else {
                            // One delete is issued per message and all are zipped. Their results
                            // are ignored by the zipper, but a Single that fails makes the whole
                            // load fail into the onError branch.
                            Single
                                .zip(
                                    fullTicket
                                        .messages
                                        .map { message ->
                                            ticketsRepository
                                                .deleteMessage(
                                                    ticketId = fullTicket.ticket.id,
                                                    messageId = message.id
                                                )
                                        }
                                ) {
                                    fullTicket.asFallibleInstance()
                                }
                        }
                    }
            ) { itemsInstance, ticketInstance ->
                when (itemsInstance) {
                    is FallibleInstance.Success -> {
                        // Both parts must succeed. A template error is reported before a ticket
                        // error; for example, failed templates plus a good ticket yield the
                        // templates' errorData.
                        when (ticketInstance) {
                            is FallibleInstance.Success ->
                                DraftInfo(
                                        draftTicket = ticketInstance.instance,
                                        draftTemplateId = ticketInstance.instance.ticket.templateId,
                                        allTemplateItems = itemsInstance.instance
                                    ).asFallibleInstance()
                            is FallibleInstance.Error ->
                                FallibleInstance.Error(ticketInstance.errorData)
                        }
                    }
                    is FallibleInstance.Error ->
                        FallibleInstance.Error(itemsInstance.errorData)
                }
            }
            .subscribe(
                {
                    when (it) {
                        is FallibleInstance.Success -> {
                            with(it.instance) {
                                fillFormFromDraft(draft = draftTicket)

                                // The path is replaced by the single template id of the draft,
                                // which discards any previous navigation.
                                rxCurrentItemPath
                                    .value
                                    ?.apply {
                                        clear()
                                        add(draftTemplateId)
                                        rxCurrentItemPath.accept(this)
                                    }
                                // rxTickets is not fed on this path, so the draft-id chain keeps
                                // the draft id it already held.
                                rxTemplateItems.accept(allTemplateItems.asFallibleInstance())
                            }
                        }
                        is FallibleInstance.Error -> {
                            // Errors are routed through rxTemplateItems so that
                            // handleTemplateItems shows them like any other load failure.
                            rxTemplateItems.accept(FallibleInstance.Error(it.errorData))
                        }
                    }
                },
                {
                    rxTemplateItems.accept(it.asFallibleInstance())
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Loads the user's tickets and the templates together. On success it applies the theme or the
     * bet preselection to the path and form, then publishes tickets followed by templates. Any
     * error from either load reaches rxTemplateItems.
     */
    private fun openRootTemplates(betItemInfo: BetItemInfo?) {
        Single
            .zip(
                ticketsRepository.getTickets(),
                ticketsRepository.getTemplates(excludeHiddenTemplates = true)
            ) { ticketsInstance, itemsInstance ->
                when (ticketsInstance) {
                    is FallibleInstance.Success -> {
                        when (itemsInstance) {
                            is FallibleInstance.Success ->
                                BasicData(
                                        tickets = ticketsInstance.instance,
                                        templates = itemsInstance.instance
                                    ).asFallibleInstance()
                            is FallibleInstance.Error ->
                                FallibleInstance.Error(itemsInstance.errorData)
                        }
                    }
                    is FallibleInstance.Error ->
                        FallibleInstance.Error(ticketsInstance.errorData)
                }
            }
            .doOnSubscribe {
                // LoadingVO replaces the list only before any list has been shown, so a retry
                // after success keeps the current content on screen.
                if (!hasNonEmptyTemplatesList) {
                    templateItems.postValue(listOf(LoadingVO))
                }
            }
            .subscribe(
                {
                    // Only a ThemeId contributes a group id here; a ThemeName is resolved by the
                    // templates chain instead.
                    val groupId = when (val theme = payload.theme) {
                        null,
                        is TicketTemplatesPayload.Theme.ThemeName ->
                            null
                        is TicketTemplatesPayload.Theme.ThemeId ->
                            theme.templateId
                    }

                    // A ThemeId opens that item directly by replacing the path, and in that case
                    // the preselected bet is not applied to any field.
                    if (groupId != null) {
                        rxCurrentItemPath
                            .value
                            ?.apply {
                                clear()
                                add(groupId)
                                rxCurrentItemPath.accept(this)
                            }
                    } else if (betItemInfo != null) {
                        // With bet info and no ThemeId, the first template named by
                        // COUPON_CALC_TEMPLATE_NAME anywhere in the tree is opened and its Bet
                        // field is prefilled. If templates failed to load or no such template
                        // exists, nothing changes and the root list is shown.
                        it
                            .getInstanceOrNull()
                            ?.let(BasicData::templates)
                            ?.flattenTemplates()
                            ?.find { item ->
                                item is TemplateItem.Template && item.name == COUPON_CALC_TEMPLATE_NAME
                            }
                            .let<_, TemplateItem.Template?> {
                                // The find result is typed as TemplateItem, so it is narrowed to
                                // Template; other item kinds become null.
                                it as? TemplateItem.Template
                            }
                            ?.also { betCalcItem ->
                                rxCurrentItemPath
                                    .value
                                    ?.apply {
                                        clear()
                                        add(betCalcItem.id)
                                        rxCurrentItemPath.accept(this)
                                    }

                                // Only the first Bet field of the template is prefilled; when the
                                // template has none, the path still moves to the template but no
                                // value is stored.
                                betCalcItem
                                    .fields
                                    .find { field -> field is TemplateField.Bet }
                                    .let<_, TemplateField.Bet?> {
                                        it as? TemplateField.Bet
                                    }
                                    ?.also { betField ->
                                        val betSelectedValue = when (betItemInfo) {
                                            is BetItemInfo.CouponItem -> {
                                                // A coupon keeps the VO already built in init and is
                                                // keyed by its marker.
                                                TemplateFieldVO.Bet.SelectedValue.CouponHistoryItem(
                                                    marker = betItemInfo.couponItem.marker,
                                                    item = betItemInfo.couponItem
                                                )
                                            }
                                            is BetItemInfo.BetHistoryItem ->
                                                TemplateFieldVO.Bet.SelectedValue.Full(
                                                    marker = betItemInfo.betHistoryVO.betId,
                                                    betHistoryVO = betItemInfo.betHistoryVO
                                                )
                                            is BetItemInfo.Operation -> {
                                                // An Operation pick that holds a bet becomes a full
                                                // bet value, built like a picked bet but with an
                                                // empty-list tail for old bets. A plain operation
                                                // yields null here and is handled as an operation
                                                // value below.
                                                when (val pick = betItemInfo.pick) {
                                                    is TicketPickResult.Bet ->
                                                        TemplateFieldVO.Bet.SelectedValue.Full(
                                                            marker = pick.betId,
                                                            betHistoryVO = BetHistoryVO.BetHistoryNewVO(
                                                                "BetHistoryNewVO",
                                                                pick.betId,
                                                                pick.betHistoryStatus,
                                                                pick.betStatus,
                                                                pick.monetaryAmountState,
                                                                pick.bonusAmountState,
                                                                IStringVO.Resource(R.string.profile_marker_number_format, pick.betId),
                                                                pick.date,
                                                                pick.time,
                                                                pick.betType,
                                                                pick.betMode,
                                                                pick.coef,
                                                                pick.additionalInfo,
                                                                false,
                                                                pick.lotteryInfo?.let {
                                                                    BetHistoryVO.BetHistoryNewVO.LotteryInfo(
                                                                        it.lotteryTicketId,
                                                                        it.lotteryProductName,
                                                                        it.lotteryDrawNum,
                                                                        it.lotteryMainNumbers,
                                                                        it.lotterySubNumbers,
                                                                        it.lotteryEventTimeMills
                                                                    )
                                                                }
                                                            )
                                                        )
                                                    is TicketPickResult.BetOld ->
                                                        TemplateFieldVO.Bet.SelectedValue.Full(
                                                            marker = pick.betId,
                                                            betHistoryVO = BetHistoryVO.BetHistoryOldVO(
                                                                "BetHistoryOldVO",
                                                                pick.betId,
                                                                pick.betStatus,
                                                                pick.betStatusColor,
                                                                pick.monetaryAmountState,
                                                                pick.bonusAmountState,
                                                                IStringVO.Resource(R.string.profile_marker_number_format, pick.betId),
                                                                pick.date,
                                                                pick.time,
                                                                pick.betType,
                                                                false,
                                                                emptyList()
                                                            )
                                                        )
                                                    is TicketPickResult.Operation -> null
                                                }
                                            }
                                        }

                                        // An operation value exists only when the preselection is
                                        // an Operation pick that is itself
                                        // TicketPickResult.Operation; coupon and bet-history
                                        // preselections never produce one.
                                        val operationSelectedValue =
                                            if (betItemInfo is BetItemInfo.CouponItem || betItemInfo is BetItemInfo.BetHistoryItem) {
                                                null
                                            } else {
                                                when (betItemInfo) {
                                                    is BetItemInfo.Operation -> {
                                                        when (val pick = betItemInfo.pick) {
                                                            is TicketPickResult.Operation -> TemplateFieldVO.Operation.SelectedValue.Full(
                                                                saldoId = pick.saldoId,
                                                                operationId = pick.operationId,
                                                                title = pick.title,
                                                                titleColor = pick.titleColor,
                                                                monetaryStakeState = pick.monetaryStakeState,
                                                                bonusStakeState = pick.bonusStakeState,
                                                                marker = pick.marker,
                                                                date = pick.date,
                                                                time = pick.time,
                                                                type = pick.type
                                                            )
                                                            is TicketPickResult.Bet -> null
                                                            is TicketPickResult.BetOld -> null
                                                        }
                                                    }
                                                    else -> null
                                                }
                                            }

                                        // Both kinds of value are stored under the Bet field's id,
                                        // and a bet value takes precedence. The map is accepted
                                        // even when nothing was put.
                                        rxSelectorFieldValues
                                            .value
                                            ?.apply {
                                                when {
                                                    betSelectedValue != null -> {
                                                        this[betField.fieldId] = betSelectedValue
                                                    }
                                                    operationSelectedValue != null -> {
                                                        this[betField.fieldId] = operationSelectedValue
                                                    }
                                                }
                                                rxSelectorFieldValues.accept(this)
                                            }
                                    }
                            }
                    }

                    // Tickets are published before templates, and both after the path change, so
                    // the draft-id chain can match the path's template against the loaded tickets.
                    rxTickets.accept(
                        when (it) {
                            is FallibleInstance.Success ->
                                FallibleInstance.Success(it.instance.tickets)
                            is FallibleInstance.Error ->
                                FallibleInstance.Error(it.errorData)
                        }
                    )
                    rxTemplateItems.accept(
                        when (it) {
                            is FallibleInstance.Success ->
                                FallibleInstance.Success(it.instance.templates)
                            is FallibleInstance.Error ->
                                FallibleInstance.Error(it.errorData)
                        }
                    )
                },
                {
                    // A thrown error is wrapped as an error instance and shown through the
                    // templates chain.
                    rxTemplateItems.accept(it.asFallibleInstance())
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Text values are replaced by the draft's AdditionalInfo texts, and the description is taken
     * from the draft. Selector values are rebuilt from the draft's fields, and entries for field
     * ids not in the draft are dropped. Attached files are emptied, because the draft's files are
     * not restored.
     */
    private fun fillFormFromDraft(draft: FullTicket) {
        rxTextFieldValues
            .value
            ?.apply {
                clear()
                draft
                    .fields
                    .forEach {
                        when (it) {
                            is TicketFieldValue.AdditionalInfo -> {
                                put(it.fieldId, it.text)
                            }
                            else -> Unit
                        }
                    }
                rxTextFieldValues.accept(this)
            }

        rxSelectorFieldValues
            .value
            ?.apply {
                // A copy is taken before clearing so that values already picked in this session
                // win over the draft. Example: the map holds {b1: picked} and the draft has Bet b1
                // and Club c1; b1 keeps the picked value and c1 is mapped from the draft.
                val oldValues = HashMap(this)

                clear()
                draft
                    .fields
                    .forEach {
                        when (it) {
                            is TicketFieldValue.Club ->
                                put(it.fieldId, oldValues[it.fieldId] ?: fieldValueMapperDomainToUi.mapClub(draft, it))
                            is TicketFieldValue.Promo ->
                                put(it.fieldId, oldValues[it.fieldId] ?: fieldValueMapperDomainToUi.mapPromo(draft, it))
                            is TicketFieldValue.Bet ->
                                put(it.fieldId, oldValues[it.fieldId] ?: fieldValueMapperDomainToUi.mapBet(draft, it))
                            is TicketFieldValue.Operation ->
                                put(it.fieldId, oldValues[it.fieldId] ?: fieldValueMapperDomainToUi.mapOperation(draft, it))
                            is TicketFieldValue.DateTime ->
                                put(it.fieldId, oldValues[it.fieldId] ?: fieldValueMapperDomainToUi.mapDateTime(it))
                            else -> Unit
                        }
                    }
            }
            ?.let {
                // Accepted only after the whole rebuild, so subscribers see a single update.
                rxSelectorFieldValues.accept(it)
            }

        rxDescriptionText.accept(draft.ticket.description)
        rxAttachedFiles
            .value
            ?.apply {
                clear()
                rxAttachedFiles.accept(this)
            }
    }

    /**
     * Success always replaces the list. For errors, exception causes are logged, and the result
     * then depends on whether a list has been shown yet.
     */
    private fun handleTemplateItems(result: FallibleInstance<List<IViewObject>>) {
        when (result) {
            is FallibleInstance.Success -> {
                templateItems.postValue(result.instance)
                hasNonEmptyTemplatesList = true
            }
            is FallibleInstance.Error -> {
                (result.errorData as? ErrorData.Exception)
                    ?.run {
                        throwable?.let { Timber.e(it) }
                    }

                // After a list has been shown, an error becomes a one-shot event and the list
                // stays. Before that, the list is replaced by a ProblemStateVO with a retry button
                // whose title is the error data's toString.
                if (hasNonEmptyTemplatesList) {
                    error.postValue(result.errorData)
                } else {
                    templateItems
                        .postValue(
                            listOf(
                                ProblemStateVO(
                                    title = IStringVO.Callback { result.errorData.toString() },
                                    retryButtonEnabled = true,
                                    retryButtonText = IStringVO.Resource(R.string.action_retry)
                                )
                            )
                        )
                }
            }
        }
    }

    /**
     * Pushes the id without checking it; the path lookup resolves it or restarts from the root.
     * Both chains react: the form is cleared if the item is not a template, and a ticket with this
     * templateId becomes the draft.
     */
    override fun selectItem(id: String) {
        rxCurrentItemPath
            .value
            ?.apply {
                add(id)
                rxCurrentItemPath.accept(this)
            }
    }

    /**
     * Stores the text under the field id and re-emits the shared map, which rebuilds the form.
     */
    override fun notifyOnTextChange(fieldId: String, text: String) {
        rxTextFieldValues
            .value
            ?.apply {
                put(fieldId, text)
                rxTextFieldValues.accept(this)
            }
    }

    override fun notifyOnDescriptionTextChange(text: String) {
        rxDescriptionText.accept(text)
    }

    /**
     * A null time clears the field's selection. Otherwise the value keeps both the raw millis,
     * used by collectValues, and the text formatted with dateTimeWithYear for display.
     */
    override fun notifyOnDateTimeSelected(fieldId: String, timeMillis: Long?) {
        rxSelectorFieldValues
            .value
            ?.apply {
                if (timeMillis == null) {
                    remove(fieldId)
                } else {
                    put(
                        fieldId,
                        TemplateFieldVO.DateTime.Value(
                            timeMillis = timeMillis,
                            formattedDateTime = dateFormatFactory.dateTimeWithYear.format(timeMillis)
                        )
                    )
                }
            }
            ?.let {
                rxSelectorFieldValues.accept(it)
            }
    }

    /**
     * requestId is the field id under which the pick is stored; picks without one are ignored.
     */
    private fun notifyOnOperationOrBetPick(pickedValue: TicketPickResult) {
        val requestId = pickedValue.requestId ?: return

        when (pickedValue) {
            is TicketPickResult.Bet ->
                rxSelectorFieldValues
                    .value
                    ?.apply {
                        // Builds the same kind of full bet value as the preselection path, keyed
                        // by requestId.
                        put(
                            requestId,
                            TemplateFieldVO.Bet.SelectedValue.Full(
                                marker = pickedValue.betId,
                                betHistoryVO = BetHistoryVO.BetHistoryNewVO(
                                    "BetHistoryVO",
                                    pickedValue.betId,
                                    pickedValue.betHistoryStatus,
                                    pickedValue.betStatus,
                                    pickedValue.monetaryAmountState,
                                    pickedValue.bonusAmountState,
                                    IStringVO.Resource(R.string.profile_marker_number_format, pickedValue.betId),
                                    pickedValue.date,
                                    pickedValue.time,
                                    pickedValue.betType,
                                    pickedValue.betMode,
                                    pickedValue.coef,
                                    pickedValue.additionalInfo,
                                    false,
                                    pickedValue.lotteryInfo?.let {
                                        BetHistoryVO.BetHistoryNewVO.LotteryInfo(
                                            it.lotteryTicketId,
                                            it.lotteryProductName,
                                            it.lotteryDrawNum,
                                            it.lotteryMainNumbers,
                                            it.lotterySubNumbers,
                                            it.lotteryEventTimeMills
                                        )
                                    }
                                )
                            )
                        )
                        rxSelectorFieldValues.accept(this)
                    }
            is TicketPickResult.BetOld -> {
                // For an old-style bet, locally known coupon info is preferred: when found, the
                // field gets a CouponHistoryItem keyed by the coupon's marker; otherwise a value
                // is built from the pick alone.
                val betItemInfo = historyRepository
                    .getCouponInfoByMarker(pickedValue.betId)

                rxSelectorFieldValues
                    .value
                    ?.apply {
                        put(
                            requestId,
                            if (betItemInfo == null) {
                                TemplateFieldVO.Bet.SelectedValue.Full(
                                    marker = pickedValue.betId,
                                    betHistoryVO = BetHistoryVO.BetHistoryOldVO(
                                        "BetHistoryOldVO",
                                        pickedValue.betId,
                                        pickedValue.betStatus,
                                        pickedValue.betStatusColor,
                                        pickedValue.monetaryAmountState,
                                        pickedValue.bonusAmountState,
                                        IStringVO.Resource(R.string.profile_marker_number_format, pickedValue.betId),
                                        pickedValue.date,
                                        pickedValue.time,
                                        pickedValue.betType,
                                        false,
                                        emptyList()
                                    )
                                )
                            } else {
                                TemplateFieldVO.Bet.SelectedValue.CouponHistoryItem(
                                    marker = betItemInfo.marker,
                                    item = fieldValueMapperDomainToUi.mapCouponHistoryItem(extendedCouponInfo = betItemInfo)
                                )
                            }
                        )
                        rxSelectorFieldValues.accept(this)
                    }
            }
            is TicketPickResult.Operation ->
                rxSelectorFieldValues
                    .value
                    ?.apply {
                        // Stores the operation's saldo and operation ids, which collectValues
                        // later sends as saldoId and operationIndex.
                        put(
                            requestId,
                            TemplateFieldVO.Operation.SelectedValue.Full(
                                saldoId = pickedValue.saldoId,
                                operationId = pickedValue.operationId,
                                title = pickedValue.title,
                                titleColor = pickedValue.titleColor,
                                monetaryStakeState = pickedValue.monetaryStakeState,
                                bonusStakeState = pickedValue.bonusStakeState,
                                marker = pickedValue.marker,
                                date = pickedValue.date,
                                time = pickedValue.time,
                                type = pickedValue.type
                            )
                        )
                        rxSelectorFieldValues.accept(this)
                    }
        }
    }

    private fun notifyOnClubPick(pickedValue: ClubsPayload.PickResult) {
        rxSelectorFieldValues
            .value
            ?.apply {
                // A club pick overwrites any earlier value for the same requestId.
                put(
                    pickedValue.requestId,
                    TemplateFieldVO.Club.SelectedValue.Full(
                        clubId = pickedValue.clubId,
                        address = pickedValue.address,
                        schedule = pickedValue.schedule,
                        distance = pickedValue.distance
                    )
                )
                rxSelectorFieldValues.accept(this)
            }
    }

    private fun notifyOnPromoPick(pickedValue: PromosPayload.PickResult) {
        rxSelectorFieldValues
            .value
            ?.apply {
                // The picked promo id overrides the payload's predefined promo id when
                // collectValues runs.
                put(
                    pickedValue.requestId,
                    TemplateFieldVO.Promo.SelectedValue.Full(
                        promoId = pickedValue.promoId,
                        caption = pickedValue.caption
                    )
                )
                rxSelectorFieldValues.accept(this)
            }
    }

    override fun toggleCouponExpanded(marker: String) {
        rxSelectorFieldValues
            .value
            ?.apply {
                // The map is iterated over a snapshot because put is called while iterating. Only
                // the coupon item with the given marker is toggled.
                toList().forEach { (fieldId, value) ->
                    when (value) {
                        is TemplateFieldVO.Bet.SelectedValue.CouponHistoryItem -> {
                            // Only coupon values whose marker matches are flipped, through copy;
                            // other values stay untouched. The map is accepted even when nothing
                            // matched.
                            if (value.marker == marker) {
                                put(
                                    fieldId,
                                    value.copy(item = value.item.copy(isExpanded = !value.item.isExpanded))
                                )
                            }
                        }
                    }
                }

                rxSelectorFieldValues.accept(this)
            }
    }

    /**
     * Returns true only when it popped one path level. For the variant-specific ThemeId "166" on
     * FON_CY, or theme names "ident" on FON_FB and "verification" on FON_KZ, it returns false
     * before saving anything.
     */
    override fun goBack(): Boolean {
        val theme = payload.theme
        val groupId = when (theme) {
            null,
            is TicketTemplatesPayload.Theme.ThemeName ->
                null
            is TicketTemplatesPayload.Theme.ThemeId ->
                theme.templateId
        }

        if (appMetaInfo.appVariant == AppVariant.FON_CY && groupId == "166") {
            return false
        }

        val themeName = when (theme) {
            null,
            is TicketTemplatesPayload.Theme.ThemeId ->
                null
            is TicketTemplatesPayload.Theme.ThemeName ->
                theme.templateName
        }

        if (
            (appMetaInfo.appVariant == AppVariant.FON_FB && themeName == "ident") ||
            (appMetaInfo.appVariant == AppVariant.FON_KZ && themeName == "verification")
        ) {
            return false
        }

        // Both relays are seeded in init, so their values are present here.
        val draftId = rxDraftId.value!!.toNullable()
        val betItemInfo = rxBetItemInfo.value!!.toNullable()

        // Runs on every back press that passes the variant checks, including presses that only pop
        // a level. Without a draft, a ticket is created silently only if something was entered.
        tryToCreateOrUpdateDraft(
            draftId = draftId,
            textFieldValues = rxTextFieldValues.value!!,
            selectorFieldValues = rxSelectorFieldValues.value!!,
            attachedFiles = rxAttachedFiles.value!!,
            description = rxDescriptionText.value!!
        )

        // Popping happens only in plain browsing, with no draft and no preselected bet. Example:
        // path [g1, t5] with neither pops to [g1] and returns true; with a draft, the draft is
        // saved and false is returned.
        if (rxCurrentItemPath.value!!.isNotEmpty() && draftId == null && betItemInfo == null) {
            rxCurrentItemPath
                .value
                ?.apply {
                    // Mutates the shared list before accepting it, which triggers both chains with
                    // the shorter path.
                    removeLast()
                    rxCurrentItemPath.accept(this)
                }
            return true
        }

        return false
    }

    /**
     * Duplicates are detected with File equality, which compares paths, and the list is accepted
     * once after all additions.
     */
    override fun attachFiles(files: List<File>) {
        rxAttachedFiles
            .value
            ?.apply {
                files
                    .forEach {
                        if (!contains(it)) {
                            add(it)
                        }
                    }
                rxAttachedFiles.accept(this)
            }
    }

    override fun attachFile(file: File) {
        attachFiles(listOf(file))
    }

    /**
     * Removes the first equal file, if any, and re-emits the list even if nothing was removed.
     */
    override fun removeFile(file: File) {
        rxAttachedFiles
            .value
            ?.apply {
                remove(file)
                rxAttachedFiles.accept(this)
            }
    }

    /**
     * Creates the ticket, or updates the current draft, then publishes it, showing blocking
     * progress and reporting through the created or error events. It needs a resolved template, or
     * error receives the failure.
     */
    override fun submitTicket() {
        createTicket(
            draftId = rxDraftId.value!!.toNullable(),
            submitNow = true,
            silent = false,
            textFieldValues = rxTextFieldValues.value!!,
            selectorFieldValues = rxSelectorFieldValues.value!!,
            attachedFiles = rxAttachedFiles.value!!,
            description = rxDescriptionText.value!!
        )
    }

    /**
     * Does nothing without a draft id. On success it sets runtimeData "ticket_created" to true,
     * the same flag used after creation, and emits the deleted id.
     */
    override fun deleteTicket() {
        rxDraftId
            .value
            ?.toNullable()
            ?.run {
                ticketsRepository
                    .deleteTicket(ticketId = this@run)
                    .doOnSubscribe {
                        shouldShowBlockingProgress.postValue(true)
                    }
                    .doFinally {
                        shouldShowBlockingProgress.postValue(false)
                    }
                    .subscribe(
                        {
                            when (it) {
                                is FallibleInstance.Success -> {
                                    runtimeData["ticket_created"] = true
                                    ticketDeletedEvent.postValue(TicketDeletedVO(it.instance.id))
                                }
                                is FallibleInstance.Error ->
                                    error.postValue(it.errorData)
                            }
                        },
                        {
                            Timber.e(it)
                            error.postValue(ErrorData.fromException(it))
                        }
                    )
                    .addTo(scopesProvider.onClearDisposables)
            }
    }

    /**
     * Without a draft, a silent create runs only when some text or selector value exists or the
     * description is not blank; attached files alone do not count. Example: empty maps with
     * description "  " create nothing. With a draft, the draft is updated in place.
     */
    private fun tryToCreateOrUpdateDraft(
        draftId: String?,
        textFieldValues: MutableMap<String, String>,
        selectorFieldValues: MutableMap<String, Any>,
        attachedFiles: List<File>,
        description: String
    ) {
        if (draftId == null) {
            if (textFieldValues.isNotEmpty() || selectorFieldValues.isNotEmpty() || description.isNotBlank()) {
                createTicket(
                    draftId = draftId,
                    submitNow = false,
                    silent = true,
                    textFieldValues = textFieldValues,
                    selectorFieldValues = selectorFieldValues,
                    attachedFiles = attachedFiles,
                    description = description
                )
            }
        } else {
            // The update runs only while a template is resolved. Its subscription is not added to
            // onClearDisposables, and only success sets the ticket_created flag.
            currentTemplate
                ?.also { template ->
                    Single
                        .defer {
                            val data = collectValues(
                                template = template,
                                textValues = textFieldValues,
                                values = selectorFieldValues,
                                attachedFiles = attachedFiles,
                                description = description
                            )

                            ticketsRepository
                                .updateTicket(
                                    ticketId = draftId,
                                    caption = template.caption,
                                    description = data.description,
                                    fields = data.fields,
                                    attachedFiles = data.attachedFiles
                                )
                        }
                        .subscribe(
                            {
                                if (it is FallibleInstance.Success) {
                                    runtimeData["ticket_created"] = true
                                }
                            },
                            { Timber.e(it) }
                        )
                }
        }
    }

    /**
     * Creates a ticket or updates the given draft, and optionally publishes it. When silent,
     * progress and user-facing events are suppressed. Success updates the cached ticket list,
     * which also drives the draft-id chain.
     */
    private fun createTicket(
        draftId: String?,
        submitNow: Boolean,
        silent: Boolean,
        textFieldValues: MutableMap<String, String>,
        selectorFieldValues: MutableMap<String, Any>,
        attachedFiles: List<File>,
        description: String
    ) {
        // The catch handles a missing currentTemplate and any error thrown while subscribing. It
        // posts to error regardless of silent.
        try {
            val template = requireNotNull(currentTemplate)

            Single
                .defer {
                    val data = collectValues(
                        template = template,
                        textValues = textFieldValues,
                        values = selectorFieldValues,
                        attachedFiles = attachedFiles,
                        description = description
                    )

                    ((draftId
                        ?.let {
                            // With a draft id the existing ticket is updated; otherwise a new
                            // ticket is created with the template's name as well as its caption.
                            ticketsRepository
                                .updateTicket(
                                    ticketId = it,
                                    caption = template.caption,
                                    description = data.description,
                                    fields = data.fields,
                                    attachedFiles = data.attachedFiles
                                )
                        }
                        ?: ticketsRepository
                            .createTicket(
                                caption = template.caption,
                                templateName = template.name,
                                description = data.description,
                                fields = data.fields,
                                attachedFiles = data.attachedFiles
                            ))
                        .flatMapInstance { ticket ->
                            if (submitNow) {
                                // Publishing is chained only for submitNow, after create or update
                                // succeeds; a draft save returns the saved ticket unchanged.
                                ticketsRepository.publishTicket(ticketId = ticket.id)
                            } else {
                                Single.just(ticket.asFallibleInstance())
                            }
                        }
                    )
                }
                .doOnSubscribe {
                    if (!silent) {
                        shouldShowBlockingProgress.postValue(true)
                    }
                }
                .doFinally {
                    if (!silent) {
                        shouldShowBlockingProgress.postValue(false)
                    }
                }
                .subscribe(
                    {
                        when (it) {
                            is FallibleInstance.Success -> {
                                val ticket = it.instance

                                // Sets the shared ticket_created flag, then patches the cached
                                // list: the entry with the same id is removed and the new ticket
                                // appended. Example: [a, b] with an updated b becomes [a, b'], and
                                // a new c gives [a, b, c]. A cached error is kept as it is.
                                runtimeData["ticket_created"] = true
                                rxTickets
                                    .value
                                    ?.also { ticketsInstance ->
                                        rxTickets.accept(
                                            when (ticketsInstance) {
                                                is FallibleInstance.Success -> {
                                                    ticketsInstance
                                                        .instance
                                                        .toMutableList()
                                                        .apply {
                                                            find { item ->
                                                                item.id == ticket.id
                                                            }
                                                                ?.let { existingTicket -> remove(existingTicket) }
                                                            add(ticket)
                                                        }
                                                        .let { tickets -> FallibleInstance.Success(tickets) }
                                                }
                                                is FallibleInstance.Error ->
                                                    FallibleInstance.Error(ticketsInstance.errorData)
                                            }
                                        )
                                    }
                                // Only user-initiated saves announce creation; silent saves just
                                // refresh the cache.
                                if (!silent) {
                                    ticketCreatedEvent.postValue(TicketCreatedVO(ticket.id))
                                }
                            }
                            is FallibleInstance.Error -> {
                                if (!silent) {
                                    error.postValue(it.errorData)
                                }
                            }
                        }
                    },
                    {
                        Timber.e(it)
                        if (!silent) {
                            error.postValue(ErrorData.fromException(it))
                        }
                    }
                )
                .apply {
                    // Only non-silent subscriptions are tied to onClearDisposables, so a silent
                    // draft save keeps running after the scope is cleared.
                    if (!silent) {
                        addTo(scopesProvider.onClearDisposables)
                    }
                }
        } catch (e: Throwable) {
            error.postValue(ErrorData.fromException(e))
        }
    }

    /**
     * Walks the template's fields in order and builds one value per field. AdditionalInfo fields
     * use their text or "", and Promo fields always get a value. Club, Bet, Operation and DateTime
     * fields appear only when the selector map holds a value of the matching type under their id.
     */
    private fun collectValues(
        template: TemplateItem.Template,
        textValues: MutableMap<String, String>,
        values: MutableMap<String, Any>,
        attachedFiles: List<File>,
        description: String
    ): CollectedTicketData {
        return CollectedTicketData(
            description = description,
            fields = template
                .fields
                .mapNotNull { field ->
                    when (field) {
                        is TemplateField.AdditionalInfo ->
                            TicketFieldValue.AdditionalInfo(
                                fieldId = field.fieldId,
                                caption = field.caption,
                                text = textValues[field.fieldId] ?: ""
                            )
                        is TemplateField.Club ->
                            (values[field.fieldId] as? TemplateFieldVO.Club.SelectedValue)
                                ?.let {
                                    TicketFieldValue.Club(
                                        fieldId = field.fieldId,
                                        clubId = it.clubId
                                    )
                                }
                        is TemplateField.Promo -> {
                            // A Promo field always yields a value: the picked promo, else the
                            // payload's predefined "promoId", else "0".
                            TicketFieldValue.Promo(
                                fieldId = field.fieldId,
                                promoId = (values[field.fieldId] as? TemplateFieldVO.Promo.SelectedValue)?.promoId
                                    ?: payload.predefinedFieldValues?.get("promoId")
                                    ?: "0"
                            )
                        }
                        is TemplateField.Bet ->
                            (values[field.fieldId] as? TemplateFieldVO.Bet.SelectedValue)
                                ?.let {
                                    // A selection without a marker is sent with an empty coupon
                                    // id.
                                    TicketFieldValue.Bet(
                                        fieldId = field.fieldId,
                                        couponId = it.marker ?: ""
                                    )
                                }
                        is TemplateField.Operation ->
                            (values[field.fieldId] as? TemplateFieldVO.Operation.SelectedValue)
                                ?.let {
                                    TicketFieldValue.Operation(
                                        fieldId = field.fieldId,
                                        saldoId = it.saldoId,
                                        operationIndex = it.operationId
                                    )
                                }
                        is TemplateField.DateTime ->
                            (values[field.fieldId] as? TemplateFieldVO.DateTime.Value)
                                ?.let {
                                    TicketFieldValue.DateTime(
                                        fieldId = field.fieldId,
                                        caption = field.caption,
                                        timeMillis = it.timeMillis
                                    )
                                }
                    }
                },
            attachedFiles = attachedFiles
        )
    }

    /**
     * A disabled footer contributes no items, while an enabled one becomes view objects with
     * dividers above and below.
     */
    fun createFooter(footerState: FooterState): List<IViewObject> {
        return when (footerState) {
            is FooterState.Disabled -> emptyList()
            is FooterState.Enabled -> footerState.toVoWithTopAndBottomDivider()
        }
    }

    /**
     * Forwarded explicitly to footerVMDelegate, as setScreen is.
     */
    override fun changeFooterType(type: FooterType) {
        footerVMDelegate.changeFooterType(type)
    }

    override fun setScreen(screen: ScreenKind) {
        footerVMDelegate.setScreen(screen)
    }

    companion object {
        /**
         * Name of the template opened and prefilled with a preselected bet in openRootTemplates.
         */
        private const val COUPON_CALC_TEMPLATE_NAME = "betCalculation"
        /**
         * Passed to the template mapper as the description length limit.
         */
        private const val MAX_DESCRIPTION_CHARACTERS_COUNT = 1500
    }
}
