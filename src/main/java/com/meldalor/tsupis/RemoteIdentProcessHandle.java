/*
 * Fetches the state of a remote identification process from the server through Retrofit. Both
 * public calls end in one POST whose URL is built from the "clientsapi" context, this handle's
 * path segment and a method name. Its body is a signed map carrying the process id, the state
 * data, and session and device details read from the inherited api object. The response arrives as
 * a RemoteIdentHandle.ProcessState on an RxJava Single.
 */
package com.meldalor.tsupis;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.ApiHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.registration.AbstractStateData;
import com.meldalor.sdk.registration.request.PasswordManagementSignedBody;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class RemoteIdentProcessHandle extends ApiHandle implements IProcessStateService<RemoteIdentHandle.ProcessState> {

    private Api service;

    public RemoteIdentProcessHandle(FonProvider fonProvider) {
        super(fonProvider);
        // Each call passes a full URL through @Url, which Retrofit uses in place of this base URL.
        // The RxJava adapter subscribes every returned Single on the io scheduler.
        this.service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(fonProvider.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(Api.class);
    }

    @Override
    public Single<RemoteIdentHandle.ProcessState> getProcessStateByName(String methodName, String processId, AbstractStateData stateData) {
        return service.processState(requireUrl("clientsapi", methodName).getFullUrl(), composeRequestBody(processId, stateData));
    }


    @Override
    public Single<RemoteIdentHandle.ProcessState> getCurrentProcessState(String processId, AbstractStateData stateData) {
        // Uses the fixed method name "getProcessState" with the caller's process id and state
        // data.
        return getProcessStateByName("getProcessState", processId, stateData);
    }

    private Map<String, Object> composeRequestBody(String processId, AbstractStateData stateData) {
        // A null argument is swapped for an empty instance so that getSignKey() below has an
        // object to call on.
        if (stateData == null) stateData = AbstractStateData.createEmpty();
        return new PasswordManagementSignedBody(
                processId, stateData, api.deviceInfoModule, api.logger, api.signModule,
                api.local.sessionInfoOrFail(), stateData.getSignKey()
        ).sign();
    }

    // Prefixes the method name with this handle's path segment.
    @Override
    protected UrlWithPath requireUrl(String context, String methodName) {
        // For methodName "getProcessState" the name passed up is
        // "cps/remoteIdent/getProcessState".
        return super.requireUrl(context, String.format("%s%s", getPathSegment(), methodName));
    }

    @Override
    public String contextName() {
        return "reg_tsupis";
    }

    @Override
    public String getPathSegment() {
        return "cps/remoteIdent/";
    }

    protected interface Api {
        @POST
        Single<RemoteIdentHandle.ProcessState> processState(@Url String url, @Body Map<String, Object> body);
    }

}
