/*
 * Runs a server-side process that moves step by step. Each step posts a form to a path under the
 * subclass's segment on the client agent server. A returned state goes to the subclass through
 * onNextState, and error codes or transport failures go to the flow callback. A lifecycle owner
 * drives the handle: start, on ON_START, allows calls, begins a 20-second state poll and can
 * resume the process, while stop disposes every subscription. The process id comes from each
 * response and, when state is kept, is persisted per path segment. Per-process extras live in a
 * map mirrored as JSON in shared preferences, and every request goes through
 * UrlExhaustingSingleEmitter for endpoint retry and re-sign-in.
 */
package com.meldalor.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.meldalor.core.FonLogger;
import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.AbstractStateData;
import com.meldalor.captcha.api.domain.Captcha;
import com.meldalor.sdk.registration.request.PasswordManagementBody;
import com.meldalor.sdk.registration.request.PasswordManagementSignedBody;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Url;

public abstract class AbstractProcessHandle<
        PS extends AbstractProcessState,
        FC extends AbstractProcessHandle.AbstractFlowCallback<PS>> extends ApiHandle implements LifecycleObserver {

    /**
     * Method name used by getProcessState; requireUrl prefixes it with the subclass's path
     * segment.
     */
    public static final String PROCESS_STATE_URI = "getProcessState";

    /**
     * Serializes only the extras map to and from shared preferences.
     */
    private final Gson gson = new GsonBuilder().create();

    /**
     * May be null, in which case error states and request failures are only logged.
     */
    protected FC flowCallback;
    /**
     * In-memory id; while it is null and state is kept, getProcessId falls back to the id
     * persisted for this path segment.
     */
    public String processId;
    /**
     * Holds the poll and request subscriptions so that stop can cancel them all together.
     */
    private final CompositeDisposable disposables;
    private final ProcessService<PS> service;
    private final CaptchaFetcher captchaFetcher;
    private final boolean autoStart;
    private final FonLogger logger;
    private final SharedPreferences sharedPreferences;
    /**
     * Extras keyed by process id, loaded once in the constructor. Every access synchronizes on
     * this map, and every change rewrites the whole map to disk.
     */
    private final Map<String, Map<String, Object>> bundleByProcessId;


    @Override
    protected UrlWithPath requireUrl(@NonNull String serverName, @NonNull String path) {
        // The segment and path are concatenated with no separator, so a segment "a/" and the path
        // "b" give "a/b".
        return super.requireUrl(serverName, String.format("%s%s",getPathSegment() ,path));
    }


    /**
     * Set to null by startNewProcess before the subclass is told to start over.
     */
    protected PS processState;
    /**
     * True only between ON_START and ON_STOP; startNewProcess and continueProcess throw outside
     * that window.
     */
    private boolean started;

    public AbstractProcessHandle(
            FonProvider fonProvider, FC flowCallback,
            LifecycleOwner lifecycleOwner, boolean autoStart) {
        super(fonProvider);
        final OkHttpClient okHttpClient = fonProvider.okHttpClient;
        // One Retrofit instance is built on the shared OkHttpClient with io-scheduled calls, and
        // it feeds both the process service and the captcha fetcher. Every service method takes
        // its target through @Url.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(okHttpClient)
                .addConverterFactory(createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        this.flowCallback = flowCallback;
        this.disposables = new CompositeDisposable();
        this.service = createService(retrofit);
        this.captchaFetcher = new CaptchaFetcher(fonProvider, okHttpClient, retrofit);
        this.autoStart = autoStart;
        this.logger = fonProvider.logger;
        this.sharedPreferences = fonProvider.context
                .getApplicationContext()
                .getSharedPreferences(AbstractProcessHandle.class.getSimpleName(), Context.MODE_PRIVATE);
        // The extras must be loaded before the observer is registered, since start may run
        // immediately after.
        this.bundleByProcessId = readBundlesFromDisk();
        // If the owner is already started, the lifecycle delivers ON_START during addObserver, so
        // start runs inside this constructor. With autoStart, continueProcess then runs before the
        // other constructor has assigned its processId.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public AbstractProcessHandle(
            FonProvider fonProvider, FC flowCallback,
            LifecycleOwner lifecycleOwner, boolean autoStart, String processId) {
        this(fonProvider, flowCallback, lifecycleOwner, autoStart);
        // The given id is kept in memory only; it is persisted once a response carries an id.
        this.processId = processId;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void start() {
        started = true;

        // The poll fires every 20 seconds and blocks an io thread on the state request. Its result
        // is discarded, but requestProcessState still stores any id the server returns. Errors are
        // logged rather than thrown, so the interval keeps running.
        disposables.add(Flowable.interval(20, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Without an id there is no process to refresh, so the tick does nothing.
                        if (getProcessId() != null) {
                            try {
                                getProcessState().blockingGet();
                            } catch (Exception e) {
                                api.logger.logException(e);
                            }
                        }
                    }
                }));

        // With autoStart, a stored id resumes the process and a missing id starts a new one.
        if (autoStart) {
            continueProcess();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void stop() {
        // clear disposes the subscriptions but leaves the composite usable, so a later start can
        // add new ones.
        disposables.clear();
        started = false;
    }

    @NonNull
    protected abstract ProcessService<PS> createService(@NonNull Retrofit retrofit);

    @NonNull
    protected abstract String getPathSegment();

    protected abstract boolean requiresAuthorization();

    protected GsonConverterFactory createGsonConverterFactory() {
        return NetworkUtils.createGsonConverterFactory();
    }

    public void startNewProcess() {
        if (!started) {
            throw new IllegalStateException("This call is only allowed between start() and stop()");
        }
        processState = null;
        // Clearing the id also drops the extras stored under the old id.
        clearProcessId();
        // The subclass receives null, which tells it to start from the first step.
        onNextState(processState);
    }

    public boolean continueProcess() {
        if (!started) {
            throw new IllegalStateException("This call is only allowed between start() and stop()");
        }
        // Returns false when there was no id and a new process was started instead; true means a
        // state request was sent.
        if (TextUtils.isEmpty(getProcessId())) {
            startNewProcess();
            return false;
        }
        disposables.add(getProcessState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PS>() {
                    @Override
                    public void accept(PS processState) throws Exception {
                        // A non-zero error code goes to the callback's onError; only error-free
                        // states reach onNextState.
                        if (processState.getErrorCode() != 0) {
                            if (flowCallback != null) {
                                flowCallback.onError(processState);
                            } else {
                                Log.w(
                                        AbstractProcessHandle.class.getSimpleName(),
                                        "Error encountered, no callback defined: "
                                                + processState.getErrorCode());
                            }
                        } else {
                            onNextState(processState);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onRequestFailure(throwable);
                    }
                }));
        return true;
    }

    /**
     * A failed request goes to the callback's onFailure, or is only logged when there is no
     * callback.
     */
    private void onRequestFailure(Throwable throwable) {
        if (flowCallback == null) {
            api.logger.logException(throwable);
        } else {
            flowCallback.onFailure(throwable);
        }
    }

    protected abstract void onNextState(@Nullable PS processState);

    protected CaptchaFetcher getCaptchaFetcher() {
        return captchaFetcher;
    }

    protected String getProcessId() {
        // After a restart the field is null, so with kept state the id saved for this segment is
        // read back from local storage.
        return processId == null && shouldKeepState()
                ? api.local.getProcessId(getPathSegment())
                : processId;
    }

    /**
     * Subclasses may override this to return false, which keeps the id in memory only and never
     * reads or writes the persisted one.
     */
    protected boolean shouldKeepState() {
        return true;
    }

    protected void log(String out) {
        if (logger != null)
            logger.log("ProcessHandle",
                    getClass().getSimpleName() + "; " + out);
    }

    private void setProcessId(@Nullable String processId) {
        if (shouldKeepState()) {
            // The id is persisted before the field is set, so a null here also erases the saved
            // id.
            api.local.saveProcessId(getPathSegment(), processId);
        }
        this.processId = processId;
    }

    protected void clearProcessId() {
        log("clearing process id");
        // The extras must be removed before the id is cleared, because afterwards getProcessId
        // would no longer return the old key.
        removeBundleFromDisk(bundleByProcessId, getProcessId());
        setProcessId(null);
        processId = null;
    }

    protected Single<PS> getProcessState() {
        return requestProcessState(PROCESS_STATE_URI, null);
    }
    
    protected final void requestNextState(Single<PS> processState) {
        // Unlike continueProcess, a success goes straight to onNextState without checking the
        // error code. The disposable joins the composite, so stop cancels a pending step.
        processState
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PS>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(PS processState) {
                        onNextState(processState);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        onRequestFailure(throwable);
                    }
                });
    }

    @SuppressWarnings("unchecked")
    protected final Single<PS> requestProcessState(final String methodName, final AbstractStateData stateData) {
        // The retry rebuilds the request from the method name, so a server-down retry resolves the
        // URL again and goes to the next endpoint.
        final UrlWithPath urlWithPath = requireUrl(SERVER_CLIENT_AGENT, methodName);
        // The retry builds the request again from the method name, so it resolves the URL anew
        // and a server-down retry goes to the next endpoint.
        return requestProcessState(
                service.processState(urlWithPath.getFullUrl(), composeRequestBody(stateData)),
                urlWithPath, new Callable<Single<PS>>() {
                    @Override
                    public Single<PS> call() throws Exception {
                        return requestProcessState(methodName, stateData);
                    }
                });
    }

    protected final Single<PS> requestProcessState(final Single<PS> processState,
                                                   final UrlWithPath urlWithPath,
                                                   final AbstractStateData formData) {
        // The retry resubscribes the same prebuilt Single, so the repeated request uses the URL it
        // was built with.
        return requestProcessState(processState, urlWithPath, new Callable<Single<PS>>() {
            @Override
            public Single<PS> call() throws Exception {
                return requestProcessState(processState, urlWithPath, formData);
            }
        });
    }

    private Single<PS> requestProcessState(final Single<PS> processState,
                                           final UrlWithPath urlWithPath,
                                           final Callable<Single<PS>> retry) {
        // Each subscription runs the source, stores any non-empty process id from the state, and
        // then lets UrlExhaustingSingleEmitter decide whether to deliver, retry or re-sign-in.
        return Single.create(new SingleOnSubscribe<PS>() {
            @Override
            public void subscribe(SingleEmitter<PS> emitter) throws Exception {
                processState
                        .doOnSuccess(new Consumer<PS>() {
                            @Override
                            public void accept(PS processState) throws Exception {
                                String processId = processState.getProcessId();
                                // An empty id in a response leaves the current id untouched.
                                if (!TextUtils.isEmpty(processId)) {
                                    setProcessId(processId);
                                }
                            }
                        })
                        .subscribe(new UrlExhaustingSingleEmitter<>(retry, emitter, urlWithPath));
            }
        });
    }

    public <T> Maybe<T> getExtra(final String key) {
        // The read happens under the map lock on an io thread. A missing bundle or key completes
        // empty instead of emitting.
        return Maybe.<T>create(new MaybeOnSubscribe<T>() {
            @Override
            public void subscribe(MaybeEmitter<T> emitter) throws Exception {
                final T t;
                synchronized (bundleByProcessId) {
                    Map<String, Object> bundle = bundleByProcessId.get(getProcessId());
                    t = bundle == null ? null : (T) bundle.get(key);
                }
                if (t != null) {
                    emitter.onSuccess(t);
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io());
    }

    public <T> Completable addExtra(final String key, final T value) {
        // The bundle for the current id is created on first use. The whole map is written to disk
        // while the lock is still held.
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                synchronized (bundleByProcessId) {
                    Map<String, Object> bundle = bundleByProcessId.get(getProcessId());
                    if (bundle == null) {
                        bundle = new HashMap<String, Object>();
                        bundleByProcessId.put(getProcessId(), bundle);
                    }
                    bundle.put(key, value);
                    writeBundlesToDisk(bundleByProcessId);
                }
            }
        })
                .subscribeOn(Schedulers.io());
    }

    public <T> Maybe<T> removeExtra(final String key) {
        return Maybe.<T>create(new MaybeOnSubscribe<T>() {
            @Override
            public void subscribe(MaybeEmitter<T> emitter) throws Exception {
                T t = null;
                synchronized (bundleByProcessId) {
                    Map<String, Object> bundle = bundleByProcessId.get(getProcessId());
                    // Disk is rewritten only when a bundle exists for the current id.
                    if (bundle != null) {
                        t = (T) bundle.get(key);
                        bundle.remove(key);
                        writeBundlesToDisk(bundleByProcessId);
                    }
                }
                // an absent key completes empty instead of emitting null
                if (t != null) {
                    emitter.onSuccess(t);
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io());
    }

    @NonNull
    protected Map<String, Object> appendUserDataToForm(AbstractStateData stateData) {
        final PasswordManagementSignedBody passwordManagementBody;
        // Builds a body signed with the current session info and the form's sign key, which is
        // null for a null form, and returns the signed map.
        passwordManagementBody = new PasswordManagementSignedBody(
                getProcessId(), stateData,
                api.deviceInfoModule, api.logger,
                api.signModule, api.local.sessionInfoOrFail(),
                stateData == null ? null : stateData.getSignKey());
        return passwordManagementBody.sign();
    }

    @NonNull
    protected Map<String, Object> composeRequestBody(AbstractStateData stateData) {
        // A null form is replaced by an empty one, so the body always carries the process id and
        // device data.
        if (stateData == null) {
            stateData = AbstractStateData.createEmpty();
        }
        // The body is signed when the subclass requires authorization or the form brings its own
        // sign key; otherwise the unsigned body is sent as the map.
        if (requiresAuthorization()
                || stateData.getSignKey() != null) {
            return appendUserDataToForm(stateData);
        } else {
            return new PasswordManagementBody(
                    getProcessId(), stateData,
                    api.deviceInfoModule, api.logger);
        }
    }

    /**
     * Loads a captcha in two requests: an id from the client agent server, then the image for that
     * id.
     */
    public static class CaptchaFetcher extends ApiHandle {

        private final OkHttpClient httpClient;
        private String type;
        private final CaptchaApi service;

        CaptchaFetcher(FonProvider fonProvider, OkHttpClient httpClient, Retrofit retrofit) {
            super(fonProvider);
            this.httpClient = httpClient;
            service = retrofit.create(CaptchaApi.class);
        }

        public Single<Captcha> fetch() {
            return Single.create(new SingleOnSubscribe<Captcha>() {
                @Override
                public void subscribe(SingleEmitter<Captcha> emitter) throws Exception {
                    // Both requests block the subscribing thread in order. An exception from
                    // either one ends this Single with an error.
                    CaptchaIdResponse captchaId = fetchId().blockingGet();
                    Bitmap captchaImageBitmap = fetchImage(captchaId.getCaptchaId()).blockingGet();
                    emitter.onSuccess(new Captcha(captchaId.getCaptchaId(), captchaImageBitmap));
                }
            });
        }

        Single<CaptchaIdResponse> fetchId() {
            return Single.create(new SingleOnSubscribe<CaptchaIdResponse>() {

                @Override
                public void subscribe(final SingleEmitter<CaptchaIdResponse> emitter) throws Exception {
                    // The URL is resolved on each subscribe, so the retry that re-calls fetchId
                    // reaches another endpoint after a server-down answer.
                    final UrlWithPath urlWithPath = requireUrl(SERVER_CLIENT_AGENT, "captcha/getCaptchaId");
                    service.captchaId(urlWithPath.getFullUrl())
                            .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<CaptchaIdResponse>>() {
                                @Override
                                public Single<CaptchaIdResponse> call() throws Exception {
                                    return fetchId();
                                }
                            }, emitter, urlWithPath));
                }
            });
        }

        Single<Bitmap> fetchImage(final String captchaId) {
            return Single.create(new SingleOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(SingleEmitter<Bitmap> emitter) throws Exception {
                    final UrlWithPath urlWithPath = requireUrl(SERVER_CLIENT_AGENT, "captcha/image2x");
                    // The image URL is the endpoint's full URL with the captcha id appended as a
                    // final path segment.
                    Request request = new Request.Builder()
                            .url(new Uri.Builder()
                                    .encodedPath(urlWithPath.getFullUrl())
                                    .appendPath(captchaId)
                                    .build()
                                    .toString())
                            .get()
                            .build();
                    // A plain synchronous OkHttp call, so it bypasses UrlExhaustingSingleEmitter's
                    // endpoint retry. The response is closed even if decoding throws.
                    Response response = httpClient.newCall(request).execute();
                    Bitmap bitmap;
                    try {
                        InputStream inputStream = response.body().byteStream();
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        response.close();
                    }
                    emitter.onSuccess(bitmap);
                }
            });
        }

        private interface CaptchaApi {

            @GET
            Single<CaptchaIdResponse> captchaId(@Url String url);
        }

        private static class CaptchaIdResponse extends BaseJsAgentResponse {

            private String captchaId;

            public String getCaptchaId() {
                return captchaId;
            }
        }
    }

    /**
     * Created by each subclass in createService; the full URL comes from requireUrl and the body
     * from composeRequestBody.
     */
    public interface ProcessService<PS extends AbstractProcessState> {

        Single<PS> processState(
                @Url @NonNull String url,
                @Body Map<String, Object> data);
    }

    /**
     * onError receives states with a non-zero error code; onFailure receives transport or parsing
     * failures.
     */
    public interface AbstractFlowCallback<PS extends AbstractProcessState> {

        void onError(@Nullable PS state);

        void onFailure(@NonNull Throwable t);
    }





    private Map<String, Map<String, Object>> readBundlesFromDisk() {
        // With no saved string, Gson returns null, which becomes an empty map.
        Map<String, Map<String, Object>> result = gson.fromJson(
                sharedPreferences.getString("_Bundles", null),
                new TypeToken<HashMap<String, HashMap<String, Object>>>() {
                }.getType()
        );
        return result == null ? new HashMap<String, Map<String, Object>>() : result;
    }

    private void writeBundlesToDisk(Map<String, Map<String, Object>> bundleByProcessId) {
        // apply writes the whole map asynchronously, so the call returns before the disk write
        // ends.
        sharedPreferences.edit()
                .putString("_Bundles", gson.toJson(bundleByProcessId))
                .apply();
    }

    private void removeBundleFromDisk(Map<String, Map<String, Object>> bundleByProcessId,
                                      String processId) {
        // An empty or null id has no bundle to remove, and the disk is not touched.
        if (TextUtils.isEmpty(processId)) {
            return;
        }
        synchronized (bundleByProcessId) {
            bundleByProcessId.remove(processId);
            writeBundlesToDisk(bundleByProcessId);
        }
    }

}
