/*
 * Carries the arguments for opening the help-center screen: an optional route, anchor id, toolbar
 * title hint, two display flags and an initial anchor. writeToParcel and CREATOR.createFromParcel
 * handle the fields in one fixed order, so a change to either side must be matched on the other.
 */
package com.meldalor.helpcenter.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.domain.data.ScreenAnchor
import com.meldalor.navigation.api.screen.BaseScreenPayload
import java.io.Serializable

class HelpCenterPayload(
    val targetRoute: List<String>? = null,
    val targetAnchorId: String? = null,
    val toolbarTitleHint: IStringVO? = null,
    val shouldOpenArticleById: Boolean = false,
    val shouldShowSearchMenuItem: Boolean = true,
    val initialScreenAnchor: ScreenAnchor? = null
) : BaseScreenPayload(ScreenKind.HELP_CENTER) {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeStringList(targetRoute)
        writeString(targetAnchorId)
        // The title hint goes through Java serialization, so any non-null hint must also implement
        // Serializable or this cast throws.
        writeSerializable(toolbarTitleHint as Serializable?)
        // Booleans are written as 1 or 0 and read back as true for any non-zero int.
        writeInt(if (shouldOpenArticleById) 1 else 0)
        writeInt(if (shouldShowSearchMenuItem) 1 else 0)
        // A presence flag comes first, so a null anchor writes only 0, and a set anchor writes 1
        // followed by its constant name.
        initialScreenAnchor?.let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<HelpCenterPayload> {
        override fun createFromParcel(parcel: Parcel): HelpCenterPayload = with(parcel) {
            // The reader's calls must follow the writer's order, and a stored anchor name must
            // still match a ScreenAnchor constant for valueOf to succeed.
            HelpCenterPayload(
                targetRoute = createStringArrayList(),
                targetAnchorId = readString(),
                toolbarTitleHint = readSerializable() as IStringVO?,
                shouldOpenArticleById = readInt() != 0,
                shouldShowSearchMenuItem = readInt() != 0,
                initialScreenAnchor = if (readInt() != 0)
                ScreenAnchor.valueOf(readString().orEmpty()) else null
            )
        }

        override fun newArray(size: Int): Array<HelpCenterPayload?> {
            return arrayOfNulls(size)
        }
    }
}
