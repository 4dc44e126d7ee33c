/*
 * Defines a closed set of chat error types, each a Throwable with a fixed user-facing message in
 * Russian.
 */
package com.meldalor.service.zendeskchat

sealed class ChatExceptions(message: String) : Throwable(message) {
    class ConnectionException : ChatExceptions("Ошибка подключения к чату")
    class TimeoutException : ChatExceptions("Истекло время ожидания")
    class UnknownException : ChatExceptions("Неизветсная ошибка")
}
