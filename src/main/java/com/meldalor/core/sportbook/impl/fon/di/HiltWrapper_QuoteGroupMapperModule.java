/*
 * Adds no bindings of its own; it includes QuoteGroupMapperModule wherever it is installed.
 */
package com.meldalor.core.sportbook.impl.fon.di;

@dagger.Module(
    includes = QuoteGroupMapperModule.class
)
public final class HiltWrapper_QuoteGroupMapperModule {
}
