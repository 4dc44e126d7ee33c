/*
 * Builds a stream of load-balancing state by polling hosts over HTTP. At construction, each
 * endpoint flagged for state checks becomes one polling Flowable per host, and every other
 * endpoint becomes a fixed set of URLs. createStateStream combines the latest result of every
 * poller and waits for 1.5 seconds without new results. It then drops snapshots in which some
 * server name has no known available host, and wraps the rest in a LoadBalanceState whose balanced
 * entries share one LoadTable. Each poller POSTs to the host's getApiState path, times the call
 * and picks its next delay from the previous outcome.
 */
package com.meldalor.loadbalancer.commons

import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.config.api.network.dto.ConfigDTO.ApiEndpoint
import com.meldalor.loadbalancer.commons.data.BalancedEndpoints
import com.meldalor.loadbalancer.commons.data.EndpointLoadData
import com.meldalor.loadbalancer.commons.data.LoadBalanceEndpoints
import com.meldalor.loadbalancer.commons.data.LoadBalanceState
import com.meldalor.loadbalancer.commons.data.LoadTable
import com.meldalor.loadbalancer.commons.data.UnbalancedEndpoints
import com.meldalor.loadbalancer.commons.logger.LoadBalanceLogger
import com.meldalor.loadbalancer.commons.response.LoadBalancerResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class LoadBalanceUpdater(
    private val httpClient: OkHttpClient,
    private val endpoints: LoadBalanceEndpoints,
    private val randomGenerator: Random,
    private val logger: LoadBalanceLogger,
    private val jsonConverter: IJSONConverter
) {

    /**
     * Filled only in init; whether it is empty decides which branch createStateStream takes.
     */
    private val loadDataFlowables = mutableListOf<Flowable<EndpointLoadData>>()
    private val unbalancedEndpoints = mutableListOf<UnbalancedEndpoints>()
    /**
     * Built once in init and reused by every request from every poller.
     */
    private val apiStateRequestBody: RequestBody

    init {
        val bodyParams = mutableMapOf<String, Any>().apply { put("includeCommandList", true) }
        // The !! throws during construction if the converter returns null for the map.
        apiStateRequestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonConverter.serialize(bodyParams)!!
        )

        // Each endpoint lands in exactly one group: either its hosts are polled, or its URLs are
        // used as a fixed set.
        for (endpoint in endpoints.endpoints) {
            if (endpoint.isCheckApiState) {
                loadDataFlowables.addAll(getLoadDataForUrlAsFlowables(endpoint))
            } else {
                unbalancedEndpoints += createUnbalancedEndpoints(endpoint)
            }
        }
    }

    fun createStateStream(): Flowable<LoadBalanceState> {
        // With no polled hosts there is nothing to combine, so one state with no balanced
        // endpoints is emitted and the stream completes.
        return if (loadDataFlowables.isEmpty()) {
            Flowable.just(
                LoadBalanceState(
                    endpoints = endpoints,
                    balancedEndpoints = emptyList(),
                    unbalancedEndpoints = unbalancedEndpoints,
                    randomGenerator = randomGenerator,
                    logger = logger
                )
            )
        } else {
            // combineLatest waits until every poller has emitted once; the unknown startWith item
            // makes that immediate. The debounce collapses bursts, so several pollers answering
            // within 1.5 s yield a single snapshot.
            Flowable.combineLatest(loadDataFlowables) { it.map { it as EndpointLoadData } }
                .debounce(1_500L, TimeUnit.MILLISECONDS)
                // Every serverName should have at least one available server, otherwise it makes no sense to proceed.
                .filter { hasAtLeastOneKnownAvailableHostForEachServerName(it) }
                .map { endpointLoadDataList ->
                    val loadTable = LoadTable.from(endpointLoadDataList)
                    // One BalancedEndpoints is made per polled host, not per server name, and each
                    // holds the same LoadTable built from the whole snapshot.
                    val balancedEndpointsList = endpointLoadDataList.map { endpointLoadData ->
                        BalancedEndpoints(
                            serverName = endpointLoadData.serverName,
                            serviceNameByPath = endpointLoadData.serviceNameByPath,
                            loadTable = loadTable,
                            randomGenerator = randomGenerator,
                            logger = logger
                        )
                    }
                    LoadBalanceState(
                        endpoints = endpoints,
                        balancedEndpoints = balancedEndpointsList,
                        unbalancedEndpoints = unbalancedEndpoints,
                        randomGenerator = randomGenerator,
                        logger = logger
                    )
                }
        }
    }

    private fun getLoadDataForUrlAsFlowables(endpoint: ApiEndpoint): List<Flowable<EndpointLoadData>> {
        // Null hosts give no pollers, so such an endpoint adds nothing to the combined stream.
        return (endpoint.hosts ?: emptyList()).map {
            getLoadDataForUrlAsFlowable(
                serverName = endpoint.serverName,
                url = extractUrlFromHost(endpoint, it)
            )
        }
    }

    private fun getLoadDataForUrlAsFlowable(serverName: String, url: String): Flowable<EndpointLoadData> {
        // Keeps this poller's last result so the deferred delay can read it each time repeat
        // resubscribes.
        val lastLoadData = AtomicReference<EndpointLoadData>()
        return Single.just(lastLoadData)
            .delaySubscription(Completable.defer {
                Completable.complete().delay(getDelaySeconds(lastLoadData.get()), TimeUnit.SECONDS)
            })
            .observeOn(Schedulers.io())
            .flatMap {
                // observeOn above puts this subscription, and so the blocking call inside
                // sendRequest, on the io scheduler.
                sendRequest(url)
                    .map {
                        EndpointLoadData.available(
                            serverName = serverName,
                            endpointUrl = url,
                            states = it.copyStateByService(),
                            pingMillis = it.pingMillis
                        )
                    }
                    .onErrorReturnItem(
                        EndpointLoadData.notAvailable(
                            serverName = serverName,
                            endpointUrl = url
                        )
                    )
            }
            .doOnSuccess(lastLoadData::set)
            .repeat()
            .startWith(EndpointLoadData.unknown(serverName, url))
    }

    private fun getDelaySeconds(prevLoadData: EndpointLoadData?): Long {
        return when {
            // Null means no request has finished yet.
            prevLoadData == null -> 0L
            !prevLoadData.isAvailable -> 30L
            else -> 90L
        }
    }

    private fun createUnbalancedEndpoints(endpoint: ApiEndpoint): UnbalancedEndpoints {
        // Hosts are collected into a HashSet, so duplicate URLs collapse into one.
        return UnbalancedEndpoints(
            serverName = endpoint.serverName,
            urls = (endpoint.hosts ?: emptyList()).mapTo(HashSet()) { extractUrlFromHost(endpoint, it) },
            randomGenerator = randomGenerator
        )
    }

    private fun extractUrlFromHost(endpoint: ApiEndpoint, host: ApiEndpoint.Host): String {
        return "${endpoint.scheme}://${host.url}"
    }

    /**
     * The first entry for a server name sets its flag, and later entries can only raise it to
     * true. For example, S with hosts A unknown and B available gives true, while a server whose
     * hosts are all unknown or unavailable makes the result false. An empty list yields true.
     */
    private fun hasAtLeastOneKnownAvailableHostForEachServerName(endpointLoadData: List<EndpointLoadData>): Boolean {
        val availabilityByServerNameMap = mutableMapOf<String, Boolean>()
        for (loadData in endpointLoadData) {
            if (availabilityByServerNameMap.containsKey(loadData.serverName)) {
                if (loadData.isKnown && loadData.isAvailable) {
                    availabilityByServerNameMap[loadData.serverName] = true
                }
            } else {
                availabilityByServerNameMap[loadData.serverName] = loadData.isKnown && loadData.isAvailable
            }
        }
        return availabilityByServerNameMap.all { it.value }
    }

    /**
     * Sends one request to get availability for the [url] and latency to access [url].
     */
    private fun sendRequest(url: String): Single<LoadBalancerResponse> =
        Single.create {
            val correctedUrl = if (url.endsWith("/")) url.substring(0, url.length - 1) else url
            val request = Request.Builder()
                .url("%s/getApiState".format(correctedUrl))
                .post(apiStateRequestBody)
                .addHeader("Content-Type", "application/json")
                .addHeader("Connection", "close")
                .build()
            val httpCall = httpClient.newCall(request)

            // The measured time covers only execute(), which returns once headers arrive, not
            // reading the body.
            val startSendRequestTime = System.currentTimeMillis()
            val response: Response = try {
                httpCall.execute()
            } catch (e: Exception) {
                // Network errors end this Single with an error, which the poller turns into
                // notAvailable.
                it.onError(e)
                return@create
            }
            val finishSendRequestTime = System.currentTimeMillis()

            if (response.isSuccessful) {
                val responseBody: String? = response.body?.string()
                val balanceResponse: LoadBalancerResponse? = responseBody?.run {
                    jsonConverter.deserialize(
                        LoadBalancerResponse::class.java,
                        this
                    )
                }
                // An unparsable body or an empty state map also counts as failure, so that host is
                // marked not available.
                if (balanceResponse == null) {
                    it.onError(IllegalStateException("Response not deserializable: \"$responseBody\""))
                } else if (balanceResponse.stateByService.isEmpty()) {
                    it.onError(IllegalStateException("State is empty"))
                } else {
                    balanceResponse.pingMillis = finishSendRequestTime - startSendRequestTime
                    it.onSuccess(balanceResponse)
                }
            } else {
                // Closed here because this branch never reads the body.
                response.close()
                it.onError(IllegalStateException("Unavailable (response code ${response.code})"))
            }
        }
}
