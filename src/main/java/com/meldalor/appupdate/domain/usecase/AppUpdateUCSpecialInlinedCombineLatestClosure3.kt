/*
 * Combiner that builds an optional debug-info value object from a Float coverage value, an
 * optional remote version info and a Boolean show flag, in that parameter order.
 */
package com.meldalor.appupdate.domain.usecase

import com.meldalor.appupdate.ui.vo.AppUpdateDebugInfoVO
import com.meldalor.updater.RemoteVersionInfo
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.functions.Function3

class AppUpdateUCSpecialInlinedCombineLatestClosure3<T1, T2, T3, R> : Function3<T1, T2, T3, R> {
    override fun apply(t1: T1 & Any, t2: T2 & Any, t3: T3 & Any): R & Any {
        @Suppress("UNCHECKED_CAST")
        t3 as Boolean
        @Suppress("UNCHECKED_CAST")
        t2 as Optional<RemoteVersionInfo>
        @Suppress("UNCHECKED_CAST")
        t1 as Float
        // When the remote info is empty, both remote fields are null and isUpdatable falls back to
        // false.
        @Suppress("UNCHECKED_CAST")
        return AppUpdateDebugInfoVO(
            shouldShowDebugInfo = t3,
            generatedCoverageValue = t1,
            remoteVersionCoverageValue = t2.toNullable()?.coverage,
            remoteVersionCode = t2.toNullable()?.versionCode,
            isUpdatable = t2.toNullable()?.isUpdatable ?: false,
        ).toOptional() as (R & Any)
    }
}
