/*
 * Fetches a registration-style form, downloads a captcha image and submits the filled form over
 * HTTP; subclasses pick which endpoints are used by supplying the form and submit paths. The
 * constructor builds one OkHttp client and reuses it both for the Retrofit service and for the raw
 * captcha request, so both share the same configuration. form() and submit() wrap their Retrofit
 * calls in Single.create, so session, device and locale data are read only when a subscriber
 * subscribes. Each also hands UrlExhaustingSingleEmitter a callable that calls the same public
 * method again and builds a fresh request.
 */
package com.meldalor.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalor.sdk.core.request.UserInfoBody;
import com.meldalor.sdk.form.response.FormResponse;
import com.meldalor.sdk.registration.response.RegistrationSubmitFormResponse;
import com.meldalor.sdk.util.NetworkUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public abstract class AbstractBluePasswordManagementHandle extends ApiHandle {

    private interface PasswordManagementApi {

        @POST
        Single<FormResponse> form(
                @Url String url,
                @Body UserInfoBody userInfoBody
        );

        @POST
        Single<RegistrationSubmitFormResponse> submit(
                @Url String url,
                @Body Map<String, Object> body
        );
    }

    /**
     * Kept as a field because captcha() calls it directly, outside Retrofit.
     */
    private final OkHttpClient httpClient;
    private final PasswordManagementApi service;

    AbstractBluePasswordManagementHandle(FonProvider api) {
        super(api);
        this.httpClient = NetworkUtils.createClient(api.httpClientBuilder(), contextName(), api.configWrapper, api.logger);
        // The io scheduler passed to the call adapter makes each Retrofit Single subscribe on an
        // io thread.
        this.service = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(httpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build().create(PasswordManagementApi.class);
    }

    public Single<FormResponse> form() {
        return Single.create(new SingleOnSubscribe<FormResponse>() {
            @Override
            public void subscribe(final @io.reactivex.annotations.NonNull SingleEmitter<FormResponse> emitter) throws Exception {
                // The body is built inside subscribe, so each subscription sends the session info
                // current at that moment.
                service.form(
                        fullUrl(formPath()),
                        new UserInfoBody(api.local.sessionInfo(), api.deviceInfoModule, null)
                ).subscribe(new UrlExhaustingSingleEmitter(new Callable<Single<FormResponse>>() {
                    @Override
                    public Single<FormResponse> call() throws Exception {
                        // Calling form() again yields a brand-new Single with a freshly built
                        // body, rather than replaying this one.
                        return form();
                    }
                }, emitter));
            }
        });
    }

    public Single<Bitmap> captcha(final @NonNull String sid) {
        return Single.create(new SingleOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<Bitmap> emitter) throws Exception {
                // encodedPath keeps the fullUrl string as it is, and the sid is added as an
                // escaped query parameter, giving for example ".../api/reg/image?sid=abc".
                final String url = new Uri.Builder().encodedPath(fullUrl("api/reg/image"))
                        .appendQueryParameter("sid", sid)
                        .build().toString();
                Request request = new Request.Builder().url(url).get().build();
                // execute() is synchronous and no scheduler is applied here, so the download
                // blocks whichever thread subscribes.
                Response response = httpClient.newCall(request).execute();
                try {
                    //noinspection ConstantConditions
                    emitter.onSuccess(BitmapFactory.decodeStream(response.body().byteStream()));
                } finally {
                    // Closing in finally releases the connection even when decoding throws.
                    response.close();
                }
            }
        });
    }

    public Single<RegistrationSubmitFormResponse> submit(
            final @NonNull String sid,
            final @Nullable Map<String, Object> params
    ) {
        return Single.create(new SingleOnSubscribe<RegistrationSubmitFormResponse>() {
            @Override
            public void subscribe(final @io.reactivex.annotations.NonNull SingleEmitter<RegistrationSubmitFormResponse> emitter) throws Exception {
                service.submit(
                        fullUrl(submitPath()),
                        new HashMap<String, Object>() {{
                            if (params != null) {
                                putAll(params);
                            }
                            put("sid", sid);
                            put("lang", api.deviceInfoModule.locale_ISO2());
                            put("platform", api.deviceInfoModule.requestPlatform());
                            put("formVersion", null);
                        }}
                ).subscribe(new UrlExhaustingSingleEmitter(new Callable<Single<RegistrationSubmitFormResponse>>() {
                    @Override
                    public Single<RegistrationSubmitFormResponse> call() throws Exception {
                        // Re-invoking submit with the same arguments rebuilds the map, re-reading
                        // the locale and platform.
                        return submit(sid, params);
                    }
                }, emitter));
            }
        });
    }

    @Override
    protected String contextName() {
        // Used by the constructor when it creates the HTTP client.
        return "reg";
    }

    /**
     * Relative path that form() resolves through fullUrl.
     */
    protected abstract String formPath();

    /**
     * Relative path that submit() resolves through fullUrl.
     */
    protected abstract String submitPath();
}
