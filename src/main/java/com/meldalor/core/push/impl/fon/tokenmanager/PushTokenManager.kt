/*
 * Picks a push provider from a feature flag and device checks, fetches a Firebase or Huawei token,
 * and caches it in shared preferences. Subscribing to pushToken reads serviceType, runs the
 * matching blocking getter on the IO scheduler, then calls putToken, so lastKnownToken holds the
 * last fetched token.
 */
package com.meldalor.core.push.impl.fon.tokenmanager

import android.content.Context
import android.content.SharedPreferences

import com.solrerix.ui.core.common.ext.isGooglePlayServicesAvailable
import com.solrerix.ui.core.common.ext.isHuaweiServicesAvailable
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.push.api.IPushTokenManager
import com.meldalor.core.push.api.TOKEN_INFO
import com.meldalor.core.push.api.models.ServiceType
import com.meldalor.core.push.api.models.ServiceType.GMS
import com.meldalor.core.push.api.models.ServiceType.GMS_DEFAULT
import com.meldalor.core.push.api.models.ServiceType.HMS
import com.meldalor.core.push.api.models.ServiceType.None
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId

import io.reactivex.Maybe

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

internal class PushTokenManager @Inject constructor(
        private val appContext: Context,
        @Named(TOKEN_INFO) private val sharedPreferences: SharedPreferences,
        private val appFeatures: IAppFeatures,
        private val schedulerProvider: ISchedulerProvider
) : IPushTokenManager {

    /**
     * The apply call writes asynchronously, and a null token removes the key, so lastKnownToken
     * then returns null.
     */
    override fun putToken(token: String?) {
        sharedPreferences.edit().putString(PUSH_TOKEN_KEY, token).apply()
    }

    override val lastKnownToken: String?
        get() = sharedPreferences.getString(PUSH_TOKEN_KEY, null)

    /**
     * When the flag is off, no device check runs. A device with both Google and Huawei services
     * yields GMS, because Google is checked first.
     */
    override val serviceType: ServiceType
        get() = when {
            !appFeatures.hmsPushEnabled.isEnabled -> GMS_DEFAULT
            appContext.isGooglePlayServicesAvailable() -> GMS
            appContext.isHuaweiServicesAvailable() -> HMS
            else -> None
        }

    /**
     * Each subscription re-checks the service and fetches again. None completes empty and stores
     * nothing, and an exception thrown by a getter reaches the subscriber as onError.
     */
    override val pushToken: Maybe<String>
        get() = Maybe.create<String> {
            when (serviceType) {
                GMS_DEFAULT -> it.onSuccess(firebaseToken)
                GMS -> it.onSuccess(firebaseToken)
                HMS -> it.onSuccess(hmsToken)
                None -> it.onComplete()
            }
        }.doOnSuccess(::putToken).subscribeOn(schedulerProvider.ioScheduler)

    /**
     * Blocks up to five seconds on the instance-id task and throws on timeout or failure;
     * Tasks.await rejects the main thread.
     */
    private val firebaseToken: String
        get() = Tasks.await(
                FirebaseInstanceId.getInstance().instanceId, 5, TimeUnit.SECONDS
        ).token

    /**
     * Reads the app id from the AGConnect configuration, then requests a token for that id and
     * scope.
     */
    private val hmsToken: String get() {
                val appId = AGConnectOptionsBuilder()
                        .build(appContext)
                        .getString(HMS_APP_ID_PATH)
                return HmsInstanceId.getInstance(appContext)
                        .getToken(appId, HMS_TOKEN_SCOPE)
            }

    private companion object {
        internal const val PUSH_TOKEN_KEY = "Push token key"
        internal const val HMS_TOKEN_SCOPE = "HSM"
        internal const val HMS_APP_ID_PATH = "client/app_id"
    }
}
