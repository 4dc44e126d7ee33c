package com.dradadex.sdk;

import android.app.Application;

import com.dradadex.sdk.exc.DradadexInitializationException;
import com.dradadex.sdk.exc.InvalidConfigurationException;

/**
 * Single entry point of the SDK; all calls go to the shared DradadexCore.
 */
public class Dradadex {
    private static final Dradadex instance = new Dradadex();
    private final DradadexCore core;

    private Dradadex() {
        this.core = DradadexCore.getInstance();
    }

    public static Dradadex getInstance() {
        return instance;
    }

    /**
     * Start application tracking by Dradadex SDK
     *
     * @param appKey API key to identify your application
     * @return Current Session Id
     * @throws DradadexInitializationException is thrown if the SDK is not initialized properly
     */

    public String start(String appKey) throws DradadexInitializationException {
        // Repeated starts are no-ops and return the existing session id; a second appKey is
        // ignored.
        if (isStarted()) {
            return getSessionId();
        }
        core.init(appKey);
        return getSessionId();
    }

    /**
     * Start application tracking by Dradadex SDK
     *
     * @param appKey  API key to identify your application
     * @param baseUrl set custom API Url for communicating with Dradadex servers
     * @return Current Session Id
     * @throws DradadexInitializationException is thrown if the SDK is not initialized properly
     */

    public String start(String appKey, String baseUrl) throws DradadexInitializationException {
        // The base URL is stored before start, so it also overwrites config when already started,
        // though the init is skipped.
        SdkConfig.setConfig(ConfigurationKey.SERVER_BASE_URL, baseUrl);
        return start(appKey);
    }

    public String start(String appKey, String baseUrl, String userId) throws DradadexInitializationException {
        // The user id is set before start so the first data sent already carries it.
        setUserId(userId);
        return start(appKey, baseUrl);
    }

    /**
     * Verify if the background data gathering started
     *
     * @return true if tracking started, false if tracking is stopped
     */


    public boolean isStarted() {
        return core.isInitialized();
    }

    /**
     * Pause background data gathering
     */

    public void pause() {
        // Pause and resume check the running state first, so repeated calls change nothing.
        if (!isRunning()) {
            return;
        }
        core.stopTracking();
    }

    /**
     * Verify if background data gathering running
     *
     * @return true if tracking started, false if tracking is stopped
     */

    public boolean isRunning() {
        return core.isRunning();
    }

    /**
     * Resume background data gathering
     */

    public void resume() {
        if (isRunning()) {
            return;
        }
        core.startTracking();
    }

    /**
     * Force sending device data
     *
     * @return True if force processed started, false otherwise
     */


    public boolean forceSendFingerprint() {
        // Before start no collection is requested and false is returned.
        if (!isStarted()) {
            return false;
        }
        core.requestCollection(CollectionType.FINGERPRINT);
        return true;
    }

    /**
     * Force sending tracking session data
     *
     * @return True if force processed started, false otherwise
     */


    public boolean forceSendTracking() {
        if (!isStarted()) {
            return false;
        }
        core.requestCollection(CollectionType.TRACKING);
        return true;
    }

    /**
     * Set custom application context
     *
     * @param application custom application context
     */

    public void setApplicationContext(Application application) {
        // Registers the lifecycle tracker the same way ApplicationWrapper does; calling both
        // registers it twice.
        DradadexCore.setContext(
                application
                        .getApplicationContext());
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
    }

    /**
     * Gets the current Session Id
     *
     * @return Current Session Id
     */

    public String getSessionId() {
        return SdkConfig.getSessionId();
    }


    /**
     * Gets the current SDK version
     *
     * @return SDK version
     */

    public String getSdkVersion() {
        return "4.8.1";
    }

    /**
     * Get user ID value set by setUserId
     *
     * @return Current user ID
     */

    public String getUserId() {
        return SdkConfig.getUserId();
    }

    /**
     * Set user ID
     * Note: this method can be called before start
     */

    public void setUserId(String userId) {
        SdkConfig.setUserId(userId);
    }

    /**
     * Get SDK configuration property
     *
     * @param key ConfigurationKey property
     * @return value of property
     */

    public String getProperty(ConfigurationKey key) {
        return SdkConfig.getConfig(key);
    }

    /**
     * Sets SDK configuration property
     *
     * @param key   ConfigurationKey property
     * @param value value of property
     * @throws InvalidConfigurationException If wrong property type set
     */

    public void setProperty(ConfigurationKey key, String value) throws InvalidConfigurationException {
        SdkConfig.setConfig(key, value);
    }

    /**
     * Return the latest encrypted alerts value
     *
     * @return Latest Alert value
     */


    public String getLatestEncryptedAlerts() {
        return core.getTid();
    }

    /**
     * Return calculated application ID by Dradadex SDK
     *
     * @return Application ID
     * @throws RuntimeException if SDK not started
     */


    public String getApplicationId() {
        // Null app id means init has not filled the config yet.
        if (SdkConfig.getAppId() == null) {
            throw new RuntimeException("Dradadex SDK not started!");
        }
        return SdkConfig.getAppId();
    }

    /**
     * Return team name
     *
     * @return Registered team name
     * @throws RuntimeException if SDK not started
     */


    public String getTeam() {
        if (SdkConfig.getTeam() == null) {
            throw new RuntimeException("Dradadex SDK not started!");
        }
        return SdkConfig.getTeam();
    }

    /**
     * Return calculated device ID by Dradadex SDK
     *
     * @return Device ID
     */


    public String getDeviceId() {
        return DeviceIdentifiers.getDeviceId(DradadexCore.getInstance().getContext());
    }

    /**
     * Set custom field value
     *
     * @param key   Key
     * @param value Value
     */


    public void setExtraField(String key, String value) {
        ExtraInfoStore.getInstance().put(key, value);
    }

    /**
     * Set listener to receive alerts when sending client data for tracking
     *
     * @param listener A listener for receiving alerts
     */

    public void subscribe(DradadexAlertsListener listener) {
        core.setAlertsListener(listener);
    }

    /**
     * Requests a captcha from Dradadex server
     *
     * @param listener Captcha Listener
     */

    public void getCaptcha(DradadexCaptchaListener listener) {
        // The network call runs on a background thread; the listener is always called back on the
        // main thread.
        core.postToBackground(() -> requestCaptcha(listener));
    }

    /**
     * Verify captcha challenge display to user with Dradadex server
     *
     * @param captchaId captcha id received with the captcha from Dradadex
     * @param answer    received from the user answer
     * @param listener  Listener to get verification result from Dradadex
     */

    public void verifyCaptcha(String captchaId, String answer, DradadexCaptchaVerificationListener listener) {
        core.postToBackground(() -> verifyCaptchaRemote(captchaId, answer, listener));
    }

    /**
     * Disable data gathering for one of sensor categories
     *
     * @param dataType Category to disable
     */


    public void disableDataGathering(Type dataType) {
        SdkConfig.addIgnoredType(dataType);
    }


    public void enableFeature(Feature feature) {
        // Features are read only during init, so adding one after start would have no effect and
        // throws instead.
        if (core.isInitialized()) {
            throw new RuntimeException("You should enable features before starting SDK");
        }
        SdkConfig.getCategories().add(feature);
    }

    public enum Feature {
        GATHER_INSTALLED_APPS
    }

    public enum Type {
        BATTERY,
        OS,
        TOUCH_EVENT,
        NETWORK,
        MOTION,
        DRADADEX_INFO,
        DEVICE,
        DISPLAY_INFO,
        BLUETOOTH,
        DRADADEX_INNER,
        CPU,
        DEVICE_SETTINGS,
        INSTALLED_APPS,
        SIGNALS,
    }

    private void requestCaptcha(DradadexCaptchaListener listener) {
        try {
            // Any exception, including network errors, goes to onError rather than propagating.
            ApiClient.CaptchaChallenge challenge = ApiClient.fetchCaptcha();
            core.postToMain(() -> deliverCaptchaSuccess(listener, challenge));
        } catch (Exception e) {
            core.postToMain(() -> deliverCaptchaError(listener, e));
        }
    }

    private static void deliverCaptchaSuccess(DradadexCaptchaListener listener, ApiClient.CaptchaChallenge challenge) {
        listener.onSuccess(challenge.captchaId, challenge.picture);
    }

    private static void deliverCaptchaError(DradadexCaptchaListener listener, Exception e) {
        listener.onError(e);
    }

    private void verifyCaptchaRemote(String captchaId, String answer, DradadexCaptchaVerificationListener listener) {
        try {
            String alert = ApiClient.verifyCaptcha(captchaId, answer);
            core.postToMain(() -> deliverVerificationSuccess(listener, alert));
        } catch (Exception e) {
            core.postToMain(() -> deliverVerificationError(listener, e));
        }
    }

    private static void deliverVerificationSuccess(DradadexCaptchaVerificationListener listener, String alert) {
        listener.onSuccess(alert);
    }

    private static void deliverVerificationError(DradadexCaptchaVerificationListener listener, Exception e) {
        listener.onError(e);
    }
}
