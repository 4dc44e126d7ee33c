package com.meldalor.appmigrator.api.domain

import io.reactivex.Completable

@Suppress("EffectiveKotlinUsesGuarded")
class MigrationMilestone constructor(
    val milestoneVersion: Int,
    private val job: Runnable
) {
    /**
     * Returns a job only if milestoneVersion is above versionFrom (that milestone already ran) and
     * at most versionTo; otherwise returns null so callers can use mapNotNull.
     */
    fun executeIfSatisfied(versionFrom: Int, versionTo: Int): Completable? {
        return if (milestoneVersion > versionFrom && milestoneVersion <= versionTo) {
            Completable.fromAction {
                job.run()
            }
        } else null
    }
}
