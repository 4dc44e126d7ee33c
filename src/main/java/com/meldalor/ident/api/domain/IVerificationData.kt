package com.meldalor.ident.api.domain

/**
 * Некие данные необходимые для определения статуса верификации пользователя
 */
interface IVerificationData
