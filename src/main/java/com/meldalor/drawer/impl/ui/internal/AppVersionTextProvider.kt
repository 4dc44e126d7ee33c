/*
 * Builds the drawer's app version label from the Context's version data, with the format chosen by
 * the debug flag of the injected app meta info.
 */
package com.meldalor.drawer.impl.ui.internal

import android.content.Context
import com.solrerix.ui.core.common.ext.applicationVersionCode
import com.solrerix.ui.core.common.ext.applicationVersionName
import com.solrerix.ui.core.common.ext.applicationVersionNameShort
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.drawer.impl.R

/**
 * Предоставляет версию приложения.
 *
 * @property appMetaInfo Отдаёт мета информацию о приложении.
 */
internal class AppVersionTextProvider(
    private val appMetaInfo: IAppMetaInfo
) : (Context) -> String {

    /**
     * Debug builds pass the full version name and the version code, while non-debug builds pass
     * only the short name, so the two string resources take different numbers of arguments.
     */
    override fun invoke(context: Context): String = when (appMetaInfo.isDebug) {
        true -> context.getString(
            R.string.drawer_app_version_2,
            context.applicationVersionName(),
            context.applicationVersionCode()
        )

        false -> context.getString(
            R.string.drawer_app_version_no_code_2,
            context.applicationVersionNameShort()
        )
    }
}
