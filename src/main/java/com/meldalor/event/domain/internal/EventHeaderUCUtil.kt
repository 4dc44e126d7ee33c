/*
 * Turns event data into view state for the event screen header. It builds the general event info,
 * the translation view objects (stream, web and match center), the translation picker row, the
 * toolbar and landscape states, and the header quote groups. The general event info comes from
 * either prefetch data or a loaded lineup, through the two mapGeneralInfo overloads, and it is the
 * hub: the provider request info, toolbar state, translation meta info, picker bundle and header
 * view objects are all derived from it. Translation items arrive as a pair of a match center
 * provider id and a list. They are mapped either to one header view object per item, which
 * respects picture-in-picture, or to a single landscape view object. mapTranslationState takes an
 * already built picker bundle, so mapPickerInfoBundle runs first.
 */
package com.meldalor.event.domain.internal

import com.meldalor.event.impl.domain.internal.EventHeaderGeneralInfo
import android.content.pm.ActivityInfo
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.core.ui.holder.EmptyVO
import com.meldalor.core.ui.vo.Change
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.core.vo.StringVO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.data.vo.QuoteVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.event.domain.model.LineupData
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.domain.model.SubcategoryData
import com.meldalor.event.domain.model.translationagent.TranslationItem
import com.meldalor.event.domain.model.translationagent.TranslationRequestInfo
import com.meldalor.event.domain.model.translationagent.TranslationType
import com.meldalor.event.domain.usecase.EventHeaderUC
import com.meldalor.event.ui.holder.eventheader.EventFullTeamFinishedVO
import com.meldalor.event.ui.holder.eventheader.EventFullTeamVO
import com.meldalor.event.ui.holder.eventheader.EventLoadingVO
import com.meldalor.event.ui.holder.eventheader.EventMatchCenterVO
import com.meldalor.event.ui.holder.eventheader.EventSingleTeamFinishedVO
import com.meldalor.event.ui.holder.eventheader.EventSingleTeamVO
import com.meldalor.event.ui.holder.eventheader.HlsTranslationFinishedVO
import com.meldalor.event.ui.holder.eventheader.HlsTranslationVO
import com.meldalor.event.ui.holder.eventheader.HlsTranslationWithMetaInfoVO
import com.meldalor.event.ui.holder.eventheader.TranslationAuthorizationRequirementVO
import com.meldalor.event.ui.holder.eventheader.TranslationErrorVO
import com.meldalor.event.ui.holder.eventheader.TranslationFailureVO
import com.meldalor.event.ui.holder.eventheader.WebTranslationVO
import com.meldalor.event.ui.model.EventHeaderQuotesState
import com.meldalor.event.ui.model.EventLandscapeState
import com.meldalor.event.ui.model.EventPrefetchInfo
import com.meldalor.event.ui.model.EventTranslationMetaInfo
import com.meldalor.event.ui.vo.EventHeaderState
import com.meldalor.event.ui.vo.EventToolbarState
import com.meldalor.event.ui.vo.EventTranslationState
import com.meldalor.event.ui.vo.EventWhoWinnerState
import com.meldalor.event.ui.widget.eventheader.translationpicker.TranslationPickerItem
import com.meldalor.line.domain.util.LogoUtil
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.line.ui.vo.QuoteGroupState
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.sdk.line.model.LineType
import com.meldalor.utils.DisciplineUtils
import com.solrerix.core.common.ext.asCoefficientString
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

/**
 * Holds no fields, so each function's result depends only on its arguments and on the helpers it
 * calls.
 */
internal object EventHeaderUCUtil {
    /**
     * Chooses the screen orientation to request. A finished event is always portrait. Otherwise
     * the translation state decides only when the active item is of type Hls or Web: fullscreen
     * forces landscape, picture-in-picture and header force portrait, and unspecified hands the
     * choice to the sensor. No active item, or an item of any other type such as match center,
     * gives portrait.
     */
    fun getRequestedOrientation(isEventFinished: Boolean, item: Optional<out TranslationItem>, translationState: EventTranslationState): Int {
        return if (isEventFinished) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else when (item.toNullable()?.translationType) {
            is TranslationType.Hls, TranslationType.Web -> when (translationState) {
                is EventTranslationState.Fullscreen -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                is EventTranslationState.PictureInPicture,
                is EventTranslationState.Header -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                is EventTranslationState.Unspecified -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Maps the translation list to header view objects, one per item and in list order, so
     * positions stay aligned with the picker ids. None gives an empty list. The pair's Int is the
     * match center provider id. It is passed to the match center, Web and Hls objects, and Hls
     * objects also receive the meta info.
     */
    fun mapTranslationItems(translationPair: Optional<out Pair<Int, List<TranslationItem>>>,
                            metaInfo: EventTranslationMetaInfo,
                            isTranslationInPipMode: Boolean): List<IViewObject> = when (translationPair) {
        is None -> emptyList()
        is Some -> with(translationPair.value) {
            second.map { translationItem ->
                when (isTranslationInPipMode && translationItem.translationType is TranslationType.Hls) {
                    true -> EmptyVO()
                    false -> when (translationItem) {
                        is TranslationItem.Loading -> EventLoadingVO(
                                translationItem
                        )
                        is TranslationItem.NotAuthorized -> TranslationAuthorizationRequirementVO(
                                translationItem
                        )
                        is TranslationItem.MatchCenter -> EventMatchCenterVO(
                                first,
                                translationItem
                        )
                        is TranslationItem.Web -> WebTranslationVO(
                                first,
                                translationItem
                        )
                        is TranslationItem.Hls -> HlsTranslationWithMetaInfoVO(
                                first,
                                translationItem,
                                metaInfo
                        )
                        is TranslationItem.Completed -> HlsTranslationFinishedVO(
                                translationItem
                        )
                        is TranslationItem.Failure -> TranslationFailureVO(
                                translationItem
                        )
                        is TranslationItem.Error -> TranslationErrorVO(
                                translationItem
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the landscape screen state from one translation view object plus optional meta info
     * and header quotes. Each view object here is built with false as its last argument, unlike
     * the header variants in mapTranslationItems. Quotes appear only when lineupResource is a
     * successful resource; otherwise the quotes state is null.
     */
    fun mapLandscapeState(
            translationPair: Pair<Int, List<TranslationItem>>,
            optActiveTranslationItem: Optional<out TranslationItem>,
            lineupResource: Resource<LineupData>? = null,
            metaInfo: EventTranslationMetaInfo? = null,
            quoteStates: Map<CompositeQuoteID, QuoteState>? = null,
            quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>? = null
    ): EventLandscapeState {
        // Unwrapped once here because it both chooses which item is shown and supplies the active
        // type stored in the result.
        val activeTranslationItem = optActiveTranslationItem.toNullable()
        val (matchCenterProviderId, translationItems) = translationPair
        // The shown item is the first whose type equals the active item's type, or simply the
        // first item when nothing is active. If nothing matches, or the list is empty, a loading
        // object for the Hls type is used instead. Example: with an active Web item and the list
        // [MatchCenter, Web], the Web item is chosen; with an active Hls item and the same list,
        // the loading object is used.
        val translationViewObject: IViewObject = (if (activeTranslationItem != null) {
            translationItems.firstOrNull { item -> item.translationType == activeTranslationItem.translationType }
        } else {
            translationItems.firstOrNull()
        })?.let { item ->
            when (item) {
                is TranslationItem.Loading -> EventLoadingVO(item, false)
                is TranslationItem.NotAuthorized -> TranslationAuthorizationRequirementVO(
                        item,
                        false
                )
                is TranslationItem.MatchCenter -> EventMatchCenterVO(
                        matchCenterProviderId,
                        item,
                        false
                )
                is TranslationItem.Web -> WebTranslationVO(
                        matchCenterProviderId,
                        item,
                        false
                )
                is TranslationItem.Hls -> HlsTranslationVO(
                        matchCenterProviderId,
                        item,
                        false
                )
                is TranslationItem.Completed -> HlsTranslationFinishedVO(item, false)
                is TranslationItem.Failure -> TranslationFailureVO(item, false)
                is TranslationItem.Error -> TranslationErrorVO(item, false)
            }
        } ?: EventLoadingVO(
                TranslationItem.Loading(TranslationType.Hls)
        )
        // The active type is passed as it is, so it stays null when no item is active, even though
        // a view object was chosen from the first item.
        return EventLandscapeState(
                translationViewObject,
                metaInfo,
                activeTranslationItem?.translationType,
                mapEventHeaderQuotes(lineupResource, quoteStates, quoteChanges)
        )
    }

    /**
     * Copies the event id and the three provider id lists. For upcoming events these lists are
     * already empty, as set by mapGeneralInfo, so no provider is requested.
     */
    fun mapProviderInfo(generalInfo: EventHeaderGeneralInfo): TranslationRequestInfo =
            TranslationRequestInfo(
                    generalInfo.eventId,
                    generalInfo.streamProviderIds,
                    generalInfo.webProviderIds,
                    generalInfo.matchCenterProviderIds
            )

    /**
     * Builds header info from prefetch data, which is available before the lineup loads. Each
     * score becomes a one-element list: score1 2 gives ["2"], and a null score gives a null list.
     * Constructor parameters not named here keep their defaults.
     */
    fun mapGeneralInfo(eventPrefetchInfo: EventPrefetchInfo): EventHeaderGeneralInfo {
        // The discipline logo stands in for both team logos
        val eventDisciplineLogo = LogoUtil.getDisciplineLogo(
                eventPrefetchInfo.disciplineId,
                ColorVO.Attribute(R.attr.color_100)
        )

        // A missing line type counts as upcoming. Upcoming events get empty stream, web and match
        // center provider lists, so mapProviderInfo sends no provider ids for them.
        val lineType = eventPrefetchInfo.lineType ?: LineType.UPCOMING
        return EventHeaderGeneralInfo(
                eventPrefetchInfo.eventId,
                eventPrefetchInfo.disciplineId,
                eventPrefetchInfo.isFinished,
                eventName = StringVO.Plain(eventPrefetchInfo.eventName),
                team1 = StringVO.Plain(eventPrefetchInfo.team1),
                team2 = eventPrefetchInfo.team2?.let { StringVO.Plain(it) },
                score1 = eventPrefetchInfo.score1,
                score2 = eventPrefetchInfo.score2,
                scores1 = eventPrefetchInfo.score1?.let { listOf(StringVO.Plain(it.toString())) },
                scores2 = eventPrefetchInfo.score2?.let { listOf(StringVO.Plain(it.toString())) },
                serving = eventPrefetchInfo.serving,
                logoTeam1 = eventDisciplineLogo,
                logoTeam2 = eventDisciplineLogo,
                comment = eventPrefetchInfo.comment?.let { StringVO.Plain(it) },
                tournamentName = StringVO.Plain(eventPrefetchInfo.tournamentName),
                tournamentId = eventPrefetchInfo.tournamentId,
                lineType = lineType,
                streamProviderIds = if (lineType == LineType.UPCOMING)
                    emptyList() else eventPrefetchInfo.translationInfo.streamProviderIds,
                webProviderIds = if (lineType == LineType.UPCOMING)
                    emptyList() else eventPrefetchInfo.translationInfo.webProviderIds,
                matchCenterProviderIds = if (lineType == LineType.UPCOMING)
                    emptyList() else eventPrefetchInfo.translationInfo.matchCenterProviderIds
        )
    }

    /**
     * Builds header info from loaded lineup data, with team logos looked up in the logo map by
     * team id and the live timer or start time as event time. The arguments are positional, so
     * their order must match the constructor's parameter order. Scores are parsed with
     * toIntOrNull, so a non-numeric score string becomes null and no winner can be computed from
     * it later. As in the prefetch overload, a missing line type counts as upcoming and gives
     * empty provider lists.
     */
    fun mapGeneralInfo(
            lineupData: LineupData,
            appFeatures: AppFeatures,
            logos: Map<Int, TeamLogo>
    ): EventHeaderGeneralInfo {
        // Holds the main event's comment, with an empty comment turned into null. It is passed on
        // wrapped as a plain string.
        val team1Logo = lineupData.mainEvent.comment?.takeIf { it.isNotEmpty() }
        // The tournament name is the part of the event name before team1, trimmed. Example: the
        // name "Cup. Alpha - Beta" with team1 "Alpha" gives "Cup.". If team1 does not occur in the
        // name, the whole name is kept. A blank result becomes null.
        val tournamentName = lineupData.mainEvent.name
                .substringBefore(lineupData.mainEvent.team1)
                .trim()
                .takeIf { it.isNotEmpty() }
                ?.let { StringVO.Plain(it) }
        return EventHeaderGeneralInfo(
                lineupData.mainEvent.eventId,
                lineupData.mainEvent.disciplineId,
                lineupData.isEventFinished,
                lineupData.mainEvent.isBlocked,
                tournamentName,
                StringVO.Plain(lineupData.mainEvent.name),
                StringVO.Plain(lineupData.mainEvent.team1),
                lineupData.mainEvent.team2?.let { StringVO.Plain(it) },
                lineupData.mainEvent.score1?.toIntOrNull(),
                lineupData.mainEvent.score2?.toIntOrNull(),
                if (lineupData.mainEvent.isScoreNotRequired) {
                    null
                } else {
                    // One team 1 entry per period score, in period order. Both score lists are
                    // null when the event needs no score.
                    lineupData.mainEvent.eventScore?.map { eventScore -> StringVO.Plain(eventScore.scoreTeam1) }
                },
                if (lineupData.mainEvent.isScoreNotRequired) {
                    null
                } else {
                    // mapNotNull drops periods that have no team 2 score, so this list can be
                    // shorter than the team 1 list. Example: period scores (1, 0) and (2, none)
                    // give ["1", "2"] and ["0"].
                    lineupData.mainEvent.eventScore?.mapNotNull { eventScore -> eventScore.scoreTeam2?.let { StringVO.Plain(it) } }
                },
                lineupData.mainEvent.serving,
                LogoUtil.getTeamLogo(
                        lineupData.disciplineId,
                        appFeatures,
                        lineupData.mainEvent.team1Id,
                        logos[lineupData.mainEvent.team1Id],
                        ColorVO.Attribute(R.attr.color_100)
                ),
                LogoUtil.getTeamLogo(
                        lineupData.disciplineId,
                        appFeatures,
                        lineupData.mainEvent.team2Id,
                        logos[lineupData.mainEvent.team2Id],
                        ColorVO.Attribute(R.attr.color_100)
                ),
                team1Logo?.let { StringVO.Plain(team1Logo) },
                lineupData.mainEvent.isScoreNotRequired,
                extractEventTime(lineupData),
                StringVO.Plain(lineupData.mainEvent.tournamentName),
                lineupData.mainEvent.tournamentId,
                lineupData.lineType ?: LineType.UPCOMING,
                if ((lineupData.lineType ?: LineType.UPCOMING) == LineType.UPCOMING) emptyList() else lineupData.mainEvent.translationInfo.streamProviderIds,
                if ((lineupData.lineType ?: LineType.UPCOMING) == LineType.UPCOMING) emptyList() else lineupData.mainEvent.translationInfo.webProviderIds,
                if ((lineupData.lineType ?: LineType.UPCOMING) == LineType.UPCOMING) emptyList() else lineupData.mainEvent.translationInfo.matchCenterProviderIds
        )
    }

    /**
     * For upcoming events, or a missing line type, returns the formatted start time. Otherwise it
     * takes the largest timer among the main event and its sub-events, counting a missing timer as
     * 0. Example: a main event without a timer and a sub-event at 90000 ms give Live with the
     * sub-event's timer. If no event has a timer, maxByOrNull returns the main event, whose null
     * timer yields Empty. The list is never empty because the main event is always included.
     */
    private fun extractEventTime(
            lineupData: LineupData
    ): EventTime = when (lineupData.lineType ?: LineType.UPCOMING) {
        LineType.UPCOMING -> EventTime.Upcoming(StringVO.Plain(lineupData.mainEvent.startTimeFormatted))
        else -> (listOf(lineupData.mainEvent) + lineupData.subEvents)
                .maxByOrNull { it.liveTimer?.timerMillis ?: 0L }
                ?.liveTimer
                ?.let { EventTime.Live(it) }
                ?: EventTime.Empty
    }

    /**
     * The toolbar shows the tournament name, coloured with the discipline's common color.
     */
    fun mapToolbarState(eventHeaderGeneralInfo: EventHeaderGeneralInfo): EventToolbarState =
            EventToolbarState(
                    eventHeaderGeneralInfo.tournamentName,
                    DisciplineUtils.commonColor(eventHeaderGeneralInfo.disciplineId)
            )

    /**
     * Builds the header page list. For a finished event it holds only the finished header, and the
     * translation view objects are dropped. Otherwise the team header comes first, followed by the
     * translation objects in order. The picker items, selected position and auto-scroll flag are
     * copied from the bundle unchanged.
     */
    fun mapTranslationState(
            headerGeneralInfo: EventHeaderGeneralInfo,
            optMatchCenterDataWrapper: Optional<MatchCenterDataWrapper>,
            translationItems: List<IViewObject>,
            optDisciplinePeriodInfo: Optional<PeriodInfoDTO>,
            pickerInfoBundle: EventPickerInfoBundle
    ): EventHeaderState {
        // The finished header throws when the comment is null, so every finished event reaching
        // this point must carry a comment.
        val viewObjects = if (headerGeneralInfo.isEventFinished)
            listOf(getFinishedTeamHeader(headerGeneralInfo, optMatchCenterDataWrapper))
        else {
            listOf(getTeamHeader(headerGeneralInfo, optMatchCenterDataWrapper, optDisciplinePeriodInfo)) + translationItems
        }

        return EventHeaderState(
                viewObjects,
                pickerInfoBundle.items,
                pickerInfoBundle.selectedPos,
                pickerInfoBundle.isAutoScroll
        )
    }

    /**
     * Builds the picker entries and the list of page ids. The order is: event info, one entry per
     * Hls or Web item, then the match center entries (first, middle, last). pickerIds holds one id
     * per page, but several middle match center pages can share one picker entry. So once there
     * are several middle pages, selectedPos indexes pickerIds, not pickerItems.
     */
    fun mapPickerInfoBundle(
            generalInfo: EventHeaderGeneralInfo,
            translationItems: List<TranslationItem>?,
            optSelectedItem: Optional<EventHeaderUC.SelectedTranslation>
    ): EventPickerInfoBundle {
        // Finished events and events without translations get no picker entries, no ids, a null
        // selected position and no auto-scroll.
        if (generalInfo.isEventFinished || generalInfo.areTranslationsNotExist()) {
            return EventPickerInfoBundle(
                    emptyList(),
                    emptyList(),
                    null,
                    isAutoScroll = false
            )
        }
        // Items are split by type. Match center items matter here only through their count, while
        // the other items keep their list order. A null list is treated like an empty one.
        val matchCenterItems = mutableListOf<TranslationItem>()
        val otherItems = mutableListOf<TranslationItem>()
        translationItems?.forEach { item ->
            if (item.translationType is TranslationType.MatchCenter) {
                matchCenterItems.add(item)
            } else {
                otherItems.add(item)
            }
        }
        val pickerItems: MutableList<TranslationPickerItem> = mutableListOf()
        val pickerIds = mutableListOf<String>()
        // Without a saved selection the event info entry is the target. Auto-scroll is false
        // unless the selection says otherwise.
        val selectedItemId = optSelectedItem.toNullable()?.id ?: "picker_id_event_info"
        val isAutoScroll = optSelectedItem.toNullable()?.isAutoScroll ?: false
        // -1 means no entry has matched the selection yet. If it is still -1 at a return point,
        // the event info entry is selected instead.
        var selectedPos = -1

        val eventInfoItem = TranslationPickerItem.Simple(
                id = "picker_id_event_info",
                icon = ImageVO.Resource(R.drawable.ic_event_header_team_info),
                isSelected = selectedItemId == "picker_id_event_info"
        )
        pickerItems.add(eventInfoItem)
        pickerIds.add("picker_id_event_info")
        if (eventInfoItem.isSelected) {
            selectedPos = pickerItems.size - 1
        }

        // Items of any type other than Hls or Web get no entry and no id.
        otherItems.forEach { otherTranslationItem ->
            if (otherTranslationItem.translationType !is TranslationType.Hls && otherTranslationItem.translationType !is TranslationType.Web) {
                return@forEach
            }

            // The id is built from the type's hash code, so an equal type produces the same id on
            // every call and can match a previously saved selection id.
            val pickerId = "picker_id_${otherTranslationItem.translationType.hashCode()}"
            val item = TranslationPickerItem.Simple(
                    id = pickerId,
                    icon = ImageVO.Resource(R.drawable.ic_event_header_translation),
                    isSelected = selectedItemId == pickerId,
                    translationType = otherTranslationItem.translationType
            )
            pickerItems.add(item)
            pickerIds.add(pickerId)

            if (item.isSelected) {
                selectedPos = pickerItems.size - 1
            }
        }

        // Without match center items the list ends after the Hls and Web entries.
        if (matchCenterItems.isEmpty()) {
            if (selectedPos == -1) {
                // Entry 0 is always the event info item, so the fallback replaces it with a
                // selected copy and points the position at it.
                pickerItems[0] = eventInfoItem.copy(isSelected = true)
                selectedPos = 0
            }

            // When translationItems is null, the lone event info entry is still returned. The ids
            // are returned in full even when the entry list is emptied.
            return EventPickerInfoBundle(
                    // If only team info in picker -> no need to show them
                    if (pickerItems.size < 2 && translationItems != null) emptyList() else pickerItems,
                    pickerIds,
                    selectedPos,
                    isAutoScroll
            )
        }

        // With at least one match center item, the first match center page always gets its own
        // entry.
        val firstItem = TranslationPickerItem.Simple(
                id = "picker_id_match_center_first",
                icon = ImageVO.Resource(R.drawable.ic_event_header_match_center_translation),
                isSelected = selectedItemId == "picker_id_match_center_first",
                translationType = TranslationType.MatchCenter
        )
        pickerItems.add(firstItem)
        pickerIds.add("picker_id_match_center_first")
        if (firstItem.isSelected) {
            selectedPos = pickerItems.size - 1
        }

        // Middle pages exist only with three or more match center items; they are all items except
        // the first and the last.
        if (matchCenterItems.size > 2) {
            // Example: five match center items give three middle pages, with ids expanded_0 to
            // expanded_2 appended to pickerIds.
            val middleItems = matchCenterItems.subList(1, matchCenterItems.size - 1)
            middleItems.forEachIndexed { index, _ ->
                pickerIds.add(
                        "picker_id_match_center_expanded_$index"
                )
            }

            // The middle pages become an expandable group only when a middle page is selected, its
            // index is in range and there are at least two middle pages. Otherwise one plain
            // entry, carrying the id of index 0, stands for all of them.
            if (selectedItemId.startsWith("picker_id_match_center_expanded_") &&
                    selectedItemId.substringAfter("picker_id_match_center_expanded_").toInt() < middleItems.size &&
                    middleItems.size > 1
            ) {
                val innerItems = mutableListOf<TranslationPickerItem.Expandable.ExpandedPickerItem>()
                // Inner entries are labelled from 1, so expanded_0 shows "1".
                middleItems.forEachIndexed { index, _ ->
                    val id = "picker_id_match_center_expanded_$index"
                    val isSelected = selectedItemId == id
                    innerItems.add(
                            TranslationPickerItem.Expandable.ExpandedPickerItem(
                                    id = id,
                                    name = StringVO.Plain((index + 1).toString()),
                                    isSelected = isSelected
                            )
                    )
                    if (isSelected) {
                        // The position equals the entries before the group plus this inner index,
                        // which matches where the id sits in pickerIds. Example: with event info
                        // and the first entry before the group, selecting expanded_1 gives 2 + 2 -
                        // 1 = 3, and pickerIds is [event_info, first, expanded_0, expanded_1,
                        // ...].
                        selectedPos = pickerItems.size + innerItems.size - 1
                    }
                }
                val expandableItem = TranslationPickerItem.Expandable(
                        id = "picker_id_match_center_expanded",
                        items = innerItems
                )

                pickerItems.add(expandableItem)
            } else {
                // This entry is selected only by expanded_0. A saved index outside the middle
                // range matches nothing here, so the later fallback selects event info.
                val id = "picker_id_match_center_expanded_0"
                val isSelected = selectedItemId == id
                val middleItem = TranslationPickerItem.Simple(
                        id = id,
                        icon = ImageVO.Resource(R.drawable.ic_event_header_match_center_statistics),
                        isSelected = isSelected
                )
                pickerItems.add(middleItem)

                if (isSelected) {
                    selectedPos = pickerItems.size - 1
                }
            }
        }

        // The last entry exists with two or more match center items; a single item gets only the
        // first entry.
        if (matchCenterItems.size > 1) {
            val item = TranslationPickerItem.Simple(
                    id = "picker_id_match_center_last",
                    icon = ImageVO.Resource(R.drawable.ic_event_header_match_center_event_log),
                    isSelected = selectedItemId == "picker_id_match_center_last",
                    translationType = TranslationType.MatchCenter
            )
            pickerItems.add(item)
            pickerIds.add("picker_id_match_center_last")
            if (item.isSelected) {
                // The position skips over every middle entry as if each took a slot; the one middle
                // tab already stands for one of them. For example, 4 items with only event info
                // before them: size 4 after adding the tab, plus 2 - 1, minus 1, gives 4.
                val addition =
                        if (matchCenterItems.size > 2) matchCenterItems.subList(1, matchCenterItems.size - 1).size - 1 else 0
                selectedPos = pickerItems.size + addition - 1
            }
        }

        // If the saved selection matched no entry, for example because its translation
        // disappeared, event info is selected.
        if (selectedPos == -1) {
            pickerItems[0] = eventInfoItem.copy(isSelected = true)
            selectedPos = 0
        }

        return EventPickerInfoBundle(
                // If only team info in picker -> no need to show them
                if (pickerItems.size < 2 && translationItems != null) emptyList() else pickerItems,
                pickerIds,
                selectedPos,
                isAutoScroll
        )
    }

    /**
     * Builds the finished header: a single-team layout when there is no team2, otherwise a
     * two-team layout with a winner. The comment is shown in the tournament name slot and must be
     * present. Scores are hidden when the event needs no score.
     */
    private fun getFinishedTeamHeader(
            headerGeneralInfo: EventHeaderGeneralInfo,
            optMatchCenterDataWrapper: Optional<MatchCenterDataWrapper>
    ): IViewObject =
            if (headerGeneralInfo.comment == null) {
                throw IllegalStateException("Impossible value, if comment is null, we cannot create finished view object")
            } else {
                if (headerGeneralInfo.team2 == null) {
                    EventSingleTeamFinishedVO(
                            additionalInfo = headerGeneralInfo.additionalInfo,
                            title = headerGeneralInfo.team1,
                            logo = headerGeneralInfo.logoTeam1,
                            tournamentName = headerGeneralInfo.comment,
                            score = headerGeneralInfo.score1.takeIf { !headerGeneralInfo.isScoreNotRequired }?.let { StringVO.Plain(it.toString()) },
                            matchCenterData = optMatchCenterDataWrapper.toNullable()?.matchCenterData
                    )
                } else {
                    // A winner exists only when both scores are present. Example: 2 against 1
                    // gives Team1, and 1 against 1 gives Draw; if either score is null there is no
                    // winner. It is computed even when isScoreNotRequired hides the scores.
                    val winner = headerGeneralInfo.score1?.let { thisScore ->
                        headerGeneralInfo.score2?.let { thatScore ->
                            when {
                                thisScore > thatScore -> EventWhoWinnerState.Team1
                                thisScore < thatScore -> EventWhoWinnerState.Team2
                                else -> EventWhoWinnerState.Draw
                            }
                        }
                    }
                    EventFullTeamFinishedVO(
                            additionalInfo = headerGeneralInfo.additionalInfo,
                            title1 = headerGeneralInfo.team1,
                            title2 = headerGeneralInfo.team2,
                            logo1 = headerGeneralInfo.logoTeam1,
                            logo2 = headerGeneralInfo.logoTeam2,
                            score1 = headerGeneralInfo.score1?.takeIf { !headerGeneralInfo.isScoreNotRequired }?.let {
                                StringVO.Plain(it.toString())
                            },
                            score2 = headerGeneralInfo.score2?.takeIf { !headerGeneralInfo.isScoreNotRequired }?.let {
                                StringVO.Plain(it.toString())
                            },
                            tournamentName = headerGeneralInfo.comment,
                            winner = winner,
                            matchCenterData = optMatchCenterDataWrapper.toNullable()?.matchCenterData
                    )
                }
            }

    /**
     * Builds the live or upcoming header with period score lists, event time, blocked flag, period
     * info and match center data. It picks the single-team layout when there is no team2.
     */
    private fun getTeamHeader(
            headerGeneralInfo: EventHeaderGeneralInfo,
            optMatchCenterDataWrapper: Optional<MatchCenterDataWrapper>,
            optDisciplinePeriodInfo: Optional<PeriodInfoDTO>
    ) : IViewObject {
        val matchCenterDataWrapper = optMatchCenterDataWrapper.toNullable()
        // Dim the header while the match center data is outdated
        val outdatedAlpha = if (matchCenterDataWrapper?.outdated == true) {
            0.5f
        } else {
            1f
        }

        return if (headerGeneralInfo.team2 == null) {
            EventSingleTeamVO(
                    additionalInfo = headerGeneralInfo.additionalInfo,
                    title = headerGeneralInfo.team1,
                    logo = headerGeneralInfo.logoTeam1,
                    eventTime = headerGeneralInfo.eventTime,
                    score1List = headerGeneralInfo.scores1,
                    isBlocked = headerGeneralInfo.isBlocked,
                    tournamentName = headerGeneralInfo.comment,
                    disciplinePeriodInfo = optDisciplinePeriodInfo.toNullable(),
                    matchCenterData = matchCenterDataWrapper?.matchCenterData,
                    alpha = outdatedAlpha
            )
        } else {
            EventFullTeamVO(
                    additionalInfo = headerGeneralInfo.additionalInfo,
                    title1 = headerGeneralInfo.team1,
                    title2 = headerGeneralInfo.team2,
                    logo1 = headerGeneralInfo.logoTeam1,
                    logo2 = headerGeneralInfo.logoTeam2,
                    score1List = headerGeneralInfo.scores1,
                    score2List = headerGeneralInfo.scores2,
                    serving = headerGeneralInfo.serving,
                    eventTime = headerGeneralInfo.eventTime,
                    isBlocked = headerGeneralInfo.isBlocked,
                    tournamentName = headerGeneralInfo.comment,
                    disciplinePeriodInfo = optDisciplinePeriodInfo.toNullable(),
                    matchCenterData = matchCenterDataWrapper?.matchCenterData,
                    alpha = outdatedAlpha
            )
        }
    }

    /**
     * Builds the score text shown with a translation. With only score1, for example 3, it is the
     * plain "3". With both scores it is formatted later from common_score_string. Without score1
     * it is null, even if score2 is present. The timer is set only when the event time is Live.
     */
    fun mapTranslationMetaInfo(generalInfo: EventHeaderGeneralInfo): EventTranslationMetaInfo {
        return EventTranslationMetaInfo(
                if (generalInfo.score1 != null) {
                    if (generalInfo.score2 == null) {
                        StringVO.Plain(generalInfo.score1.toString())
                    } else {
                        // The callback postpones formatting until a Context is supplied, because
                        // the resource string needs one.
                        StringVO.Callback { context ->
                            context.getString(
                                    R.string.common_score_string,
                                    generalInfo.score1.toString(),
                                    generalInfo.score2.toString()
                            )
                        }
                    }
                } else {
                    null
                },
                generalInfo.eventName,
                (generalInfo.eventTime as? EventTime.Live)?.timer
        )
    }

    /**
     * Returns null unless the lineup loaded successfully. It picks the main, total and handicap
     * subcategories and maps them into up to three quote groups that share one alternating colour
     * counter.
     */
    private fun mapEventHeaderQuotes(
            lineupResource: Resource<LineupData>?,
            quoteStates: Map<CompositeQuoteID, QuoteState>?,
            quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>?
    ): EventHeaderQuotesState? {
        // The smart cast to a successful resource is what makes data readable below.
        if (lineupResource !is Resource.Success<LineupData>) return null

        val mainEventData = lineupResource.data.mainEvent
        val isEventBlocked = mainEventData.isBlocked

        var mainSubcategory: SubcategoryData? = null
        var totalSubcategory: SubcategoryData? = null
        var handicapSubcategory: SubcategoryData? = null

        // Each subcategory is assigned by the first flag that matches, checked in the order main,
        // total, handicap. If several subcategories share a flag, the last one wins.
        mainEventData.subcategories.forEach { subcategoryData ->
            when {
                subcategoryData.isMain -> mainSubcategory = subcategoryData
                subcategoryData.isTotal -> totalSubcategory = subcategoryData
                subcategoryData.isHand -> handicapSubcategory = subcategoryData
            }
        }

        // The counter carries on across groups so colours keep alternating across group
        // boundaries. Example: a main group of three quotes starting at 0 gives Black, White,
        // Black; the counter becomes 3, so the total group's first quote is White.
        var chessMainColorCounter = 0
        // The main group shows at most its first three quotes.
        val mainQuotesState: QuoteGroupState<QuoteVO>? = mainSubcategory?.let { subcategory ->
            val quotes: List<QuoteWidgetState<QuoteVO>> = mapQuotesList(
                    subcategory.quotes.take(3),
                    isEventBlocked,
                    quoteStates,
                    quoteChanges,
                    chessMainColorCounter
            )
            // Advances by the number of mapped entries, subtitles included.
            chessMainColorCounter += quotes.size
            QuoteGroupState.SingleTitleQuoteGroup(
                    title = StringVO.Plain(subcategory.name),
                    quotes = quotes,
                    isTitleClickable = true
            )
        }

        var totalQuotesState: QuoteGroupState<QuoteVO>? = totalSubcategory?.let { subcategory ->
            val quotes: List<QuoteWidgetState<QuoteVO>> = mapQuotesList(
                    subcategory.quotes,
                    isEventBlocked,
                    quoteStates,
                    quoteChanges,
                    chessMainColorCounter
            )
            chessMainColorCounter += quotes.size
            QuoteGroupState.SingleTitleQuoteGroup(
                    title = StringVO.Callback { subcategory.name },
                    quotes = quotes,
                    isTitleClickable = true
            )
        }

        // Gives one title per quote, made of the subcategory name and the quote name separated by
        // a space. The counter is not advanced after this group because it is the last one.
        val handicapQuotesState: QuoteGroupState.MultiTitleQuoteGroup<QuoteVO>? =
                handicapSubcategory?.let { subcategory ->
                    val quotes: List<QuoteWidgetState<QuoteVO>> = mapQuotesList(
                            subcategory.quotes,
                            isEventBlocked,
                            quoteStates,
                            quoteChanges,
                            chessMainColorCounter
                    )
                    QuoteGroupState.MultiTitleQuoteGroup(
                            titles = subcategory.quotes.map { quote ->
                                StringVO.Callback { "${subcategory.name} ${quote.name}" }
                            },
                            quotes = quotes,
                            isTitleClickable = true
                    )
                }

        return EventHeaderQuotesState(
                mainQuotesState,
                totalQuotesState,
                handicapQuotesState,
                mainEventData.isBlocked
        )
    }

    /**
     * The counter is a local copy, so the caller's value does not change and the caller advances
     * it itself. Only non-subtitle quotes move it, so a subtitle does not break the black and
     * white alternation.
     */
    private fun mapQuotesList(
            quotes: List<QuoteData>,
            isBlocked: Boolean,
            quoteStates: Map<CompositeQuoteID, QuoteState>?,
            quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>?,
            chessColorCounter: Int
    ): List<QuoteWidgetState<QuoteVO>> {
        var counter = chessColorCounter
        return quotes.map { quote ->
            mapQuote(quote, quoteStates, quoteChanges, counter, isBlocked)
                .also {
                    if (!quote.isSubtitle) {
                        ++counter
                    }
                }
        }
    }

    private fun mapQuote(
            quote: QuoteData,
            quoteStates: Map<CompositeQuoteID, QuoteState>?,
            quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>?,
            chessColorCounter: Int,
            isEventBlocked: Boolean
    ): QuoteWidgetState<QuoteVO> {
        // A subtitle has no state, change or colour slot, and it always uses the white line style.
        if (quote.isSubtitle) {
            return QuoteWidgetState.Subtitle(
                    name = StringVO.Plain(quote.name),
                    style = R.style.Widget_Meldalor_Quote2_Line_White
            )
        }
        // The same key is looked up in both the state map and the change map.
        val compositeQuoteId = getCompositeQuoteId(quote)
        // A quote missing from a map, or a null map, defaults to a state built from two false
        // flags and to no change in either change field.
        val quoteState = quoteStates?.get(compositeQuoteId) ?: QuoteState(false, false)
        val quoteChange = quoteChanges?.get(compositeQuoteId) ?: QuoteChangeVO(quote.quoteId, Change.NONE, Change.NONE)
        // A blocked event blocks every quote. The combined flag goes to both the widget and the
        // QuoteVO so they agree.
        val isQuoteBlocked = quote.isBlocked || isEventBlocked

        return QuoteWidgetState.Normal(
                title = StringVO.Plain(quote.name),
                value = StringVO.Plain(quote.value.asCoefficientString()),
                quoteChange = quoteChange,
                isQuoteBlocked = isQuoteBlocked,
                isSelected = quoteState.isSelected,
                isInCart = quoteState.isInCart,
                quote = QuoteVO(
                        id = quote.quoteId,
                        eventId = quote.eventId,
                        title = quote.name,
                        value = quote.value,
                        param = quote.param,
                        paramValue = quote.paramValue,
                        isFlexParam = quote.isFlexParam,
                        isBlocked = isQuoteBlocked,
                        quoteChange = quoteChange,
                        quoteState = quoteState
                ),
                style = if (chessColorCounter % 2 == 0) {
                    // An even counter gives the black style and an odd one the white style, which
                    // produces the alternating pattern.
                    R.style.Widget_Meldalor_Quote2_EventHeader_Black
                } else {
                    R.style.Widget_Meldalor_Quote2_EventHeader_White
                }
        )
    }

    /**
     * The key combines event id, quote id, flex flag and paramValue, which is placed in the param
     * slot. Quotes that differ only in paramValue therefore get separate entries in the state and
     * change maps.
     */
    private fun getCompositeQuoteId(quoteData: QuoteData): CompositeQuoteID = CompositeQuoteID(
            eventId = quoteData.eventId,
            quoteId = quoteData.quoteId,
            param = quoteData.paramValue,
            isFlexParam = quoteData.isFlexParam
    )
}
