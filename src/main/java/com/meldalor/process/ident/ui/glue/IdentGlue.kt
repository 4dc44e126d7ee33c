/*
 * Declares an empty interface with no members.
 */
package com.meldalor.process.ident.ui.glue

interface IdentGlue
