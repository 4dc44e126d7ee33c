/*
 * Coarse file categories that PreviewUtils assigns to a file by its extension.
 */
package com.meldalor.core.support.api.ui.preview

enum class PreviewFileType {

    IMAGE,
    DOCUMENT,
    OTHER
}
