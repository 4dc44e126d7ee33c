/*
 * Five pin entry animations: ok or error, each optionally closing, or ok then settings.
 */
package com.meldalor.data.model

enum class PinCodeAnimation {
    ENTRY_OK,
    ENTRY_ERROR,
    ENTRY_OK_AND_CLOSE,
    ENTRY_ERROR_AND_CLOSE,
    ENTRY_OK_AND_MOVE_TO_SETTINGS
}
