/*
 * Groups the video stream, video web, audio stream and match-center URIs, each wrapped in an
 * AuthorizedResource, with match center holding a list.
 */
package com.meldalor.data.dto

import com.meldalor.data.resource.AuthorizedResource

import java.io.Serializable
import java.net.URI

data class TranslationInfoDTO(
    val videoStreamData: AuthorizedResource<URI>,
    val videoWebData: AuthorizedResource<URI>,
    val audioStreamData: AuthorizedResource<URI>,
    val matchCenterData: AuthorizedResource<List<URI>>
) : Serializable
