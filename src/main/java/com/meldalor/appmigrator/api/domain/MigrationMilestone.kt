package com.meldalor.appmigrator.api.domain

import io.reactivex.Completable

@Suppress("EffectiveKotlinUsesGuarded")
class MigrationMilestone constructor(
    val milestoneVersion: Int,
    private val job: Runnable
) {
    /**
     * Returns a job only if milestoneVersion is in versionFrom..versionTo, both ends included;
     * otherwise returns null so callers can use mapNotNull.
     */
    fun executeIfSatisfied(versionFrom: Int, versionTo: Int): Completable? {
        return if (milestoneVersion in versionFrom..versionTo) {
            Completable.fromAction {
                job.run()
            }
        } else null
    }
}
