/*
 * Delivers an IntentPayloadDTO to whichever activity is currently listening, or launches the app
 * with it if none is. sendOrLaunch sends an ordered broadcast limited to the app's own package and
 * tagged with a per-process random token. A receiver that an activity registers between ON_START
 * and ON_STOP checks the token, hands the intent to its listener and sets RESULT_OK. The final
 * result receiver stops when it sees that code; if the result is still RESULT_CANCELED, it starts
 * the launcher activity in a fresh task carrying the payload. receive passes an intent obtained
 * another way, such as a launch intent, to the same listener with fromBroadcast false.
 */
package com.meldalor.broadcast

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

import com.meldalor.data.dto.IntentPayloadDTO

import java.io.Serializable
import java.util.UUID

import timber.log.Timber

class IntentDTOReceiver(private val activity: AppCompatActivity, private val callback: OnReceiveListener) : BroadcastReceiver(), LifecycleObserver {

    companion object {
        const val KEY_RECEIVER = "app_update_receiver"
        private const val EXTRA_RECEIVER_CLASS = "receiver_class"
        private const val EXTRA_SENDER_TOKEN = "sender_token"
        /**
         * Generated once per process, so onReceive handles only broadcasts sent through this
         * process's sendOrLaunch.
         */
        private val senderToken = UUID.randomUUID().toString()

        fun sendOrLaunch(context: Context, payload: IntentPayloadDTO) {
            val intent = Intent(KEY_RECEIVER)
            intent.setPackage(context.packageName)
            intent.putExtra(EXTRA_SENDER_TOKEN, senderToken)
            intent.putExtra(IntentPayloadDTO.EXTRA, payload as Serializable)
            context.sendOrderedBroadcast(
                intent,
                null,
                object : BroadcastReceiver() {
                    override fun onReceive(context1: Context?, intent: Intent?) {
                        // A live receiver already handled the payload; otherwise launch the app with it
                        if (resultCode == Activity.RESULT_OK) return
                        // The !! throws a NullPointerException if the package has no launch
                        // activity.
                        val launchIntent = with(context.packageManager) { getLaunchIntentForPackage(context.applicationContext.packageName) }!!
                        launchIntent.putExtra(IntentPayloadDTO.EXTRA, payload as Serializable)
                        launchIntent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        context.startActivity(launchIntent)
                    }
                },
                null,
                Activity.RESULT_CANCELED,
                null,
                null
            )
        }
    }

    init {
        activity.lifecycle.addObserver(this)
    }

    fun receive(intent: Intent?) = callback.onReceive(intent, fromBroadcast = false)

    override fun onReceive(context: Context?, intent: Intent?) {
        // Ignores intents whose token differs from this process's token, including intents with no
        // token.
        if (intent?.getStringExtra(EXTRA_SENDER_TOKEN) != senderToken) return
        try {
            callback.onReceive(intent, fromBroadcast = true)
            val bundle = Bundle().apply { putString(EXTRA_RECEIVER_CLASS, activity.javaClass.canonicalName) }
            // RESULT_OK stops the final receiver from launching the app, and the bundle names the
            // handling activity class. If the callback throws, this line is skipped and only a log
            // entry is written, so the app is launched.
            setResult(Activity.RESULT_OK, "", bundle)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Registered only while the activity is started, so a stopped activity never answers and the
     * app gets launched instead.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun register() = activity.registerReceiver(this, IntentFilter(KEY_RECEIVER))

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun unregister() = activity.unregisterReceiver(this)

    interface OnReceiveListener {
        fun onReceive(intent: Intent?, fromBroadcast: Boolean)
    }
}
