/*
 * BroadcastReceiver that passes intents to an IIntentHandler from three sources: the activity's
 * launch intent, new intents handed in by the activity, and in-app broadcasts with the action
 * intent_receiver. bindToActivity stores the activity and adds a lifecycle observer. On the first
 * ON_START that observer handles the launch intent once and registers the receiver, and on ON_STOP
 * it unregisters it. A flag saved in the instance-state Bundle stops the launch intent from being
 * handled again after the activity is recreated.
 */
package com.meldalor.navigation.domain

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import timber.log.Timber

class IntentReceiver(private val handler: IIntentHandler)
    : BroadcastReceiver(), IIntentReceiver {

    /**
     * Once set, it stays true for the life of this object and is restored from the Bundle.
     * restoreInstanceState must therefore run before the first ON_START to take effect.
     */
    private var hasConsumedInitialIntent: Boolean = false
    private var activity: Activity? = null

    override fun bindToActivity(activity: AppCompatActivity) {
        this.activity = activity
        activity.lifecycle.addObserver(IntentLifecycleObserver())
    }

    override fun handleNewIntent(intent: Intent?) {
        // A null intent is ignored. The returned Single is subscribed only to start handling, and
        // its result is not observed.
        intent?.let { handler.handleIntent(it, false).subscribe() }
    }

    override fun saveInstanceState(outState: Bundle): Bundle {
        outState.putBoolean(
                STATE_HAS_CONSUMED_INITIAL_INTENT,
                hasConsumedInitialIntent
        )
        return outState
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        hasConsumedInitialIntent =
                savedInstanceState?.getBoolean(STATE_HAS_CONSUMED_INITIAL_INTENT, false) ?: false
    }

    /**
     * Exceptions thrown synchronously while starting the handling or setting the result are
     * logged, so they do not leave onReceive.
     */
    override fun onReceive(context: Context, intent: Intent) {
        try {
            handler.handleIntent(intent, false).subscribe()
            setResult(Activity.RESULT_OK, "", null)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private inner class IntentLifecycleObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun register() {
            // Example: on the first start the flag is false, so the launch intent is handled with
            // isInitialIntent true and the flag is set. A later stop and start, or a recreation
            // restored with true, skips it. The flag is set even when there is no activity or
            // intent.
            if (!hasConsumedInitialIntent) {
                activity?.intent?.let {
                    handler.handleIntent(it, true).subscribe()
                }
                hasConsumedInitialIntent = true
            }
            // Registration happens after the launch intent is handled. It is not exported, so only
            // broadcasts from this app reach onReceive.
            activity?.let {
                it.registerReceiver(
                        this@IntentReceiver,
                        IntentFilter("intent_receiver"),
                        Context.RECEIVER_NOT_EXPORTED
                )
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun unregister() {
            // Pairs with the registration in register, so the receiver is active only between
            // ON_START and ON_STOP.
            activity?.unregisterReceiver(this@IntentReceiver)
        }
    }

    companion object {

        private const val STATE_HAS_CONSUMED_INITIAL_INTENT = "has_consumed_initial_intent"

    }
}
