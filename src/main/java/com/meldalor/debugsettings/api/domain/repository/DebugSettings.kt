package com.meldalor.debugsettings.api.domain.repository

/**
 * Every field defaults to off, so a bare DebugSettings() means no debug behaviour.
 */
data class DebugSettings(
    // флаг доступности дебаг настроек
    val isAvailable: Boolean = false,
    // ограничения
    val restrictions: Restrictions = Restrictions(),
    // использовать видео трансляцию в качестве аудио
    val useVideoTranslationAsAudio: Boolean = false
) {
    /**
     * The specific restriction flags are grouped under enabled, which acts as the master switch
     * for them.
     */
    data class Restrictions(
        // ограничения включены
        val enabled: Boolean = false,
        // ограничение на снятие
        val withdrawal: Boolean = false,
        // ограничение на пополнение
        val deposit: Boolean = false,
        // ограничение на ставки
        val bet: Boolean = false,
        // ограничение идентификации
        val ident: Boolean = false
    )
}
