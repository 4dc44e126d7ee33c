/*
 * Keeps one merged set of disciplines, tournaments and events for a day, a range of days or the
 * most recent results, and refreshes it once or on a repeating timer. Each refresh builds one
 * request per day not yet fetched, plus a recent request where the range is open, reading through
 * the optional Cache first. It merges the responses into the shared ResolvedResultsResponse and
 * runs the optional event and tournament queries on the merged data. The three relays then emit
 * the results. Options copies the current settings and applies them back through applyOptions,
 * which restarts updating or only re-runs filters, depending on what changed.
 */
package com.meldalor.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.results.model.ExtendedResultEvent;
import com.meldalor.sdk.results.model.ExtendedResultTournament;
import com.meldalor.sdk.results.model.ResultDiscipline;
import com.meldalor.sdk.results.response.ResultsResponse;
import com.meldalor.sdk.results.util.ResolvedResultsResponse;
import com.meldalor.sdk.results.util.ResultEventsQuery;
import com.meldalor.sdk.results.util.ResultTournamentsQuery;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Manages periodic updates of results (which are received from {@link ResultsHandle}),
 * notifies {@linkplain #getDisciplinesObservable() Observable&lt;Collection&lt;ResultDiscipline&gt;&gt;},
 * {@linkplain #getTournamentsObservable() Observable&lt;Collection&lt;ExtendedResultTournament&gt;&gt;} and
 * {@linkplain #getEventsObservable() Observable&lt;Collection&lt;ExtendedResultEvent&gt;&gt;} observers.
 */
public class ResultsManager {
    /**
     * Receives errors from update runs and from filter re-runs after they are logged through the
     * provider's logger; both paths deliver on the foreground scheduler.
     */
    public interface ErrorHandler {
        void onFailure(Throwable error);
    }

    /**
     * Optional store for per-day responses, checked before the network for dated requests.
     */
    public interface Cache {
        /**
         * An empty Maybe counts as a cache miss, and the network request is used instead.
         */
        @NonNull
        Maybe<ResultsResponse> loadResultsByDate(long lineDateMillis);

        /**
         * Called only for network responses whose error code is 0; the returned Completable is
         * subscribed into the manager's disposables.
         */
        @NonNull
        Completable saveResultsByDate(long lineDateMillis, @NonNull ResultsResponse response);
    }

    /**
     * One-shot builder: it starts from a copy of the manager's current settings, and the setters
     * change only this copy until apply() hands it back.
     */
    public static class Options {
        @NonNull
        private final ResultsManager manager;
        /**
         * Cleared by apply(), after which every setter throws via checkIfValid.
         */
        private boolean valid = true;

        @Nullable
        Long dateFrom;
        @Nullable
        Long dateTo;
        @Nullable
        ResultEventsQuery eventsQuery;
        @Nullable
        ResultTournamentsQuery tournamentsQuery;
        boolean singleShot;
        long updatePeriod;
        @NonNull
        TimeUnit updateTimeUnit;

        /**
         * Snapshots the manager fields so that an unchanged setting compares equal in applyOptions
         * and does not trigger a restart.
         */
        Options(@NonNull ResultsManager manager) {
            this.manager = manager;
            this.dateFrom = manager.dateFrom;
            this.dateTo = manager.dateTo;
            this.eventsQuery = manager.eventsQuery;
            this.tournamentsQuery = manager.tournamentsQuery;
            this.singleShot = manager.singleShot;
            this.updatePeriod = manager.updatePeriod;
            this.updateTimeUnit = manager.updateTimeUnit;
        }

        public Options eventsQuery(@NonNull ResultEventsQuery query) {
            this.checkIfValid();

            this.eventsQuery = query;
            return this;
        }

        public Options tournamentsQuery(@NonNull ResultTournamentsQuery query) {
            this.checkIfValid();

            this.tournamentsQuery = query;
            return this;
        }

        public Options clearEventsQuery() {
            this.checkIfValid();

            this.eventsQuery = null;
            return this;
        }

        public Options clearTournamentsQuery() {
            this.checkIfValid();

            this.tournamentsQuery = null;
            return this;
        }

        /**
         * Both ends null means only the recent endpoint is queried.
         */
        public Options dateRecent() {
            return this.dateRangeInternal(null, null);
        }

        /**
         * Both ends normalize to the same noon, so exactly one day is requested.
         */
        public Options date(long date) {
            return this.dateRangeInternal(date, date);
        }

        /**
         * The open right end fetches each day from `from` up to but excluding today, plus the
         * recent results.
         */
        public Options dateFrom(long from) {
            return this.dateRangeInternal(from, null);
        }

        public Options dateRange(long from, long to) {
            return this.dateRangeInternal(from, to);
        }

        /**
         * Validates the pair and stores both ends normalized to noon of their local day, so day
         * keys match the ones recorded in update. For example, from=5 and to=3 throws, and so does
         * (null, 10).
         */
        private Options dateRangeInternal(@Nullable Long from, @Nullable Long to) {
            this.checkIfValid();

            if (from != null && to != null && from > to)
                throw new IllegalArgumentException("The range is reversed: " + from + " > " + to);

            if (from == null && to != null)
                throw new IllegalArgumentException("The left end must NOT be undefined when the right end is defined");

            // Null passes through adjustDate unchanged, which keeps the open ends open.
            this.dateFrom = adjustDate(from);
            this.dateTo = adjustDate(to);

            return this;
        }

        public Options singleShot(boolean singleShot) {
            this.checkIfValid();

            this.singleShot = singleShot;
            return this;
        }

        /**
         * The period is ignored while singleShot is true, but changing it still counts as an
         * interval change in applyOptions.
         */
        public Options updateInterval(long period, @NonNull TimeUnit timeUnit) {
            this.checkIfValid();

            this.updatePeriod = period;
            this.updateTimeUnit = timeUnit;
            return this;
        }

        /**
         * Applies all the options specified in this instance to {@link #manager Manager}.
         *
         * <br><br><table border="1" cellspacing="0" cellpadding="3"><tr><td>
         * <b><i>Caution!</i></b> After you call this method the {@link Options} instance becomes invalid and you must no longer touch it.
         * {@link IllegalStateException IllegalStateExceptions} will be thrown in such a case.
         * </td></tr></table>
         */
        public void apply() {
            this.checkIfValid();
            this.manager.applyOptions(this);
            // Invalidated only after applyOptions returns, so an exception there leaves this
            // instance usable.
            this.valid = false;
        }

        private void checkIfValid() {
            if (!this.valid)
                throw new IllegalStateException("This " + Options.class.getSimpleName()
                        + " object has been already applied and is no longer valid");
        }
    }

    @NonNull
    private final ResultsHandle resultsHandle;
    @NonNull
    private final FonProvider provider;
    @NonNull
    private final Scheduler networkScheduler;
    @NonNull
    private final Scheduler computationScheduler;
    @NonNull
    private final Scheduler foregroundScheduler;
    @NonNull
    private final CompositeDisposable disposables;
    /**
     * Maps each noon-normalized line date to the timestamp of the last response for it; today's
     * entry is passed to resultsRecent. Synchronized because it is written in the collect step and
     * read when requests are composed, which can happen on different threads.
     */
    @NonNull
    private final Map<Long, Long> lastUpdateTimestamps;
    /**
     * Noon-normalized days already merged; composeResultsObservables skips them, so past days are
     * fetched once until the date filter changes.
     */
    @NonNull
    private final Set<Long> retrievedResultTimestamps;
    @Nullable
    private ErrorHandler errorHandler;
    @Nullable
    private Cache cache;
    @NonNull
    private final PublishRelay<Collection<ResultDiscipline>> disciplinesRelay = PublishRelay.create();
    @NonNull
    private final PublishRelay<Collection<ExtendedResultTournament>> tournamentsRelay = PublishRelay.create();
    @NonNull
    private final PublishRelay<Collection<ExtendedResultEvent>> eventsRelay = PublishRelay.create();
    @Nullable
    private Disposable updateDisposable;
    @Nullable
    private Disposable eventsFilterDisposable;
    @Nullable
    private Disposable tournamentsFilterDisposable;
    /**
     * Reused across updates: each collect clears its previous merge result and merges the new
     * responses into the same instance. The getters read it directly.
     */
    @Nullable
    private ResolvedResultsResponse mergedResponse;
    @Nullable
    private Long dateFrom;
    @Nullable
    private Long dateTo;
    @Nullable
    private ResultEventsQuery eventsQuery;
    @Nullable
    private ResultTournamentsQuery tournamentsQuery;
    private boolean singleShot;
    /**
     * Default refresh every 20 seconds when not single-shot.
     */
    private long updatePeriod = 20;
    @NonNull
    private TimeUnit updateTimeUnit = TimeUnit.SECONDS;
    /**
     * True between startUpdating and stopUpdating; the filter methods return empty while it is
     * false, so nothing reaches the relays.
     */
    private boolean started;

    public ResultsManager(@NonNull FonProvider provider) {
        // Network requests run on a dedicated fixed pool of 7 threads; merging and filtering use
        // the computation scheduler; results are observed on the Android main thread.
        this(
                provider,
                Schedulers.from(Executors.newFixedThreadPool(7)),
                Schedulers.computation(),
                AndroidSchedulers.mainThread()
        );
    }

    public ResultsManager(
            @NonNull FonProvider provider,
            @NonNull Scheduler networkScheduler,
            @NonNull Scheduler computationScheduler,
            @NonNull Scheduler foregroundScheduler
    ) {
        this.provider = provider;
        this.resultsHandle = new ResultsHandle(provider);
        this.networkScheduler = networkScheduler;
        this.computationScheduler = computationScheduler;
        this.foregroundScheduler = foregroundScheduler;
        this.disposables = new CompositeDisposable();
        this.lastUpdateTimestamps = Collections.synchronizedMap(new HashMap<Long, Long>());
        this.retrievedResultTimestamps = Collections.synchronizedSet(new HashSet<Long>());
    }

    public void setErrorHandler(@Nullable ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void setCache(@Nullable Cache cache) {
        this.cache = cache;
    }

    @NonNull
    public Observable<Collection<ResultDiscipline>> getDisciplinesObservable() {
        return this.disciplinesRelay;
    }

    @NonNull
    public Observable<Collection<ExtendedResultTournament>> getTournamentsObservable() {
        return this.tournamentsRelay;
    }

    @NonNull
    public Observable<Collection<ExtendedResultEvent>> getEventsObservable() {
        return this.eventsRelay;
    }

    /**
     * Returns an empty list before the first update, after invalidate() and after a date filter
     * change, because mergedResponse is null in those cases.
     */
    @NonNull
    public Collection<ResultDiscipline> getDisciplines() {
        return this.mergedResponse == null ? Collections.emptyList() : this.mergedResponse.getDisciplines();
    }

    @NonNull
    public Collection<ExtendedResultTournament> getTournaments() {
        return this.mergedResponse == null ? Collections.emptyList() : this.mergedResponse.getTournaments();
    }

    @NonNull
    public Collection<ExtendedResultEvent> getEvents() {
        return this.mergedResponse == null ? Collections.emptyList() : this.mergedResponse.getEvents();
    }

    /**
     * Returns null both for an unknown id and when there is no merged data yet.
     */
    @Nullable
    public ResultDiscipline getDisciplineById(long id) {
        return this.mergedResponse == null ? null : this.mergedResponse.getDisciplineById(id);
    }

    @Nullable
    public ExtendedResultTournament getTournamentById(long id) {
        return this.mergedResponse == null ? null : this.mergedResponse.getTournamentById(id);
    }

    @Nullable
    public ExtendedResultEvent getEventById(long id) {
        return this.mergedResponse == null ? null : this.mergedResponse.getEventById(id);
    }

    /**
     * Each call returns a fresh builder; changes take effect only when apply() is called.
     */
    public Options options() {
        return new Options(this);
    }

    /**
     * Decides between a full restart and a filter-only refresh. Dates are compared by value, but
     * queries are compared by reference, so passing a new but equal query object still re-runs
     * that filter.
     */
    void applyOptions(@NonNull Options options) {
        boolean dateFilterChanged = !GeneralUtils.equals(this.dateFrom, options.dateFrom)
                || !GeneralUtils.equals(this.dateTo, options.dateTo);
        boolean updateIntervalChanged = this.updatePeriod != options.updatePeriod
                || this.updateTimeUnit != options.updateTimeUnit
                || this.singleShot != options.singleShot;
        boolean eventsFilterChanged = this.eventsQuery != options.eventsQuery;
        boolean tournamentsFilterChanged = this.tournamentsQuery != options.tournamentsQuery;

        this.dateFrom = options.dateFrom;
        this.dateTo = options.dateTo;
        this.eventsQuery = options.eventsQuery;
        this.tournamentsQuery = options.tournamentsQuery;
        this.singleShot = options.singleShot;
        this.updatePeriod = options.updatePeriod;
        this.updateTimeUnit = options.updateTimeUnit;

        // A date or timing change stops everything; a new date range also drops merged data and
        // the day bookkeeping so that every day is fetched again. Updating resumes only if it was
        // running before.
        if (dateFilterChanged || updateIntervalChanged) {
            boolean updating = this.started;
            this.stopUpdating();
            if (dateFilterChanged) {
                this.mergedResponse = null;
                this.lastUpdateTimestamps.clear();
                this.retrievedResultTimestamps.clear();
            }
            if (updating)
                this.startUpdating();
        } else {
            // Only a query changed: the existing merged data is filtered again and pushed through
            // the same observers. If updating is stopped or nothing is merged yet, the filter
            // completes empty and nothing is emitted.
            if (eventsFilterChanged) {
                this.eventsFilterObservable(this.mergedResponse)
                        .subscribeOn(this.computationScheduler)
                        .observeOn(this.foregroundScheduler)
                        .subscribe(this.eventsObserver)
                ;
            }

            if (tournamentsFilterChanged) {
                this.tournamentsFilterObservable(this.mergedResponse)
                        .subscribeOn(this.computationScheduler)
                        .observeOn(this.foregroundScheduler)
                        .subscribe(this.tournamentsObserver)
                ;
            }
        }
    }

    /**
     * In single-shot mode one update is started from the calling thread. Otherwise a timer ticks
     * on the network scheduler, and startWith makes the first update run immediately rather than
     * after one period.
     */
    public void startUpdating() {
        if (this.singleShot) {
            this.update(this.composeResultsObservables());
        } else {
            this.disposables.add(
                    Flowable.interval(this.updatePeriod, this.updateTimeUnit)
                            .startWith(1L)
                            .map(new Function<Long, Long>() {
                                @Override
                                public Long apply(Long tick) throws Exception {
                                    // Each tick recomputes the request list, so days fetched by an
                                    // earlier tick are skipped, and update cancels any run that is
                                    // still in flight.
                                    update(composeResultsObservables());

                                    return tick;
                                }
                            })
                            .subscribeOn(this.networkScheduler)
                            .subscribe()
            );
        }

        this.started = true;
    }

    /**
     * started is cleared first so that late filter calls return empty. Clearing disposables also
     * cancels the timer and any pending cache saves.
     */
    public void stopUpdating() {
        this.started = false;
        this.disposeUpdating();
        this.disposeEventsFiltering();
        this.disposeTournamentsFiltering();
        this.disposables.clear();
    }

    /**
     * Only the merged data is dropped; the recorded days and timestamps stay, so past days already
     * fetched are not requested again by the next update.
     */
    public void invalidate() {
        this.mergedResponse = null;
    }

    /**
     * Runs one refresh: merges all responses, records their days, filters the merged result, feeds
     * the relays, and reports errors.
     */
    private void update(@NonNull List<Maybe<ResultsResponse>> observables) {
        // Cancels the previous run so that two collects never write into mergedResponse at the
        // same time.
        this.disposeUpdating();

        // With nothing to request (for example, a closed range whose days were all fetched), the
        // previous state is kept and nothing is emitted.
        if (observables.isEmpty())
            return;

        if (this.mergedResponse == null)
            this.mergedResponse = new ResolvedResultsResponse();

        // Maybe.merge subscribes to all requests at once and delivers each success as it arrives;
        // an empty Maybe, such as a cache miss with no network result, adds nothing.
        this.updateDisposable = Maybe.merge(observables)
                .observeOn(this.computationScheduler)
                .collect(
                        new Callable<ResolvedResultsResponse>() {
                            @Override
                            public ResolvedResultsResponse call() throws Exception {
                                // Resets the previous merge result on the shared instance at
                                // subscription time, before any response of this run is merged.
                                mergedResponse.clearMergeResult();

                                return mergedResponse;
                            }
                        },
                        new BiConsumer<ResolvedResultsResponse, ResultsResponse>() {
                            @Override
                            public void accept(
                                    ResolvedResultsResponse merged,
                                    ResultsResponse response
                            ) throws Exception {
                                merged.merge(response);

                                long lineDateMillis = response.getLineDateMillis();

                                // Responses with a line date of 0 are merged but not recorded, so
                                // their day is requested again on the next update.
                                if (lineDateMillis != 0) {
                                    retrievedResultTimestamps.add(adjustDate(lineDateMillis));
                                    lastUpdateTimestamps.put(adjustDate(lineDateMillis), response.getTimestampMillis());
                                }
                            }
                        }
                )
                .flatMap(new Function<ResolvedResultsResponse, SingleSource<?>>() {
                    // Runs the three filters on the merged result. Each success feeds its relay
                    // before the observeOn below, so relay subscribers are called on the thread
                    // that produced the filter result, not on the foreground scheduler.
                    @Override
                    public SingleSource<?> apply(@NonNull ResolvedResultsResponse mergeResult) throws Exception {
                        return Maybe.merge(
                                disciplinesFilterObservable(mergeResult)
                                        .doAfterSuccess(disciplinesRelay),
                                tournamentsFilterObservable(mergeResult)
                                        .doAfterSuccess(tournamentsRelay),
                                eventsFilterObservable(mergeResult)
                                        .doAfterSuccess(eventsRelay)
                        ).toList();
                    }
                })
                .observeOn(this.foregroundScheduler)
                .doOnError(new Consumer<Throwable>() {
                    // Any failure in requests, merging or filtering ends this run; the error is
                    // logged and then forwarded to the handler.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        provider.logger.logException(e);

                        if (errorHandler != null)
                            errorHandler.onFailure(e);
                    }
                })
                .subscribe()
        ;
    }

    @NonNull
    private Maybe<ResultsResponse> composeResultObservableByDate(long lineDateMillis) {
        // Network request for one line date; successful responses are written to the cache as a
        // side effect, and the save is tracked in disposables so that stopUpdating cancels it.
        Maybe<ResultsResponse> networkObservable = this.resultsHandle
                .resultsByDate(lineDateMillis)
                .doAfterSuccess(new Consumer<ResultsResponse>() {
                    // The saved key adds 12 hours to the response's line date, while loading uses
                    // the noon-normalized date from the request loop.
                    @Override
                    public void accept(ResultsResponse response) throws Exception {
                        // successful responses are cached under the noon of their line date
                        if (cache != null && response.getErrorCode() == 0)
                            disposables.add(
                                    cache.saveResultsByDate(
                                            response.getLineDateMillis() + TimeUnit.MILLISECONDS.convert(12, TimeUnit.HOURS),
                                            response
                                    ).subscribe()
                            );
                    }
                })
                .toMaybe()
        ;

        // With a cache, its result wins, and the network is queried only when the cache is empty
        // for that date.
        return this.cache == null
                ? networkObservable
                : this.cache.loadResultsByDate(lineDateMillis)
                        .switchIfEmpty(networkObservable);
    }

    /**
     * Builds the request list for the current date settings, skipping days recorded in
     * retrievedResultTimestamps. Each request subscribes on the network scheduler, so requests run
     * in parallel.
     */
    private List<Maybe<ResultsResponse>> composeResultsObservables() {
        // Today's noon, used both as the loop bound and as the key for the last recent-update
        // timestamp (null if none is recorded).
        Long adjustedNow = adjustDate(this.provider.local().currentTimeMillis());
        List<Maybe<ResultsResponse>> observables = new ArrayList<>();

        if (this.dateTo == null) {
            if (this.dateFrom == null) {
                observables.add(
                        this.resultsHandle.resultsRecent(this.lastUpdateTimestamps.get(adjustedNow))
                                .toMaybe()
                                .subscribeOn(this.networkScheduler)
                );
            } else {
                // Past days only: with dateFrom at noon three days ago, days -3, -2 and -1 are
                // requested and today is excluded. Today is covered by the recent request below.
                for (long currentDate = this.dateFrom; currentDate < adjustedNow; currentDate +=
                     TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS)
                ) {
                    if (!this.retrievedResultTimestamps.contains(adjustDate(currentDate)))
                        observables.add(
                                this.composeResultObservableByDate(currentDate)
                                        .subscribeOn(this.networkScheduler)
                        );
                }

                observables.add(
                        this.resultsHandle.resultsRecent(this.lastUpdateTimestamps.get(adjustedNow))
                                .toMaybe()
                                .subscribeOn(this.networkScheduler)
                );
            }
        } else {
            // Options rejects this combination already; the check here guards the field state
            // directly.
            if (this.dateFrom == null)
                throw new IllegalArgumentException(
                        "The left end must NOT be undefined when the right end is defined"
                );

            // Closed range, both ends inclusive: dateFrom equal to dateTo yields exactly one
            // request. Recent results are not requested in this case.
            for (
                    long currentDate = this.dateFrom;
                    currentDate <= this.dateTo;
                    currentDate += TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS)
            ) {
                if (!this.retrievedResultTimestamps.contains(adjustDate(currentDate)))
                    observables.add(
                            this.composeResultObservableByDate(currentDate)
                                    .subscribeOn(this.networkScheduler)
                    );
            }
        }

        return observables;
    }

    @NonNull
    private Maybe<Collection<ResultDiscipline>> disciplinesFilterObservable(
            @Nullable ResolvedResultsResponse mergeResult
    ) {
        // Disciplines are never filtered by a query; while stopped or without data, the filter
        // completes empty so nothing is emitted.
        if (!this.started || mergeResult == null)
            return Maybe.empty();

        return Maybe.just(mergeResult.getDisciplines());
    }

    @NonNull
    private Maybe<Collection<ExtendedResultEvent>> eventsFilterObservable(
            @Nullable ResolvedResultsResponse mergeResult
    ) {
        // Cancels a pending filter subscribed through eventsObserver before a new one is built.
        this.disposeEventsFiltering();

        if (!this.started || mergeResult == null)
            return Maybe.empty();

        // Without a query, all merged events pass through; otherwise the query's result is used,
        // and it may come back empty.
        return this.eventsQuery == null
                ? Maybe.just(mergeResult.getEvents())
                : this.eventsQuery.performOn(mergeResult).toMaybe()
        ;
    }

    @NonNull
    private Maybe<Collection<ExtendedResultTournament>> tournamentsFilterObservable(
            @Nullable ResolvedResultsResponse mergeResult
    ) {
        this.disposeTournamentsFiltering();

        if (!this.started || mergeResult == null)
            return Maybe.empty();

        return this.tournamentsQuery == null
                ? Maybe.just(mergeResult.getTournaments())
                : this.tournamentsQuery.performOn(mergeResult).toMaybe()
        ;
    }

    /**
     * Disposes only a live subscription; the reference is nulled just in that case.
     */
    private void disposeUpdating() {
        if (this.updateDisposable != null && !this.updateDisposable.isDisposed()) {
            this.updateDisposable.dispose();
            this.updateDisposable = null;
        }
    }

    private void disposeEventsFiltering() {
        if (this.eventsFilterDisposable != null && !this.eventsFilterDisposable.isDisposed()) {
            this.eventsFilterDisposable.dispose();
            this.eventsFilterDisposable = null;
        }
    }

    private void disposeTournamentsFiltering() {
        if (this.tournamentsFilterDisposable != null && !this.tournamentsFilterDisposable.isDisposed()) {
            this.tournamentsFilterDisposable.dispose();
            this.tournamentsFilterDisposable = null;
        }
    }

    /**
     * Moves a timestamp to 12:00 of the same day in the default time zone, keeping null as null.
     * For example, 23:45 becomes 12:00 that day, so any time within a day maps to one key.
     */
    @Nullable
    private static Long adjustDate(@Nullable Long lineDateMillis) {
        if (lineDateMillis == null)
            return null;

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(lineDateMillis);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        calendar.set(Calendar.HOUR_OF_DAY, 12); // normalize to noon of the same day

        return calendar.getTimeInMillis();
    }

    /**
     * Receives filter-only re-runs of tournaments from applyOptions and keeps their subscription
     * so that the next filter call or stopUpdating can cancel it.
     */
    @NonNull
    private final MaybeObserver<Collection<ExtendedResultTournament>> tournamentsObserver = new MaybeObserver<Collection<ExtendedResultTournament>>() {
        @Override
        public void onSubscribe(Disposable d) {
            tournamentsFilterDisposable = d;
        }

        @Override
        public void onSuccess(Collection<ExtendedResultTournament> tournaments) {
            tournamentsRelay.accept(tournaments);
        }

        @Override
        public void onError(Throwable e) {
            provider.logger.logException(e);

            if (errorHandler != null)
                errorHandler.onFailure(e);
        }

        // An empty filter result completes here, and the relay stays silent.
        @Override
        public void onComplete() {}
    };

    /**
     * Events counterpart of tournamentsObserver; it stores the subscription in
     * eventsFilterDisposable and feeds eventsRelay.
     */
    @NonNull
    private final MaybeObserver<Collection<ExtendedResultEvent>> eventsObserver = new MaybeObserver<Collection<ExtendedResultEvent>>() {
        @Override
        public void onSubscribe(Disposable d) {
            eventsFilterDisposable = d;
        }

        @Override
        public void onSuccess(Collection<ExtendedResultEvent> events) {
            eventsRelay.accept(events);
        }

        @Override
        public void onError(Throwable e) {
            provider.logger.logException(e);

            if (errorHandler != null)
                errorHandler.onFailure(e);
        }

        @Override
        public void onComplete() {}
    };
}
