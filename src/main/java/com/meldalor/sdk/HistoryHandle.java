/*
 * Reads a client's betting history from the clientsapi service: lists of coupons, the details of
 * one coupon, and a paged feed of account operations. Each network call is a Single built with
 * Single.create and delayed by getDelayUntilAuthorized(). It is sent through a Retrofit interface
 * to a URL resolved by requireUrl, and its result goes to a UrlExhaustingSingleEmitter along with
 * a supplier that rebuilds the same call. The operations feed is a Flowable.generate. Its state
 * starts with an operation dictionary, a bet-type map and a starting balance. Each step fetches
 * one page, names and merges the raw operations, and emits the accumulated lists stamped with
 * running balances. A nested handle downloads both dictionaries page by page and caches them
 * locally for 48 hours.
 */
package com.meldalor.sdk;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.core.request.UserInfoBody;
import com.meldalor.sdk.exception.BaseJsAgentResponseException;
import com.meldalor.sdk.exception.NoAuthorizationInfoException;
import com.meldalor.sdk.history.model.HistoryOperationBundle;
import com.meldalor.sdk.history.model.HistoryOperationState;
import com.meldalor.sdk.history.model.Operation;
import com.meldalor.sdk.history.model.OperationBetType;
import com.meldalor.sdk.history.model.OperationDictionaryEntry;
import com.meldalor.sdk.history.model.OperationKey;
import com.meldalor.sdk.history.request.HistoryItemCouponDetailsBody;
import com.meldalor.sdk.history.request.HistoryItemTotoDetailsBody;
import com.meldalor.sdk.history.request.HistoryRequestBody;
import com.meldalor.sdk.history.request.OperationBetTypesRequestBody;
import com.meldalor.sdk.history.request.OperationsDictionaryRequestBody;
import com.meldalor.sdk.history.response.HistoryCouponsResponse;
import com.meldalor.sdk.history.response.HistoryItemDetailsResponse;
import com.meldalor.sdk.history.response.HistoryResponse;
import com.meldalor.sdk.history.response.OperationBetTypesResponse;
import com.meldalor.sdk.history.response.OperationDictionaryResponse;

import io.reactivex.Emitter;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class HistoryHandle extends ApiHandle
{
    /**
     * Sent as the page size in every HistoryRequestBody that lastOperations and prevOperations
     * build.
     */
    private final int OPERATIONS_CHUNK_SIZE = 45;
    private final OperationsApi service;
    /**
     * Held weakly so the dictionary handle and its Retrofit service can be collected between uses;
     * getOrCreateDictionaryHandle builds a new one once the referent is gone.
     */
    private WeakReference<DictionaryHandle> dictionariesHandle;

    private interface OperationsApi
    {
        @POST
        Single<HistoryCouponsResponse> uncalculatedCoupons(@Url String url, @Body UserInfoBody body);
        @POST
        Single<HistoryCouponsResponse> uncalculatedAndLatestCoupons(@Url String url, @Body UserInfoBody body);
        @POST
        Single<HistoryCouponsResponse> couponsFromVersion(@Url String url, @Body UserInfoBody body);
        @POST
        Single<HistoryResponse> operations(@Url String url, @Query("lang") String lang, @Body HistoryRequestBody requestBody);
        @POST
        Single<HistoryItemDetailsResponse> detailsCoupon(@Url String url, @Query("lang") String lang, @Body HistoryItemCouponDetailsBody requestBody);
        @POST
        Single<HistoryItemDetailsResponse> detailsToto(@Url String url, @Query("lang") String lang, @Body HistoryItemTotoDetailsBody requestBody);
    }

    /**
     * The strong reference is held in a local and returned from it. This works because
     * the caller then holds the handle until its Single is built.
     */
    private DictionaryHandle getOrCreateDictionaryHandle()
    {
        DictionaryHandle handle = (dictionariesHandle == null) ? null : dictionariesHandle.get();
        if (handle == null)
        {
            handle = new DictionaryHandle(api);
            dictionariesHandle = new WeakReference<>(handle);
        }

        return handle;
    }

    public HistoryHandle(FonProvider api)
    {
        super(api);
        // Calls made through this service are subscribed on the io scheduler, and their JSON is
        // read by the converter factory from NetworkUtils.
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(OperationsApi.class);
    }

    public Single<HistoryCouponsResponse> uncalculatedCoupons()
    {
        // The session info is read inside create, after the authorization delay. A missing session
        // therefore fails this Single when it is subscribed, not when the method is called,
        // because Single.create routes a thrown exception to onError.
        return Single.<HistoryCouponsResponse>create(orig -> {
            UserInfoBody body = new UserInfoBody(api.local.sessionInfoOrFail(), api.deviceInfoModule, null);
            UrlWithPath url = requireUrl("clientsapi", "coupon/getUncalculated");
            // The supplier given to the emitter is this method itself, so calling it builds a
            // fresh Single with a new body and a new URL lookup.
            service.uncalculatedCoupons(url.getFullUrl(), body).subscribe(new UrlExhaustingSingleEmitter<>(this::uncalculatedCoupons, orig, url));
        }).delaySubscription(getDelayUntilAuthorized());
    }

    public Single<HistoryCouponsResponse> uncalculatedAndLatestCoupons()
    {
        return Single.<HistoryCouponsResponse>create(orig -> {
            UserInfoBody body = new UserInfoBody(api.local.sessionInfoOrFail(), api.deviceInfoModule, null);
            UrlWithPath url = requireUrl("clientsapi", "coupon/getUncalculatedAndLast");
            service.uncalculatedAndLatestCoupons(url.getFullUrl(), body).subscribe(new UrlExhaustingSingleEmitter<>(this::uncalculatedAndLatestCoupons, orig, url));
        }).delaySubscription(getDelayUntilAuthorized());
    }

    public Single<HistoryCouponsResponse> couponsFromVersion(String version)
    {
        return Single.<HistoryCouponsResponse>create(orig -> {
            // Same request shape as the two methods above, except that the body carries the
            // caller's version string instead of null.
            UserInfoBody body = new UserInfoBody(api.local.sessionInfoOrFail(), api.deviceInfoModule, version);
            UrlWithPath url = requireUrl("clientsapi", "coupon/getFromVersion");
            service.couponsFromVersion(url.getFullUrl(), body).subscribe(new UrlExhaustingSingleEmitter<>(() -> couponsFromVersion(version), orig, url));
        }).delaySubscription(getDelayUntilAuthorized());
    }

    // TODO/FIXME does not allow to get details for operations besides of ordinary/superexpress bet
    public Single<HistoryItemDetailsResponse> details(Operation operation)
    {
        boolean isSuperexpress = operation.isSuperexpressBet();
        String marker = operation.getMarker();

        // Superexpress markers go to the toto endpoint as strings, and every other marker is
        // parsed as a long. A non-numeric marker makes Long.parseLong throw right here, before any
        // Single exists.
        return isSuperexpress ?
                detailsToto(marker) :
                detailsCoupon(Long.parseLong(marker));
    }

    public Single<HistoryItemDetailsResponse> detailsCoupon(long marker)
    {
        return Single.<HistoryItemDetailsResponse>create(orig -> {
            // The body is built from the session, the sign module, the password and the device
            // info. It is then signed, and the object returned by sign() is what gets sent.
            HistoryItemCouponDetailsBody body = new HistoryItemCouponDetailsBody(
                    api.local.sessionInfoOrFail(), api.signModule,
                    api.local.passwordOrFail(), api.deviceInfoModule,
                    marker
            ).sign();
            UrlWithPath url = requireUrl("clientsapi", "session/coupon/info");
            // The lang query parameter is the device locale's two-letter code.
            service.detailsCoupon(
                        url.getFullUrl(), api.deviceInfoModule.locale_ISO2(), body
                    )
                    .subscribe(new UrlExhaustingSingleEmitter<>(() -> detailsCoupon(marker), orig, url));
        }).delaySubscription(getDelayUntilAuthorized());
    }

    public Single<HistoryItemDetailsResponse> detailsToto(String marker)
    {
        return Single.<HistoryItemDetailsResponse>create(orig -> {
            // Differs from detailsCoupon only in the body type, the endpoint path and the string
            // marker.
            HistoryItemTotoDetailsBody body = new HistoryItemTotoDetailsBody(
                    api.local.sessionInfoOrFail(), api.signModule,
                    api.local.passwordOrFail(), api.deviceInfoModule,
                    marker
            ).sign();
            UrlWithPath url = requireUrl("clientsapi", "session/toto/coupon/info");
            service.detailsToto(
                        url.getFullUrl(), api.deviceInfoModule.locale_ISO2(), body
                    )
                    .subscribe(new UrlExhaustingSingleEmitter<>(() -> detailsToto(marker), orig, url));
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Supplies the operation-name dictionary and the bet-type map that the operations feed needs.
     * Both are downloaded page by page, feeding the version from each response into the next
     * request, and both are cached in api.local.
     */
    private static class DictionaryHandle extends ApiHandle
    {
        private final static long EXPIRATION_PERIOD;

        static
        {
            // 48 hours is 172,800,000 ms, so a cache stamped at time T is still served while the
            // current time is at most T + 172,800,000.
            EXPIRATION_PERIOD = TimeUnit.MILLISECONDS.convert(48, TimeUnit.HOURS);
        }

        private interface OperationsDictionaryApi
        {
            @POST
            Single<OperationBetTypesResponse> betTypes(@Url String url, @Body OperationBetTypesRequestBody requestBody);

            @POST
            Single<OperationDictionaryResponse> dictionary(@Url String url, @Body OperationsDictionaryRequestBody requestBody);
        }

        private final OperationsDictionaryApi service;

        DictionaryHandle(FonProvider api)
        {
            super(api);
            service = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(api.okHttpClient)
                    .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(OperationsDictionaryApi.class);
        }

        /**
         * One page of bet types for the given version; the paging method below passes null on its
         * first request.
         */
        private Single<OperationBetTypesResponse> getBetTypes(final String version)
        {
            return Single.create(orig -> {
                UrlWithPath url = requireUrl("clientsapi", "dictionaries/clientOperationsBetTypes");
                service.betTypes(url.getFullUrl(), new OperationBetTypesRequestBody(version, api.deviceInfoModule))
                        .subscribe(new UrlExhaustingSingleEmitter<>(() -> getBetTypes(version), orig, url));
            });
        }

        /**
         * Loops page by page until hasMoreData is false, blocking on each page inside create.
         * Every operation id that a bet type lists is mapped to that bet type. If two bet types
         * list the same id, the one seen later replaces the earlier one.
         */
        private Single<Map<String, OperationBetType>> getBetTypes()
        {
            return Single.create(orig -> {
                Map<String, OperationBetType> result = new HashMap<>();
                String version = null;
                OperationBetTypesResponse response;
                do {
                    // A failing page makes blockingGet throw; Single.create turns that into an
                    // error of the whole Single, and the pages already gathered are dropped.
                    response = getBetTypes(version).blockingGet();
                    version = response.getVersion();
                    for (OperationBetType betType : response.getItems())
                    {
                        for (String operation : betType.getAllOperations())
                        {
                            result.put(operation, betType);
                        }
                    }
                } while (response.hasMoreData());

                orig.onSuccess(result);
            });
        }

        /**
         * The renames flag only selects the clientOperationsRenames endpoint instead of
         * clientOperations; both decode to OperationDictionaryResponse.
         */
        private Single<OperationDictionaryResponse> getDictionaryFromNetwork(final String version, final boolean renames)
        {
            return Single.create(orig -> {
                UrlWithPath url = requireUrl("clientsapi", renames ? "dictionaries/clientOperationsRenames" : "dictionaries/clientOperations");
                service.dictionary(url.getFullUrl(), new OperationsDictionaryRequestBody(version, api.deviceInfoModule))
                        .subscribe(new UrlExhaustingSingleEmitter<>(() -> getDictionaryFromNetwork(version, renames), orig, url));
            });
        }

        /**
         * Same paging loop as getBetTypes(), keyed by entry id, so a repeated id keeps the entry
         * that arrived last.
         */
        private Single<Map<String, OperationDictionaryEntry>> getDictionaryFromNetwork(final boolean renames)
        {
            return Single.create(orig -> {
                Map<String, OperationDictionaryEntry> result = new HashMap<>();
                String version = null;
                OperationDictionaryResponse response;
                do {
                    response = getDictionaryFromNetwork(version, renames).blockingGet();
                    version = response.getVersion();
                    for (OperationDictionaryEntry entry : response.getItems())
                    {
                        result.put(entry.getId(), entry);
                    }
                } while (response.hasMoreData());

                orig.onSuccess(result);
            });
        }

        /**
         * Serves the stored dictionary while it is fresh. Otherwise it downloads the base list and
         * the renames, applies the renames to the base entries, saves the result and returns it.
         */
        Single<Map<String, OperationDictionaryEntry>> dictionary()
        {
            return Single.create(orig -> {
                Map<String, OperationDictionaryEntry> cached = api.local.operationsDictionary();
                // A missing cache, or one older than EXPIRATION_PERIOD, falls through to the
                // network. The comparison is inclusive, so an entry exactly 48 hours old is still
                // served.
                if (cached != null && api.local.operationsDictionaryTimestamp() + EXPIRATION_PERIOD >= api.local.currentTimeMillis())
                {
                    orig.onSuccess(cached);
                    return;
                }

                Map<String, OperationDictionaryEntry> result = getDictionaryFromNetwork(false).blockingGet();

                Map<String, OperationDictionaryEntry> renames = getDictionaryFromNetwork(true).blockingGet();

                // A rename is matched to a base entry by the rename's operation kind, not by its
                // key in the renames map. A rename whose kind has no base entry is skipped.
                for (Map.Entry<String, OperationDictionaryEntry> entry : renames.entrySet())
                {
                    OperationDictionaryEntry base = result.get(entry.getValue().getOperationKind());
                    OperationDictionaryEntry rename = entry.getValue();

                    if (base == null || rename == null) continue;

                    base.applyRename(rename);
                }

                // The dictionary is saved only after the renames are applied, so the cache already
                // holds the renamed names.
                api.local.saveOperationsDictionary(result);
                orig.onSuccess(result);
            });
        }

        /**
         * Same freshness rule as dictionary(), checked against the bet-types timestamp and saved
         * with saveOperationBetTypes.
         */
        Single<Map<String, OperationBetType>> betTypes()
        {
            return Single.create(orig -> {
                Map<String, OperationBetType> cached = api.local.operationsBetTypes();
                if (cached != null && api.local.operationBetTypesTimestamp() + EXPIRATION_PERIOD >= api.local.currentTimeMillis())
                {
                    orig.onSuccess(cached);
                    return;
                }

                final Map<String, OperationBetType> result = getBetTypes().blockingGet();

                api.local.saveOperationBetTypes(result);
                orig.onSuccess(result);
            });
        }
    }

    /**
     * Both delegates go through getOrCreateDictionaryHandle, so a handle collected since the last
     * call is rebuilt with a new Retrofit service.
     */
    private Single<Map<String, OperationDictionaryEntry>> dictionary()
    {
        return getOrCreateDictionaryHandle().dictionary();
    }

    private Single<Map<String, OperationBetType>> betTypes()
    {
        return getOrCreateDictionaryHandle().betTypes();
    }

    /**
     * Fetches session info from the auth module with a blocking call when none is stored locally
     * or when forceUpdateBalance is true; otherwise it reads the saldo of the stored session.
     */
    private double getInitialBalance(final boolean forceUpdateBalance)
    {
        return (api.local.sessionInfo == null ||  forceUpdateBalance) ?
                api.auth().sessionInfo(null).blockingGet().getSaldo() :
                api.local.sessionInfo.getSaldo();
    }

    /**
     * Starts with a new state and uses the stored balance when one exists.
     */
    public Flowable<HistoryOperationBundle> operations()
    {
        return operations(false);
    }

    public Flowable<HistoryOperationBundle> operations(final HistoryOperationState initialState)
    {
        return operations(initialState, false);
    }

    /**
     * A null initial state makes the supplier in the full overload build a new state.
     */
    public Flowable<HistoryOperationBundle> operations(final boolean forceUpdateInitialBalance)
    {
        return operations(null, forceUpdateInitialBalance);
    }

    /**
     * Each subscription runs the supplier once, then calls the generator once per step. The state
     * object is mutated in place across steps, so the same instance collects every page.
     */
    public Flowable<HistoryOperationBundle> operations(final HistoryOperationState initialState, final boolean forceUpdateInitialBalance)
    {
        return Flowable.generate(
                //initial state supplier
                new Callable<HistoryOperationState>()
                {
                    @Override
                    public HistoryOperationState call() throws Exception
                    {
                        // With no given state, the supplier blocks to load the dictionary, the bet
                        // types and the starting balance. A failure there fails the Flowable
                        // before any page is requested.
                        return (initialState == null) ?
                                new HistoryOperationState(dictionary().blockingGet(), betTypes().blockingGet(), getInitialBalance(forceUpdateInitialBalance)) :
                                initialState;
                    }
                },
                //generator
                new BiConsumer<HistoryOperationState, Emitter<HistoryOperationBundle>>()
                {
                    @Override
                    public void accept(HistoryOperationState stateStarted, Emitter<HistoryOperationBundle> fgen) throws Exception
                    {
                        final HistoryResponse response;
                        // With no last operation in the state, the page comes from lastOperations;
                        // after that, prevOperations is sent the state's last raw operation.
                        HistoryResponse.RawOperation lastOperation = stateStarted.lastOperation();
                        try
                        {
                            response = (lastOperation == null) ?
                                    lastOperations().blockingGet() :
                                    prevOperations(lastOperation).blockingGet();
                        }
                        catch (Exception e)
                        {
                            // An error from either blocking call ends the stream through the
                            // emitter and stops this step.
                            fgen.onError(e);
                            return;
                        }

                        if (response.getErrorCode() == 0)
                        {
                            // A null or empty page adds nothing and emits nothing, but isCompleted
                            // is still checked below.
                            if (response.getOperations() != null && !response.getOperations().isEmpty())
                            {
                                appendOperations(
                                        stateStarted.getRawOperations(), response.getOperations(),
                                        stateStarted.getUnfilteredMergedOperations(), stateStarted.getUnfilteredUnmergedOperations(),
                                        stateStarted.getDictionary(), stateStarted.getBetTypes()
                                );

                                final int operationsSize = stateStarted.getRawOperations().size();

                                // Emits only when the raw list is longer than the size recorded at
                                // the last step, for example 45 against 0 after a first full page.
                                // The new size is recorded whether or not anything is emitted.
                                if (operationsSize > stateStarted.getLastOperationsSize())
                                {
                                    // The merged view drops bet operations whose stake is zero;
                                    // the unmerged list is passed on unfiltered, exactly as the
                                    // state holds it.
                                    List<Operation> mergedOperations = prepareOperations(stateStarted.getUnfilteredMergedOperations().values());
                                    List<Operation> notmergedOperations = stateStarted.getUnfilteredUnmergedOperations();

                                    // Both lists are stamped from the same starting balance, each
                                    // in its own iteration order. Each bundle carries the whole
                                    // accumulated lists and the state, not only the newest page.
                                    stampBalance(mergedOperations, stateStarted.getInitialBalance());
                                    stampBalance(notmergedOperations, stateStarted.getInitialBalance());

                                    fgen.onNext(new HistoryOperationBundle(mergedOperations, notmergedOperations, stateStarted) );
                                }
                                stateStarted.setLastOperationsSize(operationsSize);
                            }

                            if (response.isCompleted())
                            {
                                // onComplete can follow an onNext in the same step, since
                                // Flowable.generate allows one of each per call.
                                fgen.onComplete();
                            }
                        }
                        else
                        {
                            // A non-zero error code fails the stream, with the response wrapped in
                            // the exception.
                            fgen.onError(new BaseJsAgentResponseException(response));
                        }
                    }
                }
        );
    }

    private Single<HistoryResponse> lastOperations()
    {
        // The body carries the sign module, the client id and the password, plus the fsid passed
        // through GeneralUtils.requireNonNull with a NoAuthorizationInfoException. A null anchor
        // marks this as the request for the latest page.
        return Single.<HistoryResponse>create(orig -> {
            UrlWithPath url = requireUrl("clientsapi", "session/client/lastOperations");
            service.operations(url.getFullUrl(),
                            api.deviceInfoModule.locale_ISO2(),
                            new HistoryRequestBody(
                                    api.signModule, api.local.sessionInfoOrFail().getClientId(), GeneralUtils.requireNonNull(api.local.sessionInfoOrFail().getFsid(), new NoAuthorizationInfoException()),
                                    api.local.passwordOrFail(), null, api.deviceInfoModule, OPERATIONS_CHUNK_SIZE
                            )
                    )
                    .subscribe(new UrlExhaustingSingleEmitter<>(this::lastOperations, orig, url));
        }).delaySubscription(getDelayUntilAuthorized());
    }

    private Single<HistoryResponse> prevOperations(final HistoryResponse.RawOperation lastOperation)
    {
        // Same request as lastOperations, but the body carries lastOperation as the anchor and the
        // endpoint is prevOperations; the retry supplier keeps that same anchor.
        return Single.<HistoryResponse>create(orig -> {
            UrlWithPath url = requireUrl("clientsapi", "session/client/prevOperations");
            service.operations(url.getFullUrl(),
                            api.deviceInfoModule.locale_ISO2(),
                            new HistoryRequestBody(
                                    api.signModule, api.local.sessionInfoOrFail().getClientId(), GeneralUtils.requireNonNull(api.local.sessionInfoOrFail().getFsid(), new NoAuthorizationInfoException()),
                                    api.local.passwordOrFail(), lastOperation, api.deviceInfoModule, OPERATIONS_CHUNK_SIZE
                            )
                    )
                    .subscribe(new UrlExhaustingSingleEmitter<>(() -> prevOperations(lastOperation), orig, url));
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Appends a page to the raw list and turns each new raw operation into Operation objects. Each
     * raw operation adds exactly one entry to the unmerged list. In the merged map it either adds
     * an entry, replaces one, or is merged into one, keyed by marker and bet type.
     */
    private static void appendOperations(
            List<HistoryResponse.RawOperation> operations, List<HistoryResponse.RawOperation> operationsAppendix,
            Map<OperationKey, Operation> unfilteredMergedOperations, List<Operation> unfilteredUnmergedOperations,
            Map<String, OperationDictionaryEntry> dictionaryEntries,
            Map<String, OperationBetType> betTypes
    )
    {
        if (operationsAppendix == null || operationsAppendix.isEmpty()) return;

        // Both branches equal the old size, so the loop below visits only the operations just
        // appended.
        int fromIndex = (operations.isEmpty()) ? 0 : operations.size();
        operations.addAll(operationsAppendix);

        for (int index = fromIndex; index < operations.size(); index++)
        {
            HistoryResponse.RawOperation op = operations.get(index);

            final String opId = op.getOperationId();
            String opName;
            Operation.OperationType opType = null;
            Operation.BetType betType = null;
            OperationDictionaryEntry entry = dictionaryEntries.get(opId);
            OperationBetType betTypeEntry = betTypes.get(opId);

            // When the dictionary has no entry for the id, the name is the id itself formatted as
            // text.
            if (entry == null)
            {
                opName = String.format("%s", opId);
            }
            else
            {
                opName = entry.getName();
            }

            // Operation type and bet type stay null unless the bet-type map lists this operation
            // id.
            if (betTypeEntry != null)
            {
                opType = betTypeEntry.getOperationType(opId);
                betType = betTypeEntry.getBetType();
            }

            // The key pairs the marker with the bet-type entry, so two operations share a merged
            // slot only if both their markers and their bet-type entries match.
            final OperationKey key = new OperationKey(op.getMarker(), betTypeEntry);

            // The unmerged entry comes from its own Operation.create call, separate from the call
            // that fills the merged map.
            unfilteredUnmergedOperations.add(Operation.create(
                    opName, op, opType, betType
            ));

            // An operation without a type overwrites whatever the merged map already holds under
            // its key.
            if (opType == null)
            {
                unfilteredMergedOperations.put(key, Operation.create(opName, op, opType, betType));
            }
            else
            {
                final Operation item = unfilteredMergedOperations.get(key);
                // Merges only when an entry already exists and the key's bet type lists this
                // operation id; otherwise the new operation replaces the entry under that key.
                final boolean isMergeableOperation = (key.getType() != null) && (key.getType().getAllOperations().contains(op.getOperationId()));

                if (item == null || !isMergeableOperation)
                {
                    unfilteredMergedOperations.put(key, Operation.create(opName, op, opType, betType));
                }
                else
                {
                    item.merge(opName, op, opType, betType);
                }
            }
        }
    }

    /**
     * Returns the operations in iteration order, skipping ordinary and superexpress bets whose
     * stake is exactly 0.0.
     */
    private static List<Operation> prepareOperations(final Collection<Operation> operations)
    {
        final List<Operation> result = new ArrayList<>();

        for (Operation operation : operations)
        {
            final boolean isBetOperation = (operation.isOrdinaryBet() || operation.isSuperexpressBet());
            if (isBetOperation && operation.getStake() == 0.0) continue;
            result.add(operation);
        }

        return result;
    }

    /**
     * Each operation is stamped with the balance before its own total is subtracted. For example,
     * with a start of 100 and totals of 30 then -20, the first is stamped 100 and the second 70,
     * leaving 90.
     */
    private static void stampBalance(final List<Operation> operations, double balance)
    {
        for (Operation op : operations)
        {
            Operation.stampBalance(op, balance);
            balance -= op.getTotalSum();
        }
    }
}
