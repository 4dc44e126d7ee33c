/*
 * Binds ILineEventRepository to LineEventRepository, which needs LineMobileHandle and
 * DateFormatFactory.
 */
package com.meldalor.line.di.module

import com.meldalor.data.util.DateFormatFactory
import com.meldalor.line.domain.repository.ILineEventRepository
import com.meldalor.line.domain.repository.LineEventRepository
import com.meldalor.sdk.LineMobileHandle
import dagger.Module
import dagger.Provides

@Module
class LineEventRepositoryModule {

    /**
     * Unscoped, so a new repository is created on each request.
     */
    @Provides
    fun provideLineEventRepository(
        lineMobileHandle: LineMobileHandle,
        dateFormatFactory: DateFormatFactory
    ): ILineEventRepository {
        return LineEventRepository(lineMobileHandle, dateFormatFactory)
    }

}
