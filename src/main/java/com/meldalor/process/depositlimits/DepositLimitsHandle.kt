/*
 * Runs a server-side deposit-limits change as a step-by-step process. Each client action
 * (createProcess, enterCode, resendCode, cancelProcess) is posted through requestProcessState, and
 * every ProcessState that comes back goes through onNextState. onNextState picks exactly one
 * FlowCallback method for that state. The StateCallback or CodeResendRequester handed to the
 * client sends the next action, so control alternates between client and server until a terminal
 * state, where clearProcessId is called. While the state stays "processing" and a processId
 * exists, the state is fetched again after two seconds.
 */
package com.meldalor.process.depositlimits

import android.content.Context
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.handle.AbstractProcessHandle
import com.meldalor.process.commons.domain.handle.IProcessBundleKeeper
import com.meldalor.process.core.StateCallback
import com.meldalor.process.depositlimits.model.CreateProcess
import com.meldalor.process.depositlimits.model.EnterCode
import com.meldalor.process.depositlimits.model.ResendCode
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import java.io.Serializable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * All constructor dependencies are passed straight to AbstractProcessHandle, together with the
 * fixed arguments null and true, so this class only adds the deposit-limits states and actions.
 */
class DepositLimitsHandle(
    flowCallback: FlowCallback,
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    deviceInfo: IDeviceInfo,
    context: Context,
    processBundleKeeper: IProcessBundleKeeper,
    autoStart: Boolean
) : AbstractProcessHandle<DepositLimitsHandle.ProcessState, DepositLimitsHandle.FlowCallback>(
    httpClientBuilder,
    gsonBuilder,
    loadBalancerHolder,
    sessionProxy,
    clock,
    deviceInfo,
    context,
    flowCallback,
    processBundleKeeper,
    autoStart,
    null,
    true
) {
    override val pathSegment: String = "setDepositLimits/"

    override val requiresAuthorization: Boolean = true

    override val shouldKeepState: Boolean = true

    /**
     * Returns an adapter from the generic ProcessService to the private Retrofit Api, using the
     * retrofit instance that the base handle provides.
     */
    override fun createService(): ProcessService<ProcessState> {
        return object : ProcessService<ProcessState> {
            /**
             * The proxy is created once per service object, so every processState call on that
             * object reuses it.
             */
            val service: Api = retrofit.create(Api::class.java)

            override fun processState(
                url: String,
                params: Map<String, Any?>
            ): Single<ProcessState> {
                // Because url is an @Url parameter, each action can target its own address,
                // resolved against the Retrofit base URL, with params sent as the request body.
                return service.processState(url, params)
            }
        }
    }

    /**
     * The checks run in a fixed order: a "success" result first, then stored-state error handling,
     * then a missing state, then the named states, then processing.
     */
    override fun onNextState(newState: ProcessState?) {
        // A "success" result is handled before errors or processState are examined, and this path
        // returns without assigning this.processState. Such a response therefore always ends in
        // onComplete, with a callback that can start a fresh createProcess.
        if ("success" == newState?.result) {
            // The id is cleared before onComplete is invoked, so the process is already closed
            // when the client receives the callback.
            clearProcessId()
            flowCallback.onComplete(object : StateCallback<CreateProcess> {
                override fun requestNext(createProcess: CreateProcess) {
                    requestNextState(createProcess(createProcess))
                }

            }, newState, newState.limits)
            return
        }
        // The state is stored even when it is null, before the branches below read it.
        this.processState = newState
        //Если были ошибки в ответе
        if (newState?.isError == true) {
            //Если действие было отклонено
            if (newState.isRejected()) {
                flowCallback.onRejected(newState)
            } else {
                //Если была другая ошибка, возвращаем клиенту произошедшую ошибку
                flowCallback.onError(newState)
            }
        } else if (newState == null || newState.processState.isNullOrEmpty()) {
            //Если сервер не вернул состояние процесса, считаем что передан набор параметров для начала процесса
            flowCallback.createProcess(object : StateCallback<CreateProcess> {
                override fun requestNext(createProcess: CreateProcess) {
                    requestNextState(createProcess(createProcess))
                }
            })
        } else {
            // States are matched by exact, case-sensitive string equality against the companion
            // constants; any other value falls to the else branch.
            when (newState.processState) {
                ProcessState.STATE_WAIT_FOR_CODE -> {
                    // lastError is passed along, so a repeated waitForCode after a wrong code can
                    // show that error next to the remaining attempts in confirmationCodeInfo. A
                    // new CodeResendRequester is created for each call.
                    flowCallback.waitForCode(object : StateCallback<EnterCode> {
                        override fun requestNext(code: EnterCode) {
                            requestNextState(enterCode(code))
                        }

                    }, CodeResendRequester(), newState.lastError, newState.confirmationCodeInfo, newState.limits)
                }
                ProcessState.STATE_REJECTED -> {
                    clearProcessId()
                    flowCallback.onRejected(newState)
                }
                ProcessState.STATE_COMPLETED -> {
                    clearProcessId()
                    flowCallback.onComplete(object : StateCallback<CreateProcess> {
                        override fun requestNext(createProcess: CreateProcess) {
                            requestNextState(createProcess(createProcess))
                        }

                    }, newState, newState.limits)
                }
                ProcessState.STATE_CANCELLED -> {
                    clearProcessId()
                    flowCallback.onCancelled(newState)
                }
                else ->
                    //Если продолжаем находится в процессе выполнения
                    if (newState.isProcessing) {
                        //Уведомляем об этом клиента
                        flowCallback.onProcessing(newState, newState.limits)
                        // Polling continues only while a processId is known. For example, a
                        // "processing" reply calls onProcessing, and two seconds later
                        // fetchProcessState runs. Its result comes back through onNextState, so
                        // this loop repeats until the state changes. An unknown state that is not
                        // "processing" triggers no callback at all.
                        if (processId != null) {
                            //Если сервер предоставил нам идентификатор процесса
                            //Отложенный запрос текущего состояния
                            val call = fetchProcessState()
                                .delaySubscription(2, TimeUnit.SECONDS)
                            //Ожидаем ответ от сервера
                            requestNextState(call)
                        }
                    }
            }
        }
    }

    /**
     * Cancellation is just another action sent with no parameters, and its answer is dispatched by
     * onNextState like any other.
     */
    override fun requestCancelProcess() {
        requestNextState(cancelProcess())
    }

    /**
     * Each private helper only binds an action name to requestProcessState. The string must match
     * the action name the server expects.
     */
    private fun createProcess(createProcess: CreateProcess): Single<ProcessState> {
        return requestProcessState("createProcess", createProcess)
    }

    private fun enterCode(code: EnterCode): Single<ProcessState> {
        return requestProcessState("enterCode", code)
    }

    private fun resendCode(resendCode: ResendCode): Single<ProcessState> {
        return requestProcessState("resendCode", resendCode)
    }

    private fun cancelProcess(): Single<ProcessState> {
        // Null is passed as the data, so the cancel request carries only the action itself.
        return requestProcessState("cancelProcess", null)
    }

    /**
     * API для процесса
     */
    private interface Api {
        /**
         * Вызов POST запроса
         *
         * @param url    URL, на который выполняется запрос
         * @param params Параметры, передаваемые в запросе
         * @return наблюдаемое состояние результата выполнение запроса, завернутое в Single
         */
        @POST
        fun processState(
            @Url url: String,
            @Body params: Map<String, @JvmSuppressWildcards Any?>
        ): Single<ProcessState>
    }

    /**
     * Состояние процесса
     */
    class ProcessState : AbstractProcessState() {
        /**
         * Новые лимиты депозита
         */
        @SerializedName(value = "newLimits")
        val limits: Limits? = null

        /**
         * Данные подтверждения кодом
         */
        @SerializedName(value = "verificationByCode")
        val confirmationCodeInfo: ConfirmationCodeInfo? = null

        /**
         * True only for the exact "processing" value, which is what keeps the polling branch in
         * onNextState running.
         */
        override val isProcessing: Boolean get() {
            return STATE_PROCESSING == this.processState
        }

        /**
         * Completed, rejected and cancelled count as final, while "processing" and "waitForCode"
         * do not.
         */
        override val isTerminated: Boolean get() {
            return (STATE_COMPLETED == this.processState
                    || STATE_REJECTED == this.processState
                    || STATE_CANCELLED == this.processState)
        }

        /**
         * Лимиты депозита
         */
        class Limits : Serializable {
            /**
             * Лимит введённый пользователем за 1 день
             */
            val limit1Day: Double? = null

            /**
             * Лимит введённый пользователем за 7 дней
             */
            val limit7Days: Double? = null

            /**
             * Лимит введённый пользователем за 1 месяц
             */
            val limit1Month: Double? = null

            /**
             * Время активации новых депозитных лимитов в секундах
             */
            @SerializedName(value = "startTime")
            private val startTimeSeconds: Long = 0

            /**
             * Время активации лимитов в милисекундах
             */
            val startTimeMillis: Long
                get() = startTimeSeconds * 1000
        }

        /**
         * Параметры для ввода кодов подтверждения
         */
        class ConfirmationCodeInfo : Serializable {
            /**
             * Количество сек после которых можно вновь запросить код подтверждения
             */
            @SerializedName(value = "resendInterval")
            private val resendIntervalSeconds: Long = 0

            /**
             * Количество попыток на повторный запрос кода
             */
            val resendCodeRemainingAttemptsCount = 0

            /**
             * Количество попыток сверки кода
             */
            val checkCodeRemainingAttemptsCount = 0

            /**
             * Длина кода подтверждения
             */
            val codeLength: Int? = null

            /**
             * Количество милисекунд после которой можно вновь запросить код подтверждения
             */
            val resendIntervalMillis: Long
                get() = resendIntervalSeconds * 1000

        }

        /**
         * These strings are the processState values that onNextState and the two flags above
         * compare against.
         */
        companion object {
            const val STATE_PROCESSING = "processing"
            const val STATE_WAIT_FOR_CODE = "waitForCode"
            const val STATE_COMPLETED = "completed"
            const val STATE_CANCELLED = "cancelled"
            const val STATE_REJECTED = "rejected"
        }
    }

    /**
     * The client implements these methods. onError comes from AbstractFlowCallback, and for each
     * response onNextState calls at most one of them.
     */
    interface FlowCallback : AbstractProcessHandle.AbstractFlowCallback<ProcessState> {
        fun createProcess(callback: StateCallback<CreateProcess>)
        fun waitForCode(
            callback: StateCallback<EnterCode>,
            resendRequester: ICodeResendRequester,
            error: AbstractProcessState.Error?,
            confirmationCodeInfo: ProcessState.ConfirmationCodeInfo?,
            limits: ProcessState.Limits?
        )
        /**
         * This can be called several times in a row, once per poll, while the server keeps
         * answering "processing".
         */
        fun onProcessing(processState: ProcessState, limits: ProcessState.Limits?)
        /**
         * The callback allows another limits change to be started right away; limits may be null
         * if the response carried no newLimits.
         */
        fun onComplete(callback: StateCallback<CreateProcess>, processState: ProcessState, limits: ProcessState.Limits?)
        fun onCancelled(processState: ProcessState)
        fun onRejected(processState: ProcessState)
    }

    /**
     * Интерфейс запроса отправки кода
     */
    interface ICodeResendRequester {
        /**
         * Lets the client ask for a new code without depending on the handle itself.
         */
        fun resendCode()
    }

    /**
     * Класс запроса отправки кода
     */
    inner class CodeResendRequester : ICodeResendRequester {
        /**
         * Sends an empty ResendCode. Because this is an inner class, it posts through the handle
         * that created it, and the reply is dispatched by onNextState.
         */
        override fun resendCode() {
            requestNextState(resendCode(ResendCode()))
        }

    }
}
