/*
 * Polls every host of each load-checked API endpoint for its per-service state and turns the
 * latest results into load-balancing snapshots. The constructor splits the configured endpoints:
 * those with API-state checking get one polling Flowable per host, and the rest become
 * UnbalancedEndpoints that hold only their URL set. createStateStream combines the latest result
 * of every host poller and waits for a quiet spell. It then drops snapshots in which some server
 * name has no available host, and builds a LoadTable and LoadBalanceState from the rest. Each poll
 * is a POST to the host's getApiState path, and the time it takes becomes the ping.
 */
package com.meldalor.network.load_balancer;

import com.meldalor.core.config.Config;
import com.meldalor.core.util.JsonSerializer;
import com.meldalor.network.load_balancer.response.LoadBalancerResponse;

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

public class LoadBalanceUpdater {

    private final OkHttpClient httpClient;
    private final LoadBalanceEndpoints endpoints;
    private final Random randomGenerator;
    private final LoadBalanceLogger logger;

    private final List<Flowable<EndpointLoadData>> loadDataFlowables;
    private final List<UnbalancedEndpoints> unbalancedEndpoints;
    private final RequestBody apiStateRequestBody;

    LoadBalanceUpdater(OkHttpClient httpClient, LoadBalanceEndpoints endpoints, Random randomGenerator, LoadBalanceLogger logger) {
        // The request body is serialized once here and reused by every poll request to every host.
        Map<String, Object> requestBodyGson = new HashMap<>();
        requestBodyGson.put("includeCommandList", true);

        this.apiStateRequestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonSerializer.serialize(requestBodyGson)
        );
        this.httpClient = httpClient;
        this.endpoints = endpoints;
        this.randomGenerator = randomGenerator;
        this.logger = logger;

        List<Flowable<EndpointLoadData>> tempLoadDataFlowables = new ArrayList<>();
        List<UnbalancedEndpoints> tempUnbalancedEndpoints = new ArrayList<>();

        // Each endpoint lands in exactly one of the two lists, chosen by its isCheckApiState flag.
        for (Config.ApiEndpoint ep : endpoints.getEndpoints()) {
            if (ep.isCheckApiState())
                tempLoadDataFlowables.addAll(this.getLoadDataForUrlAsFlowables(ep));
            else
                tempUnbalancedEndpoints.add(this.createUnbalancedEndpoints(ep));
        }

        this.loadDataFlowables = tempLoadDataFlowables;
        this.unbalancedEndpoints = tempUnbalancedEndpoints;
    }

    private List<Flowable<EndpointLoadData>> getLoadDataForUrlAsFlowables(final Config.ApiEndpoint apiEndpoint) {
        List<Flowable<EndpointLoadData>> list = new ArrayList<>();
        for (Config.Host host : apiEndpoint.getHosts()) {
            list.add(getLoadDataForUrlAsFlowable(apiEndpoint.getServerName(), extractUrlFromHost(apiEndpoint, host)));
        }
        return list;
    }

    /**
     * This is one host's endless poll loop. It first emits an unknown entry so combineLatest has a
     * value from every host at once. It then polls and stores the result in prevLoadDataRef, and
     * repeat resubscribes, which re-runs the deferred delay with the stored result. A failed
     * request becomes a notAvailable entry rather than an error, so the loop keeps going. Example:
     * the first poll runs after 0 s; if it succeeds the next runs after 90 s, and if that one
     * fails the next runs after 30 s.
     */
    private Flowable<EndpointLoadData> getLoadDataForUrlAsFlowable(final String serverName, final String url) {
        final AtomicReference<EndpointLoadData> prevLoadDataRef = new AtomicReference<>();
        return Single.just(prevLoadDataRef)
                .delaySubscription(Completable.defer(new Callable<CompletableSource>() {
                    @Override
                    public CompletableSource call() {
                        return Completable.complete()
                                .delay(getDelaySeconds(prevLoadDataRef.get()), TimeUnit.SECONDS);
                    }
                }))
                .flatMap(new Function<Object, SingleSource<EndpointLoadData>>() {
                    @Override
                    public SingleSource<EndpointLoadData> apply(Object o) {
                        return sendRequest(url)
                                .map(new Function<LoadBalancerResponse, EndpointLoadData>() {
                                    @Override
                                    public EndpointLoadData apply(LoadBalancerResponse serviceCommandGroupState) {
                                        return EndpointLoadData.available(serverName, url, serviceCommandGroupState.copyStateByService(), serviceCommandGroupState.getPingMillis());
                                    }
                                })
                                .onErrorReturnItem(EndpointLoadData.notAvailable(serverName, url));
                    }
                })
                .doOnSuccess(new Consumer<EndpointLoadData>() {
                    @Override
                    public void accept(EndpointLoadData loadData) {
                        prevLoadDataRef.set(loadData);
                    }
                })
                .repeat()
                .startWith(EndpointLoadData.unknown(serverName, url));
    }

    /**
     * Null means no poll has finished yet, so the first request runs at once. An available host is
     * rechecked every 90 seconds and an unavailable one every 30.
     */
    private long getDelaySeconds(EndpointLoadData prevLoadData) {
        if (prevLoadData == null)
            return 0;

        if (prevLoadData.isAvailable)
            return 90;
        else
            return 30;
    }

    /**
     * The HashSet drops hosts that format to the same URL.
     */
    private UnbalancedEndpoints createUnbalancedEndpoints(Config.ApiEndpoint apiEndpoint) {
        Set<String> urls = new HashSet<>();
        for (Config.Host host : apiEndpoint.getHosts())
            urls.add(extractUrlFromHost(apiEndpoint, host));
        return new UnbalancedEndpoints(apiEndpoint.getServerName(), urls, randomGenerator);
    }

    private String extractUrlFromHost(Config.ApiEndpoint apiEndpoint, Config.Host host) {
        return String.format("%s://%s", apiEndpoint.getScheme(), host.getUrl());
    }

    public Flowable<LoadBalanceState> createStateStream() {

        // combineLatest hands over the values as an Object array in the order of
        // loadDataFlowables; this casts them back into a list in the same order.
        final Function<Object[], List<EndpointLoadData>> combinator = new Function<Object[], List<EndpointLoadData>>() {
            @Override
            public List<EndpointLoadData> apply(Object[] arr) {
                List<EndpointLoadData> list = new ArrayList<>();
                for (Object obj : arr)
                    list.add((EndpointLoadData) obj);
                return list;
            }
        };
        // The 1.5 s debounce lets a burst of host results that arrive close together produce a
        // single snapshot. Every poller starts with an unknown entry, so the first combined lists
        // fail the filter until each server name has a known available host.
        return Flowable.combineLatest(loadDataFlowables, combinator)
                .debounce(1500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<List<EndpointLoadData>>() {
                    @Override
                    public boolean test(List<EndpointLoadData> endpointsLoadData) throws Exception {
                        return hasAtLeastOneKnownAvailableHostForEachServerName(endpointsLoadData);
                    }
                })
                .map(new Function<List<EndpointLoadData>, LoadBalanceState>() {
                    @Override
                    public LoadBalanceState apply(List<EndpointLoadData> endpointLoadDataList) {
                        // The table is built once per snapshot and shared by all the
                        // BalancedEndpoints created from it.
                        LoadTable table = LoadTable.from(endpointLoadDataList);
                        List<BalancedEndpoints> balancedEndpoints = new ArrayList<>();
                        for (EndpointLoadData endpointLoadData : endpointLoadDataList)
                            balancedEndpoints.add(new BalancedEndpoints(endpointLoadData, table, randomGenerator, logger));
                        return new LoadBalanceState(endpoints, balancedEndpoints, unbalancedEndpoints, randomGenerator, logger);
                    }
                });
    }

    /**
     * Groups the entries by server name and keeps true for a name once any of its entries is both
     * known and available. It returns false if any name has no such entry, and an empty list
     * yields true. Example: entries (s1 unknown), (s1 available), (s2 not available) map to s1
     * true and s2 false, so the snapshot is dropped.
     */
    private boolean hasAtLeastOneKnownAvailableHostForEachServerName(List<EndpointLoadData> endpointLoadDataList) {
        Map<String, Boolean> serverNameAvailability = new HashMap<>();

        for (EndpointLoadData endpointLoadData : endpointLoadDataList) {
            if (serverNameAvailability.containsKey(endpointLoadData.serverName)) {
                if (endpointLoadData.isKnown && endpointLoadData.isAvailable)
                    serverNameAvailability.put(endpointLoadData.serverName, true);
            } else {
                serverNameAvailability.put(endpointLoadData.serverName, endpointLoadData.isKnown && endpointLoadData.isAvailable);
            }
        }

        for (boolean availability : serverNameAvailability.values()) {
            if (!availability)
                return false;
        }
        return true;
    }

    /**
     * Runs a blocking HTTP call inside the subscription. The Single fails on a network exception,
     * a non-2xx code, a body that does not deserialize, or a response with an empty state map. The
     * poll loop turns each of these failures into a notAvailable entry.
     */
    private Single<LoadBalancerResponse> sendRequest(final String url) {
        return Single.create(new SingleOnSubscribe<LoadBalancerResponse>() {
            @Override
            public void subscribe(SingleEmitter<LoadBalancerResponse> emitter) throws Exception {

                String actualUrl = url;
                if (actualUrl.endsWith("/"))
                    actualUrl = actualUrl.substring(0, actualUrl.length() - 1);

                Call call = httpClient.newCall(new Request.Builder()
                        .url(String.format("%s/getApiState", actualUrl))
                        .post(apiStateRequestBody)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Connection", "close")
                        .build());

                long startTime = System.currentTimeMillis();
                Response response;
                try {
                    response = call.execute();
                } catch (Exception e) {
                    emitter.onError(e);
                    return;
                }
                // endTime is taken before the body is read, so the ping covers execute only and
                // not reading the body.
                long endTime = System.currentTimeMillis();
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    String bodyString = body == null ? null : body.string();
                    LoadBalancerResponse loadBalancerResponse = JsonSerializer.deserialize(LoadBalancerResponse.class, bodyString, null);
                    if (loadBalancerResponse == null)
                        emitter.onError(new IllegalStateException("Response not deserializable: \"" + bodyString + "\""));
                    else if (loadBalancerResponse.getStateByService().isEmpty())
                        emitter.onError(new IllegalStateException("State is empty"));
                    else {
                        loadBalancerResponse.setPingMillis(endTime - startTime);
                        emitter.onSuccess(loadBalancerResponse);
                    }
                } else {
                    // The response is closed on this path because its body is never read.
                    response.close();
                    emitter.onError(new IllegalStateException("Unavailable (response code " + response.code() + ")"));
                }
            }
        });
    }
}
