package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Максимальный допустимый размер файла 5мб в байтах.
 */
private const val MAX_FILE_SIZE_BYTES = 5 * 1024 * 1024
