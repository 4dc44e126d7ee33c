/*
 * Contract for migration: one call that yields a Single of MigrationReport.
 */
package com.meldalor.appmigrator.api

import com.meldalor.appmigrator.api.domain.MigrationReport

import io.reactivex.Single

interface IAppMigrator {

    fun migrate(): Single<MigrationReport>
}
