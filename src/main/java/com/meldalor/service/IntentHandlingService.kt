/*
 * Handles a tap on a push notification or one of its buttons: it sends an OPENED report for the
 * push, then either forwards a ScreenLinking payload or opens a button URL. The two
 * getPendingIntent builders write the extras that onHandleIntent reads back, and each overload
 * feeds one branch. The report runs on the io scheduler while the worker thread blocks on a latch,
 * and onDestroy disposes anything still pending.
 */
package com.meldalor.service

import android.app.IntentService
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meldalor.data.dto.ScreenLinking
import com.meldalor.core.commons.intent.IntentHelper
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.SubscriptionHandle
import com.meldalor.sdk.subscription.model.PushStatus
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.notificationManager
import timber.log.Timber
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

/** Обрабатывает нажатие на пейлоад кнопок в пушах */
class IntentHandlingService : IntentService(
  IntentHandlingService::class.java.simpleName
) {

  @Inject
  lateinit var provider: FonProvider

  private val disposables = CompositeDisposable()

  override fun onCreate() {
    // Injects provider before any intent reaches onHandleIntent.
    AndroidInjection.inject(this)
    super.onCreate()
  }

  override fun onHandleIntent(intent: Intent?) {
    intent?.extras?.also { bundle ->
      val token = bundle.getString(EXTRA_PUSH_ID)
      // The service waits for the report after the link is opened, so it is not disposed early.
      val latch = CountDownLatch(if (token != null) 1 else 0)
      // Without a push id no report is sent, and the latch count is zero, so await returns at
      // once.
      if (token != null) {
        val buttonId = intent.extras?.getString(EXTRA_BUTTON_ID)
        SubscriptionHandle(provider)
          .sendReport(token, buttonId, PushStatus.OPENED)
          .subscribeOn(Schedulers.io())
          .doFinally { latch.countDown() }
          .subscribe(
            {},
            { Timber.e(it) }
          )
          .addTo(disposables)
      }
      when {
        // This key is checked first, so the URL branch runs only without it; a value that is not a
        // ScreenLinking makes as? yield null and nothing launches.
        bundle.containsKey(ScreenLinking.EXTRA) ->
          (bundle.getParcelable(ScreenLinking.EXTRA) as? ScreenLinking)?.let { linking ->
            val newIntent = Intent()
            newIntent.putExtra(ScreenLinking.EXTRA, linking)
            IntentHelper.sendOrLaunch(this, newIntent)
          }

        bundle.containsKey(EXTRA_BUTTON_URL_ACTION) -> {
          // getInt returns 0 for a missing key, so 0 means there is no notification to cancel.
          val originId = bundle.getInt(EXTRA_BUTTON_ORIGIN_NOTIF_ID)
          if (originId != 0) {
            notificationManager.cancel(originId)
            // Asks the system to collapse the notification shade after the notification is
            // dismissed.
            sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
          }

          bundle.getString(EXTRA_BUTTON_URL_ACTION)
            ?.let {
              // A malformed URL or a missing matching activity throws here, and the exception is
              // only logged.
              try {
                val uriIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it)).apply {
                  // NEW_TASK is required to start an activity from a service context.
                  flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(uriIntent)
              } catch (e: Exception) {
                Timber.e(e)
              }
            }
        }
      }
      // Blocks the worker thread until the report succeeds or fails, since doFinally counts down
      // in both cases.
      latch.await()
    }
  }

  override fun onDestroy() {
    // Disposes any report still in flight when the service is torn down.
    disposables.clear()
    super.onDestroy()
  }

  companion object {
    private const val EXTRA_PUSH_ID = "push_id"
    private const val EXTRA_BUTTON_ID = "button_id"
    private const val EXTRA_BUTTON_ORIGIN_NOTIF_ID = "button_origin_notif_id"
    private const val EXTRA_BUTTON_URL_ACTION = "button_url_action"

    fun getPendingIntent(
      context: Context,
      requestCode: Int,
      payload: ScreenLinking,
      pushId: String?
    ): PendingIntent {
      val intent = Intent(context, IntentHandlingService::class.java)
      intent.putExtra(ScreenLinking.EXTRA, payload)
      intent.putExtra(EXTRA_PUSH_ID, pushId)
      // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with an equal intent
      // and request code; extras don't make intents distinct, so callers must vary requestCode.
      return PendingIntent.getService(
        context,
        requestCode,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT
      )
    }

    fun getPendingIntent(
      context: Context,
      requestCode: Int,
      url: String,
      originNotifMessageId: Int,
      pushId: String?,
      buttonId: String? = null
    ): PendingIntent {
      val intent = Intent(context, IntentHandlingService::class.java)
      intent.putExtra(EXTRA_BUTTON_URL_ACTION, url)
      // Pass 0 to leave the original notification showing.
      intent.putExtra(EXTRA_BUTTON_ORIGIN_NOTIF_ID, originNotifMessageId)
      if (pushId != null) {
        intent.putExtra(EXTRA_PUSH_ID, pushId)
      }
      if (buttonId != null) {
        intent.putExtra(EXTRA_BUTTON_ID, buttonId)
      }
      return PendingIntent.getService(
        context,
        requestCode,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT
      )
    }
  }
}
