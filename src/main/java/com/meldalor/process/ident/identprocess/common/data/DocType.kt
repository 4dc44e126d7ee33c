/*
 * Document kinds offered by the passport picker, where their ordinals serve as option IDs.
 */
package com.meldalor.process.ident.identprocess.common.data

enum class DocType {

    RUSSIAN_PASSPORT,

    FOREIGN_PASSPORT
}
