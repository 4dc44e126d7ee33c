// Stand-in for io.fotoapparat (not on Maven Central): callback for a finished result.
package io.fotoapparat.result

interface WhenDoneListener<in T> {
    fun whenDone(it: T?)
}
