/*
 * Persists process bundles as one JSON string; reading may return null.
 */
package com.meldalor.process.commons.domain.handle

interface IProcessBundleKeeper {
    fun writeBundlesJson(bundles: String)
    fun readBundlesJson(): String?
}
