package com.meldalor.feature.inappmessaging.impl.network.dto

class InAppKeyValueDTO : HashMap<String, String>() {

    companion object {
        private const val KEY_ICON_KIND = "iconKind"
        private const val KEY_LOCK_TIMER_SECONDS = "lockTimer"
        private const val KEY_SHOW_TIME_SECONDS = "showTime"
        private const val KEY_TITLE = "title"
        private const val KEY_FULL_TEXT = "fullText"
        private const val KEY_SHORT_TEXT = "shortText"
        private const val KEY_IMAGE_URL = "imgUrl"
        private const val KEY_BUTTON_CAPTION = "btnCaption"
        private const val KEY_BUTTON_URL = "btnUrl"
        private const val KEY_BUTTON_URL_TARGET = "btnUrlTarget"

        private const val KEY_COLOR_SCHEME = "colorScheme"
        private const val KEY_NO_POPUP = "noPopup"
        private const val KEY_TEXT = "text"

        private const val KEY_SUBTITLE = "subTitle"
        private const val KEY_PRIZE_NOMINAL = "prizeNominal"
    }

    val iconKind: String? get() = get(KEY_ICON_KIND)

    val lockTimerSeconds: Int? get() = get(KEY_LOCK_TIMER_SECONDS)?.toIntOrNull()

    val showTimeSeconds: Int? get() = get(KEY_SHOW_TIME_SECONDS)?.toIntOrNull()

    val title: String? get() = get(KEY_TITLE)

    val fullText: String? get() = get(KEY_FULL_TEXT)

    val shortText: String? get() = get(KEY_SHORT_TEXT)

    val imageUrl: String? get() = get(KEY_IMAGE_URL)

    val buttonCaption: String? get() = get(KEY_BUTTON_CAPTION)

    val buttonUrl: String? get() = get(KEY_BUTTON_URL)

    val buttonUrlTarget: InAppButtonTargetType? get() = InAppButtonTargetType.fromJsonValue(get(KEY_BUTTON_URL_TARGET))

    val isNoPopup: Boolean get() = get(KEY_NO_POPUP)?.toBooleanStrictOrNull() ?: false

    val text: String? get() = get(KEY_TEXT)

    val subtitle: String? get() = get(KEY_SUBTITLE)

    val prizeNominal: String? get() = get(KEY_PRIZE_NOMINAL)

    val colorScheme: Int? get() = get(KEY_COLOR_SCHEME)?.toIntOrNull()
}
