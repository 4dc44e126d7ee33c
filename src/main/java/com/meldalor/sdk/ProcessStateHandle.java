/*
 * Lists the client's active processes and cancels a process of a given type. Each method returns a
 * cold Single whose subscribe step resolves a "clientsapi" URL, posts through a shared Retrofit
 * proxy, and forwards the outcome to a UrlExhaustingSingleEmitter. Each UrlExhaustingSingleEmitter
 * also gets the resolved endpoint and a Callable that rebuilds the same Single from scratch.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.process_state.model.ProcessBriefState;
import com.meldalor.sdk.process_state.request.CancelProcessRequestBody;
import com.meldalor.sdk.process_state.request.GetProcessStateRequestBody;
import com.meldalor.sdk.process_state.response.ProcessStateResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ProcessStateHandle extends ApiHandle {

	private final ProcessStateHandle.ProcessStateApi service;

	public ProcessStateHandle(FonProvider provider) {
		super(provider);

		// Every call passes an absolute URL via @Url, which Retrofit uses instead of the base URL.
		// Calls are subscribed on the io scheduler.
		service = new Retrofit.Builder()
				.baseUrl("http://localhost/")
				.client(provider.okHttpClient)
				.addConverterFactory(NetworkUtils.createGsonConverterFactory())
				.addCallAdapterFactory(
						RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
				.build()
				.create(ProcessStateApi.class);
	}

	/**
	 * Each constant selects the cancel path used in cancelProcess.
	 */
	public enum CancelProcessType {
		QIWI,
		CARD,
		REMOTE_IDENTIFICATION,
		SIMPLE,
		VERIFICATION,
		GOSUSLUGI,
		PASSPORT_DATA_COMPLETION
	}

	public Single<ProcessStateResponse> getProcessState() {
		return Single.create(new SingleOnSubscribe<ProcessStateResponse>() {
			@Override
			public void subscribe(SingleEmitter<ProcessStateResponse> emitter) throws Exception {
				// The URL is resolved at subscription time, so every subscription, including one
				// made through the Callable, looks it up again.
				UrlWithPath endpoint = requireUrl("clientsapi", "client/getActiveProcessList");

				// Client id and fsid come from sessionInfoOrFail(), which is called once for each
				// field.
				service.getProcessState(
						endpoint.getFullUrl(),
						new GetProcessStateRequestBody(
								api.local.sessionInfoOrFail().getClientId(),
								api.local.sessionInfoOrFail().getFsid(),
								api.deviceInfoModule
						)
				)
						.doOnSuccess(new Consumer<ProcessStateResponse>() {
							@Override
							public void accept(ProcessStateResponse processStateResponse) throws Exception {

							}
						})
						.subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<ProcessStateResponse>>() {
							@Override
							public Single<ProcessStateResponse> call() throws Exception {
								// Returns a new Single, so the whole request, URL lookup included,
								// is rebuilt.
								return getProcessState();
							}
						}, emitter, endpoint));
			}
		});
	}

	public Single<ProcessBriefState> cancelProcess(final String processId, final CancelProcessType type) {
		return Single.create(new SingleOnSubscribe<ProcessBriefState>() {
			@Override
			public void subscribe(SingleEmitter<ProcessBriefState> emitter) throws Exception {
				String path = "";
				// All seven constants are covered, so path is always replaced before requireUrl is
				// called.
				switch (type) {
					case CARD:
						path = "cps/verificationByBKF/cancelProcess";
						break;
					case QIWI:
						path = "cps/verificationByQIWI/cancelProcess";
						break;
					case REMOTE_IDENTIFICATION:
						path = "cps/remoteIdent/cancelProcess";
						break;
					case SIMPLE:
						path = "cps/simpleIdent/cancelProcess";
						break;
					case VERIFICATION:
						path = "cps/waitingForIdent/cancelProcess";
						break;
					case GOSUSLUGI:
						path = "cps/gosIdent/cancelProcess";
						break;
					case PASSPORT_DATA_COMPLETION:
						path = "cps/completePassport/cancelProcess";
						break;
				}

				UrlWithPath endpoint = requireUrl("clientsapi", path);
				// The session info is read from the sessionInfo field directly, not through
				// sessionInfoOrFail().
				service.cancelProcess(
						endpoint.getFullUrl(),
						new CancelProcessRequestBody(
								api.local.sessionInfo.getClientId(),
								api.local.sessionInfo.getFsid(),
								processId,
								null
						)
				)
						.subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<ProcessBriefState>>() {
							@Override
							public Single<ProcessBriefState> call() throws Exception {
								// Recreates the cancel request with the same id and type.
								return cancelProcess(processId, type);
							}
						}, emitter, endpoint));
			}
		});
	}

	private interface ProcessStateApi {
		@POST
		Single<ProcessStateResponse> getProcessState(@Url String endpoint,
													 @Body GetProcessStateRequestBody requestBody
		);

		@POST
		Single<ProcessBriefState> cancelProcess(@Url String endpoint,
												@Body CancelProcessRequestBody requestBody);
	}
}
