/*
 * Builds quote-group view objects for an event from two kinds of input: line subcategories (raw
 * DTOs or already-mapped domain data), which come with separate quote state and change maps, or
 * quote lists keyed by market ID that come with market metadata. DTOs are first converted to
 * LineSubcategoryData and then take the same path as domain subcategories. On both paths, the
 * visible quotes are counted to pick a column divisor, and each subcategory or market is split
 * into partitions by subtitle or parameter. Each partition gets a background and outline chosen by
 * its position. Each quote becomes a widget state whose black or white style follows a per-call
 * alternation counter. The three outline providers are created once per mapper and shared by every
 * result it returns.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.mapper

import android.view.ViewOutlineProvider
import androidx.annotation.StyleRes
import com.solrerix.core.common.ext.asCoefficientString
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.domain.QuoteValues
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.api.ui.Change
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.utils.QuoteUtils
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.outline.QuoteGroupFullOutlineProvider
import com.meldalor.core.impl.fon.ui.outline.QuoteGroupLeftOutlineProvider
import com.meldalor.core.impl.fon.ui.outline.QuoteGroupRightOutlineProvider
import com.meldalor.core.sportbook.api.event.CompositeMarket
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.core.sportbook.api.event.QuoteData
import com.meldalor.core.sportbook.api.quote.LineSubcategoryData
import com.meldalor.core.sportbook.api.quote.domain.LineQuoteData
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.quote.domain.QuoteGroupState
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.api.subcategory.network.dto.SubcategoryDTO
import com.meldalor.core.sportbook.commons.ui.mapper.quotegroup.QuoteGroupMapperDtoToDomain
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.QuoteGroupVO
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.SingleTitleQuoteGroupVO
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.SubEventQuoteGroupVO
import com.meldalor.core.sportbook.impl.fon.R
import javax.inject.Inject

/**
 * All mutable state, such as the alternation counter, is local to a single mapping call, so
 * repeated calls on one instance do not influence each other's styling.
 */
class QuoteGroupMapper @Inject constructor(
    private val dateFormatFactory: IDateFormatFactory,
    appFeatures: IAppFeatures
) : IQuoteGroupMapper {

    /**
     * Built here from the injected date format factory and feature flags rather than injected
     * itself, so the DTO path converts subcategories with the same configuration as this mapper.
     */
    private val dtoToDomainMapper = QuoteGroupMapperDtoToDomain(dateFormatFactory, appFeatures)

    /**
     * All three providers use the same corner-radius dimension and are handed out by reference
     * from createSubcategoryBackgroundResource, so every group view shares these instances.
     */
    private val leftOutlineProvider = QuoteGroupLeftOutlineProvider(
        ISizeVO.Dimen(R.dimen.line_quote_group_radius)
    )
    private val rightOutlineProvider = QuoteGroupRightOutlineProvider(
        ISizeVO.Dimen(R.dimen.line_quote_group_radius)
    )
    private val fullOutlineProvider = QuoteGroupFullOutlineProvider(
        ISizeVO.Dimen(R.dimen.line_quote_group_radius)
    )

    /**
     * A null DTO list stays null after the optional map, and the domain overload then returns
     * null. An empty list also yields null.
     */
    override fun mapSubcategoryDTOsToQuoteGroupVO(
        subcategoryDtos: List<SubcategoryDTO>?,
        eventId: Int,
        eventKindID: String?,
        isEventBlocked: Boolean,
        disciplineId: Int,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>,
        quoteStates: Map<CompositeQuoteID, QuoteState>
    ): QuoteGroupVO? {
        val subcategories = subcategoryDtos?.map {
            dtoToDomainMapper.mapSubcategoryDtoToLineSubcategoryData(
                it, eventId, disciplineId, eventKindID
            )
        }
        return mapSubcategoryDomainToQuoteGroupVO(
            subcategories, eventId, isEventBlocked, quoteChanges, quoteStates
        )
    }

    /**
     * Returns null for a null or empty list; otherwise the group id is built from the event, e.g.
     * event 42 gives "quote_event_42", and the alpha comes from QuoteUtils based on whether the
     * event is blocked.
     */
    override fun mapSubcategoryDomainToQuoteGroupVO(
        subcategories: List<LineSubcategoryData>?,
        eventId: Int,
        isEventBlocked: Boolean,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>,
        quoteStates: Map<CompositeQuoteID, QuoteState>
    ): QuoteGroupVO? {
        if (subcategories.isNullOrEmpty()) {
            return null
        }
        return QuoteGroupVO(
            id = "quote_event_$eventId",
            items = subcategories.mapQuoteGroups(eventId, isEventBlocked, quoteStates, quoteChanges),
            alpha = QuoteUtils.getAlpha(isEventBlocked)
        )
    }

    /**
     * Returns null only when no market has a non-empty quote list. If markets contains none of the
     * keyed market IDs, the group is still returned, with an empty item list.
     */
    override fun mapQuotesDomainToQuoteGroupVO(
        quotesByMarketID: Map<Int, List<QuoteData>>,
        markets: List<CompositeMarket>,
        eventId: Int,
        isEventBlocked: Boolean
    ): QuoteGroupVO? {
        if (quotesByMarketID.isEmpty() || !quotesByMarketID.hasQuotes()) return null

        return QuoteGroupVO(
            id = "quote_event_${eventId}",
            items = quotesByMarketID.mapQuoteGroups(markets, eventId, isEventBlocked),
            alpha = QuoteUtils.getAlpha(isEventBlocked)
        )
    }

    override fun mapQuotesDomainToSubEventQuoteGroup(
        quotesByMarketID: Map<Int, List<QuoteData>>,
        markets: List<CompositeMarket>,
        eventId: Int,
        isEventBlocked: Boolean
    ): SubEventQuoteGroupVO? {
        if (quotesByMarketID.isEmpty() || !quotesByMarketID.hasQuotes()) return null

        val items = quotesByMarketID.mapQuoteGroups(markets, eventId, isEventBlocked)
        // Items can be empty even when quotes exist, because market IDs that match no
        // CompositeMarket are dropped; this variant returns null in that case.
        if (items.isEmpty()) return null

        return SubEventQuoteGroupVO(
            id = "quote_event_${eventId}",
            items = items,
            alpha = QuoteUtils.getAlpha(isEventBlocked)
        )
    }

    /**
     * True as soon as one QuoteData in any market has at least one quote; an empty map gives
     * false.
     */
    private fun Map<Int, List<QuoteData>>.hasQuotes(): Boolean {
        return values.any { it.any { quoteData -> quoteData.quotes.isNotEmpty() } }
    }

    /**
     * Market path: keeps markets that have quotes, resolves them to composite markets, partitions
     * each market's quotes and flattens every partition into one SingleTitleQuoteGroupVO.
     */
    private fun Map<Int, List<QuoteData>>.mapQuoteGroups(
        markets: List<CompositeMarket>,
        eventId: Int,
        isEventBlocked: Boolean
    ): List<IViewObject> {
        // Counts every quote, including removed ones, across all markets. For example, 1 quote
        // gives a divisor of 2, 3 quotes give 3, and 4 or more give null, which leaves the column
        // layout to the group state.
        val quoteDataCount = values.flatten().sumOf { quoteData -> quoteData.quotes.size }
        val columnsCount = when {
            quoteDataCount <= 3 -> quoteDataCount.coerceAtLeast(2)
            else -> null
        }
        // Shared across all markets and partitions, so the black/white alternation continues from
        // one group into the next instead of restarting.
        var quoteGroupChessColorCounter = 0
        // Each market ID that has quotes is resolved to the first composite market listing it, and
        // distinct() merges IDs of the same composite market. For example, keys 10 and 11, both in
        // a market with marketIds [10, 11], give one entry. The order follows the map's key order.
        val filteredMarkets = filter { it.value.any { quoteData -> quoteData.quotes.isNotEmpty() } }
            .keys.mapNotNull { marketID ->
                markets.firstOrNull { it.compositeMarketID.marketIds.contains(marketID) }
            }
            .distinct()
        return filteredMarkets
            .mapIndexed { marketIndex, market ->
                val marketUniqIdKey = "quote_group_${eventId}_market_${market.compositeMarketID}"
                // Collects the QuoteData of every market ID in the composite, in marketIds order,
                // skipping IDs absent from the map and entries without quotes.
                val marketQuotes = market.compositeMarketID.marketIds
                    .mapNotNull { marketID -> get(marketID) }
                    .flatten()
                    .filter { it.quotes.isNotEmpty() }
                // Removed quotes are dropped before splitting, and each QuoteData is split on its
                // own, so a partition never mixes quotes from two QuoteData entries.
                val partitions = marketQuotes.flatMap { quoteData ->
                    quoteData.quotes.filter { !it.isRemoved }
                        .partition(market.name, quoteData.quoteTitle) // Разбиение по названию режима и параметрам
                }
                // Title priority is the quote title, then the market name with the partition
                // parameter appended (e.g. "Total" and "2.5" give "Total 2.5"), and an empty
                // string when both are missing.
                partitions.mapIndexed { index, partition ->
                    val quoteName = partition.quoteTitle?.asVO()
                        ?: partition.marketName?.let {
                            if (partition.param == null) it.asVO() else "$it ${partition.param}".asVO()
                        }
                        ?: emptyStringVO()
                    // Position is the market's index among the filtered markets plus the
                    // partition's index within that market, which decides left, right, full or
                    // middle decoration.
                    val backgroundResource = createSubcategoryBackgroundResource(
                        subcategoriesSize = filteredMarkets.size,
                        subcategoriesLastIndex = filteredMarkets.lastIndex,
                        subcategoryIndex = marketIndex,
                        partitionSize = partitions.size,
                        partitionLastIndex = partitions.lastIndex,
                        partitionIndex = index
                    )
                    // The cell name is the first market header, across all of this market's
                    // QuoteData, whose quoteIDs contain the quote; fullName is preferred over
                    // shortName, and the name is null when no header matches.
                    SingleTitleQuoteGroupVO(
                        id = marketUniqIdKey,
                        state = QuoteGroupState.SingleTitleQuoteGroup(
                            title = quoteName,
                            quotes = partition.quotes.map { quote ->
                                val quoteText = marketQuotes.flatMap { it.availableMarketHeaders }
                                    .firstOrNull { quote.quoteID in it.quoteIDs }
                                    ?.let { it.fullName ?: it.shortName }
                                // Post-increment hands the current value to this quote and
                                // advances it for the next, so consecutive cells alternate even
                                // and odd.
                                mapQuote(
                                    quote = quote,
                                    quoteName = quoteText,
                                    chessColorCounter = quoteGroupChessColorCounter++,
                                    isEventBlocked = isEventBlocked,
                                    evenCellStyleResId = R.style.Widget_Meldalor_Quote_Line_Black,
                                    oddCellStyleResId = R.style.Widget_Meldalor_Quote_Line_White
                                )
                            },
                            quoteLengthDivisor = columnsCount
                        ),
                        backgroundRes = backgroundResource.backgroundRes,
                        outline = backgroundResource.outline
                    )
                }
            }.flatten()
    }

    /**
     * Subcategory path: same shape as the market path, but subtitles become their own cells, and
     * quote states and changes are looked up from the supplied maps.
     */
    private fun List<LineSubcategoryData>.mapQuoteGroups(
        eventId: Int,
        isEventBlocked: Boolean,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>,
    ): List<IViewObject> {
        var quoteGroupChessColorCounter = 0
        // Subtitle rows are excluded from the count, while removed quotes still count, e.g. two
        // subtitles and three quotes give a divisor of 3.
        val quoteDataCount = sumOf { it.quotes.count { it.isSubtitle.not() } }
        val columnsCount = when {
            quoteDataCount <= 3 -> quoteDataCount.coerceAtLeast(2)
            else -> null
        }
        // Every partition of a subcategory shares this id, built from the event and subcategory
        // IDs.
        return this.mapIndexed { index, subcategory: LineSubcategoryData ->
            val uniqKey = "quote_event_${eventId}_subcategory_${subcategory.subcategoryId}"
            // Subtitles are kept even when flagged removed, since they start partitions; only
            // removed non-subtitle quotes are dropped.
            val partitions = subcategory.quotes.filter { it.isSubtitle || !it.isRemoved }
                .partition(subcategory.name)
            partitions.mapIndexed { innerIndex, partition ->
                val quoteName = if (partition.quoteSubtitle != null) {
                    partition.quoteSubtitle.asVO()
                } else {
                    partition.subcategoryTitle?.let {
                        if (partition.param == null) it.asVO() else "$it ${partition.param}".asVO()
                    } ?: emptyStringVO()
                }
                // Indices come from the full subcategory list, including subcategories whose
                // quotes all filter out and emit no partition.
                val backgroundResource = createSubcategoryBackgroundResource(
                    subcategoriesSize = size,
                    subcategoriesLastIndex = lastIndex,
                    subcategoryIndex = index,
                    partitionSize = partitions.size,
                    partitionLastIndex = partitions.lastIndex,
                    partitionIndex = innerIndex
                )
                SingleTitleQuoteGroupVO(
                    id = uniqKey,
                    state = QuoteGroupState.SingleTitleQuoteGroup(
                        title = quoteName,
                        quotes = partition.quotes.map {
                            // A subtitle takes colour slot 0 and resets the counter to 1. For
                            // example, quote, quote, subtitle, quote, quote get slots 0, 1, 0, 1,
                            // 2, so the first quote after a subtitle always uses the odd style.
                            val colorCellStyle = if (it.isSubtitle) 0 else quoteGroupChessColorCounter
                            quoteGroupChessColorCounter = colorCellStyle + 1
                            mapQuote(
                                quote = it,
                                quoteStates = quoteStates,
                                quoteChanges = quoteChanges,
                                chessColorCounter = colorCellStyle,
                                isEventBlocked = isEventBlocked,
                                subtitleStyleResId = R.style.Widget_Meldalor_Quote_Line_White,
                                evenCellStyleResId = R.style.Widget_Meldalor_Quote_Line_Black,
                                oddCellStyleResId = R.style.Widget_Meldalor_Quote_Line_White
                            )
                        },
                        quoteLengthDivisor = columnsCount
                    ),
                    backgroundRes = backgroundResource.backgroundRes,
                    outline = backgroundResource.outline
                )
            }
        }.flatten()
    }

    // Разбиение списка на группы:
    // - подзаголовок открывает новую группу
    // - все котировки после него (до другого подзаголовка) попадают в эту группу
    // - вне подзаголовка новая группа начинается при смене параметра
    private fun List<LineQuoteData>.partition(baseName: String?): List<SubcategoryPartition> {
        // Example: A(p1), B(p1), C(p2), subtitle S, D(p3), E(p4) give [p1: A, B], [p2: C] and [S:
        // D, E]. Within a subtitle group, parameter changes do not split it.
        val result = ArrayList<SubcategoryPartition>()
        for (quote: LineQuoteData in this) {
            if (quote.isSubtitle) {
                result.add(
                    SubcategoryPartition(
                        quoteSubtitle = quote.name,
                        subcategoryTitle = baseName,
                        param = null,
                        quotes = mutableListOf()
                    )
                )
                continue
            }

            val partition = result.lastOrNull()
            if (partition == null) {
                result.add(
                    SubcategoryPartition(
                        quoteSubtitle = null,
                        subcategoryTitle = baseName,
                        param = quote.param,
                        quotes = mutableListOf(quote)
                    )
                )
                continue
            }

            if (partition.quoteSubtitle == null) {
                val last = partition.quotes.lastOrNull()
                if (last != null && last.param != quote.param) {
                    // The copy keeps the base title and a null subtitle, and gets a new mutable
                    // list so the previous partition's quotes are not shared.
                    result.add(partition.copy(param = quote.param, quotes = mutableListOf(quote)))
                } else {
                    partition.quotes.add(quote)
                }
            } else {
                partition.quotes.add(quote)
            }
        }
        return result
    }

    /**
     * Unlike the subcategory version, there are no subtitles. When quoteTitle is set, all quotes
     * stay in one partition; when it is null, a change of paramText starts a new one, e.g. 1.5,
     * 1.5, 2.5 give two partitions.
     */
    private fun List<EventQuote>.partition(marketName: String?, quoteTitle: String?): List<MarketPartition> {
        val result = ArrayList<MarketPartition>()
        this.forEach { quote: EventQuote ->
            val partition = result.lastOrNull()
            if (partition == null) {
                result.add(
                    MarketPartition(
                        marketName = marketName,
                        quoteTitle = quoteTitle,
                        param = quote.paramText,
                        quotes = mutableListOf(quote)
                    )
                )
            } else {
                if (partition.quoteTitle == null) {
                    val last = partition.quotes.lastOrNull()
                    if (last != null && last.paramText != quote.paramText) {
                        result.add(partition.copy(param = quote.paramText, quotes = mutableListOf(quote)))
                    } else {
                        partition.quotes.add(quote)
                    }
                } else {
                    partition.quotes.add(quote)
                }
            }
        }
        return result
    }

    /**
     * Maps a market quote directly from its own flags. The nested QuoteState carries no
     * independent bundles or combo data, only the three parameter values.
     */
    private fun mapQuote(
        quote: EventQuote,
        quoteName: String?,
        chessColorCounter: Int,
        isEventBlocked: Boolean,
        @StyleRes evenCellStyleResId: Int,
        @StyleRes oddCellStyleResId: Int
    ): QuoteWidgetState<Quote> {
        // A quote counts as blocked if either it or its whole event is blocked; the payload
        // repeats the same expression.
        val isQuoteBlocked = quote.isBlocked || isEventBlocked
        return QuoteWidgetState.Normal(
            name = quoteName?.asVO(),
            value = IStringVO.Plain(quote.value.asCoefficientString()),
            quoteChange = QuoteChange(
                quote.quoteID,
                quote.paramChange,
                quote.valueChange
            ),
            isBlocked = isQuoteBlocked,
            isSelected = quote.isSelected,
            isIndependent = quote.isIndependent,
            isCombo = quote.isCombo,
            isComboPart = quote.isComboPart,
            isInCart = quote.isInCoupon,
            isFastBetEnabled = quote.isFastBetEnabled,
            payload = Quote(
                id = quote.quoteID,
                eventId = quote.eventID,
                subEventID = quote.subEventID,
                eventKindID = quote.eventKindID,
                value = quote.value,
                param = quote.paramText,
                paramValue = quote.paramValue,
                isBlocked = quote.isBlocked || isEventBlocked,
                quoteChangeVO = QuoteChange(
                    quote.quoteID,
                    quote.paramChange,
                    quote.valueChange
                ),
                quoteState = QuoteState(
                    isSelected = quote.isSelected,
                    isInCart = quote.isInCoupon,
                    isFastBetEnabled = quote.isFastBetEnabled,
                    independentQuoteBundles = emptyMap(),
                    comboParts = null,
                    comboQuoteIDs = emptyMap(),
                    values = QuoteValues(
                        paramValue = quote.paramValue,
                        lowParamValue = quote.lowParamValue,
                        highParamValue = quote.highParamValue
                    )
                ),
                isIndependent = quote.isIndependent,
                isCombo = quote.isCombo,
                isComboPart = quote.isComboPart
            ),
            styleRes = if ((chessColorCounter % 2) == 0) evenCellStyleResId else oddCellStyleResId,
            marketHeader = IStringVO.Plain("")
        )
    }

    /**
     * Maps a line quote: subtitles short-circuit to a Subtitle cell, and other quotes combine
     * their own data with lookups in the state and change maps.
     */
    private fun mapQuote(
        quote: LineQuoteData,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>,
        chessColorCounter: Int,
        isEventBlocked: Boolean,
        @StyleRes subtitleStyleResId: Int,
        @StyleRes evenCellStyleResId: Int,
        @StyleRes oddCellStyleResId: Int
    ): QuoteWidgetState<Quote> {
        if (quote.isSubtitle) {
            return QuoteWidgetState.Subtitle(
                value = IStringVO.Plain(quote.name),
                styleRes = subtitleStyleResId
            )
        }

        val compositeQuoteId = quote.getCompositeQuoteId()
        // Without a stored state the defaults apply, and without a stored change both parameter
        // and value changes are NONE, so no change indicator is shown.
        val quoteState = quoteStates[compositeQuoteId] ?: QuoteState.default()
        val quoteChange = quoteChanges[compositeQuoteId]
            ?: QuoteChange(quote.quoteId, Change.NONE, Change.NONE)
        val isQuoteBlocked = quote.isBlocked || isEventBlocked

        // These flags come from scanning the whole state map, not only this quote's own entry, so
        // an entry for another quote of the same event, or of a child event whose parent is this
        // event, can set them.
        var isIndependentQuote = false
        var isComboQuote = false
        var isComboQuoteSelected = false
        var isFirstMatch = true
        // Each flag is folded over every state entry whose event or parent event matches this
        // quote; combo flags latch once any entry sets them, while the independent flag can only
        // stay true if it was true for every matching entry (or the entry is the first matching
        // one).
        quoteStates.entries.forEach { (quoteID, state) ->
            if (quoteID.eventId == quote.eventId || quoteID.parentEventID == quote.eventId) {
                // The first matching state entry starts the independent flag; later matching
                // entries can only keep it true.
                isIndependentQuote = (isFirstMatch || isIndependentQuote) &&
                    quote.quoteId in state.independentQuoteBundles[quote.eventKindID]?.quoteIDs.orEmpty() &&
                    !(state.independentQuoteBundles[quote.eventKindID]?.isSameParams(
                        state.values,
                        QuoteValues(
                            paramValue = quote.paramValue,
                            lowParamValue = quote.lowParamValue,
                            highParamValue = quote.highParamValue
                        )
                    ) ?: false)
                isFirstMatch = false
                // Combo is set when this quote's ID appears in any matching entry's combo IDs for
                // its event kind.
                isComboQuote = isComboQuote || quote.quoteId in state.comboQuoteIDs[quote.eventKindID].orEmpty()
                // A combo part is selected when either factor of any matching entry names this
                // event and quote ID.
                isComboQuoteSelected = isComboQuoteSelected
                    || (state.comboParts?.factor1?.let { quote.eventId == it.eventID && quote.quoteId == it.quoteID } == true)
                    || (state.comboParts?.factor2?.let { quote.eventId == it.eventID && quote.quoteId == it.quoteID } == true)
            }
        }
        // The payload repeats the widget's flags and state, so consumers of the Quote see the same
        // blocked, combo and independent values that the cell displays; line quotes carry no
        // sub-event ID.
        return QuoteWidgetState.Normal(
            name = IStringVO.Plain(quote.name),
            value = IStringVO.Plain(quote.value.asCoefficientString()),
            quoteChange = quoteChange,
            isBlocked = isQuoteBlocked,
            isSelected = quoteState.isSelected,
            isIndependent = isIndependentQuote,
            isCombo = isComboQuote,
            isComboPart = isComboQuoteSelected,
            isInCart = quoteState.isInCart,
            isFastBetEnabled = quoteState.isFastBetEnabled,
            payload = Quote(
                id = quote.quoteId,
                eventId = quote.eventId,
                subEventID = null,
                eventKindID = quote.eventKindID,
                value = quote.value,
                param = quote.param,
                paramValue = quote.paramValue,
                isBlocked = isQuoteBlocked,
                quoteChangeVO = quoteChange,
                quoteState = quoteState,
                isIndependent = isIndependentQuote,
                isCombo = isComboQuote,
                isComboPart = isComboQuoteSelected
            ),
            styleRes = if ((chessColorCounter % 2) == 0) evenCellStyleResId else oddCellStyleResId,
            marketHeader = IStringVO.Plain("")
        )
    }

    /**
     * Mutable list because partition() appends quotes into the most recent partition in place.
     */
    private data class MarketPartition(
        val marketName: String?,
        val quoteTitle: String?,
        val param: String?,
        val quotes: MutableList<EventQuote>
    )

    /**
     * quoteSubtitle is non-null only for partitions opened by a subtitle row; such partitions
     * ignore parameter changes.
     */
    private data class SubcategoryPartition(
        val quoteSubtitle: String?,
        val subcategoryTitle: String?,
        val param: String?,
        val quotes: MutableList<LineQuoteData>
    )

    /**
     * outline is null only for middle groups, which get the parallel background with no clipping
     * provider.
     */
    class SubcategoryBackgroundResource(
        val backgroundRes: Int,
        val outline: ViewOutlineProvider?
    )

    // Декорирование группы котировок
    // Если левый режим (маркет) првинадлежит группе (подкатегории или рынку), то получаем левый фон
    // Если правый режим (маркет) принадлежит группе (подкатегории или рынку), то получаем правый фон
    // Одинокий исход на одной строчке - отдельно фон
    // Остальные режими - общий фон
    private fun createSubcategoryBackgroundResource(
        subcategoriesSize: Int,
        subcategoriesLastIndex: Int,
        subcategoryIndex: Int,
        partitionSize: Int,
        partitionLastIndex: Int,
        partitionIndex: Int
    ): SubcategoryBackgroundResource {
        /**
         * Branch order matters: the single-group case is checked before the first and last cases.
         * For example, two subcategories with two partitions each give left at (0,0), parallel at
         * (0,1) and (1,0), and right at (1,1); one subcategory with three partitions gives left,
         * parallel, right.
         */
        return when {
            // Одиночная подкатегория и единственной рынок
            subcategoriesSize == 1 && partitionSize == 1 -> {
                SubcategoryBackgroundResource(
                    backgroundRes = R.drawable.bg_line_quote_group_set_full,
                    outline = fullOutlineProvider
                )
            }
            // Первая подкатегория и первый рынок
            subcategoryIndex == 0 && partitionIndex == 0 -> {
                SubcategoryBackgroundResource(
                    backgroundRes = R.drawable.bg_line_quote_group_set_left,
                    outline = leftOutlineProvider
                )
            }
            // Последняя подкатегория и последний рынок
            subcategoryIndex == subcategoriesLastIndex && partitionIndex == partitionLastIndex -> {
                SubcategoryBackgroundResource(
                    backgroundRes = R.drawable.bg_line_quote_group_set_right,
                    outline = rightOutlineProvider
                )
            }
            else -> {
                SubcategoryBackgroundResource(
                    backgroundRes = R.drawable.bg_line_quote_group_set_parallel,
                    outline = null
                )
            }
        }
    }

    /**
     * Lookups in quoteStates and quoteChanges only match keys built from these same five values;
     * any other key falls back to the defaults.
     */
    private fun LineQuoteData.getCompositeQuoteId(): CompositeQuoteID {
        return CompositeQuoteID(
            eventId,
            quoteId,
            eventKindID,
            paramValue,
            isFlexParam
        )
    }
}
