/*
 * Signs users in and out, refreshes the session and fetches the profile, storing results in
 * `api.local`. The constructor wires a Retrofit instance and the device and sign modules into
 * `api.authModule`. Each public call builds its body inside `Single.create`, so the work happens
 * at subscription time. The auth module then supplies the endpoint Single and its `UrlWithPath`.
 * The result is passed to `UrlExhaustingSingleEmitter` with a callable that rebuilds the same
 * request from scratch. The nested `RedDefault` maps each operation to a "clientsapi" path through
 * `requireUrl` and posts it through a Retrofit interface.
 */
package com.meldalor.sdk;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.auth.UserProfile;
import com.meldalor.sdk.auth.request.SessionInfoRequestBody;
import com.meldalor.sdk.auth.request.SignInDefaultRequestBody;
import com.meldalor.sdk.auth.response.AuthInfo;
import com.meldalor.sdk.auth.response.UserSettingsInfo;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;
import com.meldalor.sdk.util.Signer;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Wraps {@link AuthModule}, provides static service url, handles request and saving authorization
 * data.
 */
public class AuthHandle extends ApiHandle {

    public AuthHandle(FonProvider api) {
        super(api);

        // Retrofit needs a base url, but every `RedApi` method gets its address through `@Url`, so
        // this placeholder base is not what these calls are built from. Calls are scheduled on
        // `Schedulers.io()` by the call adapter.
        final Retrofit service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();

        // `createService` must run before any request, because `RedDefault` dereferences `service`
        // in every endpoint method. `setApiHandle` is what makes `requireUrl` available, and the
        // device and sign modules feed `createUnsignedBody`.
        api.authModule.createService(service);
        api.authModule.setApiHandle(this);
        api.authModule.setUserInfo(api.deviceInfoModule);
        api.authModule.setSignModule(api.signModule);
    }
    
    /**
     * Fast check. Does not make a network call.
     * @return True if user is signed in, false if not.
     */
    public boolean isSignedIn() {
        // An existing stored session whose fsid is null or "" still counts as signed out.
        SessionInfo su = api.local.sessionInfo();
        return su != null &&
                !TextUtils.isEmpty(su.getFsid());
    }

    /**
     * The body is built and signed inside `subscribe`, so every subscription gets a freshly signed
     * body and a newly required url. This includes the one started by the callable.
     */
    private Single<AuthInfo> signInInternal(final String id, final String password,
                                            final String authCode,
                                            final String advertInfo) {
        return Single.create(new SingleOnSubscribe<AuthInfo>() {
            @Override
            public void subscribe(SingleEmitter<AuthInfo> emitter) throws Exception {
                BaseSignedRequestBody data = api.authModule.createUnsignedBody(id, password,
                        authCode, advertInfo, null).sign();
                AuthModule.Request<AuthInfo> request = api.authModule.signIn(data);

                // The callable re-enters `signInInternal` with the same arguments, so the emitter
                // can obtain a complete new request rather than resubscribing to this one. The
                // outcome is delivered to the outer `emitter`.
                request.data.subscribe(new UrlExhaustingSingleEmitter(new Callable<Single<AuthInfo>>() {
                    @Override
                    public Single<AuthInfo> call() throws Exception {
                        return signInInternal(id, password, authCode, advertInfo);
                    }
                }, emitter, request.urlWithPath));
            }
        });
    }

    public Single<AuthInfo> signIn(final String id, final String password,
                                   final String authCode,
                                   final String advertInfo) {
        // The result is paired with a fully-signed-in flag, persisted on the io scheduler, then
        // reported on the main thread. The pair is stripped before returning, so callers only see
        // `AuthInfo`.
        return signInInternal(id, password, authCode, advertInfo)
                .observeOn(Schedulers.io())
                .map(new Function<AuthInfo, Pair<AuthInfo, Boolean>>() {
                    @Override
                    public Pair<AuthInfo, Boolean> apply(AuthInfo authInfo) throws Exception {
                        // Example: a created session that still requires rules confirmation gives
                        // false. Nothing is saved, yet the callback below still fires with false.
                        // A session that was not created gives false, and neither step runs.
                        boolean fullySignedIn = authInfo.isSessionCreated() && !authInfo.requiresRulesConfirmation();
                        return new Pair<>(authInfo, fullySignedIn);
                    }
                })
                .doOnSuccess(new Consumer<Pair<AuthInfo, Boolean>>() {
                    @Override
                    public void accept(Pair<AuthInfo, Boolean> data) throws Exception {
                        if (data.second) {
                            // store session info locally
                            AuthInfo setupInfo = data.first;
                            // The password is stored with the auth info because `profile` and
                            // `signOut` later read it back through `passwordOrFail` to sign their
                            // requests.
                            api.local.saveAuth(setupInfo.getClientId(), password, setupInfo);
                            api.local.saveLastSignInTimestamp(api.local.currentTimeMillis());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new Consumer<Pair<AuthInfo, Boolean>>() {
                    @Override
                    public void accept(Pair<AuthInfo, Boolean> data) throws Exception {
                        AuthInfo authInfo = data.first;
                        boolean fullySignedIn = data.second;
                        // This test is looser than the save condition. `onSignedIn` is called for
                        // any created session, with `fullySignedIn` telling the listener whether
                        // it was persisted.
                        if (authInfo.isSessionCreated()) {
                            api.authModule.callback.onSignedIn(authInfo, authInfo.getClientId(), password, fullySignedIn);
                        }
                    }
                })
                .map(new Function<Pair<AuthInfo, Boolean>, AuthInfo>() {
                    @Override
                    public AuthInfo apply(Pair<AuthInfo, Boolean> authInfoBooleanPair) throws Exception {
                        return authInfoBooleanPair.first;
                    }
                });
    }

    private Single<AuthInfo> sessionInfoInternal(final Long clientId, final String fsid, final String advertInfo) {
        // Subscription is postponed by `getDelayUntilAuthorized()`, so the request body is not
        // built until that delay completes.
        return Single.<AuthInfo>create(new SingleOnSubscribe<AuthInfo>() {
            @Override
            public void subscribe(SingleEmitter<AuthInfo> emitter) throws Exception {
                SessionInfoRequestBody data;
                // Both values are needed to use the caller's session. If either is null, the
                // stored session is read instead. Anything `sessionInfoOrFail` throws here becomes
                // the Single's error, because `Single.create` routes exceptions from `subscribe`
                // to `onError`.
                if (clientId != null && fsid != null) {
                    data = new SessionInfoRequestBody(api.deviceInfoModule.sysId(), clientId,
                            fsid, advertInfo);
                } else {
                    SessionInfo info = api.local().sessionInfoOrFail();
                    data = new SessionInfoRequestBody(api.deviceInfoModule.sysId(), info.getClientId(),
                            info.getFsid(), advertInfo);
                }

                AuthModule.Request<AuthInfo> request = api.authModule.sessionInfo(data);
                request.data.subscribe(new UrlExhaustingSingleEmitter(new Callable<Single<AuthInfo>>() {
                    @Override
                    public Single<AuthInfo> call() throws Exception {
                        // A rebuilt request keeps the original arguments, including nulls, so it
                        // re-reads the stored session at that moment.
                        return sessionInfoInternal(clientId, fsid, advertInfo);
                    }
                }, emitter, request.urlWithPath));
            }
        })
                .delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Updates session. Saves auth info.
     */
    public Single<AuthInfo> sessionInfo(String advertInfo) {
        // Passing nulls selects the stored-session branch of `sessionInfoInternal`.
        return sessionInfo(null, null, advertInfo);
    }

    /**
     * Updates session with the specified fsid.
     * Saves auth info.
     */
    public Single<AuthInfo> sessionInfo(final Long clientId, final String fsid, final String advertInfo) {
        return sessionInfoInternal(clientId, fsid, advertInfo)
                .observeOn(Schedulers.io())
                .doOnSuccess(new Consumer<AuthInfo>() {
                    @Override
                    public void accept(AuthInfo info) throws Exception {
                        // The server response is merged with whatever is stored locally. When an
                        // explicit clientId and fsid were given and nothing is stored, `local` can
                        // be null here, as the null check in `isSignedIn` allows.
                        SessionInfo local = api.local.sessionInfo();
                        api.local.saveSessionInfo(new SessionInfoImpl(local, info));
                    }
                });
    }

    public Single<UserProfile> profile() {
        return Single.create(new SingleOnSubscribe<UserProfile>() {
            @Override
            public void subscribe(SingleEmitter<UserProfile> emitter) throws Exception {
                // The stored session is read twice, once for clientId and once for fsid. Both
                // reads throw into the Single if no session is stored.
                BaseJsAgentRequestBody data = new BaseJsAgentRequestBody(
                        api.local.sessionInfoOrFail().getClientId(),
                        api.local.sessionInfoOrFail().getFsid(),
                        api.deviceInfoModule) {
                    @Override
                    public BaseSignedRequestBody sign() {
                        // This overrides the body's signing so that the key comes from the stored
                        // password transformed by the sign module.
                        String key = api.signModule.transformKey(api.local.passwordOrFail());
                        return Signer.sign(this, key);
                    }
                };

                AuthModule.Request<UserProfile> request = api.authModule.profile(data);
                request.data.subscribe(new UrlExhaustingSingleEmitter(new Callable<Single<UserSettingsInfo>>() {
                    @Override
                    public Single call() throws Exception {
                        // The rebuilt request calls the public `profile()` again, which re-reads
                        // the session and password.
                        return profile();
                    }
                }, emitter, request.urlWithPath));
            }
        });
    }

    public Single<AuthInfo> signOut() {
        return Single.create(new SingleOnSubscribe<AuthInfo>() {
            @Override
            public void subscribe(SingleEmitter<AuthInfo> emitter) throws Exception {
                // The session is captured before `saveAuth(null)` clears local auth, because the
                // logout body needs its fsid.
                SessionInfo currentSession = api.local.sessionInfoOrFail(); // need fsid to sign out
                api.local.saveAuth(null);
                // Local sign-out and `onSignedOut` happen before the server request is even
                // created, so the app is signed out locally whatever the server answers.
                api.authModule.callback.onSignedOut();
                // The numeric clientId is turned into the userId string. The captured session is
                // passed in, which per `createUnsignedBody`'s contract marks the body as a logout
                // rather than a sign-in.
                BaseSignedRequestBody unsignedRequest = api.authModule.createUnsignedBody(
                        currentSession.getClientId() + "", api.local.passwordOrFail(),
                        null, null, currentSession);
                BaseSignedRequestBody data = unsignedRequest.sign();
                AuthModule.Request<AuthInfo> request = api.authModule.signOut(data);
                request.data.subscribe(new UrlExhaustingSingleEmitter(new Callable<Single<AuthInfo>>() {
                    @Override
                    public Single<AuthInfo> call() throws Exception {
                        return signOut();
                    }
                }, emitter, request.urlWithPath));
            }
        });
    }

    /**
     * Encapsulates auth requests
     */
    public static class RedDefault extends AuthModule<SignInDefaultRequestBody> {
        /**
         * Stays null until `createService` is called from the `AuthHandle` constructor.
         */
        private RedApi service;

        public RedDefault() {
        }

        public RedDefault(Callback callback) {
            super(callback);
        }

        @Override
        public SignInDefaultRequestBody createUnsignedBody(String userId, String password,
                                                           String authCode,
                                                           String advertInfo,
                                                           SessionInfo sessionInfo) {
            return new SignInDefaultRequestBody(userId, password, authCode, userInfo, sessionInfo,
                    advertInfo, signModule);
        }

        @Override
        public void createService(Retrofit service) {
            this.service = service.create(RedApi.class);
        }

        @Override
        public Request<AuthInfo> signIn(SignInDefaultRequestBody body) {
            // The body's type code picks the endpoint: 1 is by id, 2 by phone, 3 by mail. Any
            // other code throws inside `signInInternal`'s subscribe and so arrives as the Single's
            // error.
            switch (body.getType()) {
                case 1: {
                    // `requireUrl` resolves the current address for the "clientsapi" service. The
                    // returned `UrlWithPath` is kept in the `Request` so the exhausting emitter
                    // knows which url was used.
                    UrlWithPath uwp = apiHandle.requireUrl("clientsapi", "session/loginById");
                    return new Request<>(service.signInById(uwp.getFullUrl(), body), uwp);
                }
                case 2: {
                    UrlWithPath uwp = apiHandle.requireUrl("clientsapi", "session/loginByPhone");
                    return new Request<>(service.signInByPhone(uwp.getFullUrl(), body), uwp);
                }
                case 3: {
                    UrlWithPath uwp = apiHandle.requireUrl("clientsapi", "session/loginByMail");
                    return new Request<>(service.signInByMail(uwp.getFullUrl(), body), uwp);
                }
                default:
                    throw new IllegalStateException("Unknown auth type: " + body.getType());
            }
        }

        @Override
        public Request<AuthInfo> sessionInfo(SessionInfoRequestBody body) {
            UrlWithPath uwp = apiHandle.requireUrl("clientsapi", "session/info");
            return new Request<>(service.sessionInfo(uwp.getFullUrl(), body), uwp);
        }

        @Override
        public Request<AuthInfo> signOut(SignInDefaultRequestBody body) {
            UrlWithPath uwp = apiHandle.requireUrl("clientsapi", "session/logout");
            return new Request<>(service.signOut(uwp.getFullUrl(), body), uwp);
        }

        @Override
        public Request<UserProfile> profile(BaseJsAgentRequestBody body) {
            UrlWithPath uwp = apiHandle.requireUrl("clientsapi", "client/clientProfile");
            // The raw settings response is converted to `UserProfile` inside the Single, so
            // callers and the emitter only ever see the mapped type.
            return new Request<>(service.userSettings(uwp.getFullUrl(), body).map(
                    new Function<UserSettingsInfo, UserProfile>() {
                        @Override
                        public UserProfile apply(UserSettingsInfo response) throws Exception {
                            return new UserProfile(response);
                        }
                    }), uwp);
        }

        @Override
        public String serverName() {
            return "reg_tsupis";
        }

        /**
         * Every method is a POST to a url supplied at call time, with the body serialized by the
         * Gson converter installed in the constructor.
         */
        private interface RedApi {
            @POST
            Single<AuthInfo> signInById(@Url String url, @Body SignInDefaultRequestBody auth);

            @POST
            Single<AuthInfo> signInByPhone(@Url String url, @Body SignInDefaultRequestBody auth);

            @POST
            Single<AuthInfo> signInByMail(@Url String url, @Body SignInDefaultRequestBody auth);

            @POST
            Single<AuthInfo> sessionInfo(@Url String url, @Body SessionInfoRequestBody sessionInfoRequest);

            @POST
            Single<AuthInfo> signOut(@Url String url, @Body SignInDefaultRequestBody signInDefaultRequestBody);

            @POST
            Single<UserSettingsInfo> userSettings(@Url String url, @Body BaseJsAgentRequestBody data);
        }
    }
}
