/*
 * Binds the alert use case as a singleton, so all subscribers share one dismissed-state relay and
 * see each setDismissed emission.
 */
package com.meldalor.feature.systempush.impl.di

import com.meldalor.feature.systempush.api.uc.IPushRestrictionAlertUC
import com.meldalor.feature.systempush.impl.uc.PushRestrictionAlertUC

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class PushRestrictionAlertUCModule {

    @Binds
    @Singleton
    abstract fun bindPushRestrictionAlertUC(
            pushRestrictionAlertUC: PushRestrictionAlertUC
    ): IPushRestrictionAlertUC
}
