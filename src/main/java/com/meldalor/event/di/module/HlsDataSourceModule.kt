/*
 * Provides the HLS data source as a new HlsDataSource on each injection, since the provider
 * carries no scope. The constructor takes the scheduler provider before the broadcast provider,
 * the reverse of this method's parameter order.
 */
package com.meldalor.event.di.module

import android.content.Context

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.event.domain.hlsdatasource.HlsDataSource
import com.meldalor.event.domain.hlsdatasource.IHlsDataSource
import com.meldalor.event.domain.provider.IBroadcastProvider

import dagger.Module
import dagger.Provides

@Module
class HlsDataSourceModule {

    @Provides
    fun provideDataSource(context: Context, broadcastProvider: IBroadcastProvider, schedulerProvider: ISchedulerProvider): IHlsDataSource {
        return HlsDataSource(
            context,
            schedulerProvider, broadcastProvider
        )
    }
}
