/*
 * Fetches update metadata and downloads the APK with OkHttp, exposed as Rx sources that do nothing
 * until they are subscribed. remoteVersionInfo tries the candidate URIs from getURIs in order and
 * emits the first response that deserializes into version info; otherwise it completes empty.
 * download streams the APK body into the external cache directory, emits percentage progress
 * messages, then emits a completion message and completes. Each request builds a fresh
 * OkHttpClient from the shared builder through a wrapper chosen by allowUnsafeRequests. Instances
 * are made only through Builder, which fills in defaults.
 */
package com.meldalor.updater;

import android.content.Context;

import com.meldalor.core.FonLogger;
import com.meldalor.core.config.Config;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.core.http.DefaultHttpClientWrapper;
import com.meldalor.core.http.UnsafeHttpClientWrapper;
import com.meldalor.core.util.GeneralUtils;
import com.meldalor.core.util.JsonSerializer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class FonUpdater {
    private static final String TAG_UPDATER = "Updater";

    private final Context context;
    private final DeviceInfoModule deviceInfoModule;
    /**
     * Ordered candidate URIs that are merged with the config URLs; may be empty.
     */
    private final List<URI> baseUrls;
    /**
     * When true, the base URIs are tried before the config URLs; otherwise they are tried after
     * them.
     */
    private final boolean baseUrlsBeforeConfig;
    private final FonLogger logger;
    private final String userAgent;
    private final boolean allowUnsafeRequests;
    private final HttpLoggingInterceptor.Level httpLoggingLevel;

    private final OkHttpClient.Builder okHttpClientBuilder;

    private FonUpdater(
            Context context,
            DeviceInfoModule deviceInfoModule,
            List<URI> baseUrls,
            boolean baseUrlsBeforeConfig,
            String userAgent,
            boolean allowUnsafeRequests,
            FonLogger logger,
            HttpLoggingInterceptor.Level httpLoggingLevel, OkHttpClient.Builder okHttpClientBuilder) {
        this.context = context;
        this.deviceInfoModule = deviceInfoModule;
        this.baseUrls = baseUrls;
        this.baseUrlsBeforeConfig = baseUrlsBeforeConfig;
        // Builder already requires a non-null user agent; the empty-string fallback only matters
        // for this constructor.
        this.userAgent = userAgent != null ? userAgent : "";
        this.allowUnsafeRequests = allowUnsafeRequests;
        this.logger = logger;
        this.httpLoggingLevel = httpLoggingLevel;
        this.okHttpClientBuilder = okHttpClientBuilder;
    }

    /**
     * Wraps the same shared builder on every call and returns a new client, so each request gets
     * its own client.
     */
    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder wrappedBuilder;
        if (allowUnsafeRequests) {
            wrappedBuilder = new UnsafeHttpClientWrapper(logger).wrap(okHttpClientBuilder);
        } else {
            wrappedBuilder = new DefaultHttpClientWrapper(httpLoggingLevel, userAgent, 10L).wrap(okHttpClientBuilder);
        }

        return wrappedBuilder.build();
    }

    public Maybe<RemoteVersionInfo> remoteVersionInfo(final Config config) {
        return Maybe.create(new MaybeOnSubscribe<RemoteVersionInfo>() {
            @Override
            public void subscribe(MaybeEmitter<RemoteVersionInfo> emitter) throws Exception {
                // The URIs are worked out at subscription time, so each subscription reads the
                // config as it is then.
                final Collection<URI> uris = getURIs(config);

                for (URI uri : uris) {
                    try {
                        String url = uri.toString();
                        log("Checking for update @" + url);

                        // The device's two-letter locale is appended as the lang query parameter,
                        // and the connection is asked to close after the reply.
                        Request.Builder requestBuilder = new Request.Builder()
                                .url(String.format("%s?lang=%s", url, deviceInfoModule.locale_ISO2()))
                                .addHeader("Connection", "close");

                        if (userAgent != null) {
                            requestBuilder.addHeader("User-Agent", userAgent);
                        }

                        // The HTTP status is not checked here; any body that deserializes into
                        // version info counts as a result.
                        ResponseBody updateInfoRB = createHttpClient()
                                .newCall(requestBuilder.build())
                                .execute()
                                .body();

                        String updateInfoBody = updateInfoRB == null ? null : updateInfoRB.string();
                        RemoteVersionInfo versionInfo = JsonSerializer.deserialize(RemoteVersionInfo.class, updateInfoBody, null);

                        // A null result moves on to the next URI; the first non-null one is
                        // emitted and the rest are not tried.
                        if (versionInfo != null) {
                            versionInfo.setDeviceInfoModule(deviceInfoModule);
                            emitter.onSuccess(versionInfo);
                            return;
                        }
                    } catch (Exception ex) {
                        logException(ex);
                    }
                }

                // Reached when the list is empty or every URI failed, giving an empty Maybe.
                emitter.onComplete();
            }
        });
    }

    public Flowable<DownloadMessage> download(final RemoteVersionInfo versionInfo, final String apkName) {
        return Flowable.create(new FlowableOnSubscribe<DownloadMessage>() {
            @Override
            public void subscribe(FlowableEmitter<DownloadMessage> emitter) throws Exception {
                OkHttpClient client = createHttpClient();

                Request.Builder requestBuilder = new Request.Builder()
                        .url(versionInfo.getUrl())
                        .addHeader("Connection", "close");
                if (userAgent != null) {
                    requestBuilder.addHeader("User-Agent", userAgent);
                }

                Response latestApkResponse = client
                        .newCall(requestBuilder.build())
                        .execute();
                // A non-2xx status closes the response and fails the Flowable before any file is
                // touched.
                if (!latestApkResponse.isSuccessful()) {
                    latestApkResponse.close();
                    emitter.onError(new IllegalStateException("Unexpected HTTP status " + latestApkResponse.code()));
                    return;
                }
                ResponseBody latestApkRB = latestApkResponse.body();

                // OkHttp reports -1 when the length is unknown, and the progress formula below
                // then holds at its last value.
                long bytesTotal = latestApkRB.contentLength();
                File downloadedApkFile = new File(context.getExternalCacheDir(), apkName);

                // An existing file with the same name is deleted first; if that fails, the body is
                // closed and the download aborts with an error.
                if (downloadedApkFile.exists()) {
                    if (!downloadedApkFile.delete()) {
                        latestApkRB.close();
                        emitter.onError(new IllegalStateException("Unable to delete the existing file with the same name"));
                        return;
                    }
                }

                InputStream input = null;
                OutputStream output = null;
                try {
                    input = new BufferedInputStream(latestApkRB.byteStream());
                    output = new FileOutputStream(downloadedApkFile, false);

                    byte data[] = new byte[1024];
                    // Running count of bytes written so far, despite its name.
                    long threshold = 0;
                    int count;
                    int currentProgress;
                    int lastEmittedProgress = 0;
                    while (true) {
                        if ((count = input.read(data)) == -1) {
                            break;
                        }

                        threshold += count;
                        output.write(data, 0, count);

                        // Example: with 2,000,000 total bytes, 20,480 bytes read gives 100 * 20480
                        // / 2000000 = 1, so a message for 1% is sent. Only changes are emitted, so
                        // there are at most about 100 progress messages, and none when the length
                        // is unknown.
                        currentProgress = bytesTotal > 0 ? (int) (100 * threshold / bytesTotal) : lastEmittedProgress;
                        if (currentProgress != lastEmittedProgress) {
                            emitter.onNext(DownloadMessage.progress(currentProgress, threshold, bytesTotal));
                            lastEmittedProgress = currentProgress;
                        }
                    }

                    // The completion message carries the absolute path that the service later
                    // turns back into a File.
                    emitter.onNext(DownloadMessage.downloadComplete(downloadedApkFile.getAbsolutePath()));
                    emitter.onComplete();
                } finally {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.flush();
                        output.close();
                    }
                }
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Merges URIs without duplicates, by URI equality. Example: base [A, B] and config [B, C] give
     * [A, B, C] when base goes first, and [B, C, A] otherwise.
     */
    private Collection<URI> getURIs(Config config) {
        List<URI> urls = new ArrayList<>();

        if (baseUrlsBeforeConfig) {
            for (URI baseUrl : baseUrls) {
                if (!urls.contains(baseUrl)) {
                    urls.add(baseUrl);
                }
            }
        }

        if (config != null && config.getUpdateUrls() != null) {
            for (String updateUrl : config.getUpdateUrls()) {
                try {
                    // URI.create throws on a malformed string; that entry is logged and skipped
                    // while the others still count.
                    URI uri = URI.create(updateUrl);
                    if (!urls.contains(uri)) {
                        urls.add(uri);
                    }
                } catch (Exception ex) {
                    logException(ex);
                }
            }
        }

        if (!baseUrlsBeforeConfig) {
            for (URI baseUrl : baseUrls) {
                if (!urls.contains(baseUrl)) {
                    urls.add(baseUrl);
                }
            }
        }

        return urls;
    }

    /**
     * Package-private so the service classes can log through the updater; it is silent without a
     * logger.
     */
    void log(String message) {
        if (logger != null) {
            logger.log(TAG_UPDATER, message);
        }
    }

    void logException(Throwable throwable) {
        if (logger != null) {
            logger.logException(TAG_UPDATER, throwable);
        }
    }

    /**
     * Fluent builder; build() checks the required values and fills defaults for the optional ones.
     */
    public static class Builder {
        private Context context;
        private String userAgent;
        private DeviceInfoModule deviceInfoModule;
        private List<URI> baseUrls;
        private boolean baseUrlsBeforeConfig;
        private FonLogger logger;
        private HttpLoggingInterceptor.Level httpLoggingLevel;
        private boolean allowUnsafeRequests = false;
        private OkHttpClient.Builder okHttpClientBuilder;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder deviceInfo(DeviceInfoModule deviceInfoModule) {
            this.deviceInfoModule = deviceInfoModule;
            return this;
        }

        /**
         * Rejects an empty collection and stores a copy, so later changes to the caller's
         * collection have no effect.
         */
        public Builder baseURLs(Collection<URI> urls) {
            if (urls.isEmpty()) {
                throw new IllegalArgumentException("Non-empty collection expected");
            }

            this.baseUrls = new ArrayList<>(urls);
            return this;
        }

        public Builder baseURLsBeforeConfig(boolean baseUrlsBeforeConfig) {
            this.baseUrlsBeforeConfig = baseUrlsBeforeConfig;
            return this;
        }

        public Builder logger(FonLogger logger) {
            this.logger = logger;
            return this;
        }

        public Builder httpLoggingLevel(HttpLoggingInterceptor.Level httpLoggingLevel) {
            this.httpLoggingLevel = httpLoggingLevel;
            return this;
        }

        public Builder allowUnsafeRequests(boolean allowUnsafeRequests) {
            this.allowUnsafeRequests = allowUnsafeRequests;
            return this;
        }

        public Builder okHttpClientBuilder(OkHttpClient.Builder okHttpClientBuilder) {
            this.okHttpClientBuilder = okHttpClientBuilder;
            return this;
        }

        /**
         * Context, device info and user agent are passed through requireNonNull with a message
         * naming their setter. If never set, base URLs default to an empty list, the logging level
         * to NONE and the OkHttp builder to a new one, and the logger may stay null.
         */
        public FonUpdater build() {
            return new FonUpdater(
                    GeneralUtils.requireNonNull(
                            context,
                            nullParamErrorMessage(Context.class, "context")
                    ),
                    GeneralUtils.requireNonNull(
                            deviceInfoModule,
                            nullParamErrorMessage(DeviceInfoModule.class, "deviceInfo")
                    ),
                    baseUrls != null ? baseUrls : Collections.<URI>emptyList(),
                    baseUrlsBeforeConfig,
                    GeneralUtils.requireNonNull(
                            userAgent,
                            nullParamErrorMessage(String.class, "userAgent")
                    ),
                    allowUnsafeRequests,
                    logger,
                    httpLoggingLevel != null ? httpLoggingLevel : HttpLoggingInterceptor.Level.NONE,
                    okHttpClientBuilder != null ? okHttpClientBuilder : new OkHttpClient.Builder()
            );
        }

        /**
         * Builds a message naming the missing type and the setter to call, for example
         * "Builder::context()" with the full class names.
         */
        private String nullParamErrorMessage(Class clazz, String methodName) {
            return "Non-null " + clazz.getCanonicalName() + " must be provided with " +
                    Builder.class.getCanonicalName() + "::" + methodName + "()";
        }
    }
}
