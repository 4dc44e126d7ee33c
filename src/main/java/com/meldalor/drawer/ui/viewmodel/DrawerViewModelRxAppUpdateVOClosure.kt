/*
 * Builds the drawer's app-update view object from a triple of update status, visibility flag and
 * optional debug info, and always returns a present Optional.
 */
package com.meldalor.drawer.ui.viewmodel

import android.content.Context

import com.meldalor.R
import com.meldalor.appupdate.ui.holder.AppUpdateVO
import com.meldalor.appupdate.ui.vo.AppUpdateDebugInfoVO
import com.meldalor.appupdate.ui.vo.AppUpdateStatus
import com.meldalor.core.vo.StringVO
import com.solrerix.ui.core.common.ext.applicationVersionName
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.functions.Function

internal object DrawerViewModelRxAppUpdateVOClosure : Function<Triple<AppUpdateStatus, Boolean, Optional<AppUpdateDebugInfoVO>>, Optional<AppUpdateVO>> {
    override fun apply(
        triple: Triple<
            @JvmSuppressWildcards AppUpdateStatus,
            @JvmSuppressWildcards Boolean,
            @JvmSuppressWildcards Optional<AppUpdateDebugInfoVO>
            >
    ): Optional<AppUpdateVO> {
        val (status, isVisible, optDebugInfo) = triple

        // Absent debug info is passed on as null.
        val debugInfo = optDebugInfo.toNullable()

        // The version label is a callback that reads the string resource and version name only
        // when a Context is supplied to it.
        val appName = StringVO.Callback { context: Context ->
            context.getString(R.string.drawer_app_version_no_code, context.applicationVersionName())
        }

        return AppUpdateVO(appName, isVisible, status, debugInfo).toOptional()
    }
}
