/*
 * Dagger module that binds each analytics interface to its implementation, so consumers inject the
 * interfaces while Dagger builds the implementations through their injectable constructors. Only
 * the analytics controller binding is scoped as a singleton; the other bindings give a new
 * instance on each injection unless the implementation class declares its own scope.
 */
package com.meldalor.analytics.common.di

import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.analytics.common.clickstream.ClickStreamDataSource
import com.meldalor.analytics.common.clickstream.IClickStreamDataSource
import com.meldalor.analytics.common.controller.AnalyticsController
import com.meldalor.analytics.common.controller.internal.adjust.AdjustController
import com.meldalor.analytics.common.controller.internal.adjust.IAdjustController
import com.meldalor.analytics.common.controller.internal.appsflyer.AppsFlyerController
import com.meldalor.analytics.common.controller.internal.appsflyer.IAppsFlyerController
import com.meldalor.analytics.common.controller.internal.clickstream.ClickStreamController
import com.meldalor.analytics.common.controller.internal.clickstream.IClickStreamController
import com.meldalor.analytics.common.controller.internal.deeplink.DeeplinkController
import com.meldalor.analytics.common.controller.internal.deeplink.IDeeplinkController
import com.meldalor.analytics.common.controller.internal.deviceid.DeviceIdController
import com.meldalor.analytics.common.controller.internal.deviceid.IDeviceIdController
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface AnalyticsModule {

	/**
	 * Because of the singleton scope, every component that installs this module shares one
	 * analytics controller.
	 */
	@Binds
	@Singleton
	fun provideAnalyticsController(controller: AnalyticsController): IAnalyticsController

	@Binds
	fun provideClickStreamController(controller: ClickStreamController): IClickStreamController

	/**
	 * DeviceIdController has no scope annotation, so this unscoped binding creates a new instance
	 * for each injection.
	 */
	@Binds
	fun provideDeviceIdController(controller: DeviceIdController): IDeviceIdController

	@Binds
	fun provideClickStreamDataSource(clickStreamDataSource: ClickStreamDataSource): IClickStreamDataSource

	@Binds
	fun provideAdjustController(controller: AdjustController): IAdjustController

	@Binds
	fun provideAppsFlyerController(controller: AppsFlyerController): IAppsFlyerController

	@Binds
	fun provideDeeplinkController(controller: DeeplinkController): IDeeplinkController
}
