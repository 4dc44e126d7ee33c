/*
 * Dagger module that builds one VerificationController singleton from a FonProvider-backed
 * ProcessStateHandle and a private shared-preferences file, then exposes its watcher, updater and
 * consumer as separate singleton bindings. Each facet provider takes IVerificationController, so
 * all three are read from that same scoped controller.
 */
package com.meldalor.di.module

import com.meldalor.sdk.ProcessStateHandle
import android.content.Context

import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.controller.VerificationController
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class VerificationControllerModule {

	@Singleton
	@Provides
	fun provideVerificationController(context: Context, provider: FonProvider): IVerificationController {
		// Preferences live in the file named verification, opened in MODE_PRIVATE so other apps
		// cannot read them.
		return VerificationController(
			ProcessStateHandle(provider),
			context.getSharedPreferences("verification", Context.MODE_PRIVATE)
		)
	}

	@Singleton
	@Provides
	fun provideVerificationWatcher(verificationController: IVerificationController): IVerificationController.Watcher {
		// Nothing new is built here; the binding is whatever the controller's watcher property
		// yields.
		return verificationController.watcher
	}

	@Singleton
	@Provides
	fun provideVerificationUpdater(verificationController: IVerificationController): IVerificationController.Updater {
		return verificationController.updater
	}

	@Singleton
	@Provides
	fun provideVerificationConsumer(verificationController: IVerificationController): IVerificationController.Consumer {
		return verificationController.consumer
	}
}
