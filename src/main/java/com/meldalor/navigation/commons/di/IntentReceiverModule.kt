/*
 * Builds the intent-handling pair for injection: an IntentHandler assembled from feature, session,
 * routing and use-case dependencies, and an IntentReceiver that wraps it. provideIntentReceiver
 * takes IIntentHandler as a parameter, so Dagger resolves it through provideIntentHandler first
 * and hands that result in. Neither provider is scoped, so each injection gets fresh instances.
 */
package com.meldalor.navigation.commons.di

import android.app.Application

import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.web.domain.repository.IWebRedirectRepository
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.disciplinecontent.domain.repository.IDisciplineContentRepository
import com.meldalor.ident.api.domain.IIdentProcessUrlUC
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.lottery.api.domain.usecase.ILotteryUC
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.domain.IIntentReceiver
import com.meldalor.navigation.commons.domain.IntentHandler
import com.meldalor.navigation.commons.domain.IntentReceiver
import com.meldalor.navigation.commons.domain.repository.IFullUrlRepository
import com.meldalor.signup.api.domain.uc.ISignUpProcessUrlUC

import dagger.Module
import dagger.Provides

@Module
internal class IntentReceiverModule {
    /**
     * Arguments reach IntentHandler positionally and in a different order from these parameters,
     * for example lotteryUC third and context sixth, so a change to that constructor must be
     * matched here by position rather than by following the parameter list above.
     */
    @Provides
    fun provideIntentHandler(
            context: Application,
            appFeatures: IAppFeatures,
            disciplineContentRepository: IDisciplineContentRepository,
            fullUrlRepository: IFullUrlRepository,
            schedulersProvider: ISchedulerProvider,
            sessionWatcher: ISessionController.Watcher,
            sessionUpdater: ISessionController.Updater,
            router: IRouter,
            inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
            analyticsController: IAnalyticsController,
            loyaltyController: ILoyaltyController,
            deviceInfo: IDeviceInfo,
            signUpProcessUrlUC: ISignUpProcessUrlUC,
            identProcessUrlUC: IIdentProcessUrlUC,
            webGamesRedirectRepository: IWebRedirectRepository,
            lotteryUC: ILotteryUC
    ): IIntentHandler = IntentHandler(
            appFeatures,
            schedulersProvider,
            lotteryUC,
            disciplineContentRepository,
            fullUrlRepository,
            context,
            router,
            sessionWatcher,
            sessionUpdater,
            analyticsController,
            loyaltyController,
            inAppMessagingPopupsUC,
            deviceInfo,
            signUpProcessUrlUC,
            identProcessUrlUC,
            webGamesRedirectRepository)

    /**
     * IntentReceiver receives only the handler, router, context and feature flags; its context is
     * the Application, so the payment_scheme string it reads in handleNewIntent comes from the
     * application's resources.
     */
    @Provides
    fun provideIntentReceiver(
            intentHandler: IIntentHandler,
            router: IRouter,
            context: Application,
            appFeatures: IAppFeatures
    ): IIntentReceiver = IntentReceiver(
            intentHandler,
            router,
            context,
            appFeatures)
}
