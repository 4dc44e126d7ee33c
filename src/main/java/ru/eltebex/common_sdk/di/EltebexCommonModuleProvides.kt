package ru.eltebex.common_sdk.di

import android.content.ContentResolver
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides

@Module
class EltebexCommonModuleProvides {

    @Provides
    fun gson(): Gson = GsonBuilder().create()

    @Provides
    fun contentResolver(appContext: Context): ContentResolver = appContext.contentResolver
}
