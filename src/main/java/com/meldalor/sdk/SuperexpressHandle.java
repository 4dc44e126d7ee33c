/*
 * Groups the superexpress operations: fetching the current draw, fetching extra draw data, placing
 * a coupon and managing autobets. The outer class lazily creates one inner handle per area and
 * holds it only through a weak reference, so a handle survives as long as a caller or a pending
 * request still references it, and the next call builds a fresh one otherwise. Each handle builds
 * its own Retrofit service, and every request passes a full URL resolved through requireUrl. Most
 * requests are wrapped in Single.create and handed to a UrlExhaustingSingleEmitter together with a
 * Callable that re-runs the same public method from scratch.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.bet.BetPlaceMessage;
import com.meldalor.sdk.superexpress.model.SuperexpressAutobet;
import com.meldalor.sdk.superexpress.model.SuperexpressCoupon;
import com.meldalor.sdk.superexpress.request.SuperexpressAutobetDisableRequestBody;
import com.meldalor.sdk.superexpress.request.SuperexpressAutobetEditRequestBody;
import com.meldalor.sdk.superexpress.request.SuperexpressAutobetEnableRequestBody;
import com.meldalor.sdk.superexpress.request.SuperexpressAutobetGetRequestBody;
import com.meldalor.sdk.superexpress.request.SuperexpressExtraRequestBody;
import com.meldalor.sdk.superexpress.response.SuperexpressAutobetEditResponse;
import com.meldalor.sdk.superexpress.response.SuperexpressAutobetResponse;
import com.meldalor.sdk.superexpress.response.SuperexpressExtrasResponse;
import com.meldalor.sdk.superexpress.response.SuperexpressResponse;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class SuperexpressHandle {

	/**
	 * Autobet calls all send the stored client id and password. Enable, disable and edit wait for
	 * getDelayUntilAuthorized before subscribing; get does not.
	 */
	public static class AutobetHandle extends ApiHandle {

		private interface AutobetApi {
			@POST
			Single<SuperexpressAutobetResponse> getAutobet(@Url String url, @Body SuperexpressAutobetGetRequestBody body);

			@POST
			Single<SuperexpressAutobetResponse> enableAutobet(@Url String url, @Body SuperexpressAutobetEnableRequestBody body);

			@POST
			Single<SuperexpressAutobetResponse> disableAutobet(@Url String url, @Body SuperexpressAutobetDisableRequestBody body);

			/**
			 * The coupon being edited travels as the "id" query parameter while the new autobet
			 * list goes in the body.
			 */
			@POST
			Single<SuperexpressAutobetEditResponse> editAutobetCoupon(@Url String url, @Body SuperexpressAutobetEditRequestBody body, @Query("id") String couponId);
		}

		private final AutobetApi service;

		public AutobetHandle(final FonProvider api) {
			super(api);

			// Retrofit requires a base URL even though each call overrides it; the call adapter
			// makes the network calls run on the io scheduler.
			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl("http://localhost/")
					.client(api.okHttpClient)
					.addConverterFactory(NetworkUtils.createGsonConverterFactory())
					.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
					.build();

			service = retrofit.create(AutobetApi.class);
		}

		public Single<SuperexpressAutobetResponse> get() {
			return Single.create(new SingleOnSubscribe<SuperexpressAutobetResponse>() {
				@Override
				public void subscribe(final SingleEmitter<SuperexpressAutobetResponse> emitter) throws Exception {
					// Credentials are read inside subscribe, so each subscription and each re-run
					// picks up the current session; an exception thrown here reaches the
					// subscriber as onError through Single.create.
					final SuperexpressAutobetGetRequestBody request = new SuperexpressAutobetGetRequestBody(
							api.local.clientIdOrFail(),
							api.local.passwordOrFail()
					);

					final UrlWithPath url = requireUrl("clientsapi", "totoAutoBet/get");
					service
							.getAutobet(url.getFullUrl(), request)
							.subscribe(new UrlExhaustingSingleEmitter(
									new Callable<Single<SuperexpressAutobetResponse>>() {
										@Override
										public Single<SuperexpressAutobetResponse> call() throws Exception {
											// Calling get() again builds a brand-new Single, so
											// the URL and credentials are resolved afresh rather
											// than reusing this attempt's values.
											return get();
										}
									},
									emitter,
									url));
				}
			});
		}

		/**
		 * Same request shape as get(), but subscription is deferred until getDelayUntilAuthorized
		 * signals, so the credentials are read only after that point.
		 */
		public Single<SuperexpressAutobetResponse> enable() {
			return Single.create(new SingleOnSubscribe<SuperexpressAutobetResponse>() {
				@Override
				public void subscribe(final SingleEmitter<SuperexpressAutobetResponse> emitter) throws Exception {
					final SuperexpressAutobetEnableRequestBody request = new SuperexpressAutobetEnableRequestBody(
							api.local.clientIdOrFail(),
							api.local.passwordOrFail()
					);

					final UrlWithPath url = requireUrl("clientsapi", "totoAutoBet/single");
					service
							.enableAutobet(url.getFullUrl(), request)
							.subscribe(new UrlExhaustingSingleEmitter(
									new Callable<Single<SuperexpressAutobetResponse>>() {
										@Override
										public Single<SuperexpressAutobetResponse> call() throws Exception {
											return enable();
										}
									},
									emitter,
									url));
				}
			}).delaySubscription(getDelayUntilAuthorized());
		}

		/**
		 * Posts to totoAutoBet/delete and, like enable, waits for getDelayUntilAuthorized before
		 * reading credentials.
		 */
		public Single<SuperexpressAutobetResponse> disable() {
			return Single.create(new SingleOnSubscribe<SuperexpressAutobetResponse>() {
				@Override
				public void subscribe(final SingleEmitter<SuperexpressAutobetResponse> emitter) throws Exception {
					final SuperexpressAutobetDisableRequestBody request = new SuperexpressAutobetDisableRequestBody(
							api.local.clientIdOrFail(),
							api.local.passwordOrFail()
					);

					final UrlWithPath url = requireUrl("clientsapi", "totoAutoBet/delete");
					service
							.disableAutobet(url.getFullUrl(), request)
							.subscribe(new UrlExhaustingSingleEmitter(
									new Callable<Single<SuperexpressAutobetResponse>>() {
										@Override
										public Single<SuperexpressAutobetResponse> call() throws Exception {
											return disable();
										}
									},
									emitter,
									url));
				}
			}).delaySubscription(getDelayUntilAuthorized());
		}

		/**
		 * couponId and data are captured by the Callable, so a re-run resends exactly the same
		 * coupon id and list.
		 */
		public Single<SuperexpressAutobetEditResponse> editCoupon(final String couponId, final List<SuperexpressAutobet> data) {
			return Single.create(new SingleOnSubscribe<SuperexpressAutobetEditResponse>() {
				@Override
				public void subscribe(final SingleEmitter<SuperexpressAutobetEditResponse> emitter) throws Exception {
					final SuperexpressAutobetEditRequestBody request = new SuperexpressAutobetEditRequestBody(
							api.local.clientIdOrFail(),
							api.local.passwordOrFail(),
							data);

					final UrlWithPath url = requireUrl("clientsapi", "totoAutoBet/edit");
					service
							.editAutobetCoupon(url.getFullUrl(), request, couponId)
							.subscribe(new UrlExhaustingSingleEmitter(
									new Callable<Single<SuperexpressAutobetEditResponse>>() {
										@Override
										public Single<SuperexpressAutobetEditResponse> call() throws Exception {
											return editCoupon(couponId, data);
										}
									},
									emitter,
									url));
				}
			}).delaySubscription(getDelayUntilAuthorized());
		}
	}

	/**
	 * Fetch handle for the current draw; it is package-private and reached only through the outer
	 * fetch().
	 */
	private static class FetchHandleInternal extends ApiHandle {

		private interface SuperexpressFetcherApi {

			@GET
			Single<SuperexpressResponse> fetch(@Url String url);
		}

		private final SuperexpressFetcherApi service;

		FetchHandleInternal(FonProvider api) {
			super(api);

			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl("http://localhost/")
					.client(api.okHttpClient)
					.addConverterFactory(NetworkUtils.createGsonConverterFactory())
					.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
					.build();

			service = retrofit.create(SuperexpressFetcherApi.class);
		}

		Single<SuperexpressResponse> fetch() {
			return Single.create(new SingleOnSubscribe<SuperexpressResponse>() {
				@Override
				public void subscribe(final SingleEmitter<SuperexpressResponse> emitter) throws Exception {
					// The device's two-letter locale is appended to the path, so a locale of "en"
					// requests "toto/current/en".
					final UrlWithPath url = requireUrl("clientsapi", "toto/current/" + api.deviceInfoModule.locale_ISO2());
					service.
							fetch(url.getFullUrl()).
							subscribe(new UrlExhaustingSingleEmitter(
									new Callable<Single<SuperexpressResponse>>() {
										@Override
										public Single<SuperexpressResponse> call() throws Exception {
											return fetch();
										}
									},
									emitter,
									url));
				}
			});
		}
	}

	private static class ExtrasHandleInternal extends ApiHandle {

		private interface ExtraDataApi {
			@POST
			Single<SuperexpressExtrasResponse> extras(@Url String getExtraDataRequest, @Body SuperexpressExtraRequestBody body);
		}

		private final ExtraDataApi service;

		ExtrasHandleInternal(FonProvider api) {
			super(api);

			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl("http://localhost/")
					.client(api.okHttpClient)
					.addConverterFactory(NetworkUtils.createGsonConverterFactory())
					.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
					.build();

			service = retrofit.create(ExtraDataApi.class);
		}

		/**
		 * Unlike the other handles, the URL is resolved when extras() is called rather than on
		 * subscription, and the Retrofit Single is returned directly without a
		 * UrlExhaustingSingleEmitter, so no re-run Callable is attached.
		 */
		Single<SuperexpressExtrasResponse> extras(long toursIds) {
			return service
					.extras(requireUrl("clientsapi", "DataService.svc/GetDrawing").getFullUrl(),
							new SuperexpressExtraRequestBody(toursIds));
		}
	}

	/**
	 * Handles are cached weakly: an entry may be cleared by the garbage collector whenever no
	 * caller or in-flight Single references it, and each getOrCreate method then rebuilds it.
	 */
	private final FonProvider api;
	private WeakReference<FetchHandleInternal> fetchHandle;
	private WeakReference<ExtrasHandleInternal> extrasHandle;
	private WeakReference<BetHandle.BetHandleInternal> betHandle;
	private WeakReference<AutobetHandle> autobetHandle;

	public SuperexpressHandle(FonProvider api) {
		this.api = api;
	}

	private FetchHandleInternal getOrCreateFetchHandle() {
		// A null result here means either the handle was never created or it has been collected;
		// both cases fall through to creation.
		FetchHandleInternal handle = fetchHandle == null ? null : fetchHandle.get();
		if (handle == null) {
			handle = new FetchHandleInternal(api);
			fetchHandle = new WeakReference<>(handle);
		}
		// The local keeps the new handle reachable until it is returned.
		return handle;
	}

	private ExtrasHandleInternal getOrCreateExtrasHandle() {
		ExtrasHandleInternal handle = extrasHandle == null ? null : extrasHandle.get();
		if (handle == null) {
			handle = new ExtrasHandleInternal(api);
			extrasHandle = new WeakReference<>(handle);
		}
		return handle;
	}

	private BetHandle.BetHandleInternal getOrCreateBetHandle() {
		BetHandle.BetHandleInternal handle = betHandle == null ? null : betHandle.get();
		if (handle == null) {
			// The bet handle is configured with the toto session paths for obtaining a request id,
			// registering the bet and polling the result.
			handle = new BetHandle.BetHandleInternal(api,
					"session/toto/requestId",
					"session/toto/register",
					"session/toto/result",
					null);
			betHandle = new WeakReference<BetHandle.BetHandleInternal>(handle);
		}
		return handle;
	}

	private AutobetHandle getOrCreateAutobetHandle() {
		AutobetHandle handle = autobetHandle == null ? null : autobetHandle.get();
		if (handle == null) {
			handle = new AutobetHandle(api);
			autobetHandle = new WeakReference<>(handle);
		}
		return handle;
	}

	/**
	 * Fetches current super express
	 *
	 * @return {@link SuperexpressResponse} or {@link com.meldalor.sdk.exception.NetworkException} and so on.
	 */
	public Single<SuperexpressResponse> fetch() {
		// The anonymous SingleOnSubscribe inside fetch() captures the handle instance, so the
		// handle stays reachable for as long as the returned Single is held.
		final FetchHandleInternal handle = getOrCreateFetchHandle();
		return handle.fetch();
	}

	/**
	 * Fetches additional data for a particular super express
	 *
	 * @return {@link SuperexpressExtrasResponse} or {@link com.meldalor.sdk.exception.NetworkException} and so on.
	 */
	public Single<SuperexpressExtrasResponse> extras(long drawingId) {
		// Any failure from requireUrl surfaces here synchronously as a thrown exception, because
		// ExtrasHandleInternal.extras resolves the URL before returning.
		final ExtrasHandleInternal handle = getOrCreateExtrasHandle();
		return handle.extras(drawingId);
	}

	public Flowable<BetPlaceMessage> place(final SuperexpressCoupon sx) {
		// Placement is delegated to the shared bet handle, which reports progress as a stream of
		// BetPlaceMessage values rather than a single result.
		return getOrCreateBetHandle().place(sx);
	}

	/**
	 * Returns the cached handle; a caller that keeps the returned object keeps it alive, otherwise
	 * a later call may construct a new handle with its own Retrofit service.
	 */
	public AutobetHandle autobetHandle() {
		return getOrCreateAutobetHandle();
	}
}
