/*
 * Lists identification methods, each with the set of verification status classes it may start
 * from, and lets callers test a user's current status against that set.
 */
package com.meldalor.process.ident.data

import com.meldalor.restriction.domain.model.VerificationStatus
import kotlin.reflect.KClass

enum class IdentMethod(
    private val allowedFromStatuses: Set<KClass<out VerificationStatus>>
) {
    REMOTE(
        allowedFromStatuses = setOf(
            VerificationStatus.None::class,
            VerificationStatus.PartialSimple::class
        )
    ),
    CARD(
        allowedFromStatuses = setOf(
            VerificationStatus.None::class,
            VerificationStatus.PartialSimple::class,
            VerificationStatus.MediumRemote::class
        )
    ),
    QIWI(
        allowedFromStatuses = setOf(
            VerificationStatus.None::class,
            VerificationStatus.PartialSimple::class,
            VerificationStatus.MediumRemote::class
        )
    ),
    /**
     * SIMPLE and GOSUSLUGI allow only the None status, so they can no longer be chosen once any
     * higher status is held.
     */
    SIMPLE(
        allowedFromStatuses = setOf(
            VerificationStatus.None::class
        )
    ),
    GOSUSLUGI(
        allowedFromStatuses = setOf(
            VerificationStatus.None::class
        )
    ),
    PASSPORT_DATA_COMPLETION(
        allowedFromStatuses = setOf(
            VerificationStatus.None::class,
            VerificationStatus.PartialSimple::class,
            VerificationStatus.MediumRemote::class
        )
    );

    /**
     * Returns true when any listed class is the status's runtime class or a subclass of it, so a
     * MediumRemote status passes for CARD because that class is in CARD's set.
     */
    fun isAllowedFromStatus(verificationStatus: VerificationStatus) =
        allowedFromStatuses.any { clazz -> verificationStatus::class.java.isAssignableFrom(clazz.java) }
}
