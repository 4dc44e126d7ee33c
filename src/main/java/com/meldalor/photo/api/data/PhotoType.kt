/*
 * Kinds of photo to capture, sent by constant name inside PhotoCapturePayload.
 */
package com.meldalor.photo.api.data

enum class PhotoType {
    UNSPECIFIED,
    RU_PASSPORT,
    RU_REGISTRATION
}
