/*
 * Models the update screen as a closed set of states. Each state has a title and a description as
 * string value objects. Because the class is sealed, a when over AppUpdateState can cover every
 * case without an else branch.
 */
package com.meldalor.appupdate.impl.ui.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.appupdate.impl.ui.widget.CustomProgressBarVO
import java.io.File

sealed class AppUpdateState {

    abstract val title: IStringVO
    abstract val description: IStringVO

    data class UpdateAvailable(
        override val title: IStringVO,
        override val description: IStringVO,
        val downloadButtonText: IStringVO
    ) : AppUpdateState()

    data class UpdateReadyToInstall(
        override val title: IStringVO,
        override val description: IStringVO,
        val apkFile: File,
        val applicationId: String
    ) : AppUpdateState()

    /**
     * progressVO is nullable, so a download-in-progress state can be built with no progress bar
     * value at all.
     */
    data class DownloadInProgress(
        override val title: IStringVO,
        override val description: IStringVO,
        val progressVO: CustomProgressBarVO?
    ) : AppUpdateState()

    data class DownloadFailed(
        override val title: IStringVO,
        override val description: IStringVO,
        val downloadButtonText: IStringVO
    ) : AppUpdateState()
}
