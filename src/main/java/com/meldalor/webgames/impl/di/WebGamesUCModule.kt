/*
 * Dagger module binding WebGamesUC to IWebGamesUC as a singleton, so every consumer of the
 * interface shares one instance within its component.
 */
package com.meldalor.webgames.impl.di

import com.meldalor.webgames.api.domain.usecase.IWebGamesUC
import com.meldalor.webgames.impl.domain.usecase.WebGamesUC
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class WebGamesUCModule {

	@Singleton
	@Binds
	abstract fun provideCasinoUrlUC(casinoUrlUC: WebGamesUC): IWebGamesUC
}
