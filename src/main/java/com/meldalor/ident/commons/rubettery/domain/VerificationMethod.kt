/*
 * Lists the verification methods, each with the set of user statuses it may start from. Callers
 * ask a method through isAllowedFromStatus whether a user's current VerificationStatus permits it.
 */
package com.meldalor.ident.commons.rubettery.domain

import com.meldalor.ident.api.domain.IVerificationMethod
import kotlin.reflect.KClass

enum class VerificationMethod(private val allowedFromStatuses: Set<KClass<out VerificationStatus>>) : IVerificationMethod<VerificationStatus> {

    REMOTE(setOf(VerificationStatus.None::class, VerificationStatus.PartialSimple::class)),

    CARD(setOf(VerificationStatus.None::class, VerificationStatus.PartialSimple::class, VerificationStatus.MediumRemote::class)),

    QIWI(setOf(VerificationStatus.None::class, VerificationStatus.PartialSimple::class, VerificationStatus.MediumRemote::class)),

    SIMPLE(setOf(VerificationStatus.None::class)),

    GOSUSLUGI(setOf(VerificationStatus.None::class)),

    SUPER(setOf(VerificationStatus.None::class)),

    PASSPORT_DATA_COMPLETION(setOf(VerificationStatus.None::class, VerificationStatus.PartialSimple::class, VerificationStatus.MediumRemote::class));

    override fun isAllowedFromStatus(verificationStatus: VerificationStatus): Boolean {
        // Matches when an allowed class equals the status's runtime class or is a subtype of it.
        // For example, a None status passes for REMOTE, but a MediumRemote status does not,
        // because only CARD, QIWI and PASSPORT_DATA_COMPLETION list MediumRemote.
        return allowedFromStatuses.any { verificationStatus::class.java.isAssignableFrom(it.java) }
    }
}
