package com.meldalor.sdk;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.meldalor.core.FonLogger;
import com.meldalor.core.config.Config;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.core.http.DefaultHttpClientWrapper;
import com.meldalor.core.http.HttpClientWrapper;
import com.meldalor.core.http.UnsafeHttpClientWrapper;
import com.meldalor.core.util.GeneralUtils;
import com.meldalor.network.load_balancer.LoadBalanceEndpoints;
import com.meldalor.network.load_balancer.LoadBalanceLogger;
import com.meldalor.network.load_balancer.LoadBalancer;
import com.meldalor.network.load_balancer.LoadBalancerConfig;
import com.meldalor.sdk.config.ConfigWrapper;
import com.meldalor.sdk.config.fetcher.AbstractFetcher;
import com.meldalor.sdk.config.fetcher.DirectConfigFetcher;
import com.meldalor.sdk.config.source.AbstractConfigSource;
import com.meldalor.sdk.util.EncryptionUtils;
import com.meldalor.sdk.util.NtpWrapper;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class FonProvider implements LifecycleObserver {

    private static final String ERR_CONFIG_EMPTY      = "Config is empty";
    private static final String ERR_NOT_PREPARED      = "You must call sync() prior to requesting any data";

    /**
     * A {@link FonLogger} implementation that logs nothing
     */
    public static class DummyLogger implements FonLogger {
        @Override public void log(String msg) {}
        @Override public void log(String tag, String msg) {}
        @Override public void logException(Throwable throwable) {}
        @Override public void logException(String tag, Throwable throwable) {}
    }

    /**
     * A {@link DeviceInfoModule} implementation that returns null for everything except
     * {@link DeviceInfoModule#sysId()} (0) and {@link DeviceInfoModule#pushToken()} (an empty token)
     */
    public static class DummyDeviceInfo implements DeviceInfoModule {
        @Override public int sysId() { return 0; }
        @Override public String requestPlatform() { return null; }
        @Override public String locale_ISO2() { return null; }
        @Override public String locale_ISO3() { return null; }
        @Override public Double latitude() { return null; }
        @Override public Double longitude() { return null; }
        @Override public String ipAddress() { return null; }
        @Override public String deviceId() { return null; }
        @Override public String deviceModel() { return null; }
        @Override public String appVersionName() { return null; }
        @Override public Integer appVersionCode() { return null; }
        @Override public Integer sdkVersion() { return null; }
        @Override public String osVersion() { return null; }
        @Override public Maybe<String> pushToken() { return Maybe.just(""); }
        @Override public Boolean isRooted() { return null; }
        @Override public Boolean hasInternetConnection() { return null; }
        @Override public String deviceManufacturer() { return null; }
        @Override public String carrier() { return null; }
    }

    /**
     * A {@link SignModule} implementation that uses SHA-512 for the signature
     */
    public static class SignSHA512 implements SignModule {
        @Override
        public String transformKey(String securityKey) {
            try {
                return EncryptionUtils.sha512(securityKey.toCharArray());
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("Could not compute hash", e);
            }
        }
    }

    /**
     * A {@link SignModule} implementation that uses the supplied key as the signature
     */
    public static class SignIdentity implements SignModule {
        @Override
        public String transformKey(String securityKey) {
            return securityKey;
        }
    }

    /**
     * A {@link FonLogger} implementation whose untagged calls use a default tag
     */
    public static class DefaultLogger implements FonLogger {
        private static String TAG_DEFAULT = "MeldalorSDK";

        @Override public void log(String msg) { log(TAG_DEFAULT, msg); }
        @Override public void logException(Throwable throwable) { logException(TAG_DEFAULT, throwable); }
        @Override public void log(String tag, String msg) {}
        @Override public void logException(String tag, Throwable throwable) {}
    }

    private static class UpdateMethod {
        final int                     method;
        final String[]                endpoints;
        final String                  fileName;
        final byte[]                  key;
        final AbstractConfigSource[]  sources;

        UpdateMethod(String[] endpoints, String fileName, byte[] key) {
            this.method = 1;
            this.endpoints = endpoints;
            this.fileName = fileName;
            this.key = key;
            this.sources = null;
        }

        UpdateMethod(String fileName, byte[] key, AbstractConfigSource ... sources) {
            this.method = 2;
            this.endpoints = null;
            this.fileName = fileName;
            this.key = key;
            this.sources = sources;
        }
    }

    public static class Builder {
        private Context                                context;
        private String                                 userAgent;
        private DeviceInfoModule                       deviceInfoModule;
        private AuthModule                             authModule;
        private FonLogger                              logger;
        private HttpLoggingInterceptor.Level           httpLoggingLevel;
        private SignModule                             signModule;
        private IllegalApiHandleRetrievalCallback      illegalApiHandleRetrievalCallback;
        private Config                                 oldConfig;
        private boolean                                allowUnsafeRequests = false;
        private FallbackEndpointsModule                fallbackEndpointsModule;
        private SessionInfoModule                      sessionInfoModule;
        private CredentialsModule                      credentialsModule;
        private LifecycleOwner                         applicationLifecycle;
        private boolean                                loadBalancerRequiresLogging;
        private ISessionExpiredCallback                sessionExpiredCallback;
        private OkHttpClient.Builder                   okHttpClientBuilder;

        /**
         * Android application context
         * @param context Android application context
         * @return self
         */
        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * User-Agent for HTTP requests
         * @param userAgent User-Agent for HTTP requests
         * @return self
         */
        public Builder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        /**
         * A previously acquired configuration. Its request timeout is used for the HTTP client
         * and it is handed to the config sources when fetching.
         * @param oldConfig A previously acquired configuration
         * @return self
         */
        public Builder withConfig(Config oldConfig) {
            this.oldConfig = oldConfig;
            return this;
        }

        public Builder deviceInfo(DeviceInfoModule deviceInfoModule) {
            this.deviceInfoModule = deviceInfoModule;
            return this;
        }

        public Builder auth(AuthModule authModule) {
            this.authModule = authModule;
            return this;
        }

        /**
         * You may supply a logger implementation for logging your operations.
         * No particular log level or format is enforced
         * @param logger Your logging facility
         * @return self
         */
        public Builder logger(FonLogger logger) {
            this.logger = logger;
            return this;
        }

        /**
         * The logging level for the underlying HTTP client
         * @param httpLoggingLevel The logging level for the underlying HTTP client
         * @return self
         */
        public Builder httpLoggingLevel(HttpLoggingInterceptor.Level httpLoggingLevel) {
            this.httpLoggingLevel = httpLoggingLevel;
            return this;
        }

        /**
         * Implementation for the signature of the requests sent to the backoffice
         * @see SignModule
         * @param signModule Implementation for the signature of the requests sent to the backoffice
         * @return self
         */
        public Builder signer(SignModule signModule) {
            this.signModule = signModule;
            return this;
        }

        /**
         * Callback invoked when {@link FonProvider#local()}, {@link FonProvider#configWrapper()} or
         * {@link FonProvider#loadBalancer()} is accessed before the provider has been prepared and
         * no default configuration is available.
         *
         * @see IllegalApiHandleRetrievalCallback
         * @param illegalApiHandleRetrievalCallback A callback to be invoked upon misuse of the SDK API
         * @return self
         */
        public Builder illegalApiHandleRetrievalCallback(IllegalApiHandleRetrievalCallback illegalApiHandleRetrievalCallback) {
            this.illegalApiHandleRetrievalCallback = illegalApiHandleRetrievalCallback;
            return this;
        }

        /**
         * Fallback endpoints handed to the config wrapper when it is prepared.
         *
         * @see FallbackEndpointsModule
         * @param fallbackEndpointsModule Fallback endpoints
         * @return self
         */
        public Builder fallbackEndpoints(FallbackEndpointsModule fallbackEndpointsModule) {
            this.fallbackEndpointsModule = fallbackEndpointsModule;
            return this;
        }

        /**
         * Sets up the client through UnsafeHttpClientWrapper: a cookie manager and the platform's
         * default certificate and host name checks
         * @param allowUnsafeRequests Sets up the client through UnsafeHttpClientWrapper
         * @return self
         */
        public Builder allowUnsafeRequests(boolean allowUnsafeRequests) {
            this.allowUnsafeRequests = allowUnsafeRequests;
            return this;
        }

        /**
         * Module for session information. If none is given, an internal one backed by
         * {@link FonProvider#local()} is used.
         * @see SessionInfoModule
         * @param sessionInfoModule Module for session information
         * @return self
         */
        public Builder sessionInfoModule(SessionInfoModule sessionInfoModule) {
            this.sessionInfoModule = sessionInfoModule;
            return this;
        }

        /**
         * Implementation for user credentials storage. If none is given, an internal one backed by
         * {@link FonProvider#local()} is used.
         * @param credentialsModule Implementation for user credentials storage
         * @return self
         */
        public Builder credentialsModule(CredentialsModule credentialsModule) {
            this.credentialsModule = credentialsModule;
            return this;
        }

        /**
         * Adds an observer to the application lifecycle. NTP time is synchronized, if expired,
         * whenever the application is started.
         * @param applicationLifecycle Application lifecycle owner
         * @return self
         */
        public Builder applicationLifecycle(LifecycleOwner applicationLifecycle) {
            this.applicationLifecycle = applicationLifecycle;
            return this;
        }

        /**
         * Callback for session expiration events
         * @param sessionExpiredCallback Callback indicating session expiration events
         * @return self
         */
        public Builder sessionExpiredCallback(ISessionExpiredCallback sessionExpiredCallback) {
            this.sessionExpiredCallback = sessionExpiredCallback;
            return this;
        }

        /**
         * True if the load balancer should log its operations, or false if it should be silent.
         * @param loadBalancerRequiresLogging Whether the load balancer logs its operations
         * @return self
         */
        public Builder loadBalancerRequiresLogging(boolean loadBalancerRequiresLogging) {
            this.loadBalancerRequiresLogging = loadBalancerRequiresLogging;
            return this;
        }

        /**
         * Base builder for the HTTP client. A new one is used if none is given.
         * @param okHttpClientBuilder Base parameters to be applied on calls build
         * @return self
         */
        public Builder okHttpClientBuilder(OkHttpClient.Builder okHttpClientBuilder) {
            this.okHttpClientBuilder = okHttpClientBuilder;
            return this;
        }

        public FonProvider build() {
            if (sessionInfoModule == null) {
                sessionInfoModule = new InternalSessionInfoModule();
            }
            if (credentialsModule == null) {
                credentialsModule = new InternalCredentialsModule();
            }
            FonProvider provider = new FonProvider(
                    GeneralUtils.requireNonNull(context, nullParamErrorMessage(Context.class, "context")),
                    userAgent,
                    GeneralUtils.requireNonNull(deviceInfoModule, nullParamErrorMessage(DeviceInfoModule.class, "deviceInfo")),
                    GeneralUtils.requireNonNull(authModule, nullParamErrorMessage(AuthModule.class, "authModule")),
                    logger != null ? logger : new DummyLogger(),
                    httpLoggingLevel != null ? httpLoggingLevel : HttpLoggingInterceptor.Level.NONE,
                    signModule != null ? signModule : new SignIdentity(),
                    allowUnsafeRequests,
                    oldConfig,
                    fallbackEndpointsModule,
                    illegalApiHandleRetrievalCallback,
                    sessionInfoModule,
                    credentialsModule,
                    applicationLifecycle,
                    sessionExpiredCallback,
                    loadBalancerRequiresLogging,
                    okHttpClientBuilder != null ? okHttpClientBuilder : new OkHttpClient.Builder()
            );
            if (sessionInfoModule instanceof InternalSessionInfoModule) {
                ((InternalSessionInfoModule)sessionInfoModule).setProvider(provider);
            }
            if (credentialsModule instanceof InternalCredentialsModule) {
                ((InternalCredentialsModule)credentialsModule).setProvider(provider);
            }
            return provider;
        }

        private String nullParamErrorMessage(Class clazz, String paramName) {
            return String.format("Non-null %s must be provided with %s::%s()",
                    clazz.getCanonicalName(), Builder.class.getCanonicalName(), paramName);
        }
    }

    final Context                                     context;
    public final FonLogger                            logger;
    public final SignModule                           signModule;
    final SessionInfoModule                           sessionInfoModule;
    final CredentialsModule                           credentialsModule;
    final AuthModule                                  authModule;
    private final DataProxy                           dataProxy;
    final Config                                      oldConfig;
    private final boolean                             loadBalancerRequiresLogging;

    public final DeviceInfoModule                     deviceInfoModule;
    public final OkHttpClient                         okHttpClient;
    final String                                      userAgent;
    final HttpLoggingInterceptor.Level                httpLoggingLevel;
    final boolean                                     allowUnsafeRequests;
    final IllegalApiHandleRetrievalCallback           illegalApiHandleRetrievalCallback;
    final FallbackEndpointsModule                     fallbackEndpointsModule;
    final NtpWrapper                                  ntpWrapper = new NtpWrapper();
    LifecycleOwner                                    applicationLifecycle;
    private UpdateMethod                              updateMethod;
    ConfigWrapper                                     configWrapper;
    public Local                                      local;
    private AuthHandle                                auth;
    private GenericHandle                             generic;
    private Disposable                                syncDisposable;
    ISessionExpiredCallback                           sessionExpiredCallback;
    LoadBalancer                                      loadBalancer;
    private boolean                                   initialized;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        ///
        // FULL SYNC: SERVER TIME
        ///
        syncDisposable = Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                ntpWrapper.syncIfExpired(10, TimeUnit.SECONDS);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        logger.log("NtpTime", "App started. NTP sync'd");
                        syncDisposable = null;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.logException("NtpTime", throwable);
                        syncDisposable = null;
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        if (syncDisposable != null && !syncDisposable.isDisposed()) {
            syncDisposable.dispose();
        }
    }

    public DataProxy getDataProxy() {
        return dataProxy;
    }

    private FonProvider(Context context, String userAgent, DeviceInfoModule deviceInfoModule, AuthModule authModule,
                        FonLogger logger, HttpLoggingInterceptor.Level httpLoggingLevel, SignModule signModule, boolean allowUnsafeRequests,
                        Config oldConfig, FallbackEndpointsModule fallbackEndpointsModule, IllegalApiHandleRetrievalCallback illegalApiHandleRetrievalCallback,
                        SessionInfoModule sessionInfoModule, CredentialsModule credentialsModule, LifecycleOwner applicationLifecycle,
                        ISessionExpiredCallback sessionExpiredCallback, boolean loadBalancerRequiresLogging, OkHttpClient.Builder okHttpClientBuilder) {
        this.context = context;
        this.userAgent = userAgent;
        this.deviceInfoModule = deviceInfoModule;
        this.authModule = authModule;
        this.logger = logger;
        this.httpLoggingLevel = httpLoggingLevel;
        this.signModule = signModule;
        this.allowUnsafeRequests = allowUnsafeRequests;
        this.oldConfig = oldConfig;
        this.fallbackEndpointsModule = fallbackEndpointsModule;
        this.illegalApiHandleRetrievalCallback = illegalApiHandleRetrievalCallback;
        this.sessionInfoModule = sessionInfoModule;
        this.credentialsModule = credentialsModule;
        this.applicationLifecycle = applicationLifecycle;
        this.sessionExpiredCallback = sessionExpiredCallback;
        this.loadBalancerRequiresLogging = loadBalancerRequiresLogging;
        this.okHttpClient = createOkHttpClient(userAgent, logger, httpLoggingLevel, allowUnsafeRequests, oldConfig, okHttpClientBuilder);
        this.dataProxy = new DataProxy();
        if (applicationLifecycle != null) {
            applicationLifecycle.getLifecycle().addObserver(this);
        }
    }

    private OkHttpClient createOkHttpClient(String userAgent, FonLogger logger, HttpLoggingInterceptor.Level httpLoggingLevel,
                                            boolean allowUnsafeRequests, Config config, OkHttpClient.Builder okHttpClientBuilder) {
        HttpClientWrapper wrapper = new DefaultHttpClientWrapper(httpLoggingLevel, userAgent, (config == null ? 0 : config.getRequestTimeout()));
        if (allowUnsafeRequests) {
            return wrapper
                    .wrap(new UnsafeHttpClientWrapper(logger).wrap(okHttpClientBuilder))
                    .build();
        } else {
            return wrapper
                    .wrap(okHttpClientBuilder)
                    .build();
        }
    }

    private void init() {
        if (!initialized) {
            local = new Local(this);
            if (!ntpWrapper.isInSync()) {
                ntpWrapper.sync();
            }
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Prepares the provider with the given config.
     * Fails with an {@link IllegalStateException} if the config is empty.
     *
     * Returns the config that has been applied to the API.
     */
    public Single<Config> prepare(final Config config) {
        return Single.create(new SingleOnSubscribe<Config>() {
            @Override
            public void subscribe(SingleEmitter<Config> e) throws Exception {
                init();
                updateMethod = null;
                configWrapper = completePreparing(ConfigWrapper.wrap(context, logger, config));
                e.onSuccess(configWrapper.getConfig());
            }
        });
    }

    /**
     * Prepares the provider with a config read from the encrypted raw source using the given key.
     *
     * Returns the config that has been applied to the API.
     */
    public Single<Config> prepare(final String encryptedRawConfig, final byte[] key) {
        return Single.create(new SingleOnSubscribe<Config>() {
            @Override
            public void subscribe(SingleEmitter<Config> e) throws Exception {
                init();
                updateMethod = null;
                configWrapper = completePreparing(ConfigWrapper.retrieveConfigFromEncryptedSource(encryptedRawConfig, key));
                e.onSuccess(configWrapper.getConfig());
            }
        });
    }

    /**
     * Fetches the config from each of the given endpoints in turn. Failures of single endpoints
     * are only logged.
     *
     * Returns the fetched config once applied, or completes empty if no valid config was found.
     */
    public Maybe<Config> prepare(final String[] mirrorEndpoints, final String filename, final byte[] key) {
        return Maybe.create(new MaybeOnSubscribe<Config>() {
            @Override
            public void subscribe(MaybeEmitter<Config> e) throws Exception {
                init();
                updateMethod = new UpdateMethod(mirrorEndpoints, filename, key);
                ConfigWrapper tmpWrapper = null;
                for (String mirror : mirrorEndpoints) {
                    try {
                        tmpWrapper = new DirectConfigFetcher(logger, mirror, null).fetch(filename, key);
                    } catch (Exception ex) {
                        logger.logException(ex);
                        continue;
                    }
                    if (tmpWrapper != null && tmpWrapper.getConfig() != null) {
                        break;
                    }
                }
                if (tmpWrapper != null && tmpWrapper.getConfig() != null) {
                    configWrapper = completePreparing(ConfigWrapper.wrap(context, logger, tmpWrapper.getConfig()));
                } else {
                    e.onComplete();
                    return;
                }
                e.onSuccess(configWrapper.getConfig());
            }
        });
    }

    /**
     * Fetch data from the sources, in order. Every fetcher of every source is tried until one
     * delivers a config; the remaining ones are then skipped. Failures of single fetchers are only logged.
     * If no fetcher delivers a config, this completes without emitting.
     *
     * @param filename filename on the endpoints
     * @param key decryption key for the encrypted config blob
     * @param sources Any source for the configuration, in order of decreasing priority
     */
    public Maybe<Config> prepare(final String filename, final byte[] key, final AbstractConfigSource ... sources) {
        return Maybe.create(new MaybeOnSubscribe<Config>() {
            @Override
            public void subscribe(MaybeEmitter<Config> e) throws Exception {
                init();
                updateMethod = new UpdateMethod(filename, key, sources);
                ConfigWrapper tmpWrapper = null;
                boolean fetchedConfig = false;
                configFetchLoop: for (AbstractConfigSource source : sources) {
                    for (AbstractFetcher fetcher : source.createFetchers(context, oldConfig, logger, ntpWrapper)) {
                        logger.log("Fetching from " + source + " source");
                        try {
                            tmpWrapper = fetcher.fetch(filename, key);
                        } catch (Exception ex) {
                            logger.logException(ex);
                            continue;
                        }
                        if (tmpWrapper != null && tmpWrapper.getConfig() != null) {
                            fetchedConfig = true;
                            break configFetchLoop;
                        }
                    }
                }
                if (fetchedConfig) {
                    configWrapper = completePreparing(ConfigWrapper.wrap(context, logger, tmpWrapper.getConfig()));
                    e.onSuccess(configWrapper.getConfig());
                    return;
                }
                e.onComplete();
            }
        });
    }

    // Initializes the config wrapper and sets up the load balancer for its endpoints
    private ConfigWrapper completePreparing(ConfigWrapper configWrapper) {
        if (configWrapper == null
                || configWrapper.getConfig() == null) {
            throw new IllegalStateException(ERR_CONFIG_EMPTY);
        }
        configWrapper.init(logger, ntpWrapper, fallbackEndpointsModule);
        LoadBalanceEndpoints loadBalanceEndpoints = new LoadBalanceEndpoints(configWrapper.getConfig().getEndpoints());
        loadBalancer = new LoadBalancer(
                new LoadBalancerConfig.Builder()
                        .setUpdatePolicy(LoadBalancerConfig.UpdatePolicy.ENABLED(
                                loadBalanceEndpoints,
                                httpClient().newBuilder()
                                        .connectTimeout(10, TimeUnit.SECONDS)
                                        .readTimeout(10, TimeUnit.SECONDS)
                                        .writeTimeout(10, TimeUnit.SECONDS)
                                        .build()))
                        .setLogger(new LoadBalanceLogger(logger, loadBalancerRequiresLogging))
                        .setSharedPreferences(context.getSharedPreferences("load_balance", Context.MODE_PRIVATE))
                        .setEndpoints(loadBalanceEndpoints)
                        .build()
        );
        if (applicationLifecycle != null
                && applicationLifecycle.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            loadBalancer.startUpdating();
        }
        return configWrapper;
    }

    public Maybe<Config> replayPrepare() {
        if (configWrapper == null) {
            throw new IllegalStateException(ERR_NOT_PREPARED);
        }
        if (updateMethod == null) {
            return Maybe.just(configWrapper.getConfig());
        }
        switch (updateMethod.method) {
            case 1: return prepare(updateMethod.endpoints, updateMethod.fileName, updateMethod.key);
            case 2: return prepare(updateMethod.fileName, updateMethod.key, updateMethod.sources);
        }
        return Maybe.just(configWrapper.getConfig());
    }

    public ConfigWrapper configWrapper() {
        checkIfPrepared();
        return configWrapper;
    }

    private void checkIfPrepared() {
        if (configWrapper == null) {
            ConfigWrapper defaultConfig = ConfigWrapper.getDefault(context, logger);
            if (defaultConfig == null) {
                if (illegalApiHandleRetrievalCallback != null) {
                    illegalApiHandleRetrievalCallback.onIllegalRetrieval(new IllegalStateException(ERR_NOT_PREPARED));
                } else {
                    GeneralUtils.requireNonNull(configWrapper, new IllegalStateException(ERR_NOT_PREPARED));
                }
            } else {
                prepare(defaultConfig.getConfig()).subscribeOn(Schedulers.io()).blockingGet();
            }
        }
    }

    public AuthHandle auth() {
        if (auth == null) {
            auth = new AuthHandle(this);
        }
        return auth;
    }

    public GenericHandle generic() {
        if (generic == null) {
            generic = new GenericHandle(this);
        }
        return generic;
    }

    public Local local() {
        checkIfPrepared();
        return local;
    }

    OkHttpClient httpClient() {
        return okHttpClient;
    }

    public LoadBalancer loadBalancer() {
        checkIfPrepared();
        return loadBalancer;
    }

    private static class InternalSessionInfoModule implements SessionInfoModule {
        private FonProvider api;

        void setProvider(FonProvider api) {
            this.api = api;
        }

        @Override
        public SessionInfo sessionInfo() {
            return api.local().internalSessionInfo();
        }
    }

    private static class InternalCredentialsModule implements CredentialsModule {
        private FonProvider api;

        void setProvider(FonProvider api) {
            this.api = api;
        }

        @Override
        public Credentials credentials() {
            return new Credentials() {
                @Override
                public long clientId() {
                    return api.local().internalClientId();
                }

                @Override
                public String password() {
                    return api.local().internalPassword();
                }
            };
        }

        @Override
        public void saveCredentials(Credentials credentials) {
            api.local().internalSaveCredentials(credentials.clientId(), credentials.password());
        }
    }

}
