/*
 * Keeps the user's favorite teams as reactive state: the full team list built from app config and
 * a content entry, the checked team ids persisted in SharedPreferences, and a rotating index for a
 * loader. syncAllFavoriteTeams must run first, because it publishes all teams and then restores
 * the saved ids. saveFavoriteTeamIds sends ids through the subscription data source and, on
 * success, persists and publishes the ids it returns. Derived streams join the two relays into
 * checked teams and their flag images, and incrementFavoriteTeamForLoaderIndex cycles the index
 * through the checked ids.
 */
package com.meldalor.feature.favoriteteam.impl.fon.domain.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.feature.favoriteteam.api.domain.model.FavoriteTeam
import com.meldalor.feature.favoriteteam.impl.fon.R
import com.meldalor.subscription.api.network.ISubscriptionDataSource
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class FavoriteTeamsRepository @Inject constructor(
    private val contentRepository: IContentRepositoryRx,
    private val context: Context,
    private val appFeatures: IAppFeatures,
    private val subscriptionDataSource: ISubscriptionDataSource
) : IFavoriteTeamsRepository {

    companion object {
        private const val IDS_KEY = "IDS_KEY"
        private const val PREF_NAME = "FAV_TEAM_PREFERENCES"
    }

    /**
     * Null until a non-empty id list is saved or restored, then 0, and afterwards cycled by
     * incrementFavoriteTeamForLoaderIndex.
     */
    private var teamIndexForLoader: Int? = null

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Created with no initial value, so the combineLatest below emits nothing until
     * syncAllFavoriteTeams publishes a list.
     */
    override val rxAllFavoriteTeams = BehaviorRelay.create<List<FavoriteTeam>>()
    /**
     * Starts with an empty list, so readers always get an id list before any saved ids are
     * restored.
     */
    override val rxCheckedFavoriteTeamIds = BehaviorRelay.createDefault<List<Int>>(emptyList())
    /**
     * Re-emits whenever either relay changes and keeps the order of the full list, not the checked
     * order. For example, all teams [A(1), B(2), C(3)] with checked [3, 1] give [A, C].
     */
    override val rxCheckedFavoriteTeams: Observable<List<FavoriteTeam>> = Observables.combineLatest(
        rxAllFavoriteTeams,
        rxCheckedFavoriteTeamIds
    )
        .map { (allTeams, checkedTeamIds) ->
            allTeams.filter { team -> checkedTeamIds.contains(team.id) }
        }
    /**
     * Teams without a flag resource are dropped, so this list can be shorter than the checked
     * teams.
     */
    override val rxCheckedFavoriteTeamFlags: Observable<List<IImageVO>> =
        rxCheckedFavoriteTeams.map { teams ->
            teams.mapNotNull { checkedTeam -> checkedTeam.countryFlagRes?.let { IImageVO.Resource(it) } }
        }
    override val favoriteTeamForLoaderIndex: Int?
        get() = teamIndexForLoader
    override val checkedFavoriteTeams: List<FavoriteTeam>
        get() {
            // This is a synchronous snapshot, and it is empty until syncAllFavoriteTeams has
            // published the full list.
            val checkedIds = rxCheckedFavoriteTeamIds.value ?: return emptyList()
            return rxAllFavoriteTeams.value?.filter { checkedIds.contains(it.id) } ?: emptyList()
        }

    /**
     * Persists and publishes the ids returned by the subscription source, which may differ from
     * the ids requested. They are stored as a string set, so duplicates and order are lost.
     * doOnSuccess runs before onErrorReturn, so an upstream error leaves the loader index
     * unchanged while the Single still succeeds with an error instance. Any result without a
     * non-empty list resets the index to null.
     */
    override fun saveFavoriteTeamIds(ids: List<Int>): Single<FallibleInstance<List<Int>>> {
        return subscriptionDataSource.subscribeToTeamIds(ids).mapInstance { teams ->
            sharedPreferences.edit().putStringSet(IDS_KEY, teams.map { it.toString() }.toSet())
                .apply()
            rxCheckedFavoriteTeamIds.accept(teams)
            return@mapInstance teams.asFallibleInstance()
        }.doOnSuccess {
            teamIndexForLoader =
                if (it.getInstanceOrNull()?.isNotEmpty() == true) 0 else null
        }.onErrorReturn { it.asFallibleInstance() }
    }

    override fun syncAllFavoriteTeams(): Completable {
        // When the feature is disabled, this completes without touching either relay. Otherwise
        // the name from the content map wins over the config name, and the config's team order is
        // kept.
        return if (appFeatures.favoriteTeams.isEnabled) Singles.zip(
            getWcTeamsMap(),
            Single.just(appFeatures.favoriteTeams.teams)
        ).map { (wcTeamIdToWcTeamMap, favTeams) ->
            return@map favTeams.map { favTeam ->
                FavoriteTeam(
                    id = favTeam.id,
                    name = wcTeamIdToWcTeamMap[favTeam.id]?.name ?: favTeam.name,
                    nativeNameRes = mapTeamIdToNativeNameRes(favTeam.id),
                    countryFlagRes = mapTeamIdToFlagRes(favTeam.id)
                )
            }
        }.doOnSuccess { result ->
            rxAllFavoriteTeams.accept(result)
            // This runs after the full list is published, so combineLatest has both inputs once
            // the saved ids arrive.
            initCheckedFavoriteTeamIds()
        }.ignoreElement() else Completable.complete()
    }

    override fun incrementFavoriteTeamForLoaderIndex() {
        // Wraps around the checked ids. With 3 ids, index 1 becomes 2 and index 2 becomes 0.
        // Nothing changes when the index is null or no ids are checked.
        val checkedTeamsSize = rxCheckedFavoriteTeamIds.value?.size
        val currentIndex = teamIndexForLoader
        if (checkedTeamsSize != null && checkedTeamsSize > 0 && currentIndex != null) {
            val newIndex = if (currentIndex < checkedTeamsSize - 1) {
                currentIndex + 1
            } else 0
            teamIndexForLoader = newIndex
        }
    }

    private fun getWcTeamsMap(): Single<Map<Int, WCTeam>> {
        // An error result or a missing entry yields an empty map, so every team keeps its config
        // name.
        return contentRepository.getEntryByAlias("world-cup-2022", "Content.Championat")
            .map { contentResult: FallibleInstance<Optional<ContentEntry>> ->
                when (contentResult) {
                    is FallibleInstance.Error -> emptyMap()
                    is FallibleInstance.Success -> {
                        // Expects a "teams" list of blocks that each hold an "object" map. Numeric
                        // fields are read as Double and truncated by toInt. Entries lacking
                        // teamId, caption or regionId are skipped, and for a repeated id toMap
                        // keeps the last one.
                        contentResult.instance.toNullable()?.let { contentEntry ->
                            (contentEntry["teams"] as? List<Map<String, Any?>>)
                                ?.mapNotNull { teamBlock ->
                                    teamBlock["object"] as? Map<String, Any?>
                                }
                                ?.mapNotNull { teamEntry ->
                                    val id = (teamEntry["teamId"] as? Double)?.toInt()
                                    val name = teamEntry["caption"] as? String
                                    // regionId is only required to be present. Its value is not
                                    // stored.
                                    val regionId = (teamEntry["regionId"] as? Double)?.toInt()
                                    if (id != null && name != null && regionId != null) {
                                        id to WCTeam(id, name)
                                    } else {
                                        null
                                    }
                                }
                                ?.toMap()
                        } ?: emptyMap()
                    }
                }
            }
    }

    private fun initCheckedFavoriteTeamIds() {
        // A null set means no ids were ever saved, and then the relay keeps its current value.
        // Each stored string is parsed with toInt, which throws on non-numeric text. The set gives
        // no guaranteed order.
        val checkedIds = sharedPreferences.getStringSet(IDS_KEY, null)?.map { it.toInt() }
        if (checkedIds != null) {
            rxCheckedFavoriteTeamIds.accept(checkedIds)
            // An empty saved set publishes an empty list and leaves the loader index as it was.
            if (checkedIds.isNotEmpty()) {
                teamIndexForLoader = 0
            }
        }
    }

    @StringRes
    private fun mapTeamIdToNativeNameRes(teamId: Int): Int? {
        // An id not listed here yields null, so that FavoriteTeam has no native name resource.
        return when (teamId) {
            436684 -> R.string.korea
            436685 -> R.string.japan
            436803 -> R.string.qatar
            436855 -> R.string.ghana
            436868 -> R.string.tunisia
            436877 -> R.string.saudi_arabia
            436879 -> R.string.usa
            436885 -> R.string.cameroon
            436889 -> R.string.senegal
            436891 -> R.string.morocco
            437321 -> R.string.canada
            437418 -> R.string.mexico
            437419 -> R.string.wales
            437639 -> R.string.costa_rica
            438489 -> R.string.ecuador
            438627 -> R.string.switzerland
            438686 -> R.string.iran
            459200 -> R.string.belgium
            459212 -> R.string.spain
            459435 -> R.string.uruguay
            459437 -> R.string.brazil
            459838 -> R.string.australia
            489179 -> R.string.netherlands
            489182 -> R.string.france
            489188 -> R.string.denmark
            489272 -> R.string.germany
            527385 -> R.string.croatia
            581640 -> R.string.england
            581647 -> R.string.poland
            581652 -> R.string.serbia
            581657 -> R.string.portugal
            589427 -> R.string.argentina
            else -> null
        }
    }

    @DrawableRes
    private fun mapTeamIdToFlagRes(teamId: Int): Int? {
        // Uses the same ids as the name mapping. A null result removes the team from
        // rxCheckedFavoriteTeamFlags.
        return when (teamId) {
            436684 -> R.drawable.korea
            436685 -> R.drawable.japan
            436803 -> R.drawable.qatar
            436855 -> R.drawable.ghana
            436868 -> R.drawable.tunisia
            436877 -> R.drawable.saudi_arabia
            436879 -> R.drawable.usa
            436885 -> R.drawable.cameroon
            436889 -> R.drawable.senegal
            436891 -> R.drawable.morocco
            437321 -> R.drawable.canada
            437418 -> R.drawable.mexico
            437419 -> R.drawable.wales
            437639 -> R.drawable.costa_rica
            438489 -> R.drawable.ecuador
            438627 -> R.drawable.switzerland
            438686 -> R.drawable.iran
            459200 -> R.drawable.belgium
            459212 -> R.drawable.spain
            459435 -> R.drawable.uruguay
            459437 -> R.drawable.brazil
            459838 -> R.drawable.australia
            489179 -> R.drawable.netherlands
            489182 -> R.drawable.france
            489188 -> R.drawable.denmark
            489272 -> R.drawable.germany
            527385 -> R.drawable.croatia
            581640 -> R.drawable.england
            581647 -> R.drawable.poland
            581652 -> R.drawable.serbia
            581657 -> R.drawable.portugal
            589427 -> R.drawable.argentina
            else -> null
        }
    }

    /**
     * Holds only the id and caption parsed from the content entry.
     */
    private data class WCTeam(val id: Int, val name: String)
}
