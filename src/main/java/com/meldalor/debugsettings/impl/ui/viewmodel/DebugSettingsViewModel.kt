/*
 * Builds the debug settings screen state once, when the view model is constructed. The init block
 * first marks debug settings as available in the repository. If a content entry with the given
 * alias exists, it then posts a TestProcessesInfo that pairs the device id with that entry's
 * string plus a deviceId query parameter. It also subscribes to the security controller's security
 * info and posts a multi-line text of Build fields and root and emulator flags. That subscription
 * is tied to the scopes provider's onDestroyDisposable.
 */
package com.meldalor.debugsettings.impl.ui.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.security.api.domain.ISecurityController
import com.meldalor.debugsettings.api.domain.repository.IDebugSettingsRepository
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

internal class DebugSettingsViewModel @Inject constructor(
    private val deviceInfo: IDeviceInfo,
    private val contentRepository: IContentRepositoryRx,
    private val debugSettingsRepository: IDebugSettingsRepository,
    private val securityController: ISecurityController,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider), IDebugSettingsViewModel {

    override val testProcessesInfo: MutableLiveData<TestProcessesInfo> = MutableLiveData()
    override val securityInfo: MutableLiveData<String> = MutableLiveData()

    init {
        debugSettingsRepository.setDebugSettingsAvailable(true)
        // When the lookup returns null, nothing is posted and testProcessesInfo stays without a
        // value. For an entry string "X" and device id "42", the link is "X?deviceId=42".
        contentRepository.getPreparedEntryByAlias("prepareProcessDevRunLink", "Content.Setting")?.also {
            testProcessesInfo.postValue(
                TestProcessesInfo(
                    deviceInfo.deviceId,
                    "${it.getString()}?deviceId=${deviceInfo.deviceId}"
                )
            )
        }

        // The handler takes the value and an error argument that it ignores. postValue lets this
        // run on any thread. trimIndent removes the shared indentation, so each key=value pair
        // starts its own line.
        securityController.rxSecurityInfo
            .subscribe { info, _ ->
                securityInfo.postValue(
                    """
                    Build.BRAND=${Build.BRAND}
                    Build.DEVICE=${Build.DEVICE}
                    Build.HARDWARE=${Build.HARDWARE}
                    Build.MODEL=${Build.MODEL}
                    Build.MANUFACTURER=${Build.MANUFACTURER}
                    Build.PRODUCT=${Build.PRODUCT}
                    isRoot=${info.isRoot}
                    isEmulator=${info.isEmulator}
            """.trimIndent()
                )
            }
            .addTo(scopesProvider.onDestroyDisposable)
    }

}
