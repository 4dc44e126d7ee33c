/*
 * Drives playback from a stream of authorized URI resources and from visibility events through a
 * small state machine. After onStart, each emitted resource goes to the current State's move, and
 * setState applies the result: it notifies the subclass through onStateChange, then calls reset,
 * prepare, resume or pause. Player callbacks (prepared, ended, exception) and visibility handlers
 * (user hint, stop, restore from backstack) call setState directly. The last received URI is kept
 * so that visibility handlers can prepare it again without a new emission.
 */
package com.meldalor.ui.view.fragment.base

import android.net.Uri

import com.meldalor.data.resource.AuthorizedResource
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.utils.TimberLog
import com.google.android.exoplayer2.ExoPlaybackException

import io.reactivex.Observable

abstract class StatefulPlaybackFragment : PlaybackFragment() {

    /**
     * Each subclass maps the next resource to a successor state; returning this keeps the current
     * state.
     */
    sealed class State {

        /**
         * Because setState ignores a move to the same class, returning a fresh instance of the
         * same class has the same effect as returning this, except for Preparing with a different
         * uri.
         */
        abstract fun move(resource: AuthorizedResource<Uri>, isVisibleToUser: Boolean): State

        /**
         * NotAvailable keeps Init, and every other resource leaves it.
         */
        class Init : State() {
            override fun move(resource: AuthorizedResource<Uri>, isVisibleToUser: Boolean): State =
                when (resource) {
                    is AuthorizedResource.Value -> Preparing(resource.data)
                    is AuthorizedResource.Loading -> Loading()
                    is AuthorizedResource.RequiresAuthorization -> RequiringAuthorization()
                    is AuthorizedResource.Failure -> Error(resource.errorData)
                    is AuthorizedResource.NotAvailable -> this
                }
        }

        class Loading : State() {
            override fun move(resource: AuthorizedResource<Uri>, isVisibleToUser: Boolean): State =
                when (resource) {
                    is AuthorizedResource.Value -> Preparing(resource.data)
                    is AuthorizedResource.Loading -> this
                    is AuthorizedResource.RequiresAuthorization -> RequiringAuthorization()
                    is AuthorizedResource.Failure -> Error(resource.errorData)
                    is AuthorizedResource.NotAvailable -> Init()
                }
        }

        class Preparing(val uri: Uri) : State() {
            override fun move(resource: AuthorizedResource<Uri>, isVisibleToUser: Boolean): State =
                when (resource) {
                    is AuthorizedResource.Value -> if (resource.data != uri) Preparing(resource.data) else this
                    is AuthorizedResource.Loading -> this
                    is AuthorizedResource.RequiresAuthorization -> RequiringAuthorization()
                    is AuthorizedResource.Failure -> Error(resource.errorData)
                    is AuthorizedResource.NotAvailable -> Init()
                }
        }

        /**
         * Prepared, Playing and Paused ignore Value and Loading, so re-emissions do not interrupt
         * playback; authorization, failure or NotAvailable take them out.
         */
        class Prepared : State() {
            override fun move(resource: AuthorizedResource<Uri>, isVisibleToUser: Boolean): State =
                when (resource) {
                    is AuthorizedResource.Value -> this
                    is AuthorizedResource.Loading -> this
                    is AuthorizedResource.RequiresAuthorization -> RequiringAuthorization()
                    is AuthorizedResource.Failure -> Error(resource.errorData)
                    is AuthorizedResource.NotAvailable -> Init()
                }
        }

        class Playing : State() {
            override fun move(resource: AuthorizedResource<Uri>, isVisibleToUser: Boolean): State =
                when (resource) {
                    is AuthorizedResource.Value -> this
                    is AuthorizedResource.Loading -> this
                    is AuthorizedResource.RequiresAuthorization -> RequiringAuthorization()
                    is AuthorizedResource.Failure -> Error(resource.errorData)
                    is AuthorizedResource.NotAvailable -> Init()
                }
        }

        class Paused : State() {
            override fun move(resource: AuthorizedResource<Uri>, isVisibleToUser: Boolean): State =
                when (resource) {
                    is AuthorizedResource.Value -> this
                    is AuthorizedResource.Loading -> this
                    is AuthorizedResource.RequiresAuthorization -> RequiringAuthorization()
                    is AuthorizedResource.Failure -> Error(resource.errorData)
                    is AuthorizedResource.NotAvailable -> Init()
                }
        }

        /**
         * Completed absorbs every resource; only direct setState calls, such as a visibility
         * change with a known uri, move it on.
         */
        class Completed : State() {
            override fun move(resource: AuthorizedResource<Uri>, isVisibleToUser: Boolean): Completed =
                when (resource) {
                    is AuthorizedResource.Value -> this
                    is AuthorizedResource.Loading -> this
                    is AuthorizedResource.RequiresAuthorization -> this
                    is AuthorizedResource.Failure -> this
                    is AuthorizedResource.NotAvailable -> this
                }
        }

        /**
         * Only a Value leaves this state, going straight to Preparing its data.
         */
        class RequiringAuthorization : State() {
            override fun move(resource: AuthorizedResource<Uri>, isVisibleToUser: Boolean): State =
                when (resource) {
                    is AuthorizedResource.Value -> Preparing(resource.data)
                    is AuthorizedResource.Loading -> this
                    is AuthorizedResource.RequiresAuthorization -> this
                    is AuthorizedResource.Failure -> this
                    is AuthorizedResource.NotAvailable -> this
                }
        }

        /**
         * A Failure here builds a new Error with the new errorData, but setState treats it as no
         * change because the class matches.
         */
        class Error(val errorData: ErrorData) : State() {
            override fun move(resource: AuthorizedResource<Uri>, isVisibleToUser: Boolean): State =
                when (resource) {
                    is AuthorizedResource.Value -> Preparing(resource.data)
                    is AuthorizedResource.Loading -> Loading()
                    is AuthorizedResource.RequiresAuthorization -> RequiringAuthorization()
                    is AuthorizedResource.Failure -> Error(resource.errorData)
                    is AuthorizedResource.NotAvailable -> Init()
                }
        }
    }

    protected abstract fun getStreamResObservable(): Observable<AuthorizedResource<Uri>>

    protected abstract fun onStateChange(prevState: State, newState: State)

    /**
     * Starts at Init and is only reassigned inside setState.
     */
    private var state: State = State.Init()

    /**
     * Updated for every Value emission and never cleared, so it survives NotAvailable and lets the
     * visibility handlers re-prepare the last source.
     */
    private var uri: Uri? = null

    private var isVisibleToUser: Boolean = false

    /**
     * Snapshot taken in onStop and restored in onRestoreFromBackstack.
     */
    private var wasVisibleToUser: Boolean = false

    private fun setState(newState: State) {
        // Compares the concrete class, and for Preparing also the uri, so a move to another
        // Preparing with a different uri prepares the new source.
        if (state::class == newState::class &&
            (newState !is State.Preparing || (state as State.Preparing).uri == newState.uri)) return

        TimberLog.d(playbackTag, "UI state: ${state::class.java.simpleName} -> ${newState::class.java.simpleName}")
        // The state is assigned before onStateChange and the side effect run, so callbacks they
        // trigger see the new value.
        val prevState = state
        state = newState
        onStateChange(prevState, newState)

        // Init, Loading, RequiringAuthorization and Error all reset; Prepared and Completed need
        // no action.
        when (newState) {
            is State.Init -> reset()
            is State.Loading -> reset()
            is State.Preparing -> prepare(newState.uri)
            is State.Prepared -> Unit
            is State.Playing -> resume()
            is State.Paused -> pause()
            is State.Completed -> Unit
            is State.RequiringAuthorization -> reset()
            is State.Error -> reset()
        }
    }

    override fun onStart() {
        super.onStart()

        val observable = getStreamResObservable()
            .doOnNext { if (it is AuthorizedResource.Value) uri = it.data }
        // Each emission is applied to whatever state is current at that moment, so player
        // callbacks in between change the starting point of the next move.
        observable.reactOnUi { setState(state.move(it, isVisibleToUser)) }
    }

    /**
     * When hidden, the fragment waits in Prepared until a visibility handler turns it into
     * Playing.
     */
    override fun onPlayerPrepared() = setState(if (isVisibleToUser) State.Playing() else State.Prepared())

    override fun onPlaybackEnded() = setState(State.Completed())

    override fun onPlaybackException(exception: ExoPlaybackException) {
        setState(State.Error(ErrorData.fromException(exception)))
    }

    override fun onStop() {
        // Saved before isVisibleToUser is changed below, so a later restore from backstack gets
        // the visibility the fragment had when it stopped.
        wasVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            // During a configuration change, such as a rotation, visibility stays true and the
            // state is left alone; otherwise visibility is cleared and Init resets the player.
            isVisibleToUser = activity?.isChangingConfigurations ?: false
            if (!isVisibleToUser) {
                setState(State.Init())
            }
        }
        super.onStop()
    }

    override fun onRestoreFromBackstack() {
        super.onRestoreFromBackstack()
        isVisibleToUser = wasVisibleToUser
        if (isVisibleToUser) {
            // When visible, Prepared starts playing, Playing is left as is, and any other state
            // prepares the last uri again, or does nothing if no Value has arrived.
            when (state) {
                is State.Prepared -> setState(State.Playing())
                is State.Playing -> Unit
                else -> uri?.let { setState(State.Preparing(it)) }
            }
        } else {
            // A fragment restored while not visible goes to Init, which resets.
            setState(State.Init())
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.userVisibleHint = isVisibleToUser
        // Stored before the state change so later callbacks such as onPlayerPrepared see the new
        // visibility.
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            when (state) {
                is State.Prepared -> setState(State.Playing())
                is State.Playing -> Unit
                else -> uri?.let { setState(State.Preparing(it)) }
            }
        } else {
            // Hiding always goes through Init, so a hidden fragment keeps no prepared player.
            setState(State.Init())
        }
    }

    fun togglePlayback() {
        // Only Playing and Paused switch between each other; every other state ignores the call.
        if (state is State.Playing) {
            setState(State.Paused())
        } else if (state is State.Paused) {
            setState(State.Playing())
        }
    }
}
