/*
 * Contract for turning release-note strings, possibly null, into view objects.
 */
package com.meldalor.appupdate.impl.ui.util

import com.meldalor.core.api.ui.vo.IViewObject

interface IReleaseNotesMapper {
    fun map(releaseNotes: List<String>?): List<IViewObject>
}
