/*
 * Dagger module supplying shared singletons. It binds JSONConverter as IJSONConverter, and it
 * provides an IDispatchersProvider that maps computation work to Dispatchers.Default and io work
 * to Dispatchers.IO.
 */
package com.solrerix.core.common

import com.solrerix.core.common.converter.IJSONConverter
import com.solrerix.core.common.converter.JSONConverter
import com.solrerix.core.common.dispatchers.IDispatchersProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Dispatchers
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext

@Module
interface CoreCommonModule {

    @Binds
    @Singleton
    fun bindJSONConverter(impl: JSONConverter): IJSONConverter

    companion object {

        @Singleton
        @Provides
        fun provideDispatchersProvider(): IDispatchersProvider {
            return object : IDispatchersProvider {
                override val computation: CoroutineContext = Dispatchers.Default
                override val io: CoroutineContext = Dispatchers.IO
            }
        }
    }
}
