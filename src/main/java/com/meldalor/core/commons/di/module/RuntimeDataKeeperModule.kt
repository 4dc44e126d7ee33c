package com.meldalor.core.commons.di.module

import com.meldalor.core.api.data.RuntimeData
import dagger.Module
import dagger.Provides
import java.util.Collections
import java.util.HashMap
import javax.inject.Singleton

/**
 * Dagger модуль, создающий хранилище временных данных.
 */
@Module
class RuntimeDataKeeperModule {

    /**
     * Хранилище данных, существующих только во время выполнения приложения.
     * Должно существовать на протяжении всего времени жизни процесса.
     * @return хранилище.
     */
    @Singleton
    @Provides
    fun provideRuntimeMap(): RuntimeData = RuntimeData(
        Collections.synchronizedMap(HashMap())
    )
}
