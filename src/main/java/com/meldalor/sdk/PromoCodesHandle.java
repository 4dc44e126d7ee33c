/*
 * Redeems a promo code for the current session by posting it to "loyalty/usePromocode" on a
 * "clientsapi" URL resolved at subscription time. The result is relayed through a
 * UrlExhaustingSingleEmitter, which also gets a Callable that rebuilds the same request.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.features.bonuses.request.PromoCodeUseRequestBody;
import com.meldalor.sdk.features.bonuses.response.PromoCodeUseResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class PromoCodesHandle extends ApiHandle {

	private final PromoCodesHandle.PromoCodesApi service;

	public PromoCodesHandle(FonProvider api) {
		super(api);

		// Every call supplies its full URL through @Url, which takes the place of the base URL.
		// Requests are subscribed on the io scheduler.
		service = new Retrofit.Builder()
				.baseUrl("http://localhost/")
				.client(api.okHttpClient)
				.addConverterFactory(NetworkUtils.createGsonConverterFactory())
				.addCallAdapterFactory(
						RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
				.build()
				.create(PromoCodesHandle.PromoCodesApi.class);
	}

	public Single<PromoCodeUseResponse> usePromoCode(final String promoCode) {
		return Single.create(new SingleOnSubscribe<PromoCodeUseResponse>() {
			@Override
			public void subscribe(SingleEmitter<PromoCodeUseResponse> emitter) throws Exception {
				// Resolving the URL inside subscribe means each subscription looks it up again.
				UrlWithPath endpoint = requireUrl("clientsapi", "loyalty/usePromocode");
				service.usePromoCode(
						endpoint.getFullUrl(),
						new PromoCodeUseRequestBody(
								api.local.sessionInfoOrFail(),
								api.deviceInfoModule,
								promoCode
						)
				)
						.subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<PromoCodeUseResponse>>() {
							@Override
							public Single<PromoCodeUseResponse> call() throws Exception {
								// Rebuilds the whole Single for the same promo code.
								return usePromoCode(promoCode);
							}
						}, emitter, endpoint));
			}
		});
	}

	private interface PromoCodesApi {
		@POST
		Single<PromoCodeUseResponse> usePromoCode(@Url String endpoint,
												  @Body PromoCodeUseRequestBody requestBody);
	}
}
