package com.solrerix.domain.bonuses.model

/**
 * Result of applying a promo code. UNKNOWN covers unknown errors and server errors in an unknown
 * format, so callers always get a value from this set. The other constants each name one rejection
 * reason, so callers can pick a message or a next step per case.
 */
enum class UsePromoCodeResult {
    /**
     * Успешный запрос
     * */
    SUCCESS,
    /**
     * Общее количество попыток указания заданного промокода
     * */
    TOO_MANY_GENERATE_PROMO_CODE_ATTEMPTS,
    /**
     * Акция не найдена
     * */
    PROMOTION_NOT_FOUND,
    /**
     * Акция не находится в нужном статусе
     * */
    THE_PROMOTION_IS_NOT_RUNNING,
    /**
     * Объект уже существует
     * */
    OBJECT_ALREADY_EXISTS,
    /**
     * Пользователь уже участвует в акции
     * */
    ALREADY_PARTICIPATING_IN_PROMOTION,
    /**
     * Невалиднный статус акции
     * */
    INCORRECT_PROMOTION_STATUS,
    /**
     * Некорректный тип промоакции
     * */
    INCORRECT_PROMOTION_TYPE,
    /**
     * Команда не найдена
     * */
    PROMOTION_COMMAND_NOT_FOUND,
    /**
     * Прогресс не в нужном статусе
     * */
    INCORRECT_PROGRESS_STATUS,
    /**
     * Невозможно удалить прогресc
     * */
    UNABLE_TO_DELETE_PROGRESS,
    /**
     * Прогресс не найден
     * */
    PROGRESS_NOT_FOUND,
    /**
     * Неверный формат телефона
     * */
    INVALID_PHONE_NUMBER_FORMAT,
    /**
     * Промо код не найден
     * */
    PROMO_CODE_NOT_FOUND,
    /**
     * Выдача призов прервана
     * */
    ISSUING_OF_PRIZES_SUSPENDED,
    /**
     * Неправильно задан промокод
     * */
    INVALID_PROMO_CODE,
    /**
     * События не указаны
     * */
    EVENTS_NOT_SPECIFIED,
    /**
     * Приз не валиден
     * */
    INVALID_PRIZE,
    /**
     * Слишком много неудачных попыток ввода промокода
     * */
    TOO_MANY_FAILED_ATTEMPTS,
    /**
     *  Промо-код уже был ранее использован
     *  */
    PROMO_CODE_ALREADY_USED,
    /**
     * Нельзя использовть промо-код
     * */
    CANNOT_USE_PROMO_CODE,
    /**
     * Неизвестная ошибка или ошибка сервера в неизвестном формате*/
    UNKNOWN,
}
