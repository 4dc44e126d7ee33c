/*
 * Dagger module binding LotteryUC as the ILotteryUC implementation, scoped as a singleton so all
 * injection points share one instance.
 */
package com.meldalor.webgames.impl.di

import com.meldalor.lottery.api.domain.usecase.ILotteryUC
import com.meldalor.lottery.impl.domain.usecase.LotteryUC
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class LotteryUCModule {

	@Singleton
	@Binds
	abstract fun provideLotteryUC(lotteryUC: LotteryUC): ILotteryUC
}
