/*
 * Builds a deeplink ident bundle from deeplink path segments that are already split.
 */
package com.meldalor.ident.api.domain.factory

import com.meldalor.ident.api.domain.IVerificationMethod
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.ident.api.ui.data.IDeeplinkIdentBundle

/**
 * Фабрика для конверции сегментов deeplink'а в инстантс реализации [IDeeplinkIdentBundle]
 */
interface IDeeplinkIdentBundleFactory<VS : IVerificationStatus, VM : IVerificationMethod<VS>, out DIB : IDeeplinkIdentBundle<VS, VM>> {

    /**
     * Must return a non-null bundle for any segment list, including an empty or unexpected one.
     */
    fun fromSegments(segments: List<String>): DIB
}
