/*
 * Declares an empty public class; only its fully qualified name carries meaning.
 */
package hilt_aggregated_deps;

public class _com_meldalor_top_impl_fon_ui_viewmodel_TopViewModel_HiltModules_KeyModule {}
