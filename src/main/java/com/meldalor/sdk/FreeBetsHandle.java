/*
 * Fetches the free-bets list only when the server's free-bets version differs from the one stored
 * locally; otherwise it serves the local copy. freeBets() first posts to client/getVersions and
 * compares the freebets version, and only on a mismatch posts to client/getFreebets. After a
 * successful download it saves both the versions and the list locally, then reads the list back.
 * The boolean in FreeBetsData is true only on that download path and false whenever the cached
 * list is returned. Both requests carry the stored session info, the sign module and the stored
 * password, read at subscribe time.
 */
package com.meldalor.sdk;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.meldalor.sdk.free_bets.model.FreeBetsData;
import com.meldalor.sdk.free_bets.request.BalanceVersionBody;
import com.meldalor.sdk.free_bets.request.FreebetsBody;
import com.meldalor.sdk.free_bets.response.BalanceVersionsResponse;
import com.meldalor.sdk.free_bets.response.FreeBetsResponse;
import com.meldalor.sdk.util.NetworkUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class FreeBetsHandle extends ApiHandle {

    private interface FreeBetsApi {

        @POST
        Single<BalanceVersionsResponse> version(
                @Url String url,
                @Body BalanceVersionBody balanceVersionBody
        );

        @POST
        Single<FreeBetsResponse> freeBets(
                @Url String url,
                @Body FreebetsBody freebetsBody
        );
    }

    private final FreeBetsApi service;

    FreeBetsHandle(FonProvider api) {
        super(api);
        this.service = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(NetworkUtils.createClient(api.httpClientBuilder(), contextName(), api.configWrapper, api.logger))
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build().create(FreeBetsApi.class);
    }

    @Override
    protected String contextName() {
        // Used by the constructor when it creates the HTTP client.
        return "js";
    }

    @NonNull
    public Single<FreeBetsData> freeBets() {
        return version().flatMap(new Function<BalanceVersionsResponse, SingleSource<? extends FreeBetsData>>() {
            @Override
            public SingleSource<? extends FreeBetsData> apply(BalanceVersionsResponse remoteVersions) throws Exception {
                // A null response or a non-zero error code skips any download and falls through to
                // the local list.
                if (remoteVersions != null && remoteVersions.getErrorCode() == 0) {
                    BalanceVersionsResponse localVersions = api.local.getBalanceVersions();
                    // TextUtils.equals treats two nulls as equal. For example, local "5" against
                    // remote "6" triggers a download, and "6" against "6" returns the cached list.
                    // A missing local record counts as a null version, so it differs from any
                    // non-null remote version.
                    if (!TextUtils.equals(localVersions == null ? null : localVersions.getFreebetsVersion(), remoteVersions.getFreebetsVersion())) {
                        // blockingGet holds the thread delivering the version result until the
                        // list request ends. If it throws, flatMap turns the exception into an
                        // error of the returned Single instead of falling back to the cache.
                        FreeBetsResponse remoteFreeBets = freeBetsInternal().blockingGet();
                        if (remoteFreeBets != null && remoteFreeBets.getErrorCode() == 0) {
                            // The versions are saved only after the list request succeeded. A
                            // failed list download leaves the old version stored, so the next call
                            // tries the download again.
                            api.local.saveBalanceVersions(remoteVersions);
                            //noinspection ConstantConditions
                            api.local.saveFreeBets(remoteFreeBets.getFreeBets());
                            // The list is read back from local storage, so the result matches what
                            // was just saved.
                            return Single.just(new FreeBetsData(api.local.getFreeBets(), true));
                        }
                    }
                }
                return Single.just(localFreeBets());
            }
        });
    }

    @NonNull
    public FreeBetsData localFreeBets() {
        // false marks data served from local storage without a fresh download.
        return new FreeBetsData(api.local.getFreeBets(), false);
    }

    @NonNull
    private Single<BalanceVersionsResponse> version() {
        return Single.create(new SingleOnSubscribe<BalanceVersionsResponse>() {
            @Override
            public void subscribe(final @io.reactivex.annotations.NonNull SingleEmitter<BalanceVersionsResponse> emitter) throws Exception {
                // If the session or password accessor throws here, Single.create delivers that as
                // an error. freeBets() then fails rather than returning the local list.
                service.version(
                        fullUrl("client/getVersions"),
                        new BalanceVersionBody(
                                api.local.sessionInfoOrFail(),
                                api.signModule,
                                api.local.passwordOrFail())
                ).subscribe(new UrlExhaustingSingleEmitter(
                        new Callable<Single<BalanceVersionsResponse>>() {
                            @Override
                            public Single<BalanceVersionsResponse> call() throws Exception {
                                // Returns a new Single that rebuilds the body, re-reading the
                                // session and password.
                                return version();
                            }
                        }, emitter));
            }
        });
    }

    @NonNull
    private Single<FreeBetsResponse> freeBetsInternal() {
        return Single.create(new SingleOnSubscribe<FreeBetsResponse>() {
            @Override
            public void subscribe(final @io.reactivex.annotations.NonNull SingleEmitter<FreeBetsResponse> emitter) throws Exception {
                service.freeBets(
                        fullUrl("client/getFreebets"),
                        new FreebetsBody(
                                api.local.sessionInfoOrFail(),
                                api.signModule,
                                api.local.passwordOrFail()
                        )).subscribe(new UrlExhaustingSingleEmitter(
                        new Callable<Single<FreeBetsResponse>>() {
                            @Override
                            public Single<FreeBetsResponse> call() throws Exception {
                                // Same rebuild-on-call pattern as version(), so each retry
                                // re-reads the stored credentials.
                                return freeBetsInternal();
                            }
                        }, emitter));
            }
        });
    }
}
