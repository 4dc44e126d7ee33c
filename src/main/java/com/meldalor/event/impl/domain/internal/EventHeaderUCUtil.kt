/*
 * Turns event domain data into the UI state for the event screen header: the team and score card,
 * the translation picker strip, translation view objects, stats panels and a landscape quote
 * strip. Either mapGeneralInfo overload builds an EventHeaderGeneralInfo, from prefetch data or
 * from full lineup data, and most other public functions read it. mapPickerInfoBundle,
 * mapTranslationState and mapTranslationMetaInfo use it to build the portrait header, and
 * mapTranslationState shares shouldShowStatAsTranslationItem with the picker so the stats entry
 * shows up in both or in neither. mapLandscapeState picks one translation and adds quote groups
 * built from the catalog's broadcast table through mapEventHeaderQuotes, mapQuote and
 * createQuoteBackgroundResource. The object has no fields, so calls can come in any order.
 */
package com.meldalor.event.impl.domain.internal

import android.content.pm.ActivityInfo
import android.view.ViewOutlineProvider
import com.solrerix.core.common.ext.asCoefficientString
import com.solrerix.domain.event.model.EventData
import com.solrerix.domain.event.model.LineupData
import com.solrerix.domain.event.model.QuoteData
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.domain.QuoteValues
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.api.ui.Change
import com.meldalor.core.api.ui.vo.EmptyVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.outline.QuoteGroupFullOutlineProvider
import com.meldalor.core.impl.fon.ui.outline.QuoteGroupLeftOutlineProvider
import com.meldalor.core.impl.fon.ui.outline.QuoteGroupRightOutlineProvider
import com.meldalor.core.sportbook.api.EventSubscoreData
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Statistics
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.TeamsEventsResultStatistics
import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.core.sportbook.api.logo.data.FullTeamLogos
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.quote.domain.QuoteGroupState
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import com.meldalor.core.sportbook.commons.ui.mapper.PenaltyMapper
import com.meldalor.core.sportbook.commons.ui.vo.penalty.EventPenaltyVO
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.SingleTitleQuoteGroupVO
import com.meldalor.event.api.domain.model.EventCatalogModel
import com.meldalor.event.api.domain.model.EventCatalogTableCellModel
import com.meldalor.event.api.domain.model.EventPickerInfoBundle
import com.meldalor.event.api.domain.model.StatsPeriodPickerItem
import com.meldalor.event.api.domain.model.TranslationPickerItem
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterData
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterDataWrapper
import com.meldalor.event.api.domain.model.matchcenter.PeriodStatsData
import com.meldalor.event.api.domain.model.matchcenter.StatData
import com.meldalor.event.api.domain.model.translationagent.TranslationRequestInfo
import com.meldalor.event.api.domain.model.translationagent.TranslationType
import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationState
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem
import com.meldalor.event.api.ui.model.EventStatsMetaInfo
import com.meldalor.event.api.ui.model.EventTranslationMetaInfo
import com.meldalor.event.api.ui.model.StatItem
import com.meldalor.event.api.ui.state.EventHeaderQuotesState
import com.meldalor.event.api.ui.state.EventHeaderState
import com.meldalor.event.api.ui.state.EventLandscapeState
import com.meldalor.event.api.ui.state.EventLiveMetaHeaderState
import com.meldalor.event.api.ui.state.EventStatsState
import com.meldalor.event.api.ui.state.EventToolbarState
import com.meldalor.event.api.ui.state.EventTranslationState
import com.meldalor.event.api.ui.state.EventViewAudioTranslationState
import com.meldalor.event.api.ui.state.EventWhoWinnerState
import com.meldalor.event.commons.ui.vo.eventheader.BalanceErrorVO
import com.meldalor.event.commons.ui.vo.eventheader.BlockedTranslationWithMetaInfoVO
import com.meldalor.event.commons.ui.vo.eventheader.EventFullTeamFinishedVO
import com.meldalor.event.commons.ui.vo.eventheader.EventFullTeamVO
import com.meldalor.event.commons.ui.vo.eventheader.EventLoadingVO
import com.meldalor.event.commons.ui.vo.eventheader.EventMatchCenterVO
import com.meldalor.event.commons.ui.vo.eventheader.EventSingleTeamFinishedVO
import com.meldalor.event.commons.ui.vo.eventheader.EventSingleTeamVO
import com.meldalor.event.commons.ui.vo.eventheader.EventStatsVO
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationFinishedVO
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationVO
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationWithMetaInfoVO
import com.meldalor.event.commons.ui.vo.eventheader.TeamEventResultVO
import com.meldalor.event.commons.ui.vo.eventheader.TimeoutVO
import com.meldalor.event.commons.ui.vo.eventheader.TranslationAuthorizationRequirementVO
import com.meldalor.event.commons.ui.vo.eventheader.TranslationErrorVO
import com.meldalor.event.commons.ui.vo.eventheader.TranslationFailureVO
import com.meldalor.event.commons.ui.vo.eventheader.WebTranslationVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.domain.usecase.EventHeaderUC
import com.meldalor.event.impl.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.impl.ui.holder.eventheader.BetRadarStatisticsVO
import com.meldalor.onboarding.api.domain.data.OnboardingInfo
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import java.util.ArrayList
import java.util.LinkedList

internal object EventHeaderUCUtil {

    /**
     * Returns an ActivityInfo orientation constant. Landscape is returned only for a fullscreen
     * Hls or Web translation. Header and picture-in-picture states return portrait, and the
     * unspecified state leaves rotation to the sensor. Every other case returns portrait: a
     * finished event, no item, a blocked item, an item flagged isFullScreenBlocked, or a
     * non-Hls/Web translation type.
     */
    fun getRequestedOrientation(
        isEventFinished: Boolean,
        item: Optional<VisualTranslationItem>,
        translationState: EventTranslationState
    ): Int {
        // Optional.toNullable maps None to null, so the null check below covers both "no item" and
        // "nothing selected".
        val translationItem = item.toNullable()
        // All conditions must hold before the translation state is consulted. A Web or Hls item
        // with isFullScreenBlocked == true, or either blocked marker object, forces portrait even
        // in the Fullscreen state.
        return if (!isEventFinished &&
            translationItem != null &&
            translationItem !in listOf(VisualTranslationItem.HlsBlocked, VisualTranslationItem.WebBlocked) &&
            (translationItem as? VisualTranslationItem.Web)?.isFullScreenBlocked != true &&
            (translationItem as? VisualTranslationItem.Hls)?.isFullScreenBlocked != true
        ) {
            // Hls is matched by type with is, while Web is matched by equality, so Hls may carry
            // data and Web is compared as a single value.
            when (translationItem.translationType) {
                is TranslationType.Hls,
                TranslationType.Web -> {
                    // This when is used as a value with no else, so it must cover every
                    // EventTranslationState subtype, and a new subtype needs a branch here.
                    when (translationState) {
                        is EventTranslationState.Fullscreen -> {
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        }
                        is EventTranslationState.Header,
                        is EventTranslationState.PictureInPicture -> {
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                        is EventTranslationState.Unspecified -> {
                            // FULL_SENSOR lets the device rotation decide while the translation
                            // state is still undecided.
                            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                        }
                    }
                }

                else -> {
                    // MatchCenter and any other non-video type keep the screen in portrait.
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Maps each visual translation item to one view object, keeping the input order and count. A
     * None pair yields an empty list. In picture-in-picture mode Hls items become EmptyVO
     * placeholders instead of being removed, so the positions of the remaining items do not shift.
     * The event id from the pair is passed to the match center, Web and Hls objects, and metaInfo
     * only to the Hls and blocked objects.
     */
    fun mapVisualTranslationItems(
        translationPair: Optional<Pair<Int, List<VisualTranslationItem>>>,
        metaInfo: EventTranslationMetaInfo,
        isTranslationInPipMode: Boolean,
        appFeatures: IAppFeatures
    ): List<IViewObject> {
        return if (translationPair is None) {
            emptyList()
        } else {
            // The cast is sound because Optional has only the Some and None cases and None
            // returned above.
            val (eventId, items) = (translationPair as Some).value
            items.map { item ->
                if (isTranslationInPipMode && item.translationType is TranslationType.Hls) {
                    EmptyVO()
                } else {
                    // This when has no else and yields the lambda's value, so it must cover every
                    // VisualTranslationItem subtype. Adding a subtype means adding a view object
                    // mapping here.
                    when (item) {
                        is VisualTranslationItem.Loading -> EventLoadingVO(item)
                        is VisualTranslationItem.NotAuthorized -> TranslationAuthorizationRequirementVO(item)
                        is VisualTranslationItem.MatchCenter -> EventMatchCenterVO(eventId, item)
                        is VisualTranslationItem.Web -> WebTranslationVO(eventId, item)
                        is VisualTranslationItem.WebBlocked -> BlockedTranslationWithMetaInfoVO.Web(item, metaInfo)
                        is VisualTranslationItem.Hls -> HlsTranslationWithMetaInfoVO(eventId, item, metaInfo)
                        is VisualTranslationItem.HlsBlocked -> BlockedTranslationWithMetaInfoVO.Hls(item, metaInfo)
                        is VisualTranslationItem.HlsCompleted -> HlsTranslationFinishedVO(item)
                        is VisualTranslationItem.Failure -> TranslationFailureVO(item)
                        is VisualTranslationItem.Error -> TranslationErrorVO(item)
                        is VisualTranslationItem.BalanceError -> BalanceErrorVO(item, useBettingTermsV2 = appFeatures.useBettingTermsV2)
                        is VisualTranslationItem.Timeout -> TimeoutVO(item)
                    }
                }
            }
        }
    }

    /**
     * Builds the landscape screen state from one translation item plus the quote strip. The item
     * is the one whose translation type equals the active item's type, or the first item when
     * nothing is active. Each item is mapped with isPortrait = true. Quotes come from
     * mapEventHeaderQuotes and are null unless both catalog and lineup loaded successfully.
     */
    fun mapLandscapeState(
        translationPair: Pair<Int, List<VisualTranslationItem>>,
        optActiveTranslationItem: Optional<VisualTranslationItem>,
        catalogInstance: FallibleInstance<EventCatalogModel>?,
        lineupInstance: FallibleInstance<LineupData>? = null,
        metaInfo: EventTranslationMetaInfo? = null,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>
    ): EventLandscapeState {
        val activeTranslationItem = optActiveTranslationItem.toNullable()
        val (eventId, items) = translationPair
        val item = if (activeTranslationItem != null) {
            // If no item has the active type, item is null and the else branch below shows a
            // loading placeholder.
            items.firstOrNull { it.translationType == activeTranslationItem.translationType}
        } else {
            items.firstOrNull()
        }

        // Unlike mapVisualTranslationItems, this mapping has an else. WebBlocked, HlsBlocked,
        // BalanceError and a null item all end up as an Hls loading view object. Hls maps to
        // HlsTranslationVO without meta info, and Web is told to start playing immediately.
        val translationVo = when (item) {
            is VisualTranslationItem.Loading -> EventLoadingVO(item, isPortrait = true)
            is VisualTranslationItem.NotAuthorized -> TranslationAuthorizationRequirementVO(item, isPortrait = true)
            is VisualTranslationItem.MatchCenter -> EventMatchCenterVO(eventId, item, isPortrait = true)
            is VisualTranslationItem.Web -> WebTranslationVO(eventId, item, isPortrait = true, shouldStartPlayingImmediately = true)
            is VisualTranslationItem.Hls -> HlsTranslationVO(eventId, item, isPortrait = true)
            is VisualTranslationItem.HlsCompleted -> HlsTranslationFinishedVO(item, isPortrait = true)
            is VisualTranslationItem.Failure -> TranslationFailureVO(item, isPortrait = true)
            is VisualTranslationItem.Error -> TranslationErrorVO(item, isPortrait = true)
            is VisualTranslationItem.Timeout -> TimeoutVO(item, isPortrait = true)
            else -> EventLoadingVO(VisualTranslationItem.Loading(TranslationType.Hls))
        }

        // translationType comes from the active item, so it stays null when the shown item was
        // only the fallback first item.
        return EventLandscapeState(
            item = translationVo,
            metaInfo = metaInfo,
            translationType = activeTranslationItem?.translationType,
            quotesState = mapEventHeaderQuotes(catalogInstance, lineupInstance, quoteStates, quoteChanges)
        )
    }

    /**
     * Copies the event id and translation info from the general info into a translation request.
     */
    fun mapProviderInfo(generalInfo: EventHeaderGeneralInfo): TranslationRequestInfo {
        return TranslationRequestInfo(
            eventId = generalInfo.eventId,
            translationInfo = generalInfo.translationInfo
        )
    }

    /**
     * Only LIVE events keep their translationInfo in the request. Upcoming and other line types
     * send the event id with null translation info.
     */
    fun mapVisualTranslationsProviderInfo(generalInfo: EventHeaderGeneralInfo): TranslationRequestInfo {
        return if (generalInfo.lineType == LineType.LIVE) {
            mapProviderInfo(generalInfo)
        } else {
            TranslationRequestInfo(
                eventId = generalInfo.eventId,
                translationInfo = null
            )
        }
    }

    /**
     * Builds header info from prefetch data alone, with no logos, comment extractor, event time or
     * statistics. Fields not passed keep the constructor defaults. A single score list is built
     * per team: the special score wins over the numeric score, and the list is null when both are
     * null. A null line type becomes UPCOMING.
     */
    fun mapGeneralInfo(eventPrefetchInfo: EventPrefetchInfo): EventHeaderGeneralInfo {
        return EventHeaderGeneralInfo(
            eventId = eventPrefetchInfo.eventId,
            disciplineId = eventPrefetchInfo.disciplineId,
            isEventFinished = eventPrefetchInfo.isFinished,
            eventName = IStringVO.Plain(eventPrefetchInfo.eventName),
            teamsTitle = if (eventPrefetchInfo.eventName.isEmpty()) {
                // With an empty event name the title is built from the teams. For example team1
                // "A" and team2 "B" give "A - B", and a null team2 gives just "A".
                IStringVO.Plain(
                    eventPrefetchInfo.team1 + eventPrefetchInfo.team2?.let { " - $it" }.orEmpty()
                )
            } else {
                IStringVO.Plain(eventPrefetchInfo.eventName)
            },
            team1 = IStringVO.Plain(eventPrefetchInfo.team1),
            team2 = eventPrefetchInfo.team2?.let { IStringVO.Plain(it) },
            score1 = eventPrefetchInfo.score1,
            specialScore1 = eventPrefetchInfo.specialScore1,
            score2 = eventPrefetchInfo.score2,
            specialScore2 = eventPrefetchInfo.specialScore2,
            scores1 = eventPrefetchInfo.specialScore1?.let { listOf(IStringVO.Plain(it)) } ?: eventPrefetchInfo.score1?.let { listOf(IStringVO.Plain(it.toString())) },
            scores2 = eventPrefetchInfo.specialScore2?.let { listOf(IStringVO.Plain(it)) } ?: eventPrefetchInfo.score2?.let { listOf(IStringVO.Plain(it.toString())) },
            serving = eventPrefetchInfo.serving,
            commentExtractor = null,
            overtimeEventCommentExtractor = emptyList(),
            tournamentName = IStringVO.Plain(eventPrefetchInfo.tournamentName),
            tournamentId = eventPrefetchInfo.tournamentId,
            lineType = eventPrefetchInfo.lineType ?: LineType.UPCOMING,
            translationInfo = eventPrefetchInfo.translationInfo,
            statistics = null
        )
    }

    /**
     * Builds the full header info from lineup data. It takes additional info from the name prefix,
     * hides scores when they are not needed, and chooses team logos or region flags. It also
     * builds the subscore comment, the penalty view object, the extra event title and the event
     * time, and wraps the team result statistics. logoMapper and logos are used only for the logo
     * choice, and dateFormatFactory only for the event time.
     */
    fun mapGeneralInfo(
        lineupData: LineupData,
        logoMapper: ILogoMapper,
        dateFormatFactory: IDateFormatFactory,
        logos: Map<Int, TeamLogo>,
        statistics: Statistics?,
        teamsEventsResultStatistics: TeamsEventsResultStatistics
    ): EventHeaderGeneralInfo {
        val mainEvent = lineupData.mainEvent
        // Takes the part of the event name before team1's name, for example "Group A. X - Y" with
        // team1 "X" gives "Group A.". If team1's name does not occur in the name, substringBefore
        // returns the whole name, so the whole name becomes additionalInfo.
        val additionalInfo = mainEvent.name.substringBefore(mainEvent.team1Name)
            .trim()
            .let {
                // A prefix that is empty after trimming yields null rather than an empty string
                // object.
                if (it.isNotEmpty()) IStringVO.Plain(it) else null
            }

        // Scores are hidden when scoreInfo says so, or when disciplineId is 1 and the comment
        // extractor reports the event has not started.
        val isScoreNotRequired = mainEvent.scoreInfo.isScoreNotRequired ||
            (lineupData.disciplineId == 1 && mainEvent.commentExtractor.isEventNotStarted)

        // Each main score contributes its special score when present, otherwise score1. A null
        // mainScores list leaves scores1 null.
        val scores1 = if (isScoreNotRequired) null
        else mainEvent.scoreInfo.mainScores
            ?.map { it.specialScore1?.let { IStringVO.Plain(it) } ?: IStringVO.Plain(it.score1) }
        // score2 can be null, so mapNotNull drops entries that have neither a special nor a plain
        // second score. scores2 can therefore be shorter than scores1.
        val scores2 = if (isScoreNotRequired) null else {
            mainEvent.scoreInfo.mainScores
                ?.mapNotNull { score ->
                    score.specialScore2?.let { IStringVO.Plain(it) } ?: score.score2?.let { IStringVO.Plain(it) }
                }
        }

        // These are copied into locals so the null checks below smart-cast them to non-null in the
        // two-team branch.
        val team1Id = mainEvent.team1Id
        val team2Id = mainEvent.team2Id

        // The single-logo path is used when either team id is missing, there is no second team, or
        // the event is not a match. It yields FullTeamLogos with only the first logo set.
        val teamLogos = if (team1Id == null || team2Id == null || mainEvent.team2Name == null || mainEvent.isNotMatch) {
            val strictTeamLogos = logoMapper.getStrictTeamLogo(lineupData.disciplineId, team1Id, logos[team1Id])
                ?.let {
                    FullTeamLogos(it, null)
                }
            val countryFlagLogos = mainEvent.team1CountryFlag?.logoSuggestedUrl?.let {
                FullTeamLogos(IImageVO.Url(it), null)
            }
            // team1UseRegionFlag only decides which source is tried first, and the other source is
            // the fallback, so a logo is still shown if either exists.
            if (mainEvent.team1UseRegionFlag) {
                countryFlagLogos ?: strictTeamLogos
            } else {
                strictTeamLogos ?: countryFlagLogos
            }
        } else {
            // The tint color is passed for the mapper to use.
            var fullTeamLogos: FullTeamLogos? = logoMapper.getFullTeamLogos(
                lineupData.disciplineId,
                team1Id, logos[team1Id],
                team2Id, logos[team2Id],
                IColorVO.Attribute(R.attr.color_white_100)
            )
            // Team logos are used only when both of them are available
            if (fullTeamLogos?.logoTeam1 == null || fullTeamLogos?.logoTeam2 == null) {
                fullTeamLogos = null
            }
            // Region logos win only when both teams use region flags, falling back to team logos.
            // Otherwise team logos win, and region logos are used only when team logos were
            // discarded above.
            logoMapper.getFullRegionLogos(
                disciplineId = lineupData.disciplineId,
                flag1 = mainEvent.team1CountryFlag,
                flag2 = mainEvent.team2CountryFlag
            ).run {
                if (mainEvent.team1UseRegionFlag && mainEvent.team2UseRegionFlag) {
                    this ?: fullTeamLogos
                } else if (fullTeamLogos != null) {
                    fullTeamLogos
                } else {
                    this
                }
            }
        }

        // Each subscore variant is formatted by a resource string. The spread of arrayOf passes
        // the values as varargs, so their order must match the placeholders of that string.
        val subscoreComment = when (val data = mainEvent.scoreInfo.subscoreData) {
            is EventSubscoreData.Points -> IStringVO.Resource(
                R.string.event_header_subscore_comment,
                *arrayOf(data.title, data.score1, data.score2)
            )

            is EventSubscoreData.Half -> IStringVO.Resource(
                R.string.event_subscore_first_half,
                *arrayOf(data.score1, data.score2)
            )

            is EventSubscoreData.Overtime -> IStringVO.Resource(
                R.string.event_extra_event_comment_overtime,
                *arrayOf(data.score1, data.score2)
            )

            is EventSubscoreData.Penalty -> {
                // A penalty with both overtime scores uses the penalty text with four values. If
                // either is missing, it falls back to the overtime text with the two main scores.
                if (data.overtimeScore1 != null && data.overtimeScore2 != null) {
                    IStringVO.Resource(
                        R.string.event_extra_event_comment_penalty,
                        *arrayOf(data.mainScore1, data.mainScore2, data.overtimeScore1, data.overtimeScore2)
                    )
                } else {
                    IStringVO.Resource(
                        R.string.event_extra_event_comment_overtime,
                        *arrayOf(data.mainScore1, data.mainScore2)
                    )
                }
            }

            // No subscore data means no subscore comment.
            null -> null
        }

        val extraEvent = lineupData.extraEvent
        // A penalty object is produced only when an extra event exists and both teams' penalty
        // states map to view objects. For disciplineId 1, 5 is passed as the penalty count and as
        // the default amount, and 0 for all others.
        val eventPenaltyVO = extraEvent?.let {
            val state = PenaltyMapper.mapPenalties(
                extraEvent.extraEventCommentExtractor?.team1PenaltyResults,
                extraEvent.extraEventCommentExtractor?.team2PenaltyResults,
                numberOfPenalties = if (lineupData.disciplineId == 1) 5 else 0
            )
            val penaltyState1 = state?.team1PenaltyState?.let { with(PenaltyMapper) { it.toTeamPenaltyVO() } }
            val penaltyState2 = state?.team2PenaltyState?.let { with(PenaltyMapper) { it.toTeamPenaltyVO() } }
            val goalsCount = IStringVO.Plain(state?.penaltiesCount ?: "")
            if (penaltyState1 != null && penaltyState2 != null) {
                EventPenaltyVO(penaltyState1, penaltyState2, goalsCount, defaultPenaltyAmount = if (lineupData.disciplineId == 1) 5 else 0)
            } else null
        }

        // An explicit extra event title always wins. Otherwise a match of the day shows its own
        // text only while upcoming. lineType is compared here without the UPCOMING default used
        // below, so a null line type gives no title.
        val extraEventTitle = mainEvent.extraEventTitle?.let { IStringVO.Plain(it) }
            ?: if (mainEvent.isMatchOfTheDay && lineupData.lineType == LineType.UPCOMING) {
                IStringVO.Resource(R.string.match_of_the_day)
            } else null

        // isScoreNotRequired here is the raw scoreInfo flag, not the combined value used to hide
        // scores1 and scores2, and disciplineId comes from the tournament info.
        // overtimeEventCommentExtractor holds one element only for an Overtime subscore, otherwise
        // it is empty.
        return EventHeaderGeneralInfo(
            eventId = mainEvent.eventId,
            disciplineId = mainEvent.tournamentInfo.disciplineId,
            isEventFinished = lineupData.isEventFinished,
            isBlocked = mainEvent.isBlocked,
            additionalInfo = additionalInfo,
            eventName = IStringVO.Plain(mainEvent.name),
            teamsTitle = if (mainEvent.name.isEmpty()) {
                IStringVO.Plain(mainEvent.team1Name + mainEvent.team2Name?.let { " - $it" }.orEmpty())
            } else {
                IStringVO.Plain(mainEvent.name)
            },
            team1 = IStringVO.Plain(mainEvent.team1Name),
            team2 = mainEvent.team2Name?.let { IStringVO.Plain(it) },
            score1 = mainEvent.scoreInfo.score1,
            specialScore1 = mainEvent.scoreInfo.specialScore1,
            score2 = mainEvent.scoreInfo.score2,
            specialScore2 = mainEvent.scoreInfo.specialScore2,
            scores1 = scores1,
            scores2 = scores2,
            serving = mainEvent.scoreInfo.servingTeam,
            logoTeam1 = teamLogos?.logoTeam1,
            logoTeam2 = teamLogos?.logoTeam2,
            commentExtractor = mainEvent.commentExtractor,
            overtimeEventCommentExtractor = (mainEvent.scoreInfo.subscoreData as? EventSubscoreData.Overtime)
                ?.commentExtractor
                ?.let { listOf(it) }
                .orEmpty(),
            isScoreNotRequired = mainEvent.scoreInfo.isScoreNotRequired,
            eventTime = extractEventTime(lineupData, dateFormatFactory),
            tournamentName = IStringVO.Plain(mainEvent.tournamentInfo.tournamentName),
            tournamentId = mainEvent.tournamentInfo.tournamentId,
            lineType = lineupData.lineType ?: LineType.UPCOMING,
            translationInfo = mainEvent.translationInfo,
            statistics = statistics,
            extraEventTitle = extraEventTitle,
            subscoreComment = subscoreComment,
            eventPenaltyVO = eventPenaltyVO,
            team1EventsResult = teamsEventsResultStatistics.team1Results.map { TeamEventResultVO(it) },
            team2EventsResult = teamsEventsResultStatistics.team2Results.map { TeamEventResultVO(it) }
        )
    }

    /**
     * A null bundle yields a null title, and the background color is then taken for a null
     * discipline id.
     */
    fun mapToolbarState(toolbarInfo: EventHeaderUC.ToolbarBundle?): EventToolbarState {
        return EventToolbarState(
            tournamentName = toolbarInfo?.tournamentName?.let { IStringVO.Plain(it) },
            backgroundColor = DisciplineUtils.eventViewColor(toolbarInfo?.disciplineId)
        )
    }

    /**
     * Builds the portrait header state. The team card always comes first. If the event was found,
     * the stats item follows when shown, then the given translation items, then the statistics web
     * item when its place is the event header. The picker's selectedPos is used as scrollToPos
     * into these items. The picker also starts with the event info entry followed by the stats
     * entry under the same condition, so the two leading positions line up. When the event is not
     * found, only the card remains, the picker is empty and scrolling goes to 0.
     */
    fun mapTranslationState(
        headerGeneralInfo: EventHeaderGeneralInfo,
        optMatchCenterDataWrapper: Optional<MatchCenterDataWrapper>,
        translationItems: List<IViewObject>,
        totalPeriodsDuration: Int?,
        pickerInfoBundle: EventPickerInfoBundle,
        eventIsNotFound: Boolean,
        successResultExisted: Boolean,
        audioTranslationState: AudioTranslationState,
        shouldShowAudioLabel: Boolean,
        audioTranslationOnboardingInfo: OnboardingInfo,
        selectedPeriodStats: PeriodStatsData?,
        stats: Map<PeriodStatsData, List<StatItem>>?
    ): EventHeaderState {
        val headerCarouselItem = getHeaderCarouselItem(
            headerGeneralInfo,
            optMatchCenterDataWrapper,
            totalPeriodsDuration,
            eventIsNotFound,
            successResultExisted
        )

        val resultEventHeaderItems = arrayListOf<IViewObject>()
        // The carousel card always takes position 0, which is where the picker's default event
        // info entry points.
        resultEventHeaderItems += headerCarouselItem

        if (!eventIsNotFound) {
            // Same check as in mapPickerInfoBundle, so the stats page and its picker icon appear
            // together.
            if (shouldShowStatAsTranslationItem(headerGeneralInfo, optMatchCenterDataWrapper)) {
                resultEventHeaderItems += getStatsTranslationItem(
                    headerGeneralInfo,
                    selectedPeriodStats,
                    stats
                )
            }

            resultEventHeaderItems += translationItems

            headerGeneralInfo.statistics?.let {
                // Statistics placed elsewhere are not added to the header items.
                if (it.statisticPlace == Statistics.Place.EVENT_HEADER) {
                    resultEventHeaderItems += BetRadarStatisticsVO(
                        id = "bet_radar_statistics_vo",
                        url = it.url
                    )
                }
            }
        }

        return EventHeaderState(
            items = resultEventHeaderItems,
            pickerItems = if (eventIsNotFound) emptyList() else pickerInfoBundle.items,
            scrollToPos = if (eventIsNotFound) 0 else pickerInfoBundle.selectedPos,
            isAutoScroll = pickerInfoBundle.isAutoScroll,
            eventViewAudioTranslationState = EventViewAudioTranslationState(
                audioTranslationState = audioTranslationState,
                onboardingInfo = audioTranslationOnboardingInfo,
                isAudioLabelVisible = shouldShowAudioLabel
            ),
            lineType = headerGeneralInfo.lineType
        )
    }

    /**
     * Shows the finished card when the event is finished, or when the event is no longer found but
     * a successful result was loaded earlier. Otherwise it shows the live or upcoming card.
     */
    fun getHeaderCarouselItem(
        headerGeneralInfo: EventHeaderGeneralInfo,
        optMatchCenterDataWrapper: Optional<MatchCenterDataWrapper>,
        totalPeriodsDuration: Int?,
        eventIsNotFound: Boolean,
        successResultExisted: Boolean
    ): IViewObject {
        return if (headerGeneralInfo.isEventFinished) {
            getFinishedTeamHeader(headerGeneralInfo, optMatchCenterDataWrapper)
        } else if (eventIsNotFound && successResultExisted) {
            getFinishedTeamHeader(headerGeneralInfo, optMatchCenterDataWrapper)
        } else {
            getTeamHeader(
                headerGeneralInfo,
                optMatchCenterDataWrapper,
                totalPeriodsDuration
            )
        }
    }

    /**
     * Builds the picker strip and a parallel list of ids, and computes selectedPos. The order is:
     * event info, stats when shown, one entry per Hls/Web/VideoUnknown media item, then the match
     * center entries (first, middle, last) and the external statistics entry. Without match center
     * items, only the external statistics entry follows the media. selectedPos counts positions in
     * the id list, where hidden match center entries each take a slot. If nothing matches the
     * saved selection, event info at 0 is selected.
     */
    fun mapPickerInfoBundle(
        generalInfo: EventHeaderGeneralInfo,
        optMatchCenterDataWrapper: Optional<MatchCenterDataWrapper>,
        translationItems: List<VisualTranslationItem>?,
        optSelectedItem: Optional<EventHeaderUC.SelectedTranslation>
    ): EventPickerInfoBundle {
        val generalItemId = "picker_id_event_info"
        // Without translations the bundle is empty with a null selection, and the saved selection
        // is ignored.
        if (generalInfo.areTranslationsNotExist()) {
            return EventPickerInfoBundle(
                listOf(),
                listOf(),
                null,
                false
            )
        }

        val matchCenterViewList = arrayListOf<VisualTranslationItem>()
        val mediaViewList = arrayListOf<VisualTranslationItem>()
        // Items are split by type, and a null list simply adds nothing.
        translationItems?.forEach { item ->
            if (item.translationType is TranslationType.MatchCenter) {
                matchCenterViewList +=item
            } else {
                mediaViewList += item
            }
        }
        // -1 marks "no entry matched the selected id yet". The fallbacks below replace it with 0.
        var selectedPos = -1
        val resultPickerList = arrayListOf<TranslationPickerItem>()
        val eventItemIdList = arrayListOf<String>()

        // With no saved selection, the event info entry is the one selected.
        val selectedItemId = optSelectedItem.toNullable()?.id ?: generalItemId
        val isAutoScroll = optSelectedItem.toNullable()?.isAutoScroll ?: false

        val eventHeaderItem = TranslationPickerItem.Simple(
            id = generalItemId,
            icon = IImageVO.Resource(R.drawable.ic_event_header_team_info),
            isSelected = generalItemId == selectedItemId
        )
        resultPickerList += eventHeaderItem
        eventItemIdList += generalItemId
        if (eventHeaderItem.isSelected) {
            // size - 1 is the index of the entry just appended.
            selectedPos = resultPickerList.size - 1
        }

        if (shouldShowStatAsTranslationItem(generalInfo, optMatchCenterDataWrapper)) {
            val itemId = "picker_id_event_stats"
            val statsItem = TranslationPickerItem.Simple(
                id = itemId,
                icon = IImageVO.Resource(R.drawable.ic_event_header_match_center_statistics),
                isSelected = itemId == selectedItemId
            )

            resultPickerList += statsItem
            eventItemIdList += itemId
            if (statsItem.isSelected) {
                selectedPos = resultPickerList.size - 1
            }
        }

        mediaViewList.forEachIndexed { index, translationItem ->
            if (translationItem.translationType is TranslationType.Hls ||
                translationItem.translationType is TranslationType.Web ||
                translationItem.translationType is TranslationType.VideoUnknown
            ) {
                // The id is built from the type's hashCode, so items whose types are equal get the
                // same id. Only Hls, Web and VideoUnknown media items get an entry at all.
                val itemId = "picker_id_${translationItem.translationType.hashCode()}"
                val videoUnknownItemId = "picker_id_" + TranslationType.VideoUnknown.hashCode()
                // A saved VideoUnknown selection selects the media item at index 0. For example,
                // selected id picker_id_<VideoUnknown hash> with media [Hls, Web] marks the Hls
                // entry.
                val isSelected = itemId == selectedItemId ||
                    (videoUnknownItemId == selectedItemId && index == 0)

                val item = TranslationPickerItem.Simple(
                    id = itemId,
                    icon = IImageVO.Resource(R.drawable.ic_event_header_translation),
                    isSelected = isSelected,
                    translationType = translationItem.translationType
                )
                resultPickerList += item
                eventItemIdList += itemId
                if (item.isSelected) {
                    selectedPos = resultPickerList.size - 1
                }
            }
        }

        // Without match center items the statistics entry, if any, directly follows the media
        // entries, and the function returns here.
        if (matchCenterViewList.isEmpty()) {
            if (generalInfo.statistics != null &&
                generalInfo.statistics.statisticsType != StatisticsType.MELDALOR
            ) {
                val statsItemId = "picker_id_bet_radar_statistics"
                val statisticsItem = TranslationPickerItem.Simple(
                    id = statsItemId,
                    icon = IImageVO.Resource(R.drawable.ic_event_header_bet_radar_statistics),
                    isSelected = selectedItemId == statsItemId,
                    translationType = TranslationType.Statistics
                )
                resultPickerList += statisticsItem
                eventItemIdList += statsItemId
                if (statisticsItem.isSelected) {
                    selectedPos = resultPickerList.size - 1
                }
            }
            // copy keeps the same id and icon but marks event info selected, and the element at 0
            // is replaced because event info is always first.
            if (selectedPos == -1) {
                resultPickerList[0] = eventHeaderItem.copy(isSelected = true)
                selectedPos = 0
            }
            // A picker with a single entry is hidden when translation items were supplied, so only
            // event info would show. itemIds still keep that id.
            return EventPickerInfoBundle(
                items = if (resultPickerList.size < 2 && translationItems != null) emptyList() else resultPickerList,
                itemIds = eventItemIdList,
                selectedPos = selectedPos,
                isAutoScroll = isAutoScroll
            )
        }

        // The first match center entry is always added once match center items exist.
        val firstItemId = "picker_id_match_center_first"
        val matchCenterHeaderItem = TranslationPickerItem.Simple(
            id = firstItemId,
            icon = IImageVO.Resource(R.drawable.ic_event_header_match_center_translation),
            isSelected = firstItemId == selectedItemId,
            translationType = TranslationType.MatchCenter
        )

        resultPickerList += matchCenterHeaderItem
        eventItemIdList += firstItemId
        if (matchCenterHeaderItem.isSelected) {
            selectedPos = resultPickerList.size - 1
        }

        // With more than two match center items, the middle ones (all but first and last) are
        // hidden. For example, 5 items give subList(1, 4), 3 hidden, whose ids
        // expanded_0..expanded_2 are all added to itemIds.
        if (matchCenterViewList.size > 2) {
            val hiddenMatchCenterEventList = matchCenterViewList.subList(1, matchCenterViewList.size - 1)
            for (i in hiddenMatchCenterEventList.indices) {
                val id = "picker_id_match_center_expanded_$i"
                eventItemIdList += id
            }
            // The expandable group is shown only when the saved selection is one of the hidden
            // ids, its index is in range, and more than one item is hidden. Otherwise a single
            // collapsed entry stands for them. The text after the prefix must parse as an Int, or
            // toInt throws.
            if (selectedItemId.startsWith("picker_id_match_center_expanded_") &&
                selectedItemId.substringAfter("picker_id_match_center_expanded_").toInt() < hiddenMatchCenterEventList.size &&
                hiddenMatchCenterEventList.size > 1
            ) {
                val pickerList = arrayListOf<TranslationPickerItem.Expandable.ExpandedPickerItem>()
                hiddenMatchCenterEventList.forEachIndexed { index, _ ->
                    val id = "picker_id_match_center_expanded_$index"
                    val isSelected = selectedItemId == id
                    pickerList += TranslationPickerItem.Expandable.ExpandedPickerItem(
                        id = id,
                        name =  IStringVO.Plain((index + 1).toString()),
                        isSelected = isSelected
                    )
                    // Children count as flat positions starting at the expandable's own index. For
                    // example, with 3 entries before it, child 0 is at 3 and child 1 is at 3 - 1 +
                    // 2 = 4.
                    if (isSelected) selectedPos = resultPickerList.size - 1 + pickerList.size
                }
                resultPickerList += TranslationPickerItem.Expandable(
                    id = "picker_id_match_center_expanded",
                    items = pickerList
                )
            } else {
                // The collapsed entry reuses the first hidden id, so selecting it selects
                // expanded_0.
                val itemId = "picker_id_match_center_expanded_0"
                val isSelected = selectedItemId == itemId

                resultPickerList += TranslationPickerItem.Simple(
                    id = itemId,
                    icon = IImageVO.Resource(R.drawable.ic_event_header_match_center_statistics),
                    isSelected = isSelected
                )
                if (isSelected) {
                    selectedPos = resultPickerList.size - 1
                }
            }
        }

        // A last entry exists only when there are at least two match center items.
        if (matchCenterViewList.size > 1) {
            val lastItemId = "picker_id_match_center_last"
            val matchCenterFooterItem = TranslationPickerItem.Simple(
                id = lastItemId,
                icon = IImageVO.Resource(R.drawable.ic_event_header_match_center_event_log),
                isSelected = lastItemId == selectedItemId,
                translationType = TranslationType.MatchCenter
            )
            resultPickerList += matchCenterFooterItem
            eventItemIdList += lastItemId
            if (matchCenterFooterItem.isSelected) {
                // This counts positions in itemIds, which hold every hidden id. For example, 5
                // match center items give event, first, expanded_0..2, last, so last is at 5, not
                // at its picker index 3.
                selectedPos = eventItemIdList.size - 1
            }
        }

        if (generalInfo.statistics != null &&
            generalInfo.statistics.statisticsType != StatisticsType.MELDALOR
        ) {
            val statisticsId = "picker_id_bet_radar_statistics"
            // Same id as the no-match-center branch, but this entry carries TranslationType.None
            // instead of Statistics.
            val statisticsItem = TranslationPickerItem.Simple(
                id = statisticsId,
                icon = IImageVO.Resource(R.drawable.ic_event_header_bet_radar_statistics),
                isSelected = selectedItemId == statisticsId,
                translationType = TranslationType.None
            )
            resultPickerList += statisticsItem
            eventItemIdList += statisticsId
            if (statisticsItem.isSelected) {
                // One hidden item already has a picker entry, so only the others are added. For
                // example, 5 match center items give 3 hidden, so 2 are added, and 5 picker
                // entries + 2 - 1 = 6 matches the last index of itemIds.
                val hiddenItemSize = if (matchCenterViewList.size > 2) {
                    matchCenterViewList.subList(1, matchCenterViewList.size - 1).size - 1
                } else {
                    0
                }
                selectedPos = resultPickerList.size + hiddenItemSize - 1
            }
        }

        // Same fallback as above: nothing matched, so event info at 0 is selected.
        if (selectedPos == -1) {
            resultPickerList[0] = eventHeaderItem.copy(isSelected = true)
            selectedPos = 0
        }

        return EventPickerInfoBundle(
            items = if (resultPickerList.size < 2 && translationItems != null) emptyList() else resultPickerList,
            itemIds = eventItemIdList,
            selectedPos = selectedPos,
            isAutoScroll = isAutoScroll
        )
    }

    /**
     * Combines the live meta header, the stats controller state and the mute flag. The new-feature
     * icon shows when the stats onboarding info says it should.
     */
    fun mapTranslationMetaInfo(
        generalInfo: EventHeaderGeneralInfo,
        isTranslationMuted: Boolean,
        selectedPeriodStats: PeriodStatsData?,
        stats: Map<PeriodStatsData, List<StatItem>>?,
        isStatsShown: Boolean,
        statsOnboardingInfo: OnboardingInfo
    ): EventTranslationMetaInfo {
        return EventTranslationMetaInfo(
            eventLiveMetaHeaderState = mapEventLiveMetaHeaderState(generalInfo, selectedPeriodStats),
            eventStatsState = mapEventStatisticControllerState(
                selectedPeriodStats,
                stats,
                isStatsShown,
                statsOnboardingInfo.shouldShow
            ),
            isMuted = isTranslationMuted
        )
    }

    /**
     * For each period, flattens its StatData into StatItems through mapStatData. A single StatData
     * can become one or two rows. mapValues keeps the keys and their iteration order.
     */
    fun mapStatsStates(matchCenterData: MatchCenterData):
        Map<PeriodStatsData, List<StatItem>> =
        matchCenterData.periodsStats.mapValues { entry ->
            val resultList = LinkedList<StatItem>()
            entry.value.forEach { statData ->
                resultList.addAll(mapStatData(statData))
            }
            resultList
        }

    /**
     * Builds the live or upcoming card: a single-team object when there is no team2, otherwise the
     * two-team object. Outdated match center data is drawn at 0.5 opacity. Live state and the
     * progress indicator follow LINE_TYPE LIVE, and the score comment is hidden for disciplineId
     * 1.
     */
    private fun getTeamHeader(
        headerGeneralInfo: EventHeaderGeneralInfo,
        optMatchCenterDataWrapper: Optional<MatchCenterDataWrapper>,
        totalPeriodsDuration: Int?
    ): IViewObject {
        val matchCenterDataWrapper = optMatchCenterDataWrapper.toNullable()
        val matchCenterDataAlpha = if (matchCenterDataWrapper?.outdated == true) 0.5f else 1f
        return if (headerGeneralInfo.team2 == null) {
            EventSingleTeamVO(
                additionalInfo = headerGeneralInfo.additionalInfo,
                team = headerGeneralInfo.team1,
                iconTeam = headerGeneralInfo.logoTeam1,
                eventTime = headerGeneralInfo.eventTime,
                scores = headerGeneralInfo.scores1,
                isBlocked = headerGeneralInfo.isBlocked,
                commentExtractor = headerGeneralInfo.commentExtractor,
                totalPeriodsDuration = totalPeriodsDuration,
                matchCenterData = matchCenterDataWrapper?.matchCenterData,
                isLive = headerGeneralInfo.lineType == LineType.LIVE,
                matchCenterOpacity = matchCenterDataAlpha,
                extraEventTitle = headerGeneralInfo.extraEventTitle,
                subscoreComment = headerGeneralInfo.subscoreComment
            )
        } else {
            EventFullTeamVO(
                additionalInfo = headerGeneralInfo.additionalInfo,
                team1 = headerGeneralInfo.team1,
                team2 = headerGeneralInfo.team2,
                iconTeam1 = headerGeneralInfo.logoTeam1,
                iconTeam2 = headerGeneralInfo.logoTeam2,
                scores1 = headerGeneralInfo.scores1,
                scores2 = headerGeneralInfo.scores2,
                serving = headerGeneralInfo.serving,
                eventTime = headerGeneralInfo.eventTime,
                isBlocked = headerGeneralInfo.isBlocked,
                commentExtractor = headerGeneralInfo.commentExtractor,
                totalPeriodsDuration = totalPeriodsDuration,
                overtimeEventCommentsExtractor = headerGeneralInfo.overtimeEventCommentExtractor,
                matchCenterData = matchCenterDataWrapper?.matchCenterData,
                isLive = headerGeneralInfo.lineType == LineType.LIVE,
                showProgress = headerGeneralInfo.lineType == LineType.LIVE,
                matchCenterOpacity = matchCenterDataAlpha,
                extraEventTitle = headerGeneralInfo.extraEventTitle,
                subscoreComment = headerGeneralInfo.subscoreComment,
                shouldShowScoreComment = headerGeneralInfo.disciplineId != 1,
                eventPenaltyVO = headerGeneralInfo.eventPenaltyVO,
                team1Results = headerGeneralInfo.team1EventsResult.orEmpty(),
                team2Results = headerGeneralInfo.team2EventsResult.orEmpty()
            )
        }
    }

    /**
     * Builds the finished card. Scores are hidden when isScoreNotRequired is set. Special scores
     * are used only when both teams have one, otherwise plain scores. The single-team card's
     * "finished" comment depends on the comment extractor, while the two-team card's depends on
     * isEventFinished, so a card reached through the "not found" path has no comment there.
     */
    private fun getFinishedTeamHeader(
        headerGeneralInfo: EventHeaderGeneralInfo,
        optMatchCenterDataWrapper: Optional<MatchCenterDataWrapper>
    ): IViewObject {
        return if (headerGeneralInfo.team2 == null) {
            EventSingleTeamFinishedVO(
                team = headerGeneralInfo.team1,
                iconTeam = headerGeneralInfo.logoTeam1,
                comment = if (headerGeneralInfo.commentExtractor?.isEventFinished == true) {
                    IStringVO.Resource(R.string.event_finished)
                } else {
                    null
                },
                score = if (headerGeneralInfo.isScoreNotRequired) {
                    null
                } else if (headerGeneralInfo.specialScore1 != null && headerGeneralInfo.specialScore2 != null) {
                    IStringVO.Plain(headerGeneralInfo.specialScore1)
                } else {
                    headerGeneralInfo.score1?.let { IStringVO.Plain(it.toString()) }
                },
                matchCenterData = optMatchCenterDataWrapper.toNullable()?.matchCenterData
            )
        } else {
            // The winner always comes from the numeric scores, even when special scores are
            // displayed. For example, 2 vs 1 gives Team1, 1 vs 1 gives Draw, and a missing score
            // gives null.
            val scoreWinnerState =
                if (headerGeneralInfo.score1 != null && headerGeneralInfo.score2 != null) {
                    when {
                        headerGeneralInfo.score1 > headerGeneralInfo.score2 -> EventWhoWinnerState.Team1
                        headerGeneralInfo.score1 < headerGeneralInfo.score2 -> EventWhoWinnerState.Team2
                        else -> EventWhoWinnerState.Draw
                    }
                } else {
                    null
                }
            EventFullTeamFinishedVO(
                team1 = headerGeneralInfo.team1,
                team2 = headerGeneralInfo.team2,
                iconTeam1 = headerGeneralInfo.logoTeam1,
                iconTeam2 = headerGeneralInfo.logoTeam2,
                score1 = when {
                    headerGeneralInfo.isScoreNotRequired -> null
                    headerGeneralInfo.specialScore1 != null && headerGeneralInfo.specialScore2 != null -> IStringVO.Plain(
                        headerGeneralInfo.specialScore1
                    )
                    headerGeneralInfo.score1 != null -> IStringVO.Plain(
                        headerGeneralInfo.score1.toString()
                    )
                    else -> null
                },
                score2 = when {
                    headerGeneralInfo.isScoreNotRequired -> null
                    headerGeneralInfo.specialScore1 != null && headerGeneralInfo.specialScore2 != null -> IStringVO.Plain(
                        headerGeneralInfo.specialScore2
                    )
                    headerGeneralInfo.score2 != null -> IStringVO.Plain(
                        headerGeneralInfo.score2.toString()
                    )
                    else -> null
                },
                comment = if (headerGeneralInfo.isEventFinished) {
                    IStringVO.Resource(R.string.event_finished)
                } else {
                    null
                },
                whoWinnerState = scoreWinnerState,
                matchCenterData = optMatchCenterDataWrapper.toNullable()?.matchCenterData,
                eventPenaltyVO = headerGeneralInfo.eventPenaltyVO,
                subscoreComment = headerGeneralInfo.subscoreComment,
                extraEventTitle = headerGeneralInfo.extraEventTitle
            )
        }
    }

    /**
     * The stats page in the carousel always shows its stats and never shows the new-feature icon.
     */
    private fun getStatsTranslationItem(
        generalInfo: EventHeaderGeneralInfo,
        selectedPeriodStats: PeriodStatsData?,
        stats: Map<PeriodStatsData, List<StatItem>>?
    ) = EventStatsVO(
        metaInfo = EventStatsMetaInfo(
            eventLiveMetaHeaderState = mapEventLiveMetaHeaderState(generalInfo, selectedPeriodStats),
            eventStatsState = mapEventStatisticControllerState(
                selectedPeriodStats = selectedPeriodStats,
                stats = stats,
                isStatsShown = true,
                shouldShowNewFeatureIcon = false
            )
        )
    )

    /**
     * Upcoming events show the formatted start date, or Empty without a start time. Any other line
     * type, null included, is treated as started. A penalty subscore gives Empty. Otherwise the
     * checks run in order: a not-started comment, then finished, then the live timer, then Empty.
     */
    private fun extractEventTime(
        lineupData: LineupData,
        dateFormatFactory: IDateFormatFactory
    ): EventTimeState {
        return if (lineupData.lineType == LineType.UPCOMING) {
            lineupData.mainEvent.startTimeMillis?.let {
                EventTimeState.Upcoming(
                    startDate = dateFormatFactory
                        .dateTimeWithoutYearVerbal
                        .formatToVO(it)
                )
            } ?: EventTimeState.Empty
        } else {
            when {
                lineupData.mainEvent.scoreInfo.subscoreData is EventSubscoreData.Penalty -> EventTimeState.Empty
                else -> {
                    // Uses the largest timer over the main event and all sub events, counting a
                    // missing timer as 0. For example, timers of none, 60000 and 120000 pick
                    // 120000. If no event has a timer, the chosen event's liveTimer is null.
                    val liveTimer = sequenceOf(lineupData.mainEvent)
                        .plus(lineupData.subEvents.asSequence())
                        .maxByOrNull { it.liveTimer?.timerMillis ?: 0L }
                        ?.liveTimer
                    val eventNotStarted = lineupData.mainEvent.commentExtractor.eventNotStarted

                    when {
                        eventNotStarted != null -> {
                            EventTimeState.NotStarted(
                                comment = IStringVO.Plain(eventNotStarted)
                            )
                        }
                        lineupData.mainEvent.commentExtractor.isEventFinished -> {
                            EventTimeState.Finished(
                                comment = IStringVO.Resource(R.string.event_finished)
                            )
                        }
                        liveTimer != null -> EventTimeState.Live(liveTimer)
                        else -> EventTimeState.Empty
                    }
                }
            }
        }
    }

    /**
     * A stat with one value gives one row. With two values, if value1 contains '.', ',' or '/',
     * each team gets its own row labelled through a format text. Otherwise one row joins them, for
     * example "5" and "3" give "5:3". Only value1 is checked for those characters.
     */
    private fun mapStatData(data: StatData): List<StatItem> {
        return if (data.value2 == null) {
            listOf(
                StatItem(
                    name = IStringVO.Plain(data.name),
                    value = data.value1
                )
            )
        } else {
            if (data.value1.contains('.') || data.value1.contains(',') || data.value1.contains('/')) {
                listOf(
                    StatItem(
                        name = IStringVO.Resource(R.string.event_stats_name_team_1, data.name),
                        value = data.value1
                    ),
                    data.value2?.let { value ->
                        StatItem(
                            name = IStringVO.Resource(R.string.event_stats_name_team_2, data.name),
                            value = value
                        )
                    }
                ).filterNotNull()
            } else {
                listOf(
                    StatItem(
                        name = IStringVO.Plain(data.name),
                        value = data.value1 + ":" + data.value2
                    )
                )
            }
        }
    }

    /**
     * Score text uses "s1 : s2" when both special scores exist. Otherwise it uses score1 with
     * score2 through a Callback string, score1 alone, or null. The timer is set only when the
     * event time is Live.
     */
    private fun mapEventLiveMetaHeaderState(
        generalInfo: EventHeaderGeneralInfo,
        selectedPeriodStats: PeriodStatsData?
    ): EventLiveMetaHeaderState {
        return EventLiveMetaHeaderState(
            score = when {
                generalInfo.specialScore1 != null && generalInfo.specialScore2 != null -> IStringVO.Plain(
                    generalInfo.specialScore1 + " : " + generalInfo.specialScore2
                )
                generalInfo.score1 != null -> {
                    if (generalInfo.score2 != null) IStringVO.Callback {
                        generalInfo.score1.toString() + " : " + generalInfo.score2.toString()
                    }
                    else IStringVO.Plain(generalInfo.score1.toString())
                }
                else -> null
            },
            teamsTitle = generalInfo.teamsTitle,
            comment = generalInfo.commentExtractor?.comment?.let { IStringVO.Plain(it) },
            selectedPeriodName = selectedPeriodStats?.name?.let { IStringVO.Plain(it) },
            timer = (generalInfo.eventTime as? EventTimeState.Live)?.timer,
            isBlocked = generalInfo.isBlocked
        )
    }

    /**
     * hasStatistic is true for a non-empty map. Stats are shown only when requested and available.
     * Period picker entries, one per key and flagged when equal to the selected period, exist only
     * when stats are requested. Rows come from the selected period and are empty when it is null
     * or absent.
     */
    private fun mapEventStatisticControllerState(
        selectedPeriodStats: PeriodStatsData?,
        stats: Map<PeriodStatsData, List<StatItem>>?,
        isStatsShown: Boolean,
        shouldShowNewFeatureIcon: Boolean
    ): EventStatsState {
        val isStatsAvailable = !stats.isNullOrEmpty()
        return EventStatsState(
            hasStatistic = isStatsAvailable,
            isStatsShown = isStatsShown && isStatsAvailable,
            periodPickerItems = if (isStatsShown) {
                stats?.keys?.let { keys ->
                    keys.map {
                        StatsPeriodPickerItem(it, it == selectedPeriodStats)
                    }
                }.orEmpty()
            } else {
                listOf()
            },
            statsItems = stats?.get(selectedPeriodStats) ?: listOf(),
            shouldShowNewFeatureIcon = shouldShowNewFeatureIcon
        )
    }

    /**
     * Returns null unless catalog and lineup both loaded successfully, a catalog config exists for
     * the discipline and line type, and a broadcast table exists. Grid row 0 holds column captions
     * and row 1 the quote cells. Each captioned column starts a group, and uncaptioned columns
     * join the latest group. Groups with no matching quotes are dropped, and the rest get
     * position-based backgrounds.
     */
    private fun mapEventHeaderQuotes(
        catalogInstance: FallibleInstance<EventCatalogModel>?,
        lineupInstance: FallibleInstance<LineupData>?,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>
    ): EventHeaderQuotesState? {
        if (catalogInstance !is FallibleInstance.Success ||
            lineupInstance !is FallibleInstance.Success) return null

        val mainEvent = lineupInstance.instance.mainEvent
        val catalogConfig = catalogInstance.instance.getActualConfig(
            disciplineId = lineupInstance.instance.disciplineId,
            lineType = lineupInstance.instance.lineType ?: LineType.UPCOMING)
            ?: return null

        val broadcastTable = catalogConfig.tables?.values
            ?.firstOrNull { it.isBroadcastTable }
            ?: return null

        // The grid needs at least two rows, and row 1 must be at least as wide as row 0.
        val columnsCount = broadcastTable.grid[0].size

        val headerTitles = arrayListOf<String>()
        val headerTitleToCellsMap = mutableMapOf<Int, ArrayList<EventCatalogTableCellModel>>()

        // For example, captions [A, null, null, B, null] group columns 0–2 under A and 3–4 under
        // B. Uncaptioned columns before the first caption find no group (lastIndex is -1) and are
        // skipped.
        for (col in 0 until columnsCount) {
            val headerCaption = broadcastTable.grid[0][col].caption
            if (headerCaption != null) {
                headerTitles += headerCaption
                headerTitleToCellsMap[headerTitles.lastIndex] = ArrayList()
            }

            val headerKey = headerTitleToCellsMap[headerTitles.lastIndex]
            headerKey?.add(broadcastTable.grid[1][col])
        }

        val quoteBlockTranslationBundles = arrayListOf<QuoteBlockTranslationBundle>()
        // Quotes are looked up by quote id. associateBy keeps the last quote when ids repeat.
        val eventQuotes = mainEvent.quotes.associateBy { it.quoteId }
        // The counter starts at -1 and goes up only for quotes actually found, so the alternating
        // style runs on across groups: the first quote is 0 and gets the even style.
        var quoteCounter = -1
        headerTitles.forEachIndexed { index, quoteBlockHeader ->
            val cellsForHeader = headerTitleToCellsMap[index] ?: emptyList()
            val quoteWidgetStates = arrayListOf<QuoteWidgetState<Quote>>()
            cellsForHeader.forEach { cellModel ->
                val quote = eventQuotes[cellModel.factorId] ?: return@forEach
                quoteCounter++
                val quoteWidgetState = mapQuote(
                    quote = quote,
                    cell = cellModel,
                    quoteStates = quoteStates,
                    quoteChanges = quoteChanges,
                    chessColorCounter = quoteCounter,
                    mainEvent = mainEvent
                )
                quoteWidgetStates += quoteWidgetState
            }

            // Empty groups are left out here, so background positions are computed only over
            // groups that have quotes.
            if (quoteWidgetStates.isNotEmpty()) {
                quoteBlockTranslationBundles += QuoteBlockTranslationBundle(
                    header = quoteBlockHeader,
                    quotes = quoteWidgetStates
                )
            }
        }
        val quoteGroups = arrayListOf<SingleTitleQuoteGroupVO>()

        quoteBlockTranslationBundles.forEachIndexed { index, quoteBlockBundle ->
            val backgroundResource = createQuoteBackgroundResource(quoteBlockTranslationBundles, index)
            // The index keeps ids unique even when two groups share a header.
            quoteGroups += SingleTitleQuoteGroupVO(
                id = "event_translation_landscape_${index}_${quoteBlockBundle.header}",
                state = QuoteGroupState.SingleTitleQuoteGroup(
                    title = quoteBlockBundle.header.asVO(),
                    quotes = quoteBlockBundle.quotes
                ),
                backgroundRes = backgroundResource.backgroundRes,
                outline = backgroundResource.outline
            )
        }
        return EventHeaderQuotesState(
            quotes = quoteGroups,
            isBlocked = mainEvent.isBlocked
        )
    }

    /**
     * Builds one quote widget. The title comes from the catalog cell caption, state and change
     * fall back to defaults, and three icon flags come from the quote state entries. The chess
     * counter picks the alternating style.
     */
    private fun mapQuote(
        quote: QuoteData,
        cell: EventCatalogTableCellModel,
        quoteStates: Map<CompositeQuoteID, QuoteState>?,
        quoteChanges: Map<CompositeQuoteID, QuoteChange>?,
        chessColorCounter: Int,
        mainEvent: EventData
    ): QuoteWidgetState<Quote> {
        val quoteTitle = EventCatalogWidgetUtil.getFormattedName(cell.caption, mainEvent, quote.param)
        // The maps are nullable in the signature. A missing map and a missing entry both give the
        // default state.
        val quoteState = quoteStates?.getOrElse(quote.compositeQuoteId) {
            QuoteState.default()
        } ?: QuoteState.default()
        // A missing change entry means no change in either direction.
        val quoteChange = quoteChanges?.getOrElse(quote.compositeQuoteId) {
            QuoteChange(
                quote.quoteId,
                Change.NONE,
                Change.NONE
            )
        } ?: QuoteChange(
            quote.quoteId,
            Change.NONE,
            Change.NONE
        )

        // Holds the main event id and the quote's event id, a single element when they are equal.
        // State entries count when their eventId or parentEventID is in this set.
        val opponentEventIds =
            setOf(mainEvent.eventId) + (quote.eventId)
        var isIcon1x2 = false
        var isComboStoreIcon = false
        var isAutobetStoreIcon = false
        var isFirstMatch = true

        if (quoteStates != null) {
            // onEachIndexed follows the map's iteration order; the first matching entry sets the
            // 1x2 flag, and later ones are evaluated under the "|| isIcon1x2" or "|| !flag"
            // conditions.
            quoteStates.onEachIndexed { index, entry ->
                if (opponentEventIds.contains(entry.key.eventId) ||
                    opponentEventIds.contains(entry.key.parentEventID)
                ) {
                    val state = entry.value
                    // The first matching entry always computes the flag, and later matches
                    // recompute it only while it is true. Once false it stays false, while a later
                    // match can still clear a true value. The flag is set when the quote is in the
                    // bundle for its event kind and the bundle's params differ from the quote's
                    // values.
                    if (isFirstMatch || isIcon1x2) {
                        val bundle = state.independentQuoteBundles[quote.eventKindId]
                        isIcon1x2 = (bundle?.quoteIDs ?: emptySet()).contains(quote.quoteId) &&
                            bundle?.isSameParams(
                                state.values,
                                QuoteValues(
                                    quote.paramValue,
                                    quote.lowParamValue,
                                    quote.highParamValue
                                )
                            ) != true
                    }
                    isFirstMatch = false
                    // index counts every map entry, not only matching ones. After the first entry
                    // the flag is recomputed only while false, so any matching entry that lists
                    // the quote as a combo leaves it true.
                    if (index == 0 || !isComboStoreIcon) {
                        val comboState = state.comboQuoteIDs.getOrElse(quote.eventKindId) {
                            emptySet()
                        }
                        isComboStoreIcon = comboState.contains(quote.quoteId)
                    }
                    // This uses the same sticky-true rule. It becomes true when either combo
                    // factor has the quote's event id and quote id.
                    if (index == 0 || !isAutobetStoreIcon) {
                        val parts = state.comboParts
                        val factor1 = parts?.factor1
                        val factor2 = parts?.factor2
                        isAutobetStoreIcon = (factor1 != null &&
                            quote.eventId == factor1.eventID &&
                            quote.quoteId == factor1.quoteID) ||
                            (factor2 != null &&
                                quote.eventId == factor2.eventID &&
                                quote.quoteId == factor2.quoteID)
                    }
                }
            }
        }

        return QuoteWidgetState.Normal(
            name = quoteTitle?.let { IStringVO.Plain(it) },
            value = IStringVO.Plain(quote.value.asCoefficientString()),
            quoteChange = quoteChange,
            isBlocked = quote.isBlocked,
            isSelected = quoteState.isSelected,
            isIndependent = isIcon1x2,
            isCombo = isComboStoreIcon,
            isComboPart = isAutobetStoreIcon,
            isInCart = quoteState.isInCart,
            isFastBetEnabled = quoteState.isFastBetEnabled,
            payload = Quote(
                quote.quoteId,
                quote.eventId,
                null,
                quote.eventKindId,
                quote.value,
                quote.param,
                quote.paramValue,
                quote.isBlocked,
                quoteChange,
                quoteState,
                isIcon1x2,
                isComboStoreIcon,
                isAutobetStoreIcon
            ),
            styleRes = if (chessColorCounter % 2 == 0) {
                R.style.Widget_Meldalor_Quote_EventHeader_White
            } else {
                R.style.Widget_Meldalor_Quote_EventHeader_Black
            },
            marketHeader = IStringVO.Plain("")
        )
    }

    /**
     * Picks the group background and outline by position: a lone group is fully rounded, and with
     * several groups the first is rounded on the left and the last on the right. Middle groups get
     * the parallel background with no outline. For example, 3 groups give left, parallel, right.
     * New outline providers are created on every call.
     */
    private fun createQuoteBackgroundResource(
        quotes: List<QuoteBlockTranslationBundle>,
        currentIndex: Int
    ): QuoteBackgroundResource {
        val quoteGroupFullOutlineProvider =
            QuoteGroupFullOutlineProvider(ISizeVO.Dimen(R.dimen.line_quote_group_radius))
        val quoteGroupLeftOutlineProvider =
            QuoteGroupLeftOutlineProvider(ISizeVO.Dimen(R.dimen.line_quote_group_radius))
        val quoteGroupRightOutlineProvider =
            QuoteGroupRightOutlineProvider(ISizeVO.Dimen(R.dimen.line_quote_group_radius))
        return when {
            quotes.size == 1 -> {
                QuoteBackgroundResource(
                    backgroundRes = R.drawable.bg_eventheader_quote_group_set_full,
                    outline = quoteGroupFullOutlineProvider
                )
            }
            currentIndex == 0 -> {
                QuoteBackgroundResource(
                    backgroundRes = R.drawable.bg_eventheader_quote_group_set_left,
                    outline = quoteGroupLeftOutlineProvider
                )
            }
            currentIndex == quotes.lastIndex -> {
                QuoteBackgroundResource(
                    backgroundRes = R.drawable.bg_eventheader_quote_group_set_right,
                    outline = quoteGroupRightOutlineProvider
                )
            }
            else -> {
                QuoteBackgroundResource(
                    backgroundRes = R.drawable.bg_eventheader_quote_group_set_parallel,
                    outline = null
                )
            }
        }
    }

    private fun shouldShowStatAsTranslationItem(
        headerGeneralInfo: EventHeaderGeneralInfo,
        optMatchCenterDataWrapper: Optional<MatchCenterDataWrapper>
    ): Boolean {
        // The stats page needs an unfinished event with translation info from a known provider and
        // match center data that has stats. Both the carousel and the picker call this check.
        return !headerGeneralInfo.isEventFinished &&
            headerGeneralInfo.translationInfo != null &&
            headerGeneralInfo.translationInfo.hasUnknownProvider.not() &&
            optMatchCenterDataWrapper.toNullable()?.matchCenterData?.hasStats() == true
    }

    /**
     * Pairs a caption with its non-empty list of quote widgets while the groups are built.
     */
    private class QuoteBlockTranslationBundle(
        val header: String,
        val quotes: List<QuoteWidgetState<Quote>>
    )

    /**
     * Holds a background drawable id with an optional outline provider. The outline is null for
     * middle groups.
     */
    private class QuoteBackgroundResource(
        val backgroundRes: Int,
        val outline: ViewOutlineProvider?
    )
}
