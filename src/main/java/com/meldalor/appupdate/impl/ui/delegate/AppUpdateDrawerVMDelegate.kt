/*
 * Builds the view state for the app-update section of a drawer and forwards the drawer's update
 * actions. The use case's update status, Wi-Fi auto-download setting and debug info are combined
 * into one optional AppUpdateVO stream, which starts as None. The version label is kept as a
 * callback and is resolved against a Context only when the view asks for it. Each action method
 * either starts the use-case operation it gets back through the base class's subscription helper
 * or hands the work to AppUpdateViewUtil.
 */
package com.meldalor.appupdate.impl.ui.delegate

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.solrerix.ui.core.common.ext.applicationVersionCode
import com.solrerix.ui.core.common.ext.applicationVersionName
import com.solrerix.ui.core.common.ext.applicationVersionNameShort
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.appupdate.api.domain.IAppUpdateUC
import com.meldalor.appupdate.api.domain.data.AppUpdateInfo
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateDrawerVMDelegate
import com.meldalor.appupdate.api.ui.vo.AppUpdateVO
import com.meldalor.appupdate.impl.R
import com.meldalor.appupdate.impl.ui.util.AppUpdateViewUtil
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.io.File

class AppUpdateDrawerVMDelegate(
  private val appUpdateUC: IAppUpdateUC,
  schedulerProvider: ISchedulerProvider,
  scopesProvider: IScopesProvider,
  private val appMetaInfo: IAppMetaInfo
) : BaseVMDelegate(schedulerProvider, scopesProvider), IAppUpdateDrawerVMDelegate {

  /**
   * combineLatest waits until all three sources have emitted once and then emits again on any
   * later emission. distinctUntilChanged drops a VO equal to the previous one. startWith(None)
   * gives subscribers an empty state right away, before the sources have produced anything.
   */
  override val rxAppUpdateVO: Observable<Optional<AppUpdateVO>> =
    Observables.combineLatest(
      appUpdateUC.rxAppUpdateStatus,
      appUpdateUC.rxIsAutomaticDownloadOverWifiEnabled,
      appUpdateUC.rxDebugInfo
    ) { status, isAutomaticDownloadOverWifiEnabled, debugInfo ->
      AppUpdateVO(
        appVersionText(),
        appMetaInfo.distributionChannel.supportsAutoUpdate,
        isAutomaticDownloadOverWifiEnabled,
        status,
        // Outside of debug builds only the first debug flag is reset
        if (appMetaInfo.isDebug) debugInfo.toNullable() else debugInfo.toNullable()?.copy(false)
      ).toOptional()
    }
      .distinctUntilChanged()
      .startWith(None)

  override fun overwriteAutomaticUpdateOverWifiSetting(enable: Boolean) {
    appUpdateUC.overwriteAutomaticUpdateOverWifiSetting(enable).subscribeInternal()
  }

  override fun acceptIsWriteDataPermissionGranted(isGranted: Boolean) {
    appUpdateUC.acceptIsWriteDataPermissionGranted(isGranted).subscribeInternal()
  }

  override fun downloadAppUpdate(
    fragmentActivity: FragmentActivity,
    update: AppUpdateInfo,
    wifiOnly: Boolean
  ) {
    appUpdateUC.downloadAppUpdate(fragmentActivity, update, wifiOnly).subscribeInternal()
  }

  override fun handleOutgoingAutomaticDownloadOverWifiSettingChange(
    isAutomaticDownloadOverWifiEnabled: Boolean,
    fragmentActivity: FragmentActivity
  ) {
    // The shared util holds the setting-change handling, and this delegate is passed in as its
    // third argument.
    AppUpdateViewUtil.handleOutgoingAutomaticDownloadOverWifiSettingChange(
      isAutomaticDownloadOverWifiEnabled,
      fragmentActivity,
      this
    )
  }

  override fun handleUpdateInstall(
    fragmentActivity: FragmentActivity,
    apk: File
  ) {
    // The application id from the meta info goes to the util together with the downloaded APK
    // file.
    AppUpdateViewUtil.handleUpdateInstall(
      fragmentActivity,
      apk,
      appMetaInfo.applicationId
    )
  }

  /**
   * The Context comes from whoever resolves the callback, so this delegate holds no Context. In a
   * debug build it formats drawer_app_version with the full version name and the version code.
   * Otherwise it formats drawer_app_version_no_code with the short version name only.
   */
  private fun appVersionText() = IStringVO.Callback { context: Context ->
    if (appMetaInfo.isDebug) {
      context.getString(
        R.string.drawer_app_version,
        context.applicationVersionName(),
        context.applicationVersionCode()
      )
    } else {
      context.getString(
        R.string.drawer_app_version_no_code,
        context.applicationVersionNameShort()
      )
    }
  }
}
