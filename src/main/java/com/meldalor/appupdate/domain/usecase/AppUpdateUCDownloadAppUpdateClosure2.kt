/*
 * Consumer that takes the stored APK version code and file path and starts a download of the
 * update only when the stored copy cannot be used.
 */
package com.meldalor.appupdate.domain.usecase

import androidx.fragment.app.FragmentActivity

import com.meldalor.R
import com.meldalor.appupdate.domain.data.AppUpdateDTO
import com.meldalor.utils.downloadFileByUrl
import com.gojuno.koptional.toOptional

import io.reactivex.functions.Consumer

import java.io.File

internal class AppUpdateUCDownloadAppUpdateClosure2(
    private val uc: AppUpdateUC,
    private val update: AppUpdateDTO,
    private val fragmentActivity: FragmentActivity,
    private val wifiOnly: Boolean,
) : Consumer<Pair<Int, String>> {

    override fun accept(pair: Pair<Int, String>) {
        val (apkVersionCode, path) = pair
        // A download is needed if the version codes differ, no path is stored, or the file is
        // gone; for example, update 42 against stored 41 downloads.
        val isUpdateRequired =
            (update.versionCode != apkVersionCode) || path.isEmpty() || !File(path).exists()

        if (isUpdateRequired) {
            fragmentActivity.downloadFileByUrl(
                url = update.url,
                tag = fragmentActivity.getString(R.string.app_name),
                showNotificationWhenDownloadCompleted = update.isForced,
                onlyWifi = wifiOnly,
            ) { downloadId: Long ->
                uc.pendingDownloadId = downloadId
                // Runs once the download is queued: the id is saved on the use case first, then
                // the update is emitted as in progress.
                uc.rxDownloadInProgress.accept(update.toOptional())
            }
        }
    }
}
