/*
 * Lists the two identity document kinds offered at sign-up.
 */
package com.meldalor.ui.view.custom

enum class DocType {
    RUSSIAN_PASSPORT,
    FOREIGN_PASSPORT
}
