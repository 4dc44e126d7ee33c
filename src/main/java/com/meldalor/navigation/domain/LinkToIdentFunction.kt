/*
 * RxJava Function that combines each VerificationProcessStatus with a DeeplinkIdentBundle, parsed
 * from link path segments fixed at construction, and yields an optional IdentPayload.
 */
package com.meldalor.navigation.domain

import com.meldalor.process.ident.identprocess.common.data.DeeplinkIdentBundle
import com.meldalor.process.ident.ui.data.IdentPayload
import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.functions.Function

internal class LinkToIdentFunction constructor(
        private val segments: List<String>
) : Function<VerificationProcessStatus, Optional<IdentPayload>> {

    override fun apply(status: VerificationProcessStatus): Optional<IdentPayload> {
        // The bundle is parsed again from the same segments on every apply. A null payload from
        // create becomes an empty Optional.
        val bundle = DeeplinkIdentBundle.fromSegments(segments)
        return IdentPayload.create(status, bundle).toOptional()
    }
}
