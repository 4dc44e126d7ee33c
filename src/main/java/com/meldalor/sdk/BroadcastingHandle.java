/*
 * Resolves a playable stream URI for an event. streamBundle posts the event, provider and language
 * to the clients API, then maps the reply through extractURI. extractURI picks a direct stream URL
 * or a page URL, or else follows the translation URL through genericHandle and parses JSON or XML
 * depending on the provider. The URL is chosen and the session read when streamBundle is called,
 * not at subscription, and there is neither a rebuild callable nor a wait for authorization.
 */
package com.meldalor.sdk;

import android.text.TextUtils;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.exception.broadcasting.BroadcastGeoRestrictedException;
import com.meldalor.sdk.exception.broadcasting.BroadcastUnknownProviderException;
import com.meldalor.sdk.exception.broadcasting.BroadcastUnknownStatusException;
import com.meldalor.sdk.exception.broadcasting.NoBroadcastUriException;
import com.meldalor.sdk.features.broadcasting.StreamBundle;
import com.meldalor.sdk.features.broadcasting.request.UrlRequestBody;
import com.meldalor.sdk.features.broadcasting.response.UrlResponse;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class BroadcastingHandle extends ApiHandle {

    /**
     * Used only by extractURI to fetch the translation URL for providers 2 and 3.
     */
    private final GenericHandle genericHandle;
    private final BroadcastingApi service;

    public BroadcastingHandle(FonProvider fonApi, GenericHandle genericHandle) {
        super(fonApi);
        this.genericHandle = genericHandle;

        service = new Retrofit.Builder()
                .baseUrl("http://localhost/") //a dummy one
                .client(fonApi.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(BroadcastingApi.class);
    }

    public Single<StreamBundle> streamBundle(long eventId, final int providerId) {
        final UrlWithPath urlWithPath = requireUrl("clientsapi", "mobile/getTranslationUrl");

        return service.url(
                urlWithPath.getFullUrl(),
                eventId,
                providerId,
                api.deviceInfoModule.locale_ISO2(),
                new UrlRequestBody(
                        api.local.sessionInfoOrFail(),
                        api.deviceInfoModule))
                .map(new Function<UrlResponse, StreamBundle>() {
                    @Override
                    public StreamBundle apply(UrlResponse urlResponse) throws Exception {
                        // extractURI runs inside map on the thread that delivered the response, so
                        // its blocking fetches happen there, and any exception it throws becomes
                        // the Single's error.
                        return new StreamBundle(extractURI(urlResponse, providerId), urlResponse.shouldShowOnStart());
                    }
                });
    }

    /**
     * Order of choice: a non-empty stream URL wins outright; otherwise an empty translation URL or
     * a provider of zero or less falls back to the page URL; only then is the provider switched
     * on. For example, an empty stream URL, a set translation URL and provider 0 take the page URL
     * branch.
     */
    private URI extractURI(UrlResponse response, int providerId) throws JSONException {
        if (!TextUtils.isEmpty(response.getStreamUrl())) {
            return URI.create(response.getStreamUrl());
        } else if (TextUtils.isEmpty(response.getTranslationUrl()) || providerId <= 0) {
            if (!TextUtils.isEmpty(response.getPageUrl())) {
                return URI.create(response.getPageUrl());
            } else {
                // The server's error message, possibly null, travels in the exception when there
                // is no page URL either.
                String error = null;
                if (response.getError() != null) {
                    error = response.getError().getMessage();
                }

                throw new NoBroadcastUriException(error);
            }
        } else {
            switch (providerId) {
                case 3: {
                    // Blocks until the JSON arrives; a reply without an hlsUrl key is reported as
                    // an unknown status, not as a missing URI.
                    JSONObject json = genericHandle.GET_JSON(response.getTranslationUrl()).blockingGet();
                    if (!json.has("hlsUrl")) {
                        throw new BroadcastUnknownStatusException();
                    }

                    return URI.create(json.getString("hlsUrl"));
                }
                case 2: {
                    Document xml = genericHandle.GET_XML(response.getTranslationUrl()).blockingGet();
                    // Only the first token element is read. DOM getAttribute returns an empty
                    // string for an absent attribute, so a token without a status lands in the
                    // unknown-status branch.
                    Element token = (Element) xml.getElementsByTagName("token").item(0);
                    String status =  token.getAttribute("status");
                    if ("0".equals(status)) {
                        return URI.create(token.getAttribute("url"));
                    } else if ("-1".equals(status)) {
                        throw new BroadcastGeoRestrictedException();
                    } else {
                        throw new BroadcastUnknownStatusException();
                    }
                }
                default:
                    // A translation URL paired with any provider other than 2 or 3 is rejected
                    // here.
                    throw new BroadcastUnknownProviderException();
            }
        }
    }

    private interface BroadcastingApi {

        @POST
        Single<UrlResponse> url(
                @Url String url,
                @Query("eventId") long eventId,
                @Query("providerId") int providerId, // 2 - XML token, 3 - HLS JSON
                @Query("lang") String lang,
                @Body UrlRequestBody body
        );
    }
}
