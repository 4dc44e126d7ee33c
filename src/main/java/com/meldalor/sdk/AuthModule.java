package com.meldalor.sdk;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.auth.UserProfile;
import com.meldalor.sdk.auth.request.SessionInfoRequestBody;
import com.meldalor.sdk.auth.response.AuthInfo;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;

import io.reactivex.Single;

import retrofit2.Retrofit;

/**
 * Interface definition for authorization handling.
 *
 * @param <T> reduced signed request body type
 */
public abstract class AuthModule<T extends BaseSignedRequestBody> {
    /**
     * Never null by default: the no-arg constructor installs a callback that ignores both events.
     */
    protected Callback callback;
    protected DeviceInfoModule userInfo;
    /**
     * An instance should be set by ApiHandle subclass
     */
    protected ApiHandle apiHandle;
    protected SignModule signModule;

    public AuthModule() {
        // Listeners are optional; this empty callback lets callers use callback without null
        // checks.
        this(new Callback() {
            @Override
            public void onSignedIn(SessionInfo authInfo, long clientId, String password, boolean fullSignedIn) {

            }

            @Override
            public void onSignedOut() {

            }
        });
    }

    public AuthModule(Callback callback) {
        this.callback = callback;
    }

    protected void setUserInfo(DeviceInfoModule userInfo) {
        this.userInfo = userInfo;
    }

    protected void setApiHandle(ApiHandle apiHandle) {
        this.apiHandle = apiHandle;
    }

    protected void setSignModule(SignModule signModule) {
        this.signModule = signModule;
    }

    /**
     * Creates api service via retrofit
     */
    public abstract void createService(Retrofit service);

    /**
     * Obtains user password, and optional session object, creates a request data that needs to be signed.
     * Application calls this method first and than create appropriate server request via calling {@link BaseSignedRequestBody#sign()}
     * method.
     *
     * @param sessionInfo pass null for sign in, and returned authInfo otherwise (for logging out)
     */
    public abstract T createUnsignedBody(String userId, String password,
                                         String authCode,
                                         String advertInfo,
                                         SessionInfo sessionInfo);

    /**
     * Obtains signed request, creates web service request for authorization
     */
    public abstract Request<AuthInfo> signIn(T body);

    /**
     * Requests current session info from server
     */
    public abstract Request<AuthInfo> sessionInfo(SessionInfoRequestBody body);

    /**
     * Signs out
     */
    public abstract Request<AuthInfo> signOut(T body);

    /**
     * Gets user profile
     */
    public abstract Request<UserProfile> profile(BaseJsAgentRequestBody data);

    /**
     * Server name
     */
    public abstract String serverName();


    /**
     * Pairs a request with the url it will use, so a failed call can be linked to the url that
     * served it.
     */
    public static class Request<T> {
        /**
         * Cold Single; nothing is sent until it is subscribed.
         */
        final Single<T> data;
        final UrlWithPath urlWithPath;

        public Request(Single<T> data, UrlWithPath urlWithPath) {
            this.data = data;
            this.urlWithPath = urlWithPath;
        }
    }

    public interface Callback {
        /**
         * Called when user is signed in
         *
         * @param clientId        user id
         * @param fullySignedIn   true if a session was created and no rules confirmation is required
         */
        void onSignedIn(SessionInfo session, long clientId, String password, boolean fullySignedIn);

        /**
         * Called when user is signed out
         */
        void onSignedOut();
    }
}
