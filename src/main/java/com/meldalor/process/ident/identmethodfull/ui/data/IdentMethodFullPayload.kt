/*
 * Carries the choice-screen flags and the list of identification methods, and writes them into a
 * Parcel and reads them back. The methods go in as a count followed by one enum name each. The
 * CREATOR reads the fields in exactly the order writeToParcel writes them, so any new field must
 * go at the same position in both methods.
 */
package com.meldalor.process.ident.identmethodfull.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.process.ident.data.IdentMethod

class IdentMethodFullPayload(
    val userHasAnyIdentLevel: Boolean,
    val methods: List<IdentMethod>,
    val isForForeigner: Boolean,
    val disallowGoingToProcess: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as ints (1 or 0), and the reader turns any non-zero value back into
        // true.
        dest.writeInt(if (userHasAnyIdentLevel) 1 else 0)
        dest.writeInt(methods.size)
        for (method in methods) {
            // Only the constant's name is stored, so renaming an IdentMethod constant makes
            // valueOf throw IllegalArgumentException when the object is read back.
            dest.writeString(method.name)
        }
        dest.writeInt(if (isForForeigner) 1 else 0)
        dest.writeInt(if (disallowGoingToProcess) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentMethodFullPayload> =
            object : Parcelable.Creator<IdentMethodFullPayload> {
                override fun createFromParcel(source: Parcel): IdentMethodFullPayload {
                    val userHasAnyIdentLevel = source.readInt() != 0
                    val methodsSize = source.readInt()
                    // The list is sized from the stored count, and a count of 0 gives an empty
                    // list without reading any strings.
                    val methods = ArrayList<IdentMethod>(methodsSize).also { methodsList ->
                        for (i in 0 until methodsSize) {
                            // The !! throws if a null string is read where a method name was
                            // expected.
                            methodsList.add(IdentMethod.valueOf(source.readString()!!))
                        }
                    }
                    val isForForeigner = source.readInt() != 0
                    val disallowGoingToProcess = source.readInt() != 0
                    return IdentMethodFullPayload(
                        userHasAnyIdentLevel,
                        methods,
                        isForForeigner,
                        disallowGoingToProcess
                    )
                }

                override fun newArray(size: Int): Array<IdentMethodFullPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
