package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.exception.NoPushTokenException;
import com.meldalor.sdk.subscription.model.EventSubscriptionTypeModel;
import com.meldalor.sdk.subscription.model.PushStatus;
import com.meldalor.sdk.subscription.request.PushCustomIdPublishRequestBody;
import com.meldalor.sdk.subscription.request.PushRegistrationRequestBody;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Handle that provides api for working with clientsapi
 * This includes
 * - Registration
 * - Subscriptions on specific events
 * - Reporting push statuses back to server
 */
public class SubscriptionHandle extends ApiHandle {

	private interface SubscriptionApi {
		@POST
		Single<BaseJsAgentResponse> performRegistration(@Url String url, @Body PushRegistrationRequestBody requestBody);

		@GET
		Single<BaseJsAgentResponse> performSubscription(@Url String url,
		                                                @Query("platform") String platform,
		                                                @Query("deviceId") String deviceId,
		                                                @Query("eventId") Integer eventId,
		                                                @Query("marker") String marker,
		                                                @Query("type") String type,
		                                                @Query("lang") String lang);

		@GET
		Single<BaseJsAgentResponse> sendReport(@Url String url,
		                                       @Query("id") String pushId,
		                                       @Query("buttonId") String buttonId,
		                                       @Query("clientCode") Long clientId,
		                                       @Query("status") String status);

		@POST
		Single<BaseJsAgentResponse> publishCustomId(@Url String url, @Body PushCustomIdPublishRequestBody requestBody);


	}

	private final SubscriptionApi service;

	public SubscriptionHandle(FonProvider api) {
		super(api);

		// Retrofit requires a base URL even when every method uses @Url, hence the placeholder.
		// The call adapter subscribes network calls on the io scheduler.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("http://localhost/")
				.client(api.okHttpClient)
				.addConverterFactory(NetworkUtils.createGsonConverterFactory())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
				.build();

		service = retrofit.create(SubscriptionApi.class);
	}


	/**
	 * Register device and current user on the server with this push token
	 *
	 * @param clientId       null if no user yet
	 * @param pushToken      push token in appropriate format; the device's token is used if null
	 * @param mindboxDeviceId mindbox installation id
	 * @return empty success or {@link NetworkException}
	 */
	public Single<BaseJsAgentResponse> register(Long clientId, String pushToken, String mindboxDeviceId) {
		// An explicit token is sent as given; a null token falls back to the device token inside
		// performRegistration.
		return performRegistration(true, clientId, pushToken, mindboxDeviceId);
	}

	/**
	 * Logout device and user on the server with this push token
	 *
	 * @return empty success or {@link NetworkException}
	 */
	public Single<BaseJsAgentResponse> unregister(Long clientId) {
		// Logout passes a null token and null mindbox id, so the device token is looked up and the
		// request fails with NoPushTokenException if the device has none.
		return performRegistration(false, clientId, null, null);
	}

	/**
	 * Subscribe on specific events types
	 *
	 * @param eventId id of the event to subscribe to
	 * @return empty success or {@link NetworkException}
	 */
	public Single<BaseJsAgentResponse> subscribeToEvent(int eventId, EventSubscriptionTypeModel subscriptionType) {
		// Event subscriptions send no marker, coupon subscriptions send no event id; the server
		// tells them apart by which query value is present.
		return performSubscription(true, eventId, null, subscriptionType);
	}

	/**
	 * Unsubscribe from specific events types
	 *
	 * @param eventId id of the event to unsubscribe from
	 * @return empty success or {@link NetworkException}
	 */
	public Single<BaseJsAgentResponse> unsubscribeFromEvent(int eventId) {
		// Unsubscribing sends no type, so the query omits it and removes the event subscription
		// regardless of type.
		return performSubscription(false, eventId, null, null);
	}

	/**
	 * Subscribe on coupon/bet updates
	 *
	 * @param marker marker of specific bet/coupon
	 * @return empty success or {@link NetworkException}
	 */
	public Single<BaseJsAgentResponse> subscribeToCoupon(String marker) {
		return performSubscription(true, null, marker, null);
	}

	/**
	 * Unsubscribe from coupon/bet updates
	 *
	 * @param marker marker of specific bet/coupon
	 * @return empty success or {@link NetworkException}
	 */
	public Single<BaseJsAgentResponse> unsubscribeFromCoupon(String marker) {
		return performSubscription(false, null, marker, null);
	}

	/**
	 * Send report on push status
	 *
	 * @param pushId  unique push's id
	 * @param buttonId id of pressed button
	 * @param status  push status
	 * @return empty success or {@link NetworkException}
	 */
	public Single<BaseJsAgentResponse> sendReport(final String pushId, final String buttonId, final PushStatus status) {
		return Single.create(new SingleOnSubscribe<BaseJsAgentResponse>() {
			@Override
			public void subscribe(final SingleEmitter<BaseJsAgentResponse> emitter) throws Exception {
				// A missing session sends the report without clientCode rather than failing, so
				// status reports also work for anonymous users.
				final SessionInfo clientId = api.local.sessionInfo();
				final UrlWithPath url = requireUrl("clientsapi", "/mobile/push/status");
				// On failure, UrlExhaustingSingleEmitter may call the Callable, which builds a
				// fresh sendReport; that resolves the URL and session again instead of reusing the
				// ones captured here.
				service.sendReport(
						url.getFullUrl(),
						pushId,
						buttonId,
						clientId == null ? null : Long.valueOf(clientId.getClientId()),
						status.getJsonValue()
				).subscribe(
						new UrlExhaustingSingleEmitter(
								new Callable<Single<BaseJsAgentResponse>>() {
									@Override
									public Single<BaseJsAgentResponse> call() throws Exception {
										return sendReport(pushId, buttonId, status);
									}
								},
								emitter,
								url));
			}
		});

	}

	/**
	 * Publish a custom id of the given type together with the device's push token
	 *
	 * @return empty success or {@link NetworkException}
	 */
	public Single<BaseJsAgentResponse> publishCustomId(final String type, final String id) {
		return Single.create(new SingleOnSubscribe<BaseJsAgentResponse>() {
			@Override
			public void subscribe(final SingleEmitter<BaseJsAgentResponse> emitter) throws Exception {
				final UrlWithPath url = requireUrl("clientsapi", "subscribe/custom");
				// blockingGet runs inside subscribe and waits for the device token; a missing
				// token throws NoPushTokenException here, which Single.create turns into an error
				// for the subscriber.
				service.publishCustomId(url.getFullUrl(), new PushCustomIdPublishRequestBody(type, id, pushToken().blockingGet())).subscribe(new UrlExhaustingSingleEmitter(
						new Callable<Single<BaseJsAgentResponse>>() {
							@Override
							public Single<BaseJsAgentResponse> call() throws Exception {
								return publishCustomId(type, id);
							}
						},
						emitter,
						url));
			}
		});
	}

	private Single<BaseJsAgentResponse> performRegistration(final boolean subscribe, final Long clientId,
	                                                        final String token, final String mindboxDeviceId) {
		return Single.create(new SingleOnSubscribe<BaseJsAgentResponse>() {
			@Override
			public void subscribe(final SingleEmitter<BaseJsAgentResponse> emitter) throws Exception {
				// The leading slash differs from "/mobile/push/status" in sendReport; both forms
				// go through the same requireUrl, so the prefix of the path must match what it
				// expects.
				final UrlWithPath url = requireUrl("clientsapi", subscribe ? "mobile/push/register" : "mobile/push/logout");
				service.performRegistration(
						url.getFullUrl(),
						new PushRegistrationRequestBody(clientId, api.deviceInfoModule,
								token == null ? pushToken().blockingGet() : token, mindboxDeviceId)
				)
						.subscribe(
								new UrlExhaustingSingleEmitter(
										new Callable<Single<BaseJsAgentResponse>>() {
											@Override
											public Single<BaseJsAgentResponse> call() throws Exception {
												// The retry repeats the same arguments, so a retried
												// registration with a null token reads the device
												// token again.
												return performRegistration(subscribe, clientId, token, mindboxDeviceId);
											}
										},
										emitter,
										url));
			}
		});
	}

	private Single<BaseJsAgentResponse> performSubscription(final boolean subscribe, final Integer eventId,
	                                                        final String marker,
	                                                        final EventSubscriptionTypeModel subscriptionTypeModel) {

		return Single.create(new SingleOnSubscribe<BaseJsAgentResponse>() {
			@Override
			public void subscribe(final SingleEmitter<BaseJsAgentResponse> emitter) throws Exception {
				final UrlWithPath url = requireUrl("clientsapi",
						subscribe ? "mobile/subscribe" : "mobile/unsubscribe");
				// The deviceId query value is the push token, not a device identifier, so
				// subscriptions are bound to the current token and are lost if it changes.
				service.performSubscription(
						url.getFullUrl(),
						"android",
						pushToken().blockingGet(),
						eventId,
						marker,
						subscriptionTypeModel == null ? null : subscriptionTypeModel.getType(),
						api.deviceInfoModule.locale_ISO2())
						.subscribe(
								new UrlExhaustingSingleEmitter(
										new Callable<Single<BaseJsAgentResponse>>() {
											@Override
											public Single<BaseJsAgentResponse> call() throws Exception {
												return performSubscription(subscribe, eventId, marker, subscriptionTypeModel);
											}
										},
										emitter,
										url));
			}
		});
	}

	/**
	 * Two separate failure paths: a null Maybe throws synchronously on the caller's thread, while
	 * an empty Maybe becomes an error Single. Both surface as NoPushTokenException.
	 */
	private Single<String> pushToken() {
		Maybe<String> token = api.deviceInfoModule.pushToken();
		if (token == null) {
			throw new NoPushTokenException();
		}
		// switchIfEmpty turns "no token yet" into an error instead of a Single that never emits a
		// value.
		return token.switchIfEmpty(new SingleSource<String>() {
			@Override
			public void subscribe(final SingleObserver<? super String> observer) {
				observer.onError(new NoPushTokenException());
			}
		});
	}
}
