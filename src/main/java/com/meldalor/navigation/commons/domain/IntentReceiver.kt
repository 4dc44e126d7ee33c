/*
 * Feeds intents into the intent handler for one bound activity: the launching intent once, later
 * intents passed to handleNewIntent, and intent_receiver broadcasts arriving while the activity is
 * started. bindToActivity must run first, because it stores the activity and attaches the
 * lifecycle observer that does the launch handling and registration. The consumed-launch flag
 * travels through the instance-state bundle, so a recreated activity does not handle its launch
 * intent again.
 */
package com.meldalor.navigation.commons.domain

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.handleIntentWithDefaultHandler
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.domain.IIntentReceiver
import com.meldalor.navigation.api.domain.data.PaymentDeepLinkHandler
import com.meldalor.navigation.commons.R

import javax.inject.Inject

import timber.log.Timber

class IntentReceiver @Inject constructor(
        private val handler: IIntentHandler,
        private val router: IRouter,
        private val context: Context,
        private val appFeatures: IAppFeatures
) : BroadcastReceiver(), IIntentReceiver {

    companion object {

        private const val STATE_HAS_CONSUMED_INITIAL_INTENT = "has_consumed_initial_intent"
    }

    private var activity: Activity? = null
    private var hasConsumedInitialIntent = false

    private inner class IntentLifecycleObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun register() {
            // restoreInstanceState must run before the first ON_START for a restored flag to
            // suppress this.
            if (!hasConsumedInitialIntent) {
                activity?.intent?.let {
                    handler.handleIntentWithDefaultHandler(router, it, true)
                            .subscribe()
                }

                // The flag is set even when there was no activity or intent, so the launch intent
                // is never tried again on a later start.
                hasConsumedInitialIntent = true
            }

            activity?.let {
                // The receiver is registered on every start and removed on every stop, so
                // broadcasts reach the handler only while the activity is started.
                it.registerReceiver(
                        this@IntentReceiver,
                        IntentFilter("intent_receiver"),
                        Context.RECEIVER_NOT_EXPORTED
                )
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun unregister() {
            activity?.unregisterReceiver(this@IntentReceiver)
        }
    }

    override fun bindToActivity(activity: AppCompatActivity) {
        this.activity = activity
        activity.lifecycle.addObserver(IntentLifecycleObserver())
    }

    override fun handleNewIntent(intent: Intent?) {
        // Payment links go through the default handler, which also acts on the result; every other
        // non-null intent goes straight to the handler. A null intent is ignored.
        val paymentSchemes: List<PaymentDeepLinkHandler> = listOf(
                AppSchemePaymentDeepLinkHandler(context.getString(R.string.payment_scheme)),
                HttpSchemePaymentDeepLinkHandler()
        )

        // Both handlers are tried in list order, and any() stops at the first match; the
        // app-scheme handler reads the payment_scheme string on each call.
        if (intent?.data != null && paymentSchemes.any { it.matches(intent.data!!) }) {
            handler.handleIntentWithDefaultHandler(
                    router = router,
                    intent = intent,
                    isInitialIntent = false
            ).subscribe()
        } else if (intent != null) {
            handler.handleIntent(intent, false).subscribe()
        }
    }

    override fun saveInstanceState(outState: Bundle) =
            outState.apply { putBoolean(STATE_HAS_CONSUMED_INITIAL_INTENT, hasConsumedInitialIntent) }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        // A missing bundle or key yields false, so a fresh activity handles its launch intent.
        hasConsumedInitialIntent = savedInstanceState?.getBoolean(STATE_HAS_CONSUMED_INITIAL_INTENT)
                ?: false
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any exception from handleIntent or from subscribing is logged and swallowed, and in that
        // case the OK result is not set.
        try {
            handler.handleIntent(intent, false).subscribe()
            setResult(Activity.RESULT_OK, "", null)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
