/*
 * Categories that decide whether a file gets a decoded image preview.
 */
package com.meldalor.utils.preview

enum class PreviewFileType {
    IMAGE,
    DOCUMENT,
    OTHER
}
