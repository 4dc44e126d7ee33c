/*
 * Declares the contract for loading the About section's links as one asynchronous result.
 */
package com.meldalor.about.api.domain.repository

import com.meldalor.about.api.domain.data.AboutLink

import io.reactivex.Single

interface IAboutRepository {

    /**
     * Requests entries.
     */
    fun getAboutSectionLinks(clearCacheBefore: Boolean = false): Single<List<AboutLink>>

}
