/*
 * Download response holding one item whose Base64 text getFile writes to disk. getFile returns
 * null when there is no item. Otherwise it returns a Single that, on subscribe, decodes the bytes,
 * picks a name not yet taken in the given directory, writes the file and emits it.
 */
package com.meldalor.tickets.commons.network.support.query

import android.util.Base64

import com.meldalor.core.session.api.network.response.BaseResponse

import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.Serializable

class TicketContentDownloadResponse internal constructor(val item: Item?) : BaseResponse(), Serializable {

    fun getFile(directory: File): Single<File>? {

        if (this.item == null) {
            return null
        }

        return Single.create { e ->
            val bytes   = Base64.decode(this.item.base64, Base64.DEFAULT)
            // Keeps only the last path segment of the item name.
            val itemName = File(this.item.name).name
            val extIdx  = itemName.lastIndexOf('.')
            var name    = itemName
            var fileName = itemName
            var ext     = ""
            var outputStream: OutputStream? = null

            // A dot at index 0 does not start an extension, so ".profile" keeps an empty ext,
            // while "a.tar.gz" splits into "a.tar" and ".gz".
            if (extIdx > 0) {
                name    = itemName.substring(0, extIdx)
                ext     = itemName.substring(extIdx)
            }

            var i = 1
            var output: File

            // Find a free file name: original name, then name-2, name-3, ...
            do {
                output = File(directory, fileName)
                // The next candidate is prepared before the exists check, and i is pre-incremented
                // from 1, so for "a.pdf" the tries are a.pdf, a-2.pdf, a-3.pdf.
                fileName = String.format("%s-%d%s", name, ++i, ext)

            } while (output.exists())

            // Open or write failures, like a decode failure above, are thrown out of the create
            // block, which Single reports as an error. The stream is closed either way, and close
            // errors are dropped.
            try {
                outputStream = FileOutputStream(output)
                outputStream.write(bytes)
                e.onSuccess(output)

            } finally {
                try {
                    outputStream?.close()
                } catch (ignored: IOException) {
                }
            }
        }
    }

    class Item internal constructor(val id: String, val name: String, val base64: String)
}
