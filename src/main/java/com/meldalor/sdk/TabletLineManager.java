/*
 * Polls a line feed on a timer and merges each response into a LineDataMerger, exposing merged
 * events, per-event handlers, an invalidation stream and an update notificator to callers. The
 * Builder picks a polling interval by line type and can attach a Lifecycle, whose ON_START starts
 * polling and ON_STOP stops it. Each poll zips a lazily fetched and then cached TablesCreator,
 * built from a catalog, with a line request carrying the merger's current version. The result, or
 * a logged failure, is merged on the configured scheduler. The merger calls back through a
 * TablesDataProxy into this manager for table lookups, which read the cached TablesCreator.
 */
package com.meldalor.sdk;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.meldalor.core.Resource;
import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.line.model.LineType;
import com.meldalor.sdk.tablet.catalog.CatalogFetcher;
import com.meldalor.sdk.tablet.catalog.dto.Catalog;
import com.meldalor.sdk.tablet.line.dto.MainQuotes;
import com.meldalor.sdk.tablet.line.dto.TabletLineDataBundle;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;
import com.meldalor.sdk.tablet.line.response.JsLineResponse;
import com.meldalor.sdk.tablet.line.util.DataPack;
import com.meldalor.sdk.tablet.line.util.EventHandler;
import com.meldalor.sdk.tablet.line.util.LineDataMerger;
import com.meldalor.sdk.tablet.line.util.UpdateNotificator;
import com.meldalor.sdk.tablet.table.TablesCreator;
import com.meldalor.sdk.tablet.table.TablesDataProxy;
import com.meldalor.sdk.tablet.table.internal.TransformedTable;
import com.meldalor.sdk.util.Constants;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Obtain an instance of this class via a {@link TabletLineManager.Builder builder}.
 */
public class TabletLineManager implements LifecycleObserver {

    private final LineFullHandle handle;
    private final LineType lineType;
    private final Set<Integer> receiveOnlyEvents;
    private final Scheduler scheduler;
    private final LineDataMerger merger;
    private final UpdateNotificator updateNotificator;

    private final long catalogCacheForMillis;
    private final long updateIntervalMillis;
    /**
     * Subscription of the polling loop, set by startUpdating and disposed by stopUpdating.
     */
    private Disposable updateDisposable;
    /**
     * Holds the catalog fetch Single from when tablesCreator() builds it until its doFinally runs
     * on success, error or dispose.
     */
    private Single<TablesCreator> tableCreatorObservableInProgress;

    // cache
    private TablesCreator tablesCreator;

    /**
     * Emits Constants.OBJECT after each successful response whose hasFullDataSet() is true; a
     * PublishRelay keeps no value, so only subscribers present at that moment receive it.
     */
    private PublishRelay<Object> lineInvalidate = PublishRelay.create();

    /**
     * With a null lifecycle no polling loop starts, and data arrives only through explicit
     * updateNow calls.
     */
    private TabletLineManager(
            Set<Integer> receiveOnlyEvents,
            LineType lineType,
            LineFullHandle handle,
            Lifecycle lifecycle,
            Scheduler scheduler,
            long updateIntervalMillis,
            long catalogCacheForMillis) {

        this.receiveOnlyEvents = receiveOnlyEvents;
        this.lineType = lineType;
        this.handle = handle;
        this.scheduler = scheduler;
        // The proxy lets the merger reach this manager's private table helpers and the
        // receive-only event set.
        merger = new LineDataMerger(lineType, new TablesDataProxy() {
            @Override
            public Set<Integer> receiveOnlyEvents() {
                return TabletLineManager.this.receiveOnlyEvents;
            }

            @Override
            public boolean isMainQuote(int factorId) {
                return TabletLineManager.this.isMainQuote(factorId);
            }

            @Override
            public int getTableNumByFactorId(int factorId) {
                return TabletLineManager.this.getTableNumByFactorId(factorId);
            }

            @Override
            public Single<MainQuotes> createMainQuotes(EventHandler eventHandler) {
                return TabletLineManager.this.createMainQuotes(eventHandler);
            }

            @Override
            public Single<Set<TransformedTable>> createTables(EventHandler eventHandler) {
                return TabletLineManager.this.createTables(eventHandler);
            }
        });
        updateNotificator = new UpdateNotificator(merger);
        this.updateIntervalMillis = updateIntervalMillis;
        this.catalogCacheForMillis = catalogCacheForMillis;
        // Registration comes after every field is assigned because, if the owner is already
        // started, addObserver delivers ON_START at once and startUpdating then reads
        // updateIntervalMillis and scheduler.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void startUpdating() {
        // Zero initial delay makes the first poll run immediately, then one every
        // updateIntervalMillis on the scheduler. flatMapCompletable subscribes to each tick's
        // updateNow without waiting for the previous one, so a slow request can overlap the next
        // tick. Request errors become failure Resources in requestNext and do not end the loop.
        updateDisposable = Flowable
                .interval(
                        0, // delay
                        updateIntervalMillis,
                        TimeUnit.MILLISECONDS,
                        scheduler)
                .flatMapCompletable(new Function<Long, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Long ignored) throws Exception {
                        return TabletLineManager.this.updateNow(false);
                    }
                })
                .subscribe();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void stopUpdating() {
        // Guards against a stop with no prior start, or a repeated stop.
        if (updateDisposable != null && !updateDisposable.isDisposed()) {
            updateDisposable.dispose();
        }
    }

    /**
     * Performs one poll when the returned Completable is subscribed. Because the zip inside
     * requestNext signals onSubscribe before subscribing its sources, reloadManually runs before
     * the deferred request reads merger.getVersion().
     */
    public Completable updateNow(boolean ignoreVersion) {
        return requestNext()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (ignoreVersion) {
                            merger.reloadManually();
                        }
                    }
                })
                .observeOn(scheduler)
                .doOnSuccess(new Consumer<Resource<DataPack>>() {
                    @Override
                    public void accept(Resource<DataPack> dataPackResource) throws Exception {
                        // Failures are merged as well, while only a non-null DataPack leads to
                        // invalidation and notification; a failure Resource from requestNext
                        // carries null data.
                        merger.merge(dataPackResource);

                        DataPack dataPack = dataPackResource.getData();
                        if (dataPack != null) {
                            // The invalidation signal goes out before notifyOnDataUpdate, so
                            // subscribers see it first.
                            if (dataPack.getLineResponse().hasFullDataSet()) {
                                lineInvalidate.accept(Constants.OBJECT);
                            }
                            updateNotificator.notifyOnDataUpdate(dataPack);
                        }
                    }
                })
                .ignoreElement();
    }

    public EventHandler getEventHandlerByEventId(Integer eventId) {
        return merger.getEventHandlers().get(eventId);
    }

    /**
     * Checks recently removed event handlers first and falls back to recently removed announcement
     * handlers only when that lookup gives null.
     */
    public EventHandler getRecentlyRemovedEventHandlerByEventId(Integer eventId) {

        EventHandler eventHandler = merger.getRecentlyRemovedEventHandlers().get(eventId);

        return eventHandler != null
                ? eventHandler
                : merger.getRecentlyRemovedAnnouncementEventHandlers().get(eventId);
    }

    public JsCustomFactor getCustomFactor(Integer eventId, Integer factorId) {
        return merger.getCustomFactor(eventId, factorId);
    }

    public Set<Integer> getBlockedFactorIds(Integer eventId) {
        return merger.getBlockedFactorIds(eventId);
    }

    public Observable<TabletLineDataBundle> getEvents() {
        return merger.getEvents();
    }

    public Observable<Object> getLineInvalidate() {
        return lineInvalidate;
    }

    public UpdateNotificator getUpdateNotificator() {
        return updateNotificator;
    }

    /**
     * Returns the cached creator if present, else the pending fetch Single, else builds a new
     * fetch. The assignment only records the Single; nothing is fetched and the cache stays empty
     * until a subscriber runs it to success.
     */
    private Single<TablesCreator> tablesCreator() {
        if (tablesCreator != null) {
            return Single.just(tablesCreator);
        } else if (tableCreatorObservableInProgress != null) {
            return tableCreatorObservableInProgress;
        }
        final CatalogFetcher catalogFetcher = new CatalogFetcher(
                handle.api.context,
                handle.api.logger,
                catalogCacheForMillis);
        // Time and language are read when this method is called, not when the returned Single is
        // subscribed; the same ISO3 language goes to both the fetch and TablesCreator.
        final long localTime = handle.api.local.currentTimeMillis();
        final String langIso3 = handle.api.deviceInfoModule.locale_ISO3();
        return tableCreatorObservableInProgress = catalogFetcher.fetch(
                handle.catalog(),
                localTime,
                langIso3)
                .map(new Function<Catalog, TablesCreator>() {
                    @Override
                    public TablesCreator apply(Catalog catalog) throws Exception {
                        return new TablesCreator(catalog, langIso3);
                    }
                })
                .doOnSuccess(new Consumer<TablesCreator>() {
                    @Override
                    public void accept(TablesCreator tablesCreator) throws Exception {
                        TabletLineManager.this.tablesCreator = tablesCreator;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Clearing the pending Single here lets a failed or disposed fetch be
                        // retried on the next call, while success leaves tablesCreator set so the
                        // first branch is taken from then on.
                        tableCreatorObservableInProgress = null;
                    }
                });
    }

    /**
     * Precondition: a catalog fetch has already succeeded, since tablesCreator is dereferenced
     * directly.
     */
    private boolean isMainQuote(int factorId) {
        return tablesCreator.isMainQuote(factorId);
    }

    private int getTableNumByFactorId(int factorId) {
        return tablesCreator.getTableNumByFactorId(factorId);
    }

    /**
     * Waits for the catalog if it is not loaded yet, then lets the merger build the quotes from
     * it.
     */
    private Single<MainQuotes> createMainQuotes(final EventHandler eventHandler) {
        return tablesCreator()
                .map(new Function<TablesCreator, MainQuotes>() {
                    @Override
                    public MainQuotes apply(TablesCreator tablesCreator) throws Exception {
                        return merger.createMainQuotes(tablesCreator, eventHandler);
                    }
                });
    }

    /**
     * Same pattern as createMainQuotes: load or reuse the catalog, then let the merger build the
     * tables.
     */
    private Single<Set<TransformedTable>> createTables(final EventHandler eventHandler) {
        return tablesCreator()
                .map(new Function<TablesCreator, Set<TransformedTable>>() {
                    @Override
                    public Set<TransformedTable> apply(TablesCreator tablesCreator) throws Exception {
                        return merger.createTables(tablesCreator, eventHandler);
                    }
                });
    }

    /**
     * Both sources must succeed for a success Resource. defer makes handle.line run at
     * subscription, so each poll reads the merger's version afresh instead of reusing the value
     * from when the chain was built. Any error from either source is logged and mapped to a
     * failure Resource with null data.
     */
    private Single<Resource<DataPack>> requestNext() {

        return Single
                .zip(
                        tablesCreator(),
                        Single.defer(new Callable<SingleSource<JsLineResponse>>() {
                            @Override
                            public SingleSource<JsLineResponse> call() throws Exception {
                                return handle.line(lineType, merger.getVersion());
                            }
                        }),
                        new BiFunction<TablesCreator,
                                JsLineResponse,
                                Resource<DataPack>>() {
                            @Override
                            public Resource<DataPack> apply(
                                    TablesCreator creator,
                                    JsLineResponse response) throws Exception {
                                return Resource.success(new DataPack(creator, response));
                            }
                        })
                .onErrorReturn(new Function<Throwable, Resource<DataPack>>() {
                    @Override
                    public Resource<DataPack> apply(Throwable throwable) throws Exception {
                        handle.api.logger.logException(throwable);
                        return Resource.failure(null, throwable);
                    }
                });
    }

    public static class Builder {

        /**
         * Default intervals chosen in build(): 6000 ms for LIVE, 20000 ms for UPCOMING, and 10000
         * ms for any other line type.
         */
        private static final long UPDATE_INTERVAL_MILLIS_LIVE = 6000;
        private static final long UPDATE_INTERVAL_MILLIS_LINE = 20000;
        private static final long UPDATE_INTERVAL_MILLIS_DEFAULT = 10000;

        private Set<Integer> receiveOnlyEvents;
        private LineType lineType;
        private LineFullHandle handle;
        private Lifecycle lifecycle;
        private Scheduler scheduler;
        /**
         * Null means no explicit interval was given, so build() falls back to the line-type
         * default.
         */
        private Long updateIntervalMillis = null;
        /**
         * Default cache lifetime of 24 hours, which is 86,400,000 ms.
         */
        private long catalogCacheForMillis = TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS);

        public Builder() {
        }

        public Builder receiveOnlyEvents(Set<Integer> receiveOnlyEvents) {
            this.receiveOnlyEvents = receiveOnlyEvents;
            return this;
        }

        public Builder lineType(LineType lineType) {
            this.lineType = lineType;
            return this;
        }

        public Builder handle(LineFullHandle handle) {
            this.handle = handle;
            return this;
        }

        public Builder lifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public Builder scheduler(Scheduler scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        /**
         * Zero and negative values are rejected; for example updateInterval(3, TimeUnit.SECONDS)
         * stores 3000.
         */
        public Builder updateInterval(long value, TimeUnit timeUnit) {
            if (value <= 0) {
                throw new IllegalArgumentException("A positive value expected but was " + value);
            }
            this.updateIntervalMillis = timeUnit.toMillis(value);
            return this;
        }

        /**
         * Unlike updateInterval, zero is accepted here.
         */
        public Builder catalogCacheFor(long value, TimeUnit timeUnit) {
            if (value < 0) {
                throw new IllegalArgumentException("A non-negative value expected but was " + value);
            }
            this.catalogCacheForMillis = timeUnit.toMillis(value);
            return this;
        }

        /**
         * For lineType this gives "Non-null com.meldalor.sdk.line.model.LineType must be provided
         * with com.meldalor.sdk.TabletLineManager.Builder::lineType()".
         */
        private String nullParamErrorMessage(Class paramType, String builderMethodName) {
            return "Non-null "
                    + paramType.getCanonicalName()
                    + " must be provided with "
                    + Builder.class.getCanonicalName() + "::" + builderMethodName + "()";
        }

        /**
         * An explicit interval without a lifecycle is rejected because only ON_START starts
         * polling. The default interval comes from lineType and an explicit updateInterval
         * overrides it, so LIVE with no override gives 6000 ms. The scheduler falls back to
         * Schedulers.single(), while receiveOnlyEvents and lifecycle may stay null.
         */
        public TabletLineManager build() {

            if (lifecycle == null && this.updateIntervalMillis != null) {
                throw new IllegalArgumentException("updateInterval has no effect without lifecycle");
            }

            final long updateIntervalMillis;
            if (lineType.equals(LineType.LIVE)) {
                updateIntervalMillis = UPDATE_INTERVAL_MILLIS_LIVE;
            } else if (lineType.equals(LineType.UPCOMING)) {
                updateIntervalMillis = UPDATE_INTERVAL_MILLIS_LINE;
            } else {
                updateIntervalMillis = UPDATE_INTERVAL_MILLIS_DEFAULT;
            }

            return new TabletLineManager(
                    receiveOnlyEvents,
                    GeneralUtils.requireNonNull(lineType, nullParamErrorMessage(LineType.class, "lineType")),
                    GeneralUtils.requireNonNull(handle, nullParamErrorMessage(LineFullHandle.class, "handle")),
                    lifecycle,
                    scheduler != null ? scheduler : Schedulers.single(),
                    this.updateIntervalMillis != null
                            ? this.updateIntervalMillis
                            : updateIntervalMillis,
                    catalogCacheForMillis);
        }
    }
}
