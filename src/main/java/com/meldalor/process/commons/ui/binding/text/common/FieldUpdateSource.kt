package com.meldalor.process.commons.ui.binding.text.common

/**
 * Marks which side changed a field:
 *  - [FRONTEND] the UI side.
 *  - [BACKEND] the backend side.
 */
enum class FieldUpdateSource {
    FRONTEND,
    BACKEND,
}
