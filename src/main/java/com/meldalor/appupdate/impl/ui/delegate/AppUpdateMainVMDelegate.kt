/*
 * Connects the main screen to the update use case. Construction starts the use case and routes its
 * outgoing events into a LiveData. Update checks retry with a delay instead of failing. Downloads
 * are dispatched by URL type: file URLs go to the use case, store URLs become an external web
 * navigation on routingEvent, and a missing type does nothing. The remaining methods pass dialog
 * flags, permission results and download completion on to the use case.
 */
package com.meldalor.appupdate.impl.ui.delegate

import android.app.DownloadManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.meldalor.appupdate.api.domain.IAppUpdateUC
import com.meldalor.appupdate.api.domain.data.AppUpdateInfo
import com.meldalor.appupdate.api.domain.data.AppUpdateUrlType
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateMainVMDelegate
import com.meldalor.appupdate.api.ui.event.AppUpdateOutgoingEvent
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload
import io.reactivex.Completable
import io.reactivex.Flowable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AppUpdateMainVMDelegate(
  private val appUpdateUC: IAppUpdateUC,
  schedulerProvider: ISchedulerProvider,
  scopesProvider: IScopesProvider
) : BaseVMDelegate(schedulerProvider, scopesProvider), IAppUpdateMainVMDelegate {

  /**
   * This carries navigation requests. It is filled only by the STORE branch of downloadAppUpdate.
   */
  override val routingEvent: SingleLiveEvent<BaseScreenPayload> = SingleLiveEvent()
  override val outgoingEvent: MutableLiveData<AppUpdateOutgoingEvent> = SingleLiveEvent()

  /**
   * The value is read from the use case on every access and is not cached here.
   */
  override val pendingDownloadId: Long?
    get() = appUpdateUC.pendingDownloadId

  /**
   * The use case's initialization is started before its outgoing event stream is connected to
   * outgoingEvent.
   */
  init {
    appUpdateUC.initialize().subscribeInternal()
    appUpdateUC.rxOutgoingEvent.subscribeTo(outgoingEvent)
  }

  override fun checkForUpdate() {
    // Retries indefinitely, logging each error and waiting 10 seconds between attempts
    appUpdateUC.checkForUpdate()
      .retryWhen { errorFlowable ->
        errorFlowable.flatMap { throwable ->
          Timber.e(throwable)
          // The timer's single item after ten seconds is the signal for retryWhen to resubscribe.
          // Because the companion never errors, a failed check never reaches the subscriber as an
          // error.
          Flowable.timer(10, TimeUnit.SECONDS)
        }
      }
      .subscribeInternal()
  }

  override fun acceptIsWriteDataPermissionGranted(isGranted: Boolean) {
    appUpdateUC.acceptIsWriteDataPermissionGranted(isGranted).subscribeInternal()
  }

  override fun acceptHasShownUpdateAvailableDialog(hasShown: Boolean) {
    appUpdateUC.acceptHasShownUpdateAvailableDialog(hasShown).subscribeInternal()
  }

  override fun acceptHasShownUpdateReadyToInstallDialog(hasShown: Boolean) {
    appUpdateUC.acceptHasShownUpdateReadyToInstallDialog(hasShown).subscribeInternal()
  }

  override fun downloadAppUpdate(
    fragmentActivity: FragmentActivity,
    update: AppUpdateInfo,
    wifiOnly: Boolean
  ) {
    // when is used as an expression, so each branch yields a Completable and one subscribeInternal
    // call covers all three cases.
    when (update.urlType) {
      AppUpdateUrlType.FILE -> {
        appUpdateUC.downloadAppUpdate(
          fragmentActivity, update, wifiOnly
        )
      }
      AppUpdateUrlType.STORE -> {
        // fromAction defers postValue until subscription. postValue hands the value to the main
        // thread, so it works even if the subscription runs elsewhere.
        Completable.fromAction {
          routingEvent.postValue(
            WebPayload.external(update.url)
          )
        }
      }
      // An update with no URL type completes at once without downloading or routing.
      null -> Completable.complete()
    }.subscribeInternal()
  }

  override fun notifyDownloadFinished(downloadManager: DownloadManager, downloadId: Long) {
    // The DownloadManager and the id are passed on together to the use case.
    appUpdateUC.notifyDownloadFinished(downloadManager, downloadId).subscribeInternal()
  }
}
