/*
 * Singleton coordinator of the SDK. setContext must be called before init, which loads
 * configuration, builds and starts the providers, creates a background HandlerThread and queues a
 * first fingerprint. Collections run on that background looper: gatherData asks every provider in
 * parallel through TaskExecutor, merges the answers into one JSON object, and performCollection
 * hands it to ApiClient as a fingerprint or tracking event. A self-rescheduling tracking runnable,
 * touch-up events and visibility changes trigger tracking, throttled by a minimum interval. Alerts
 * passed to setTid reach the listener on the main thread.
 */
package com.dradadex.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dradadex.sdk.exc.DradadexInitializationException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Core SDK functionality.
 *
 * <p>Core is responsible for the interaction with all data providers, plus it
 * controls the sending of fingerprint and track events.</p>
 */
class DradadexCore {

    private static final DradadexCore INSTANCE = new DradadexCore();
    /**
     * The timeout applies to each future separately and the waits run one after another, so
     * several hung providers add about 2 s each to a collection.
     */
    private static final int THREAD_COLLECTING_MAX_AWAITING_SEC = 2;

    private Map<Dradadex.Type, DataProvider> providers;
    private String tid;

    private DradadexAlertsListener alertsListener;
    private boolean initialized = false;
    private boolean running = false;
    private Context context;
    private Handler mainHandler;
    private Handler backgroundHandler;
    /**
     * Epoch milliseconds of the last collection of each kind. Zero means none has happened yet,
     * which onLifecycleChanged relies on.
     */
    private Long lastFingerprintTime;
    private Long lastTrackingTime;
    private PreferenceStore store;

    /**
     * Held in a single field so that removeCallbacks can match and cancel the exact instance
     * posted earlier. A new lambda per post would never be removed.
     */
    private final Runnable trackingRunnable = this::onTrackingTick;

    public static DradadexCore getInstance() {
        return INSTANCE;
    }

    private DradadexCore() {
        // private so nobody can instantiate it
        lastTrackingTime = lastFingerprintTime = 0L;
    }

    /**
     * Returns null until init has created the store.
     */
    public static PreferenceStore getFingerprintHelper() {
        return INSTANCE.store;
    }

    /**
     * Registers every provider, then removes the ignored types and stops them. Only the remaining
     * ones are started. An ignored type with no registered provider is skipped, for
     * example INSTALLED_APPS when the feature is off.
     */
    private void initProviders() {
        providers = new HashMap<>();
        providers.put(Dradadex.Type.DRADADEX_INNER, new InnerDataCollector(this.context));
        providers.put(Dradadex.Type.DRADADEX_INFO, new AppInfoCollector(this.context));
        providers.put(Dradadex.Type.TOUCH_EVENT, new TouchEventProvider(this.context));
        providers.put(Dradadex.Type.DEVICE, new DeviceInfoProvider(this.context));
        providers.put(Dradadex.Type.DISPLAY_INFO, new DisplayInfoProvider(this.context));
        providers.put(Dradadex.Type.OS, new OsProvider(this.context));
        providers.put(Dradadex.Type.BATTERY, new BatteryProvider(this.context));
        providers.put(Dradadex.Type.NETWORK, new NetworkProvider(this.context));
        providers.put(Dradadex.Type.MOTION, new MotionSensorCollector(this.context));
        providers.put(Dradadex.Type.DEVICE_SETTINGS, new SettingsInfoProvider(this.context));
        providers.put(Dradadex.Type.CPU, new CpuProvider(this.context));
        providers.put(Dradadex.Type.SIGNALS, new ScreenshotCollector(this.context));
        providers.put(Dradadex.Type.BLUETOOTH, new BluetoothProvider(this.context));

        if (SdkConfig.getCategories().contains(Dradadex.Feature.GATHER_INSTALLED_APPS)) {
            providers.put(Dradadex.Type.INSTALLED_APPS, new InstalledAppsProvider(this.context));
        }

        for (Dradadex.Type type : SdkConfig.getIgnoredTypes()) {
            DataProvider provider = providers.remove(type);
            if (provider != null) {
                provider.stop();
            }
        }

        for (DataProvider provider : providers.values()) {
            provider.start();
        }
    }

    /**
     * Initializes the SDK.
     *
     * @param appId The application identifier
     * @throws DradadexInitializationException In case there is a problem with initializing SDK
     */
    public void init(String appId) throws DradadexInitializationException {
        // setContext must have run first; otherwise init fails before loading any configuration.
        if (context == null) {
            throw new DradadexInitializationException();
        }
        // Configuration has to be loaded before initProviders, which reads the categories and
        // ignored types from SdkConfig.
        SdkConfig.initialize(context, appId);
        initProviders();

        if (alertsListener == null) {
            // A no-op default means notifyAlert never calls a null listener.
            alertsListener = DradadexCore::ignoreAlert;
        }
        HandlerThread thread = new HandlerThread("DradadexHandlerThread");
        // Anything thrown on the background thread is routed to the debug logger.
        thread.setUncaughtExceptionHandler(DradadexCore::onUncaughtException);
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());
        initialized = true;
        running = true;
        requestCollection(CollectionType.FINGERPRINT);

        String trackingMaxInterval = SdkConfig.getConfig(ConfigurationKey.TRACKING_MAX_INTERVAL);
        // The first tracking tick comes one maximum interval after init. Each tick then schedules
        // the next one.
        postToBackgroundDelayed(trackingRunnable, SdkUtils.parseSecondsToMillis(trackingMaxInterval));

        // mainHandler and store stay null until these lines run, so postToMain and
        // getFingerprintHelper depend on init having reached this point.
        mainHandler = new Handler(context.getMainLooper());
        store = new PreferenceStore(context);
        DradadexLogger.logInfo("Dradadex started with sessionId=" + SdkConfig.getSessionId());
    }

    public void requestCollection(CollectionType collectionType) {
        postToBackground(() -> performCollection(collectionType));
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Called by the periodic tracking runnable and on touch-up events.
     * Reschedules the next tick and requests tracking when allowed.
     */
    public void onTrackingTick() {
        if (!running) return;
        int trackingMinInterval = SdkUtils.parseSecondsToMillis(
                SdkConfig.getConfig(ConfigurationKey.TRACKING_MIN_INTERVAL)
        );
        Integer frequency = ApiClient.getTrackingLatency();
        if (frequency != null) {
            // The effective minimum is the configured one raised to frequency * 60 and capped at
            // 120000. For example, a 10000 minimum with frequency 500 gives 30000, and frequency
            // 5000 gives 120000.
            trackingMinInterval = Math.min(Math.max(trackingMinInterval, frequency * 60), 2 * 60 * 1000);
        }
        int maxInterval = SdkUtils.parseSecondsToMillis(
                SdkConfig.getConfig(ConfigurationKey.TRACKING_MAX_INTERVAL)
        );

        // Cancelling before reposting keeps a single tick queued, even when touch-up calls arrive
        // between periodic ticks.
        backgroundHandler.removeCallbacks(trackingRunnable);
        postToBackgroundDelayed(trackingRunnable, maxInterval);

        // Rescheduling happens before these checks, so the periodic chain continues while the app
        // is in the background or throttled.
        if (AppVisibilityTracker.getState() == AppVisibilityTracker.AppVisibility.BACKGROUND) return;
        if (System.currentTimeMillis() - lastTrackingTime < trackingMinInterval) return;

        // The stamp is set here and again in performCollection, so touch-ups that arrive before
        // the queued collection runs are already throttled.
        lastTrackingTime = System.currentTimeMillis();
        requestCollection(CollectionType.TRACKING);
    }

    public void stopTracking() {
        // A tick already running returns at its running check, and removeCallbacks drops the
        // queued one.
        running = false;
        backgroundHandler.removeCallbacks(trackingRunnable);
    }

    public void startTracking() {
        running = true;
        int maxInterval = SdkUtils.parseSecondsToMillis(
                SdkConfig.getConfig(ConfigurationKey.TRACKING_MAX_INTERVAL)
        );
        // No pending tick is removed here. If startTracking runs twice, the first tick to run
        // clears the duplicate through its removeCallbacks.
        postToBackgroundDelayed(trackingRunnable, maxInterval);
    }

    private void performCollection(CollectionType type) {
        // When SendGuard is blocked, nothing is gathered or sent and both timestamps stay
        // unchanged.
        if (SendGuard.getInstance().isBlocked()) return;
        JSONObject data = gatherData(type);
        if (type == CollectionType.TRACKING) {
            lastTrackingTime = System.currentTimeMillis();
            ApiClient.sendTrackingEvent(data);
        }
        if (type == CollectionType.FINGERPRINT) {
            lastFingerprintTime = System.currentTimeMillis();
            ApiClient.sendFingerprint(data);
        }
    }

    // LIFECYCLE
    // =========

    public void onActivityStopped(Activity activity) throws Exception {
        // Lifecycle calls made before init are ignored, because providers is only set during init.
        if (isInitialized()) {
            for (DataProvider provider : providers.values()) {
                provider.onActivityStopped(activity);
            }
        }
    }

    public void setTid(String data) {
        this.tid = data;
        // tid is stored at once, but the listener is called later on the main thread through
        // mainHandler.
        postToMain(() -> notifyAlert(data));
    }

    public String getTid() {
        return tid;
    }

    private void notifyAlert(String alert) {
        this.alertsListener.handle(alert);
    }

    public void onActivityPaused(Activity activity) throws Exception {
        if (isInitialized()) {
            for (DataProvider provider : providers.values()) {
                provider.onActivityPaused(activity);
            }
        }
    }

    public void postToMain(Runnable action) {
        mainHandler.post(action);
    }

    private static void onUncaughtException(Thread t, Throwable e) {
        DradadexLogger.logDebugException("UncaughtException", e);
    }

    public static void setContext(Context context) {
        if (INSTANCE.context != null) return;
        INSTANCE.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * synchronized, so concurrent callers gather one at a time.
     */
    private synchronized JSONObject gatherData(CollectionType type) {
        JSONObject collected = new JSONObject();

        try {
            Map<Dradadex.Type, Future<Object>> result = new HashMap<>();

            for (final Map.Entry<Dradadex.Type, DataProvider> entry : providers.entrySet()) {
                // Every provider's task is submitted before any result is awaited, so the
                // providers run concurrently.
                Future<Object> value = TaskExecutor.submit(() -> gatherEntry(entry, type));
                result.put(entry.getKey(), value);
            }

            for (final Map.Entry<Dradadex.Type, Future<Object>> entry : result.entrySet()) {
                Object dataFromProvider;
                try {
                    dataFromProvider = entry.getValue().get(THREAD_COLLECTING_MAX_AWAITING_SEC, TimeUnit.SECONDS);
                    // A null result, from a provider with nothing for this type, a timeout or a
                    // failure only omits that provider's key; the others still contribute.
                    if (dataFromProvider == null) continue;
                } catch (Exception e) {
                    DradadexLogger.logDebugException("Cannot gather data for " + entry.getKey(), e);
                    continue;
                }

                // The key is the lowercased enum name, so BATTERY is stored under "battery".
                String key = entry.getKey().name().toLowerCase();

                // DRADADEX_INNER's own keys are copied to the top level instead of being nested.
                // An exception here, such as a failed cast, ends the loop, and whatever was merged
                // so far is still returned.
                if (key.equals(Dradadex.Type.DRADADEX_INNER.name().toLowerCase())) {
                    JSONObject data = (JSONObject) dataFromProvider;
                    for (Iterator<String> iter = data.keys(); iter.hasNext(); ) {
                        String innerKey = iter.next();
                        collected.put(innerKey, data.get(innerKey));
                    }
                } else {
                    collected.put(key, dataFromProvider);
                }
            }
        } catch (Exception e) {
            DradadexLogger.logException(
                    "Error gather data for " + (type == CollectionType.FINGERPRINT ? "Fingerprint" : "Track"), e
            );
            CounterHolder.getInstance().incrementPrimaryCount();
        }

        return collected;
    }

    private static Object gatherEntry(Map.Entry<Dradadex.Type, DataProvider> entry, CollectionType type) throws Exception {
        return entry.getValue().collect(type);
    }

    public void onActivityStarted(Activity activity) throws Exception {
        if (isInitialized()) {
            for (DataProvider provider : providers.values()) {
                provider.onActivityStarted(activity);
            }
        }
    }

    public void onLifecycleChanged(AppVisibilityTracker.AppVisibility visibility) {
        if (!isInitialized()) return;

        for (DataProvider provider : providers.values()) {
            provider.onLifecycleChanged(visibility);
        }

        if (visibility == AppVisibilityTracker.AppVisibility.FOREGROUND_VISIBLE) {
            String fingerprintInterval = SdkConfig.getConfig(ConfigurationKey.FINGERPRINT_MIN_INTERVAL);
            long minInterval = SdkUtils.parseSecondsToMillis(fingerprintInterval);
            // A fingerprint is resent on return to the foreground only if one was sent before and
            // the interval has passed. With 3600000 ms, a return after two hours resends, and one
            // after thirty minutes does not.
            if (lastFingerprintTime != 0 && System.currentTimeMillis() - lastFingerprintTime > minInterval) {
                requestCollection(CollectionType.FINGERPRINT);
            }
        }
        if (visibility == AppVisibilityTracker.AppVisibility.BACKGROUND) {
            // Going to the background requests tracking directly, without onTrackingTick's
            // throttle or visibility check.
            requestCollection(CollectionType.TRACKING);
        }
    }

    public void setAlertsListener(DradadexAlertsListener listener) {
        alertsListener = listener;
    }

    private static void ignoreAlert(String alert) {
        // leave it blank by intent
    }

    // THREADS
    // =======

    public void postToBackground(Runnable action) {
        // Valid only after init has created backgroundHandler. The same holds for
        // postToBackgroundDelayed.
        backgroundHandler.post(action);
    }

    public void postToBackgroundDelayed(Runnable action, int delayMillis) {
        backgroundHandler.postDelayed(action, delayMillis);
    }
}
