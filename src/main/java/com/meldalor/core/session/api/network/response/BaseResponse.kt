package com.meldalor.core.session.api.network.response

import java.io.Serializable

/**
 * Basic server response
 */
open class BaseResponse @JvmOverloads constructor(val result: String? = null) : Serializable {

    /**
     * Defaults to OK (0) and the error fields to null, so a body with no error fields counts as a
     * success.
     */
    open val errorCode: Int = 0
    val errorMessage: String? = null
    val errorValue: String? = null

    /**
     * Open so subclasses can widen what counts as success; by default only errorCode OK (0) does.
     */
    open fun isSuccess(): Boolean = errorCode == OK

    /**
     * Property form of isSuccess(), as most callers read it; it follows the overrides.
     */
    val isSuccess: Boolean
        @JvmName("getIsSuccess") get() = isSuccess()

    /**
     * These codes are compared against errorCode; 20 has no constant, and unlisted codes still
     * count as failures.
     */
    companion object {
        /**
         * Result: everything is alright, there's no error
         */
        const val OK = 0
        /**
         * Result: bad request
         */
        const val ERR_BAD_REQUEST = 1
        /**
         * Result: temporarily unavailable
         */
        const val ERR_TEMPORARILY_UNAVAILABLE = 2
        /**
         * Result: duplicate random value
         */
        const val ERR_DUPLICATE_RANDOM_VALUE = 3
        /**
         * Result: invalid [requestId]
         */
        const val ERR_INVALID_REQUESTID_REQUESTID = 4
        /**
         * Result: the system cannot authenticate
         */
        const val ERR_AUTENTIFICATION_ERROR = 5
        /**
         * Result: the server can't authorize the user
         */
        const val ERR_AUTHORIZATION_ERROR = 6
        /**
         * Result: invalid client id
         */
        const val ERR_INVALID_CLIENT_ID = 7
        /**
         * Result: invalid client password
         */
        const val ERR_INVALID_CLIENT_PASSWORD = 8
        /**
         * Result: invalid currency of the client
         */
        const val ERR_INVALID_CURRENCY = 9
        /**
         * Result: duplicate marker
         */
        const val ERR_DUPLICATE_MARKER = 10
        /**
         * Result: invalid operation
         */
        const val ERR_INVALID_OPERATION = 11
        /**
         * Result: invalid employee
         */
        const val ERR_INVALID_EMPLOYEE = 12
        /**
         * Result: invalid employee password
         */
        const val ERR_INVALID_EMPLOYEE_PASSWORD = 13
        /**
         * Result: the number of attempts to auth has been exceeded
         */
        const val ERR_EXCEEDED_THE_MAXIMUM_ALLOWED_NUMBER_OF_LOGIN_ATTEMPTS = 14
        /**
         * Result: result size limited
         */
        const val ERR_REQUEST_RESULT_TOO_LARGE = 15
        /**
         * Result: invalid [objectId]
         */
        const val ERR_INVALID_OBJECT_ID = 16
        /**
         * Result: the session id is invalid
         */
        const val ERR_INVALID_SESSION_ID = 17
        /**
         * Result: captcha required
         */
        const val ERR_CAPTCHA_REQUIRED = 18
        /**
         * Result: invalid captcha id
         */
        const val ERR_INVALID_CAPTCHA_ID = 19

        /**
         * Result: rejected to create a process
         */
        const val ERR_CREATE_PROCESS_REJECTED = 21

        /**
         * Result: logic error
         */
        const val ERR_LOGIC_ERROR = 22

        /**
         * Result: zero balance
         */
        const val ERR_ZERO_BALANCE = 23

        /**
         * Result: exceeded the frequency of command requests
         */
        const val ERR_EXCEEDED_THE_FREQUENCY_OF_COMMAND_REQUESTS = 24

        /**
         * Result: Реализация лимита времени игры
         */
        const val ERR_PLAYING_TIME_LIMIT_REACHED = 25

        /**
         * Result: Требуется код авторизации
         */
        const val ERR_AUTH_CODE_REQUIRED = 26

        /**
         * Result: Аккаунт удален
         */
        const val ERR_ACCOUNT_DELETED = 27

        /**
         * Result: Блокировка по геолокации IP
         */
        const val ERR_GEO_IP_BLOCK = 28

        /**
         * Result: Неверный код подтверждения
         */
        const val ERR_WRONG_TWO_FACTORS_AUTHENTICATION_CODE = 29

        /**
         * Result: Слишком много запросов кода на обработку
         */
        const val ERR_TOO_MANY_2FA_CODE_REQUESTS = 30

        /**
         * Result: Блокировка за спам
         */
        const val ERR_SPAM_BLOCK = 31

        /**
         * Result: Блокировка по периодам доступности
         */
        const val ERR_AVAILABILITY_PERIODS_BLOCK = 32

        /**
         * Result: unexpected error
         */
        const val ERR_UNEXPECTED_ERROR = 100
        /**
         * Result: temporary unknown result
         */
        const val ERR_TEMPORARY_UNKNOWN_RESULT = 200
        /**
         * Result: permanently unknown result
         */
        const val ERR_PERMANENTLY_UNKNOWN_RESULT = 201
    }
}
