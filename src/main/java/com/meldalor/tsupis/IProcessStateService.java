package com.meldalor.tsupis;

import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.AbstractStateData;

import io.reactivex.Single;

/**
 * This is the contract for fetching process state by process id, either as the current state or
 * for a state named explicitly.
 */
public interface IProcessStateService<PS extends AbstractProcessState> {

    String getPathSegment();

    String contextName();

    /**
     * Запрос состояния без указания имени.
     * @param processId ID процесса регистрации/удостоверения
     * @param data контекст процесса
     * @return состояние процесса
     */
    Single<PS> getCurrentProcessState(final String processId, AbstractStateData data);

    /**
     * The processState argument names the state to fetch, unlike getCurrentProcessState.
     */
    Single<PS> getProcessStateByName(final String processId, final String processState, AbstractStateData data);
}
