/*
 * Converts line SDK responses into domain models. A lineup response becomes a Resource holding the
 * main event, the events that follow it and a map of all of them by id; map(Event) maps each
 * event's subcategories, and each subcategory maps its quotes, using createName for the quote
 * names. A catalog tables response becomes per-sport and system-wide table configurations, split
 * into live and pre-match. Each configuration is built by the private config mapper, which takes
 * its tabs from mapTableInfoModel and maps its tables and special tables; their cells use
 * parseStyles. The only shared state is the compiled pattern, which is never modified.
 */
package com.meldalor.event.domain.internal

import android.content.Context
import com.meldalor.core.extension.putOrCreate
import com.meldalor.core.vo.StringVO
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.event.domain.model.EventCatalogAbstractTableInfoModel
import com.meldalor.event.domain.model.EventCatalogConfigModel
import com.meldalor.event.domain.model.EventCatalogGroupModel
import com.meldalor.event.domain.model.EventCatalogLocalizedTitle
import com.meldalor.event.domain.model.EventCatalogModel
import com.meldalor.event.domain.model.EventCatalogSpecialTableColumnModel
import com.meldalor.event.domain.model.EventCatalogSpecialTableColumnType
import com.meldalor.event.domain.model.EventCatalogSpecialTableModel
import com.meldalor.event.domain.model.EventCatalogTabModel
import com.meldalor.event.domain.model.EventCatalogTableCellModel
import com.meldalor.event.domain.model.EventCatalogTableCellStyle
import com.meldalor.event.domain.model.EventCatalogTableCellType
import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.EventCatalogTableModel
import com.meldalor.event.domain.model.EventCatalogTableType
import com.meldalor.event.domain.model.EventData
import com.meldalor.event.domain.model.LineupData
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.domain.model.SubcategoryData
import com.meldalor.sdk.line.EventCatalogTablesResponse
import com.meldalor.sdk.line.eventviewtables.EventCatalogSpecialTable
import com.meldalor.sdk.line.eventviewtables.EventCatalogTab
import com.meldalor.sdk.line.eventviewtables.EventCatalogTable
import com.meldalor.sdk.line.eventviewtables.EventCatalogTableConfig
import com.meldalor.sdk.line.eventviewtables.EventCatalogTableInTab
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.LineupResponse
import com.meldalor.sdk.line.model.Quote
import com.meldalor.sdk.line.model.Subcategory
import com.meldalor.sdk.line.model.liveeventinfo.LiveEventInfo
import com.meldalor.utils.head
import com.meldalor.utils.startTimeVerbal
import com.meldalor.utils.tail
import java.util.Locale
import java.util.regex.Pattern

internal object EventRepositoryMapper {
    /**
     * Group 1 lazily takes the text before optional whitespace and an opening parenthesis, and
     * group 2 the text inside the parentheses. createName calls matches(), so the whole string
     * must fit: "Total (2.5)" gives group 1 "Total".
     */
    private val regexPattern = Pattern.compile("(.*?)\\s*\\((.*?)\\)")

    fun map(lineup: LineupResponse, dateFormatFactory: DateFormatFactory): Resource<LineupData> {
        // Only error code zero counts as success. Any other code is passed on as Resource.Error
        // with the response's value and message.
        return if (lineup.errorCode == 0) {
            // The first event is the main event. The remaining events receive its id as
            // eventRootId, which links them to it.
            val event = lineup.events.head
            val tailEvents = lineup.events.tail.toList()

            val sportKind = event.sportKind
            val lineType = lineup.lineType
            // Only the main event receives liveEventInfo, so only its scores and serve can be
            // filled. For the other events these stay null.
            val mainEvent = map(event, dateFormatFactory, lineType, liveEventInfo = lineup.liveEventInfo)
            val otherEvents = tailEvents.map { map(it, dateFormatFactory, lineType, event.id) }
            // The closed flag of the whole lineup comes from the main event alone.
            val closed = event.isFinished

            // The main event goes in first, and associateBy keeps the last entry for a repeated
            // id. An other event carrying the main event's id would therefore replace it in the
            // map.
            val eventsMap = (listOf(mainEvent) + otherEvents).associateBy { it.eventId }
            Resource.Success(
                LineupData(mainEvent, closed, otherEvents, eventsMap, sportKind, lineType),
                Resource.Source.ACTIVE
            )
        } else {
            Resource.Error(lineup.errorCode, lineup.errorValue, lineup.errorMessage)
        }
    }

    fun map(
        event: Event,
        dateFormatFactory: DateFormatFactory,
        lineType: LineType,
        eventRootId: Int? = null,
        liveEventInfo: LiveEventInfo? = null
    ): EventData {
        // A null kind falls back to "1". The string form is passed down to every subcategory and
        // quote of this event.
        val eventKindId = event.kind?.toString() ?: "1"
        val quotes = event.subcategories.map { map(it, event.id, event.sportKind, eventKindId) }

        // Score groups are scanned in order, and the entries of each group in order. The first
        // non-null serve wins; the result is null when there are no scores or no entry has a
        // serve.
        val serve = (liveEventInfo?.scores ?: emptyArray()).firstNotNullOfOrNull { eventScores ->
            eventScores.firstNotNullOfOrNull { score ->
                score.serve
            }
        }

        // participant1 falls back to the event name when team1 is null or empty. Scores take the
        // last entry of each of the first three score groups and skip groups that are missing or
        // empty: groups [[a,b],[],[c]] give [b,c]. Without live info the scores are null.
        return EventData(
            eventId = event.id,
            eventRootId = eventRootId,
            eventKindId = eventKindId,
            tournamentName = event.name,
            sportName = event.sportName,
            isBlocked = event.isBlocked,
            closed = event.isFinished,
            participant1 = if (event.team1.isNullOrEmpty()) event.name else event.team1,
            participant2 = if (event.team2.isNullOrEmpty()) null else event.team2,
            participant1Id = event.team1Id,
            participant2Id = event.team2Id,
            scores = liveEventInfo?.scores?.let { it ->
                (0..2).mapNotNull { scoreIndex ->
                    it.getOrNull(scoreIndex)?.lastOrNull()
                }
            },
            serve = serve,
            hideScore = event.isDontShowScore,
            matchKindOrder = event.isNotMatch,
            score1 = event.score?.first?.toString(),
            score2 = event.score?.second?.toString(),
            comment = event.comment?.stripExternalUrl(),
            timer = event.timerSeconds?.let {
                // Timer seconds are scaled to milliseconds, so 90 becomes 90000. The timer is null
                // when the event has no timer seconds.
                LiveTimer(
                    passedSeconds = it * 1000L,
                    timerDirection = event.timerDirection,
                    timerTimestampMillis = event.timerTimestampMillis
                )
            },
            sportId = event.sportId,
            sportKind = event.sportKind,
            startTimestamp = event.startTimestampMillis,
            startTime = event.startTimeVerbal(dateFormatFactory),
            translationInfo = event.translationInfo,
            quotes = quotes,
            lineType = lineType
        )
    }

    fun map(subcategory: Subcategory, eventId: Int, disciplineId: Int, eventKindId: String): SubcategoryData {
        // The discipline id is stored as eventSportKind. A null quote list gives an empty list.
        return SubcategoryData(
            subcategoryId = subcategory.id,
            eventSportKind = disciplineId,
            eventId = eventId,
            name = subcategory.name,
            isMain = subcategory.isMain,
            hasHandLabel = subcategory.isHand,
            hasTotalLabel = subcategory.isTotal,
            quotes = subcategory.quotes.orEmpty().map { map(it, eventId, subcategory, eventKindId) }
        )
    }

    fun map(quote: Quote, eventId: Int, subcategory: Subcategory, eventKindId: String): QuoteData {
        // Both titles prefer the parametered cart names. The event title falls back to
        // getCartEventName(true) and the param title to cartQuoteName; either ends as an empty
        // string when nothing is set.
        return QuoteData(
            quoteId = quote.id,
            eventId = eventId,
            eventKindId = eventKindId,
            eventTitle = quote.cartEventNameParametered ?: quote.getCartEventName(true).orEmpty(),
            paramTitle = quote.cartQuoteNameParametered ?: quote.cartQuoteName.orEmpty(),
            name = createName(subcategory, quote),
            coefficient = quote.value,
            isBlocked = quote.isBlocked,
            param = quote.param,
            paramValue = quote.paramValue,
            isFlexParam = quote.isFlexParam,
            extraInfo = quote.isSubtitle
        )
    }


    private fun createName(subcategory: Subcategory, quote: Quote): String {
        // Subtitle quotes prefer the cart quote name over the plain name, and all other quotes the
        // reverse. Both fall back to an empty string.
        var name = if (quote.isSubtitle) quote.cartQuoteName ?: quote.name.orEmpty()
        else quote.name ?: quote.cartQuoteName.orEmpty()
        // Hand and total are checked before main, so a subcategory flagged as both gets the
        // parenthesis stripped, not lowercasing. A name that does not fully match the pattern
        // stays unchanged.
        if (subcategory.isHand || subcategory.isTotal) {
            val matcher = regexPattern.matcher(name)
            if (matcher.matches()) {
                name = matcher.group(1).orEmpty()
            }
        } else if (subcategory.isMain) {
            // Lowercasing uses the device's default locale, so the result can differ between
            // locales.
            name = name.lowercase(Locale.getDefault())
        }
        return name
    }

    fun map(response: EventCatalogTablesResponse, context: Context): EventCatalogModel {
        val liveSportConfigs = HashMap<Int, MutableList<EventCatalogConfigModel>>()
        val preMatchSportConfigs = HashMap<Int, MutableList<EventCatalogConfigModel>>()
        var liveSystemConfig: EventCatalogConfigModel? = null
        var preMatchSystemConfig: EventCatalogConfigModel? = null
        // Placement is decided by exact comparison with "live"; any other place value counts as
        // pre-match.
        for (tableConfig in response.configs) {
            // System configs are not tied to sports. A later one for the same place replaces an
            // earlier one.
            if (tableConfig.isSystemsWithoutConfig) {
                if (tableConfig.place == "live") {
                    liveSystemConfig = map(tableConfig, context)
                } else {
                    preMatchSystemConfig = map(tableConfig, context)
                }
                continue
            }

            val sportConfigs = if (tableConfig.place == "live") liveSportConfigs else preMatchSportConfigs
            for (sportId in tableConfig.sports) {
                // Each sport id receives its own freshly mapped copy of the config. putOrCreate is
                // given an ArrayList factory for the sport's list.
                sportConfigs.putOrCreate(sportId, map(tableConfig, context)) { ArrayList() }
            }
        }

        return EventCatalogModel(liveSportConfigs, preMatchSportConfigs, liveSystemConfig, preMatchSystemConfig)
    }

    private fun map(
        catalogConfig: EventCatalogTableConfig,
        context: Context,
    ): EventCatalogConfigModel {
        val tabs = ArrayList<EventCatalogTabModel>()
        // The groups, tables and special tables are each keyed by id. With associate, a repeated
        // id keeps the last item.
        val groups = catalogConfig.tableInTabGroups.associate { catalogGroup ->
            catalogGroup.id to EventCatalogGroupModel(
                title = catalogGroup.title,
                eventKindId = catalogGroup.eventKind,
                isShowScore = catalogGroup.isShowScore,
            )
        }
        val tables = catalogConfig.tables.associate { tables ->
            tables.id to map(tables)
        }
        val specialTables = catalogConfig.specialTables.associate { table ->
            table.id to map(table)
        }

        // Every tab turns its tables into a list of single tables and multi-table groups, then
        // orders that list.
        for (catalogTab in catalogConfig.tabs) {
            val allGroups = ArrayList<EventCatalogAbstractTableInfoModel>()
            // This holds the group indexes already emitted, so each group is added once even
            // though each of its members reaches the loop.
            val handledGroupsIds = HashSet<Long>()
            val mappedTables = catalogTab.tablesInTab.map { catalogTableInTab ->
                mapTableInfoModel(catalogTab, catalogTableInTab, context)
            }
            for (tableInfo in mappedTables) {
                val groupIndex = tableInfo.groupIndex
                // A table with no group index is always added on its own.
                if (groupIndex == null) {
                    allGroups.add(EventCatalogAbstractTableInfoModel.Single(tableInfo))
                    continue
                } else if (tableInfo.localizedTableName == null || handledGroupsIds.contains(groupIndex)) {
                    continue
                } else {
                    // The group gathers all localized tables with the same index, ordered by
                    // sortOrder. Only two or more members form a Group. Example: A and B (group 1,
                    // localized), C (group 1, no name) and D (no group) give Group[A,B] and Single
                    // D, with C dropped.
                    val newGroup = mappedTables.filter {
                        it.groupIndex == groupIndex && it.localizedTableName != null
                    }.sortedBy { it.sortOrder }
                    if (newGroup.size > 1) {
                        handledGroupsIds.add(newGroup.first().groupIndex!!)
                        allGroups.add(EventCatalogAbstractTableInfoModel.Group(newGroup))
                    } else {
                        allGroups.add(EventCatalogAbstractTableInfoModel.Single(tableInfo))
                    }
                }
            }

            // сортируем таблицы и группы
            val sortedGroups = allGroups.sortedBy { it.sortOrder }

            // Группируем по groupId
            val groupedTables: List<EventCatalogAbstractTableInfoModel> =
                sortedGroups.groupBy { it.groupId }.values.flatten()

            // The list is first sorted by sortOrder. groupBy keeps keys in order of first
            // appearance, so items that share a groupId are pulled next to the first of them:
            // sorted [x(g1), y(g2), z(g1)] becomes [x, z, y]. The two flags depend only on whether
            // a param key "is-anchor" or "show-anchors" exists, not on its value.
            tabs.add(
                EventCatalogTabModel(
                    id = catalogTab.id,
                    title = catalogTab.title,
                    sortOrder = catalogTab.sortOrder,
                    tablesInTab = groupedTables,
                    isFavoritesEnabled = catalogTab.isFavoritesEnabled,
                    hasUnhandledCouponEvents = catalogTab.params.indexOfFirst { it.key == "is-anchor" } != -1,
                    hasAnchors = catalogTab.params.indexOfFirst { it.key == "show-anchors" } != -1,
                )
            )
        }

        // sortBy is stable, so tabs with an equal sortOrder keep their response order.
        if (tabs.size > 1) {
            tabs.sortBy { it.sortOrder }
        }

        return EventCatalogConfigModel(tabs, groups, tables, specialTables)
    }

    private fun mapTableInfoModel(
        catalogTab: EventCatalogTab,
        catalogTableInTab: EventCatalogTableInTab,
        context: Context,
    ): EventCatalogTableInfoModel {
        // A repeated param key keeps its last value.
        val params = catalogTableInTab.params.associate { it.key to it.value }
        val catalogTableType = (params["widget"] ?: "").trim()
        // The trimmed widget value is compared case-sensitively. A missing or blank widget gives
        // GENERAL, "win" and "time-match" both give TIME_MATCH, and any unknown value gives
        // OTHER_CUSTOM_TYPE.
        val eventCatalogTableType = when (catalogTableType) {
            "" -> EventCatalogTableType.GENERAL
            "exact-score" -> EventCatalogTableType.EXACT_SCORE
            "win", "time-match" -> EventCatalogTableType.TIME_MATCH
            "main-outcomes" -> EventCatalogTableType.MAIN_OUTCOMES
            "interval" -> EventCatalogTableType.INTERVAL
            "main-totals" -> EventCatalogTableType.MAIN_TOTALS
            "main-hands" -> EventCatalogTableType.MAIN_HANDS
            "inning-match" -> EventCatalogTableType.INNING_MATCH
            "period-match" -> EventCatalogTableType.PERIOD_MATCH
            "map-match" -> EventCatalogTableType.MAP_MATCH
            "set-match" -> EventCatalogTableType.SET_MATCH
            "total-interval" -> EventCatalogTableType.TOTAL_INTERVAL
            "n-point" -> EventCatalogTableType.N_POINT
            else -> EventCatalogTableType.OTHER_CUSTOM_TYPE
        }

        // showBorders and isParamWidget depend only on whether their keys exist. A non-numeric
        // default_rows_count gives null, and an empty description becomes null.
        return EventCatalogTableInfoModel(
            id = catalogTableInTab.id,
            tabName = catalogTab.title,
            title = catalogTableInTab.title,
            sortOrder = catalogTableInTab.sortOrder,
            footballTableId = catalogTableInTab.gridId,
            chaosTableId = catalogTableInTab.specialGridId,
            eventKind = catalogTableInTab.eventKind,
            groupIndex = catalogTableInTab.groupIndex,
            showBorders = params.containsKey("main"),
            type = eventCatalogTableType,
            isParamWidget = params.containsKey("param-widget"),
            defaultRows = params["default_rows_count"]?.toIntOrNull(),
            localizedTableName = params["localized_title"]?.trim()?.let { key ->
                when (key) {
                    "%1" -> EventCatalogLocalizedTitle.Team1
                    "%2" -> EventCatalogLocalizedTitle.Team2
                    else -> {
                        // Any other title is looked up as a string resource name in the app's
                        // package. getIdentifier returns 0 when there is no match; the title then
                        // becomes null, and for a grouped table that means it is dropped during
                        // tab mapping.
                        val id = context.resources.getIdentifier(key, "string", context.packageName)
                        if (id == 0) {
                            return@let null
                        }
                        EventCatalogLocalizedTitle.LocalizedValue(StringVO.Resource(id))
                    }
                }
            },
            group = catalogTableInTab.group,
            catalogTabId = catalogTab.id,
            isTabEnabled = catalogTab.isFavoritesEnabled,
            description = catalogTableInTab.description.takeIf { !it.isNullOrEmpty() },
        )
    }

    /**
     * The cell grid is sized as row count by the first row's cell count. Every row must have at
     * least that many cells, and extra cells are ignored. With no rows, the inner lambda never
     * runs and the grid is empty.
     */
    private fun map(catalogTable: EventCatalogTable): EventCatalogTableModel {
        val usedFactorsMap = HashSet<Int>()
        val cells = Array(catalogTable.rows.size) { i ->
            Array(catalogTable.rows[0].cells.size) { j ->
                val cell = catalogTable.rows[i].cells[j]
                // Every factor present in the table is collected into usedFactors as an Int.
                val value = cell.factor?.toInt()
                if (value != null) {
                    usedFactorsMap.add(value)
                }
                val styles = cell.styles.parseStyles()

                // стили первой привязываем к последующим, если они расположены под ними
                val firstRowCellStyles = catalogTable
                    .rows.getOrNull(0)
                    ?.cells
                    ?.get(j)
                    ?.styles
                    ?.parseStyles() ?: emptySet()

                // A column may be omitted when this cell or the first-row cell of its column has
                // CanMissColumn, unless this cell itself has DontMissColumn. Example: the header
                // has canMissColumn and the cell has none, so the column can be omitted; the cell
                // has dontMissColumn, so it cannot.
                val isNeedMissColumn = !styles.contains(EventCatalogTableCellStyle.DontMissColumn) && (
                        firstRowCellStyles.contains(EventCatalogTableCellStyle.CanMissColumn)
                                || styles.contains(EventCatalogTableCellStyle.CanMissColumn)
                        )

                // A cell is VALUE only when its kind is "value" and it carries a factor. Every
                // other cell is TEXT.
                EventCatalogTableCellModel(
                    title = cell.caption,
                    factor = value,
                    style = styles,
                    type =  if (cell.kind == "value" && cell.factor != null) {
                        EventCatalogTableCellType.VALUE
                    } else {
                        EventCatalogTableCellType.TEXT
                    },
                    canMissColumn = isNeedMissColumn
                )
            }
        }
        // hasHiddenCells comes from the source table's hasBuyFactor.
        return EventCatalogTableModel(
            rowId = catalogTable.id,
            sortByParam = catalogTable.isSortByParam,
            hasHiddenCells = catalogTable.hasBuyFactor(),
            rows = cells,
            usedFactors = usedFactorsMap,
        )
    }

    private fun map(catalogSpecialTable: EventCatalogSpecialTable): EventCatalogSpecialTableModel {
        val usedFactors = HashSet<Int>()
        // Both factors of every column are collected, so usedFactors covers factor and factor2.
        val columns = catalogSpecialTable.columns.map { column ->
            val factor = column.factor?.toInt()
            val secondFactor = column.factor2?.toInt()
            if (factor != null) {
                usedFactors.add(factor)
            }
            if (secondFactor != null) {
                usedFactors.add(secondFactor)
            }
            // hideOnNegativeValue comes from doNotShowIfAlone. Kind "value" gives VALUE and any
            // other kind gives PARAM.
            EventCatalogSpecialTableColumnModel(
                title = column.caption,
                factor = factor,
                secondFactor = secondFactor,
                hideOnNegativeValue = column.doNotShowIfAlone(),
                type = if (column.kind == "value") {
                    EventCatalogSpecialTableColumnType.VALUE
                } else {
                    EventCatalogSpecialTableColumnType.PARAM
                }
            )
        }.toTypedArray()
        return EventCatalogSpecialTableModel(
            id = catalogSpecialTable.id,
            columns = columns,
            usedFactors = usedFactors
        )
    }

    /**
     * Null styles give an empty set. Otherwise the string is split on commas, tokens are trimmed
     * and unknown tokens are dropped: "left, win=1, foo" gives {LeftAlignment, Win("1")}. The
     * result is a set, so duplicate tokens of equal style collapse into one.
     */
    private fun String?.parseStyles(): Set<EventCatalogTableCellStyle> {
        if (this == null) {
            return emptySet()
        }
        return split(",").mapNotNull {
            val data = it.trim()
            when {
                data == "left" -> EventCatalogTableCellStyle.LeftAlignment
                data == "canMissColumn" -> EventCatalogTableCellStyle.CanMissColumn
                data == "dontMissColumn" -> EventCatalogTableCellStyle.DontMissColumn
                data.startsWith("win=") -> EventCatalogTableCellStyle.Win(data.substringAfter("win="))
                // toInt throws NumberFormatException when the interval value is not an integer.
                // One such token fails the mapping of the whole table.
                data.startsWith("interval-max=") ->
                    EventCatalogTableCellStyle.IntervalMax(data.substringAfter("interval-max=").toInt())

                data.startsWith("interval-min=") ->
                    EventCatalogTableCellStyle.IntervalMin(data.substringAfter("interval-min=").toInt())

                else -> null
            }
        }.toSet()
    }
}
