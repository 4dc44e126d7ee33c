/*
 * Immutable model for the drawer's app update entry, holding the version text, the Wi-Fi
 * auto-download toggle's visibility and state, the current update status, optional debug details,
 * and the entry's position within its drawer group.
 */
package com.meldalor.drawer.impl.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.appupdate.api.domain.data.AppUpdateDebugInfo
import com.meldalor.appupdate.api.domain.data.AppUpdateStatus
import com.meldalor.drawer.impl.ui.data.DrawerItemPosition
import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPositionVO

data class DrawerAppUpdateVO(
    val id: String,
    val appVersion: IStringVO,
    val shouldShowWiFiToggle: Boolean,
    val isAutomaticDownloadOverWifiEnabled: Boolean,
    val appUpdateStatus: AppUpdateStatus,
    val debugInfo: AppUpdateDebugInfo?,
    override val positionInGroup: DrawerItemPosition
) : IDrawerItemWithPositionVO
