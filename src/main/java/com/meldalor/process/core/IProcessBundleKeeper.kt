/*
 * Stores and returns all bundles as one JSON string.
 */
package com.meldalor.process.core

interface IProcessBundleKeeper {

    fun readBundlesJson(): String?

    fun writeBundlesJson(bundles: String)
}
