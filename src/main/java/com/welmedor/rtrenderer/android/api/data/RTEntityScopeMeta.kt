/*
 * Holds an entity's scope list plus optional previous and next scope lists; only those two may be
 * null.
 */
package com.welmedor.rtrenderer.android.api.data

import com.welmedor.rtparser.base.api.data.RTEntityScope

class RTEntityScopeMeta(
    val scopes: List<RTEntityScope>,
    val prevEntityScopes: List<RTEntityScope>?,
    val nextEntityScopes: List<RTEntityScope>?
)
