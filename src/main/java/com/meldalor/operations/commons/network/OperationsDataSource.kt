/*
 * Loads a client's operation history page by page, turns the raw records into lists with running
 * balances, and fetches per-item details for line, toto and casino entries. A first call without
 * state loads the operation dictionary and bet types through the nested DictionaryDataSource,
 * wraps them in a HistoryOperationState, then requests the newest chunk. When the state already
 * has a lastOperation, the next request asks for the operations before it. Each chunk is appended
 * to the mutable lists and map inside the state, so one state object is shared across calls and
 * must be passed back in page order. The nested source caches dictionaries and bet types per
 * language for 48 hours and pages through versioned network responses with blocking calls.
 */
package com.meldalor.operations.commons.network

import com.solrerix.core.common.ext.toSingle
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.operations.api.network.data.ComputationOperation
import com.meldalor.operations.api.network.data.ComputationOperation.Companion.stampBalance
import com.meldalor.operations.api.network.data.HistoryOperationState
import com.meldalor.operations.api.network.data.OperationBetType
import com.meldalor.operations.api.network.data.OperationDictionaryEntry
import com.meldalor.operations.api.network.data.OperationKey
import com.meldalor.operations.api.network.query.HistoryCasinoItemDetailsResponse
import com.meldalor.operations.api.network.query.HistoryItemCasinoDetails
import com.meldalor.operations.api.network.query.HistoryItemDetailsResponse
import com.meldalor.operations.api.network.query.HistoryItemTotoDetailsRequest
import com.meldalor.operations.api.network.query.HistoryRequest
import com.meldalor.operations.api.network.query.HistoryResponse
import com.meldalor.operations.api.network.query.LineCouponDetailsRequest
import com.meldalor.operations.api.network.query.LineCouponResponse
import com.meldalor.operations.api.network.query.OperationBetTypesRequest
import com.meldalor.operations.api.network.query.OperationBetTypesResponse
import com.meldalor.operations.api.network.query.OperationDictionaryResponse
import com.meldalor.operations.api.network.query.OperationsDictionaryRequest
import com.meldalor.operations.commons.domain.cache.IDictionaryCache
import com.meldalor.operations.commons.network.data.HistoryOperationBundle
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Extends BaseDataSource, whose requireUrl, clientIdOrFail, fsidOrFail, gson, performRequest and
 * delayUntilAuthorized are used by every request here.
 */
internal class OperationsDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
    cache: IDictionaryCache
) : BaseDataSource(
    httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock
), IOperationsDataSource {

    companion object {

        /**
         * Page size for prevOperations, and the default for lastOperations when the caller passes
         * a null chunkSize.
         */
        private const val OPERATIONS_CHUNK_SIZE = 200
    }

    private val service: OperationsApi = Retrofit
        .Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(OperationsApi::class.java)

    /**
     * Built on first use from the same collaborators, so dictionary and bet type lookups share
     * this source's client, balancer, session and clock.
     */
    private val dictionaryDataSource: DictionaryDataSource by lazy {
        DictionaryDataSource(
            httpClientBuilder,
            gsonBuilder,
            loadBalancerHolder,
            sessionProxy,
            deviceInfo,
            cache,
            clock
        )
    }

    /**
     * Returns one page of history. The returned bundle carries the same state object, now holding
     * this page's data, which the caller passes back to get the next page.
     */
    override fun operations(
        lang: String,
        initialState: HistoryOperationState?,
        chunkSize: Int?
    ): Single<HistoryOperationBundle> {

        // The elvis wraps the whole zip chain, so the dictionary and bet types are requested in
        // parallel only when initialState is null; a given state is reused as is.
        return (initialState?.toSingle() ?: Single
            .zip(
                dictionary(lang),
                betTypes(lang),
                { dictionary, betTypes ->
                    dictionary to betTypes
                }
            )
            .map { (dictionary, betTypes) ->
                HistoryOperationState(dictionary, betTypes, null, null, lang = lang)
            })
            .flatMap { state ->
                (state.lastOperation?.let {
                    // A state that knows its last operation pages backwards from it with a fixed
                    // chunk of 200; otherwise the newest chunkSize operations are fetched.
                    prevOperations(it)
                } ?: lastOperations(chunkSize)).map {
                    // Pairs the response with the state so the next step can append into it.
                    state to it
                }
            }
            .map { (state, response) ->

                val operations = response.operations

                // An empty or null chunk yields empty lists and isCompleted true, whatever the
                // response itself reports.
                if (!operations.isNullOrEmpty()) {

                    appendOperations(
                        state.rawOperations,
                        response.operations,
                        state.unfilteredMergedOperations,
                        state.unfilteredUnmergedOperations,
                        state.dictionary,
                        state.betTypes
                    )

                    // A balance already held in the state takes precedence; the response value is
                    // used only when the state's is null.
                    val balance = state.balance ?: response.balance
                    val bonusBalance = state.bonusBalance ?: response.bonusBalance

                    // Records the total raw count after this page, e.g. 200 after a first 200-item
                    // page and 400 after the second.
                    state.lastOperationsSize = state.rawOperations.size

                    // Built from all merged operations accumulated so far, not just this page, in
                    // the map's iteration order, then filtered and stamped with running balances.
                    val mergedOperations = state
                        .unfilteredMergedOperations
                        .values
                        .prepareOperations()
                        .stampBalance(balance, bonusBalance)

                    // The unmerged list is stamped too, but not filtered by prepareOperations.
                    val unmergedOperations = state.unfilteredUnmergedOperations.stampBalance(balance, bonusBalance)

                    // isCompleted comes from the response here, so paging goes on until the server
                    // reports completion or a page comes back empty.
                    HistoryOperationBundle(
                        mergedOperations,
                        unmergedOperations,
                        state,
                        response.isCompleted
                    )

                } else {

                    HistoryOperationBundle(
                        emptyList(),
                        emptyList(),
                        state,
                        true
                    )
                }
            }
    }

    /**
     * Requests coupon details by marker with the three-letter locale; the identity mapper leaves
     * the decoded response unchanged, and performRequest returns it wrapped in a FallibleInstance.
     */
    override fun detailsLine(
        marker: String,
        betTypeName: String
    ): Single<FallibleInstance<LineCouponResponse>> {

        val url = requireUrl("clientsapi", "coupon/info")

        return performRequest(
            url,
            service.detailsLine(
                url.fullUrl,
                deviceInfo.localeISO3,
                LineCouponDetailsRequest(
                    clientIdOrFail,
                    fsidOrFail,
                    deviceInfo,
                    marker,
                    betTypeName
                )
            ),
            BaseDataSource.ResponseMapper.Map<LineCouponResponse, LineCouponResponse> { response -> response },
            true
        )
    }

    /**
     * Same flow as detailsLine for toto coupons, without a bet type name.
     */
    override fun detailsToto(marker: String): Single<FallibleInstance<HistoryItemDetailsResponse>> {

        val url = requireUrl("clientsapi", "session/toto/coupon/info")

        return performRequest(
            url,
            service.detailsToto(
                url.fullUrl,
                deviceInfo.localeISO3,
                HistoryItemTotoDetailsRequest(
                    clientIdOrFail,
                    fsidOrFail,
                    deviceInfo,
                    marker
                )
            ),
            BaseDataSource.ResponseMapper.Map<HistoryItemDetailsResponse, HistoryItemDetailsResponse> { response -> response },
            true
        )
    }

    /**
     * Unlike the other details calls this returns the raw response without a FallibleInstance and
     * sends the two-letter locale. marker must parse as an Int: a non-numeric marker throws inside
     * Single.create, which RxJava delivers to the subscriber as an error.
     */
    override fun detailsCasino(marker: String): Single<HistoryCasinoItemDetailsResponse> =
        Single.create<HistoryCasinoItemDetailsResponse> {

            // Because of delaySubscription below, url lookup and request building happen only
            // after delayUntilAuthorized signals.
            val url = requireUrl("clientsapi", "coupon/getBetViewURI")

            // UrlExhaustingSingleEmitter gets the outer emitter, the url and a lambda that
            // rebuilds this whole call, including a fresh url lookup.
            service
                .detailsCasino(
                    url.fullUrl,
                    deviceInfo.localeISO2,
                    HistoryItemCasinoDetails(
                        clientIdOrFail,
                        fsidOrFail,
                        deviceInfo,
                        marker.toInt()
                    )
                )
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        { detailsCasino(marker) },
                        it,
                        url
                    )
                )
        }.delaySubscription(delayUntilAuthorized)

    /**
     * Both lookups go to the lazily built DictionaryDataSource and its cache.
     */
    private fun dictionary(lang: String): Single<Map<String, OperationDictionaryEntry>> =
        dictionaryDataSource.dictionary(lang)

    override fun betTypes(lang: String): Single<Map<String, OperationBetType>> =
        dictionaryDataSource.betTypes(lang)

    /**
     * Fetches the newest operations with no cursor (both cursor fields null); a null chunkSize
     * falls back to 200.
     */
    private fun lastOperations(chunkSize: Int?): Single<HistoryResponse> =
        Single.create<HistoryResponse> {

            val url = requireUrl("clientsapi", "session/client/lastOperations")

            service
                .operations(
                    url.fullUrl,
                    deviceInfo.localeISO2,
                    HistoryRequest(
                        clientIdOrFail,
                        fsidOrFail,
                        deviceInfo,
                        chunkSize ?: OPERATIONS_CHUNK_SIZE,
                        null,
                        null
                    )
                )
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        { lastOperations(chunkSize) },
                        it,
                        url
                    )
                )

        }.delaySubscription(delayUntilAuthorized)

    /**
     * Fetches the 200 operations preceding lastOperation, sending its saldoId and id as the
     * cursor.
     */
    private fun prevOperations(
        lastOperation: HistoryResponse.RawOperation
    ): Single<HistoryResponse> =
        Single.create<HistoryResponse> {

            val url = requireUrl("clientsapi", "session/client/prevOperations")

            service
                .operations(
                    url.fullUrl,
                    deviceInfo.localeISO2,
                    HistoryRequest(
                        clientIdOrFail,
                        fsidOrFail,
                        deviceInfo,
                        OPERATIONS_CHUNK_SIZE,
                        lastOperation.saldoId,
                        lastOperation.id
                    )
                )
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        { prevOperations(lastOperation) },
                        it,
                        url
                    )
                )

        }.delaySubscription(delayUntilAuthorized)

    /**
     * Appends a chunk to rawOperations and converts only the newly added elements into
     * ComputationOperation entries, both in the unmerged list and in the merged map keyed by
     * marker and bet type.
     */
    private fun appendOperations(
        rawOperations: MutableList<HistoryResponse.RawOperation>,
        rawOperationsChunk: List<HistoryResponse.RawOperation>?,
        unfilteredMergedOperations: MutableMap<OperationKey, ComputationOperation>,
        unfilteredOperations: MutableList<ComputationOperation>,
        dictionary: Map<String, OperationDictionaryEntry>,
        betTypes: Map<String, OperationBetType>
    ) {

        if (!rawOperationsChunk.isNullOrEmpty()) {

            // Both branches give rawOperations.size before the add, the index of the first new
            // element: with 200 existing items and a 200-item chunk, the loops below cover indices
            // 200 to 399.
            val startIndex = if (rawOperations.isEmpty()) {
                0
            } else {
                rawOperations.size
            }

            rawOperations.addAll(rawOperationsChunk)

            for (i in startIndex until rawOperations.size) {

                val operation = rawOperations[i]

                val operationId = operation.operationId
                // Lookups are by operationId; an id missing from the dictionary uses the id itself
                // as its name, and one missing from betTypes gets an empty type set and null type
                // fields.
                val dictionaryEntry = dictionary[operationId]
                val betType = betTypes[operationId]
                val operationName = dictionaryEntry?.name ?: operationId
                // No bet type marks the operation as not mergeable; zeroSumConsiderReturned then
                // defaults to true.
                val isZeroSumNotConsiderReturned = betType == null
                val operationTypes = betType?.getOperationType(operationId) ?: hashSetOf()
                val type = betType?.betType
                val betTypeName = betType?.name
                val zeroSumConsiderReturned = betType?.zeroSumConsiderReturned ?: true
                // Operations with the same markerId and bet type share a key; with a null bet type
                // the key holds only the marker.
                val key = OperationKey(operation.markerId, betType)

                // Every new raw operation gets its own entry in the unmerged list, whether or not
                // it is merged below.
                unfilteredOperations += ComputationOperation
                    .create(
                        operationName,
                        operation,
                        operationTypes,
                        type,
                        betTypeName,
                        zeroSumConsiderReturned
                    )

                // Without a bet type the map entry for the key is replaced, so among several such
                // operations for one marker only the last one processed stays in the merged map.
                if (isZeroSumNotConsiderReturned) {

                    unfilteredMergedOperations += key to ComputationOperation
                        .create(
                            operationName,
                            operation,
                            operationTypes,
                            type,
                            betTypeName,
                            zeroSumConsiderReturned
                        )

                } else {

                    val currentLine = unfilteredMergedOperations[key]
                    // Merging needs both an existing entry and the operation id listed in the bet
                    // type's allOperations; otherwise the new operation replaces the entry.
                    val canMerge =
                        key.type?.allOperations?.contains(operation.operationId) == true

                    unfilteredMergedOperations += key to if (currentLine == null || !canMerge) {

                        ComputationOperation
                            .create(
                                operationName,
                                operation,
                                operationTypes,
                                type,
                                betTypeName,
                                zeroSumConsiderReturned
                            )

                    } else {

                        currentLine
                            .merge(
                                operationName,
                                operation,
                                operationTypes,
                                type,
                                betTypeName,
                                zeroSumConsiderReturned
                            )
                    }
                }
            }

            // Second pass over the same new raw operations: each one is folded into every entry of
            // the unmerged list via addAtomicOperation, including entries from earlier pages and
            // those just created, so n entries and k new operations make n*k calls.
            for (i in startIndex until rawOperations.size) {

                val operation = rawOperations[i]

                val operationId = operation.operationId
                val dictionaryEntry = dictionary[operationId]
                val betType = betTypes[operationId]
                val operationName = dictionaryEntry?.name ?: operationId
                val operationTypes = betType?.getOperationType(operationId) ?: hashSetOf()
                val type = betType?.betType

                // Elements are replaced by index, never added or removed, so the list size stays
                // fixed while it is iterated.
                unfilteredOperations.forEachIndexed { index, cachedOperation ->
                    unfilteredOperations[index] = cachedOperation.addAtomicOperation(
                        operation,
                        operationName,
                        operationTypes,
                        type
                    )
                }
            }
        }
    }

    /**
     * Drops ordinary and superexpress bets whose stake and bonus stake are both exactly 0.0; every
     * other operation passes through in its original order.
     */
    private fun Collection<ComputationOperation>.prepareOperations() = this
        .filter {

            !(
                (it.isOrdinaryBet || it.isSuperexpressBet) &&
                    (it.stake == 0.0 && it.bonusStake == 0.0)
            )
        }
        .toList()

    /**
     * Gives each operation the balance in effect at that point: it starts from the given balance,
     * and each operation's totals are subtracted only after it is stamped. Example: balance 100
     * with totalSum 30 then 20 stamps 100, then 70, and a third item would get 50.
     */
    private fun List<ComputationOperation>.stampBalance(
        balance: Double,
        bonusBalance: Double
    ): List<ComputationOperation> {
        var currentBalance = balance
        var currentBonusBalance = bonusBalance

        return map { operation ->

            stampBalance(
                operation,
                currentBalance,
                currentBonusBalance
            ).also {
                currentBalance -= operation.totalSum
                currentBonusBalance -= operation.totalBonusSum
            }
        }
    }

    /**
     * Each method posts to the absolute url it is given, with a lang query parameter that callers
     * fill from either the two- or three-letter locale.
     */
    private interface OperationsApi {

        @POST
        fun operations(
            @Url url: String,
            @Query("lang") langIso3: String,
            @Body body: HistoryRequest
        ): Single<HistoryResponse>

        @POST
        fun detailsLine(
            @Url url: String,
            @Query("lang") langIso3: String,
            @Body body: LineCouponDetailsRequest
        ): Single<LineCouponResponse>

        @POST
        fun detailsToto(
            @Url url: String,
            @Query("lang") langIso3: String,
            @Body body: HistoryItemTotoDetailsRequest
        ): Single<HistoryItemDetailsResponse>

        @POST
        fun detailsCasino(
            @Url url: String,
            @Query("lang") langIso3: String,
            @Body body: HistoryItemCasinoDetails
        ): Single<HistoryCasinoItemDetailsResponse>
    }

    /**
     * Loads the operation dictionary and bet types per language, serving cached copies younger
     * than EXPIRATION_PERIOD and otherwise paging them in from the network.
     */
    internal class DictionaryDataSource(
        httpClientBuilder: OkHttpClient.Builder,
        gsonBuilder: GsonBuilder,
        loadBalancerHolder: LoadBalancerHolder,
        sessionProxy: ISessionNetworkingProxy,
        private val deviceInfo: IDeviceInfo,
        private val cache: IDictionaryCache,
        clock: IClock
    ) : BaseDataSource(
        httpClientBuilder,
        gsonBuilder,
        loadBalancerHolder,
        sessionProxy,
        clock
    ) {

        companion object {

            /**
             * 48 hours in milliseconds, 172,800,000.
             */
            private val EXPIRATION_PERIOD =
                TimeUnit.MILLISECONDS.convert(48, TimeUnit.HOURS)
        }

        /**
         * Same placeholder base url pattern as the outer service, for the dictionary endpoints.
         */
        private val service = Retrofit
            .Builder()
            .baseUrl("http://localhost/")
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(DictionaryApi::class.java)

        /**
         * Runs blocking cache and network calls on whichever thread subscribes; an exception
         * thrown there reaches the subscriber as an error. A missing entry, a null dictionary or a
         * timestamp older than 48 hours triggers a full reload of the dictionary and its renames.
         */
        fun dictionary(lang: String): Single<Map<String, OperationDictionaryEntry>> =
            Single.create<Map<String, OperationDictionaryEntry>> {

                val cachedInfo = cache
                    .readDictionaryInfo(lang)
                    .blockingGet()
                    .toNullable()

                val cachedDictionary = cachedInfo?.dictionary

                if (cachedInfo == null || cachedDictionary == null ||
                    cachedInfo.timestamp + EXPIRATION_PERIOD < clock.currentTimeMillis
                ) {

                    // The Boolean overload picks the list: false loads
                    // dictionaries/clientOperations, true loads
                    // dictionaries/clientOperationsRenames, each paged to completion.
                    val fullDictionary = getDictionaryFromNetwork(lang, false).blockingGet()
                    val renames = getDictionaryFromNetwork(lang, true).blockingGet()

                    // For each entry, the first rename whose operationKind equals the entry id and
                    // that is not marked deleted is applied; applyRename receives null when none
                    // matches. Each lookup scans all renames.
                    fullDictionary.forEach { (id, entry) ->

                        val dictionaryRename = renames
                            .entries
                            .find { it.value.operationKind == id && it.value.deleted != true }
                            ?.value

                        entry.applyRename(dictionaryRename)
                    }

                    it.onSuccess(fullDictionary)

                } else {

                    // Both branches continue into writeDictionaryInfo below, so a cached
                    // dictionary is also written back before it is emitted.
                    it.onSuccess(cachedDictionary)
                }

            }.flatMap { dictionary ->

                cache
                    .writeDictionaryInfo(lang, dictionary)
                    .toSingleDefault(dictionary)
            }

        /**
         * Same cache-or-network rule as dictionary, without a renames step; a network result is
         * the flattened map built by getBetTypes().
         */
        fun betTypes(lang: String): Single<Map<String, OperationBetType>> =
            Single.create<Map<String, OperationBetType>> {

                val cachedInfo = cache
                    .readBetTypesInfo(lang)
                    .blockingGet()
                    .toNullable()

                val cachedBetTypes = cachedInfo?.betTypes

                if (cachedInfo == null || cachedBetTypes == null ||
                    cachedInfo.timestamp + EXPIRATION_PERIOD < clock.currentTimeMillis
                ) {

                    it.onSuccess(getBetTypes().blockingGet())

                } else {

                    it.onSuccess(cachedBetTypes)
                }

            }.flatMap { betTypes ->

                if (betTypes.isNotEmpty()) {

                    // Only a non-empty map is written to the cache; the map is emitted either way,
                    // so an empty result is never cached.
                    cache.writeBetTypesInfo(lang, betTypes)
                }

                Single.just(betTypes)
            }

        /**
         * Fetches one page of bet types; a null version is sent as "0", and the lambda given to
         * the emitter repeats this call with the same version.
         */
        private fun getBetTypes(version: String? = null): Single<OperationBetTypesResponse> =
            Single.create<OperationBetTypesResponse> {

                val url = requireUrl("clientsapi", "dictionaries/clientOperationsBetTypes")

                service
                    .betTypes(
                        url.fullUrl,
                        OperationBetTypesRequest(deviceInfo, version ?: "0")
                    )
                    .subscribe(
                        UrlExhaustingSingleEmitter(
                            { getBetTypes(version) },
                            it,
                            url
                        )
                    )
            }

        /**
         * Pages through bet types until hasMoreData is false, sending each response's version in
         * the next request. Every operation id in a bet type's allOperations maps to that bet
         * type; an id listed under several bet types ends up with the last one seen.
         */
        private fun getBetTypes(): Single<Map<String, OperationBetType>> =
            Single.create<Map<String, OperationBetType>> {

                val betTypes = hashMapOf<String, OperationBetType>()
                var version: String? = null

                do {

                    val response = getBetTypes(version).blockingGet()

                    version = response.version

                    for (betType in response.items) {

                        for (operationId in betType.allOperations) {

                            betTypes += operationId to betType
                        }
                    }

                } while (response.hasMoreData)

                it.onSuccess(betTypes)
            }

        /**
         * One page of the dictionary or renames list; the request body carries only device info
         * and version, and lang reaches only the emitter's lambda.
         */
        private fun getDictionaryFromNetwork(
            lang: String,
            version: String? = null,
            renames: Boolean = false
        ): Single<OperationDictionaryResponse> =
            Single.create<OperationDictionaryResponse> {

                val url = requireUrl(
                    "clientsapi",
                    if (renames) {
                        "dictionaries/clientOperationsRenames"
                    } else {
                        "dictionaries/clientOperations"
                    }
                )

                service
                    .dictionary(
                        url.fullUrl,
                        OperationsDictionaryRequest(deviceInfo, version ?: "0")
                    )
                    .subscribe(
                        UrlExhaustingSingleEmitter(
                            { getDictionaryFromNetwork(lang, version, renames) },
                            it,
                            url
                        )
                    )
            }

        /**
         * Collects all pages into one map keyed by item id; an item from a later page replaces an
         * earlier one with the same id.
         */
        private fun getDictionaryFromNetwork(
            lang: String,
            renames: Boolean
        ): Single<Map<String, OperationDictionaryEntry>> =
            Single.create<Map<String, OperationDictionaryEntry>> {

                val map = hashMapOf<String, OperationDictionaryEntry>()
                var version: String? = null

                do {

                    val response = getDictionaryFromNetwork(lang, version, renames).blockingGet()

                    version = response.version

                    for (item in response.items) {

                        map += item.id to item
                    }

                } while (response.hasMoreData)

                it.onSuccess(map)
            }

        /**
         * Unlike OperationsApi, these endpoints take no lang query parameter.
         */
        private interface DictionaryApi {

            @POST
            fun dictionary(
                @Url url: String,
                @Body body: OperationsDictionaryRequest
            ): Single<OperationDictionaryResponse>

            @POST
            fun betTypes(
                @Url url: String,
                @Body body: OperationBetTypesRequest
            ): Single<OperationBetTypesResponse>
        }
    }
}
