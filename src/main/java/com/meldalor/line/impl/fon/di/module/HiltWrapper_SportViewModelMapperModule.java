/*
 * An empty Dagger module whose only contribution is including SportViewModelMapperModule's
 * bindings.
 */
package com.meldalor.line.impl.fon.di.module;

@dagger.Module(includes = SportViewModelMapperModule.class)
public final class HiltWrapper_SportViewModelMapperModule {

}
