/*
 * Dagger module that provides IJSONConverter as a JSONConverter created with no arguments. Because
 * of @Singleton, one instance is shared for the component's lifetime.
 */
package com.meldalor.core.commons.di.module

import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.commons.converter.JSONConverter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger модуль, агрегирующий биндинги правил обработки json.
 */
@Module
class JSONConverterModule {

    @Singleton
    @Provides
    fun provideJSONConverter(): IJSONConverter = JSONConverter()
}
