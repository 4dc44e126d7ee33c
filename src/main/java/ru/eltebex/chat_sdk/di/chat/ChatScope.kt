package ru.eltebex.chat_sdk.di.chat

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChatScope
