/*
 * Marks whether a text change originated on the frontend or the backend.
 */
package com.meldalor.process.core.ui.binding.text.common

enum class FieldUpdateSource {
    FRONTEND, BACKEND
}
