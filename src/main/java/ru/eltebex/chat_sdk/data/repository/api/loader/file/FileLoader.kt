package ru.eltebex.chat_sdk.data.repository.api.loader.file

import android.content.Context
import ru.eltebex.chat_sdk.entity.EltebexFileInfo
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject

class FileLoader @Inject constructor(
    private val appContext: Context
) : IFileLoader {

    private val directory: File
        get() = File(appContext.cacheDir, DIRECTORY).apply { mkdirs() }

    override fun copyToCache(fileInfo: EltebexFileInfo): File {
        val target = File(directory, "${System.currentTimeMillis()}_${fileInfo.name}")
        val input = appContext.contentResolver.openInputStream(fileInfo.uri)
            ?: throw FileNotFoundException(fileInfo.uri.toString())
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target
    }

    override fun clear() {
        directory.deleteRecursively()
    }

    private companion object {
        const val DIRECTORY = "eltebex_chat_files"
    }
}
