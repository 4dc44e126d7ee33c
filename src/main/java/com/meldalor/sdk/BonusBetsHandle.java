/*
 * Fetches bonus bets from the clients API only when the server's bonus-bets version differs from
 * the locally stored one, and otherwise serves the stored copy. bonusBets first requests the
 * versions, compares them, and then blocks on the bets request inside its flatMap. Both requests
 * are built inside Single.create, so the URL, session and password are read at subscription time,
 * and both wait for getDelayUntilAuthorized. Results are kept through api.local, which is the
 * state shared between calls.
 */
package com.meldalor.sdk;

import android.text.TextUtils;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.free_bets.model.BonusBetsData;
import com.meldalor.sdk.free_bets.request.BalanceVersionBody;
import com.meldalor.sdk.free_bets.request.BonusBetsBody;
import com.meldalor.sdk.free_bets.response.BalanceVersionsResponse;
import com.meldalor.sdk.free_bets.response.BonusBetsResponse;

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

public class BonusBetsHandle extends ApiHandle {

    private final BonusBetsApi service;

    public BonusBetsHandle(FonProvider api) {
        super(api);
        // Retrofit needs a base URL to build, but every BonusBetsApi method takes an absolute @Url
        // that replaces it, so this host is never contacted.
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/") //a dummy one
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(BonusBetsApi.class);
    }

    /**
     * Emits freshly fetched data flagged true or the stored copy flagged false; a failed versions
     * request, or a bets request whose error escapes blockingGet, ends the Single with that error
     * instead of falling back to local data.
     */
    public Single<BonusBetsData> bonusBets(final boolean showClosed) {
        return version().flatMap(new Function<BalanceVersionsResponse, SingleSource<? extends BonusBetsData>>() {
            @Override
            public SingleSource<? extends BonusBetsData> apply(BalanceVersionsResponse versionsResponse) throws Exception {
                // A null response or a nonzero error code skips the fetch and falls through to the
                // stored copy.
                if (versionsResponse != null && versionsResponse.getErrorCode() == 0) {
                    // the stored versions are only replaced once the bonus bets request succeeds
                    BalanceVersionsResponse localVersions = api.local.getBalanceVersions();
                    String localVersion = localVersions == null ? null : localVersions.getBonusBetsVersion();

                    // TextUtils.equals treats two nulls as equal and null versus text as
                    // different, so with nothing stored any server version triggers a fetch;
                    // stored "5" against server "6" fetches, "6" against "6" does not.
                    if (!TextUtils.equals(localVersion, versionsResponse.getBonusBetsVersion())) {
                        // Blocks on the thread that delivered the versions result.
                        BonusBetsResponse bonusBetsResponse = bonusBetsInternal(showClosed).blockingGet();
                        if (bonusBetsResponse != null && bonusBetsResponse.getErrorCode() == 0) {
                            // Versions are saved before the bets, and the returned list is read
                            // back from local storage rather than taken from the response.
                            api.local.saveBalanceVersions(versionsResponse);
                            api.local.saveBonusBets(bonusBetsResponse.getBonusBets());

                            return Single.just(new BonusBetsData(api.local.getBonusBets(), true));
                        }
                    }
                }

                return Single.just(localBonusBets());
            }
        });
    }

    public BonusBetsData localBonusBets() {
        return new BonusBetsData(api.local.getBonusBets(), false);
    }

    /**
     * The callable given to UrlExhaustingSingleEmitter rebuilds the whole request, including a
     * fresh requireUrl lookup and new session data, so nothing from an earlier attempt is reused
     * if the emitter invokes it.
     */
    private Single<BalanceVersionsResponse> version() {
        return Single.create(new SingleOnSubscribe<BalanceVersionsResponse>() {
            @Override
            public void subscribe(final SingleEmitter<BalanceVersionsResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi", "client/getVersions");
                // If the session or password lookup throws, Single.create delivers the exception
                // to the subscriber as an error.
                service.version(urlWithPath.getFullUrl(), new BalanceVersionBody(api.local.sessionInfoOrFail(), api.signModule, api.local.passwordOrFail(), api.deviceInfoModule))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<BalanceVersionsResponse>>() {
                            @Override
                            public Single<BalanceVersionsResponse> call() throws Exception {
                                return version();
                            }
                        }, emitter, urlWithPath));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Same pattern as version; showClosed is carried into every rebuilt request by the callable.
     */
    private Single<BonusBetsResponse> bonusBetsInternal(final boolean showClosed) {
        return Single.create(new SingleOnSubscribe<BonusBetsResponse>() {
            @Override
            public void subscribe(final SingleEmitter<BonusBetsResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi", "client/getFreebets");
                service.bonusBets(urlWithPath.getFullUrl(), new BonusBetsBody(showClosed, api.local.sessionInfoOrFail(), api.signModule, api.local.passwordOrFail(), api.deviceInfoModule))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<BonusBetsResponse>>() {
                            @Override
                            public Single<BonusBetsResponse> call() throws Exception {
                                return bonusBetsInternal(showClosed);
                            }
                        }, emitter, urlWithPath));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    private interface BonusBetsApi {

        @POST
        Single<BalanceVersionsResponse> version(@Url String url, @Body BalanceVersionBody body);

        @POST
        Single<BonusBetsResponse> bonusBets(@Url String url, @Body BonusBetsBody body);
    }
}
