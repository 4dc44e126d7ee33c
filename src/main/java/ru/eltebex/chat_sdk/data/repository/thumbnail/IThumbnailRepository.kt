package ru.eltebex.chat_sdk.data.repository.thumbnail

import ru.eltebex.chat_sdk.entity.EltebexFileInfo

interface IThumbnailRepository {
    /** A small copy of an image to show while it uploads; null when the file is no image. */
    fun createThumbnail(fileInfo: EltebexFileInfo): String?
}
