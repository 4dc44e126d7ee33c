/*
 * Polls the hosts of each state-checked endpoint over HTTP and turns their replies into a stream
 * of load-balancing states. The constructor splits the endpoints into two groups. Endpoints with
 * the API-state check get one repeating polling Flowable per host. The other endpoints become
 * UnbalancedEndpoints and are never polled. Each polling Flowable first emits an unknown entry,
 * then an available or not-available entry after every POST to getApiState, waiting 0, 30 or 90
 * seconds depending on the previous result. createStateStream combines the latest entry of every
 * host, debounces, drops snapshots where some server name has no known host, and builds a
 * LoadTable and LoadBalanceState from each remaining snapshot.
 */
package com.meldalor.sdk.load_balancer;

import com.meldalor.core.config.Config;
import com.meldalor.core.util.JsonSerializer;
import com.meldalor.sdk.load_balancer.response.LoadBalancerResponse;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Get API status and create the flows of state changes for each of the servers
 */
public class LoadBalanceUpdater {
    /**
     * Wait before the next poll of a host whose previous result was not available, whether from an
     * error status, an I/O failure or an unusable body.
     */
    private static final int retryOnErrorDelaySeconds = 30;
    /**
     * Wait before the next poll of a host whose previous poll succeeded.
     */
    private static final int retryOnSuccessDelaySeconds = 90;

    /**
     * Handed to every UnbalancedEndpoints, BalancedEndpoints and LoadBalanceState this class
     * creates, so one generator drives all their random picks.
     */
    private final Random randomGenerator;
    private final LoadBalanceEndpoints endpoints;
    private final OkHttpClient httpClient;
    /**
     * Built once in the constructor with includeCommandList set to true; every request posts this
     * same instance.
     */
    private final RequestBody apiStateRequestBody;
    private final LoadBalanceLogger logger;

    // Flowables for monitoring level of load on each server
    private final List<Flowable<EndpointLoadData>> loadDataFlowables;

    // Servers STATE of which is NOT checked
    private final List<UnbalancedEndpoints> unbalancedEndpoints;

    /**
     * Builds all polling Flowables eagerly but sends nothing; requests start only when the stream
     * from createStateStream is subscribed, because the chains are cold.
     */
    LoadBalanceUpdater(OkHttpClient httpClient, LoadBalanceEndpoints endpoints, Random randomGenerator, LoadBalanceLogger logger) {
        final Map<String, Object> requestData = new HashMap<>();
        requestData.put("includeCommandList", true);
        this.apiStateRequestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonSerializer.serialize(requestData)
        );
        this.httpClient = httpClient;
        this.endpoints = endpoints;
        this.randomGenerator = randomGenerator;
        this.logger = logger;

        final List<Flowable<EndpointLoadData>> loadDataFlowables = new ArrayList<>();
        final List<UnbalancedEndpoints> unbalancedEndpoints = new ArrayList<>();

        // Each endpoint lands in exactly one of the two lists, depending on isCheckApiState.
        for (Config.ApiEndpoint apiEndpoint : endpoints.getEndpoints()) {
            if (apiEndpoint.isCheckApiState())
                loadDataFlowables.addAll(getLoadDataForUrlAsFlowables(apiEndpoint));
            else
                unbalancedEndpoints.add(createUnbalancedEndpoints(apiEndpoint));
        }

        this.loadDataFlowables = loadDataFlowables;
        this.unbalancedEndpoints = unbalancedEndpoints;
    }

    /**
     * One Flowable per host of the endpoint; each polls its own URL on its own timer.
     */
    private List<Flowable<EndpointLoadData>> getLoadDataForUrlAsFlowables(Config.ApiEndpoint apiEndpoint) {
        final List<Flowable<EndpointLoadData>> result = new ArrayList<>();
        for (Config.Host host : apiEndpoint.getHosts()) {
            result.add(getLoadDataForUrlAsFlowable(apiEndpoint.getServerName(), extractUrlFromHost(apiEndpoint, host)));
        }
        return result;
    }

    /**
     * Получается новое состояние для данного URL
     */
    private Flowable<EndpointLoadData> getLoadDataForUrlAsFlowable(final String serverName, final String url) {

        // Last result for this URL, shared by the delay step and doOnSuccess; it is null until the
        // first request finishes, which makes the first request go out without delay.
        final AtomicReference<EndpointLoadData> prevLoadDataRef = new AtomicReference<>();

        // Single.just only carries the reference; the real work is in the delayed flatMap.
        // repeat() resubscribes the whole chain after each success, so every round computes its
        // delay again from the latest result.
        return Single.just(prevLoadDataRef)
                .delaySubscription(Completable.defer(new Callable<CompletableSource>() {
                    @Override
                    public CompletableSource call() throws Exception {
                        // Delay each request depending on the previous result
                        return Completable.complete()
                                .delay(getDelaySeconds(prevLoadDataRef.get()), TimeUnit.SECONDS);
                    }
                }))
                .flatMap(new Function<Object, SingleSource<EndpointLoadData>>() {

                    @Override
                    public SingleSource<EndpointLoadData> apply(Object o) {
                        // Any failure of sendRequest is turned into a notAvailable entry. This
                        // covers an error status, an I/O exception, an unparsable body and an
                        // empty state. The chain therefore never errors, and repeat keeps polling.
                        return sendRequest(url)
                                .map(new Function<LoadBalancerResponse, EndpointLoadData>() {
                                    @Override
                                    public EndpointLoadData apply(LoadBalancerResponse loadBalancerResponse) {
                                        return EndpointLoadData.available(
                                                serverName,
                                                url,
                                                loadBalancerResponse.copyStateByService(),
                                                loadBalancerResponse.getPingMillis());
                                    }
                                })
                                .onErrorReturnItem(EndpointLoadData.notAvailable(serverName, url));
                    }
                })
                .doOnSuccess(new Consumer<EndpointLoadData>() {
                    @Override
                    public void accept(EndpointLoadData endpointLoadData) {
                        // Stored before repeat resubscribes, so the next deferred delay sees this
                        // result.
                        prevLoadDataRef.set(endpointLoadData);
                    }
                })
                .repeat()
                .startWith(EndpointLoadData.unknown(serverName, url));
    }

    /**
     * Example: no previous result gives 0 s, a not-available one gives 30 s, and an available one
     * gives 90 s.
     */
    private long getDelaySeconds(EndpointLoadData prevData) {
        if (prevData == null) return 0L;
        else if (!prevData.isAvailable) return retryOnErrorDelaySeconds;
        else return retryOnSuccessDelaySeconds;
    }

    private UnbalancedEndpoints createUnbalancedEndpoints(Config.ApiEndpoint apiEndpoint) {
        final Set<String> urls = new HashSet<>();
        for (Config.Host host : apiEndpoint.getHosts()) {
            urls.add(extractUrlFromHost(apiEndpoint, host));
        }
        return new UnbalancedEndpoints(
                apiEndpoint.getServerName(),
                urls,
                randomGenerator
        );
    }

    private String extractUrlFromHost(Config.ApiEndpoint apiEndpoint, Config.Host host) {
        return String.format("%s://%s", apiEndpoint.getScheme(), host.getUrl());
    }

    /**
     * Returns the stream that emits a new state of the balancer when
     * new load data from the endpoints is received
     */
    public Flowable<LoadBalanceState> createStateStream() {

        // combineLatest waits until every host Flowable has emitted once, which startWith makes
        // immediate. After that, each new entry from any host yields a full snapshot in
        // loadDataFlowables order.
        return Flowable.combineLatest(loadDataFlowables, new Function<Object[], List<EndpointLoadData>>() {
                    @Override
                    public List<EndpointLoadData> apply(Object[] objects) {
                        // combineLatest hands the latest values as Object[], so they are cast back
                        // into a typed list.
                        final List<EndpointLoadData> result = new ArrayList<>();
                        for (Object obj : objects) {
                            result.add((EndpointLoadData) obj);
                        }
                        return result;
                    }
                })

                // Сделать паузу 1.5 c перед получением нового состояния
                .debounce(1500, TimeUnit.MILLISECONDS)

                // продолжать только если для каждого имени сервера есть известный api url
                .filter(new Predicate<List<EndpointLoadData>>() {
                    @Override
                    public boolean test(List<EndpointLoadData> endpointLoadDataList) throws Exception {
                        return hasAtLeastOneKnownHostForEachServerName(endpointLoadDataList);
                    }
                })

                .map(new Function<List<EndpointLoadData>, LoadBalanceState>() {
                    @Override
                    public LoadBalanceState apply(List<EndpointLoadData> endpointLoadDatas) {

                        // One table is built from all hosts of all servers in the snapshot, and
                        // every BalancedEndpoints below shares it.
                        final LoadTable loadTable = LoadTable.from(endpointLoadDatas);
                        final List<BalancedEndpoints> balancedEndpoints = new ArrayList<>();

                        // One BalancedEndpoints per host entry, not per server name.
                        for (EndpointLoadData endpointLoadData : endpointLoadDatas) {
                            balancedEndpoints.add(new BalancedEndpoints(
                                    endpointLoadData,
                                    loadTable,
                                    randomGenerator,
                                    logger
                            ));
                        }

                        // The same UnbalancedEndpoints objects go into every emitted state, so
                        // URLs they have marked as down carry over from one state to the next.
                        return new LoadBalanceState(
                                endpoints,
                                balancedEndpoints,
                                unbalancedEndpoints,
                                randomGenerator,
                                logger
                        );
                    }
                });
    }

    /**
     * For each server name the value starts as its first entry's isKnown and can only turn true
     * later. Example: server A with hosts [unknown, known] maps to true, and server B with one
     * unknown host maps to false, so the method returns false. An empty list returns true.
     */
    private boolean hasAtLeastOneKnownHostForEachServerName(List<EndpointLoadData> endpointLoadDataList) {
        final Map<String, Boolean> hasAtLeastOneKnownHostForEachServerNameMap = new HashMap<>();
        for (EndpointLoadData endpointLoadData : endpointLoadDataList) {
            if (hasAtLeastOneKnownHostForEachServerNameMap.containsKey(endpointLoadData.serverName)) {
                if (endpointLoadData.isKnown)
                    hasAtLeastOneKnownHostForEachServerNameMap.put(endpointLoadData.serverName, true);
            } else {
                hasAtLeastOneKnownHostForEachServerNameMap.put(endpointLoadData.serverName, endpointLoadData.isKnown);
            }
        }
        for (Boolean hasAtLeastOneKnownHost : hasAtLeastOneKnownHostForEachServerNameMap.values()) {
            if (!hasAtLeastOneKnownHost) return false;
        }
        return true;
    }

    /**
     * Send HTTP POST /getApiState to the given URL and convert the API state from json to LoadBalancerResponse
     */
    private Single<LoadBalancerResponse> sendRequest(final String url) {

        // execute() blocks, so the request runs on whatever thread subscribes, here the delay's
        // scheduler; exceptions thrown in subscribe reach the emitter as errors.
        return Single.create(new SingleOnSubscribe<LoadBalancerResponse>() {
            @Override
            public void subscribe(SingleEmitter<LoadBalancerResponse> emitter) throws Exception {

                // Trim last slash if present to prevent double slashes
                final String filteredUrl = (url.endsWith("/")) ? url.substring(0, url.length() - 1) : url;

                final Call call = httpClient.newCall(
                        new Request.Builder()
                                .url(String.format("%s/getApiState", filteredUrl))
                                .post(apiStateRequestBody)
                                .addHeader("Content-Type", "application/json")
                                .addHeader("Connection", "close")
                                .build()
                );

                // Ping spans execute() only, which returns once the headers arrive; reading the
                // body happens later and is not counted.
                final long timeRequestSent = System.currentTimeMillis();
                final Response response = call.execute();
                final long timeResponseReceived = System.currentTimeMillis();

                // isSuccessful is true for 2xx codes only.
                if (response.isSuccessful()) {
                    final ResponseBody responseBody = response.body();
                    final String responseBodyJson =
                            (responseBody == null) ? null : responseBody.string();
                    final LoadBalancerResponse parsedResponse =
                            JsonSerializer.deserialize(LoadBalancerResponse.class, responseBodyJson, null);
                    // A null parse result and an empty state map are both errors, so an answering
                    // host with no services counts as not available.
                    if (parsedResponse == null)
                        emitter.onError(new IllegalStateException("Response not deserializable: \"" + responseBodyJson + "\""));
                    else if (parsedResponse.getStateByService().isEmpty())
                        emitter.onError(new IllegalStateException("State is empty"));
                    else {
                        // Ping is carried on the response object and read back in the map step
                        // that builds the available entry.
                        parsedResponse.setPingMillis(timeResponseReceived - timeRequestSent);
                        emitter.onSuccess(parsedResponse);
                    }
                } else {
                    // On a non-2xx code the body is never read, so the response is closed here
                    // before the error is signalled.
                    response.close();
                    emitter.onError(new IllegalStateException("Unavailable (response code " + response.code() + ")"));
                }
            }
        });
    }
}
