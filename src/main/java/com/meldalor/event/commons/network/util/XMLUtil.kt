/*
 * Parses an input stream into a DOM Document and returns null instead of throwing on any failure,
 * logging each error through Timber. One shared factory, with external entity features turned off
 * where the parser supports them, gives a fresh builder for each parse call.
 */
package com.meldalor.event.commons.network.util

import java.io.InputStream

import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

import org.w3c.dom.Document

import timber.log.Timber

object XMLUtil {
    /**
     * Built once on first use; Kotlin's default lazy is synchronized, so concurrent first calls
     * share one factory.
     */
    private val factory: DocumentBuilderFactory by lazy {
        DocumentBuilderFactory.newInstance().apply {
            // Keep external entities from being resolved; not every parser supports these features
            try {
                setFeature("http://xml.org/sax/features/external-general-entities", false)
                setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            } catch (e: ParserConfigurationException) {
                Timber.e("Error configuring XML document builder factory " + e)
            }
        }
    }

    /**
     * A null result here makes parse return null without reading the stream.
     */
    private fun builder(): DocumentBuilder? {
        try {
            return factory.newDocumentBuilder()
        } catch (e: ParserConfigurationException) {
            Timber.e("Error initializing XML document builder " + e)
        }
        return null
    }

    fun parse(inputStream: InputStream): Document? {
        return try {
            // Any exception from parsing, such as malformed XML or a failing stream, is caught
            // below.
            builder()?.parse(inputStream)
        } catch (e: Exception) {
            Timber.e("Error parsing data " + e)
            null
        }
    }

}
