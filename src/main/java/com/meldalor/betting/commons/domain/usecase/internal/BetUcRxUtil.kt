/*
 * Merges accepted single-bet items, accepted cart items, the fast-bet flag and the independent
 * factors catalog into one map from composite quote ID to QuoteState, rebuilt at most once per 100
 * ms window. Each rebuild runs the single-bet items first and then the cart items, so an ID found
 * in both lists keeps the state written by the cart pass. Independent factor bundles for each item
 * come from calculateIndependentFactors. That method memoises results in a shared map keyed by
 * event, quote, event kind and discipline, and the map is cleared only when a rebuild yields no
 * item states.
 */
package com.meldalor.betting.commons.domain.usecase.internal

import com.solrerix.core.common.ext.combineLatest
import com.meldalor.betting.commons.domain.data.IndependentQuoteID
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.IndependentGroup
import com.meldalor.core.api.domain.IndependentQuotesBundle
import com.meldalor.core.api.domain.ParamsComparisonRule
import com.meldalor.core.api.domain.ParamsComparisonRuleType
import com.meldalor.core.api.domain.QuoteValues
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.commons.ext.instanceOrNull
import com.meldalor.core.sportbook.api.factorscatalog.models.IndependentFactorsCatalog
import com.meldalor.coupon.api.domain.data.AcceptedCouponItem
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

/**
 * Process-wide singleton, so independentMap is shared by every observable this object creates.
 */
internal object BetUcRxUtil {

    // Cached independent factors per quote and discipline
    private val independentMap = LinkedHashMap<IndependentQuoteID, Map<String, IndependentQuotesBundle>>()

    /**
     * Emits nothing until all four sources have emitted at least once. After that, throttleLast
     * passes on only the latest combined value of each 100 ms window, so bursts of changes across
     * several sources collapse into one rebuild.
     */
    fun createItemStatesObservable(
        rxAcceptedSingleBetItems: Observable<List<AcceptedCouponItem>>,
        rxAcceptedCartItems: Observable<List<AcceptedCouponItem>>,
        rxIsFastBetEnabled: Observable<Boolean>,
        rxIndependentFactorsCatalog: Observable<FallibleInstance<Optional<IndependentFactorsCatalog>>>
    ): Observable<Map<CompositeQuoteID, QuoteState>> = Observables.combineLatest(
        rxAcceptedSingleBetItems,
        rxAcceptedCartItems,
        rxIsFastBetEnabled,
        rxIndependentFactorsCatalog
    )
        .throttleLast(100, TimeUnit.MILLISECONDS)
        .map { (acceptedSingleBetItems, acceptedCartItems, isFastBetEnabled, independentFactorsCatalog) ->

            val itemStates = HashMap<CompositeQuoteID, QuoteState>()

            // Hash sets give constant-time membership checks when each pass asks whether an item
            // also sits in the other list.
            val singleBetItemIDSet = acceptedSingleBetItems.mapTo(HashSet()) { it.compositeQuoteID }
            val cartItemIDSet = acceptedCartItems.mapTo(HashSet()) { it.compositeQuoteID }

            // Single-bet items are always marked selected, and isInCart is true only if the same
            // ID is also in the cart.
            acceptedSingleBetItems.forEach { acceptedItem ->
                val id = acceptedItem.compositeQuoteID
                val isCartItem = cartItemIDSet.contains(acceptedItem.compositeQuoteID)
                val factors = calculateIndependentFactors(
                    catalog = independentFactorsCatalog.instanceOrNull?.toNullable(),
                    disciplineId = acceptedItem.lastAccepted.disciplineID,
                    compositeQuoteID = acceptedItem.compositeQuoteID
                )

                // A null comboVariants becomes an empty map, so consumers of QuoteState never see
                // null combo IDs.
                val quoteState = QuoteState(
                    isSelected = true,
                    isInCart = isCartItem,
                    isFastBetEnabled = isFastBetEnabled,
                    comboQuoteIDs = acceptedItem.lastAccepted.comboVariants ?: emptyMap(),
                    comboParts = acceptedItem.lastAccepted.comboParts,
                    independentQuoteBundles = factors,
                    values = QuoteValues(
                        paramValue = acceptedItem.lastAccepted.paramValue,
                        lowParamValue = acceptedItem.lastAccepted.lowParamValue,
                        highParamValue = acceptedItem.lastAccepted.highParamValue
                    )
                )
                itemStates[id] = quoteState
            }

            // For an ID present in both lists, this pass overwrites the single-bet entry with the
            // cart item's lastAccepted data. isSelected stays true because the ID is found in
            // singleBetItemIDSet.
            acceptedCartItems.forEach { acceptedItem ->
                val id = acceptedItem.compositeQuoteID
                val isSingleBtItem = singleBetItemIDSet.contains(acceptedItem.compositeQuoteID)
                val factors = calculateIndependentFactors(
                    catalog = independentFactorsCatalog.instanceOrNull?.toNullable(),
                    disciplineId = acceptedItem.lastAccepted.disciplineID,
                    compositeQuoteID = acceptedItem.compositeQuoteID
                )
                val quoteState = QuoteState(
                    isSelected = isSingleBtItem,
                    isInCart = true,
                    isFastBetEnabled = isFastBetEnabled,
                    comboQuoteIDs = acceptedItem.lastAccepted.comboVariants ?: emptyMap(),
                    comboParts = acceptedItem.lastAccepted.comboParts,
                    independentQuoteBundles = factors,
                    values = QuoteValues(
                        paramValue = acceptedItem.lastAccepted.paramValue,
                        lowParamValue = acceptedItem.lastAccepted.lowParamValue,
                        highParamValue = acceptedItem.lastAccepted.highParamValue
                    )
                )
                itemStates[id] = quoteState
            }

            // Cached factors are dropped only when both lists are empty; while any item remains,
            // entries for removed items stay in independentMap.
            if (itemStates.isEmpty())
                independentMap.clear()

            itemStates
        }

    /**
     * Keeps catalog rules whose discipline matches and whose group1 or group2 has the quote's
     * event kind, then collects the opposite group's quote IDs under that group's event kind.
     * Example: quote 5 of kind "A" against rule group1=("A",{5,6}), group2=("B",{7}),
     * paramsMustDiffer true, no rule type. The result is key "B" holding quoteIDs {7} and rule
     * (PARAM_PARAM, GROUP_1). If the quote sits in both groups, only the group1 branch applies.
     */
    private fun calculateIndependentFactors(
        catalog: IndependentFactorsCatalog?, disciplineId: Int,
        compositeQuoteID: CompositeQuoteID
    ): Map<String, IndependentQuotesBundle> {
        // Discipline is part of the key because the same quote can match different rules in
        // different disciplines.
        val independentMapQuoteID =
            IndependentQuoteID(
                compositeQuoteID.eventId, compositeQuoteID.quoteId, compositeQuoteID.eventKindID, disciplineId
            )

        val value = independentMap.get(independentMapQuoteID)
        val disciplineID = disciplineId
        val quoteIDToFind = compositeQuoteID.quoteId
        val eventKindIDToFind = compositeQuoteID.eventKindID

        // A cached result is returned. Results are only cached once a catalog is present.
        if (value != null) return value

        // When the catalog is missing or has failed, an empty map is returned but not stored, so
        // the result is computed again once the catalog arrives.
        val newValue = catalog?.independentFactors
            ?.filter { independentFactor ->
                (independentFactor.forAllDisciplines || disciplineID in (independentFactor.disciplineIDs.orEmpty()))
                        && (independentFactor.group1.eventKind == eventKindIDToFind || independentFactor.group2.eventKind == eventKindIDToFind)
            }
            ?.fold(mutableMapOf<String, IndependentQuotesBundle>()) { factors, independentFactor ->
                if (eventKindIDToFind == independentFactor.group1.eventKind
                    && quoteIDToFind in independentFactor.group1.quoteIDs
                ) {
                    // Several rules can point at the same opposite event kind, so their quote IDs
                    // and comparison rules are merged into the existing bundle rather than
                    // replacing it.
                    val oldValue =
                        factors[independentFactor.group2.eventKind] ?: IndependentQuotesBundle()

                    factors[independentFactor.group2.eventKind] = IndependentQuotesBundle(
                        oldValue.quoteIDs + independentFactor.group2.quoteIDs,
                        oldValue.comparisonRules + if (independentFactor.paramsMustDiffer)
                            setOfNotNull(
                                ParamsComparisonRule(
                                    independentFactor.paramsComparisonRule
                                        ?: ParamsComparisonRuleType.PARAM_PARAM,
                                    IndependentGroup.GROUP_1
                                )
                            )
                        else
                            setOf()
                    )
                } else if (eventKindIDToFind == independentFactor.group2.eventKind
                    && quoteIDToFind in independentFactor.group2.quoteIDs
                ) {
                    // Same merge as the group1 branch, but tagged GROUP_2 because the matched
                    // quote was found in group2.
                    val oldValue =
                        factors[independentFactor.group1.eventKind] ?: IndependentQuotesBundle()

                    factors[independentFactor.group1.eventKind] = IndependentQuotesBundle(
                        oldValue.quoteIDs + independentFactor.group1.quoteIDs,
                        oldValue.comparisonRules + if (independentFactor.paramsMustDiffer)
                            setOfNotNull(
                                ParamsComparisonRule(
                                    independentFactor.paramsComparisonRule
                                        ?: ParamsComparisonRuleType.PARAM_PARAM,
                                    IndependentGroup.GROUP_2
                                )
                            )
                        else
                            setOf()
                    )
                }

                factors
            } ?: emptyMap()

        // Once stored, a value ignores later catalog updates until createItemStatesObservable
        // empties the cache.
        if (catalog != null) independentMap[independentMapQuoteID] = newValue

        return newValue
    }
}
