/*
 * Result of migrate: first-run and same-version flags plus an optional error.
 */
package com.meldalor.appmigrator.api.domain

data class MigrationReport(
    val isFirstRun: Boolean,
    val isSameVersion: Boolean,
    val exception: Throwable? = null
)
