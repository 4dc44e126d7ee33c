/*
 * Base for view models. It reads the screen payload from saved state and sends a screen-view
 * analytics event on resume. It runs coroutines in one of three scopes, whose children are
 * cancelled when the view stops, when the view is destroyed, or when the model is cleared.
 * Failures in launched work are logged and sent as an ErrorEvent on errorEvent, while cancellation
 * is rethrown.
 */
package com.solrerix.ui.core.mvvm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.solrerix.domain.analytics.api.ISendScreenViewEventUC
import com.solrerix.ui.core.routing.IRouterEventProducer
import com.solrerix.ui.core.routing.IRouterV2
import com.solrerix.ui.core.routing.model.RouterEvent
import com.meldalor.navigation.api.screen.BaseScreenPayload
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseViewModelV2(
    savedStateHandle: SavedStateHandle,
    protected val router: IRouterV2,
    private val scopes: ViewModelScopes,
    private val sendScreenViewEventUC: ISendScreenViewEventUC,
) : ViewModel(), IViewModel, IRouterEventProducer {

    /**
     * A missing payload is thrown and caught like any other read failure, so it is logged and
     * basePayload becomes null instead of the constructor failing.
     */
    private val basePayload: BaseScreenPayload? = try {
        savedStateHandle.get<BaseScreenPayload>("payload") ?: throw UninitializedPropertyAccessException(
            BaseScreenPayload::class.java.canonicalName + " missing"
        )
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    /**
     * Buffered, so onError can send while nobody collects, and receiveAsFlow hands each event to
     * only one collector.
     */
    private val errorEventChannel = Channel<ErrorEvent>(Channel.BUFFERED)

    override val errorEvent: Flow<ErrorEvent> =
        errorEventChannel.receiveAsFlow()

    override val routerEvent: Flow<RouterEvent>
        get() = router.routerEvent

    override fun onStart() {
        Timber.d("$this#onStart")
    }

    override fun onStop() {
        Timber.d("$this#onStop")
        // cancelChildren leaves the scope usable, so work launched after the next start still
        // runs, unlike the full cancel in onCleared.
        scopes.onStopScope.coroutineContext.cancelChildren()
    }

    override fun onResume(screenClass: String) {
        // Uses the ON_CLEARED scope, so stopping the screen does not cancel the send, and a null
        // payload falls back to a fixed name.
        launch {
            sendScreenViewEventUC.invoke(
                basePayload?.screenNameString ?: "UnknownScreenName",
                screenClass
            )
        }
    }

    override fun onDestroyView() {
        Timber.d("$this#onDestroyView")
        scopes.onDestroyViewScope.coroutineContext.cancelChildren()
    }

    protected fun launch(
        cancelWhen: CancelWhen = CancelWhen.ON_CLEARED,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val usingScope = when (cancelWhen) {
            CancelWhen.ON_STOP -> scopes.onStopScope
            CancelWhen.ON_DESTROY_VIEW -> scopes.onDestroyViewScope
            CancelWhen.ON_CLEARED -> scopes.onClearedScope
        }
        return usingScope
            .launch {
                kotlin.runCatching {
                    block()
                }.onFailure {
                    // Rethrowing cancellation lets scope cancellation stop the coroutine instead
                    // of being reported as an error.
                    if (it is CancellationException) throw it
                    Timber.e(it)
                    onError(it)
                }
            }
    }

    protected fun onError(e: Throwable) {
        // Sent in the cleared scope so that it outlives stop and view destruction.
        scopes.onClearedScope
            .launch {
                errorEventChannel.send(ErrorEvent())
            }
    }

    override fun onCleared() {
        super.onCleared()
        // The scopes are cancelled fully, so a launch made after clearing never runs its block.
        scopes.onStopScope.cancel()
        scopes.onDestroyViewScope.cancel()
        scopes.onClearedScope.cancel()
    }

    enum class CancelWhen {
        ON_STOP,
        ON_DESTROY_VIEW,
        ON_CLEARED
    }
}
