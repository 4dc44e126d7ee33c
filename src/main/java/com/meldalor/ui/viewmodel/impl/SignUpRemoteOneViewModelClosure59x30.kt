/*
 * Wraps the three photo byte arrays into one FilesInfoData, keeping their order as photo1, photo2
 * and photo3.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function3

internal object SignUpRemoteOneViewModelClosure59x30 :
    Function3<ByteArray, ByteArray, ByteArray, SignUpRemoteOneViewModel.FilesInfoData> {

    override fun apply(photo1: ByteArray, photo2: ByteArray, photo3: ByteArray) =
        SignUpRemoteOneViewModel.FilesInfoData(photo1, photo2, photo3)

}
