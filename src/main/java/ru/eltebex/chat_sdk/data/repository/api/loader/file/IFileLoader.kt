package ru.eltebex.chat_sdk.data.repository.api.loader.file

import ru.eltebex.chat_sdk.entity.EltebexFileInfo
import java.io.File

interface IFileLoader {
    /** Copies a file the client sends into the SDK's cache, so it stays readable while it uploads. */
    fun copyToCache(fileInfo: EltebexFileInfo): File
    fun clear()
}
