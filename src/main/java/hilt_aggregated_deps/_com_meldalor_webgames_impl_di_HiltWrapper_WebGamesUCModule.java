/*
 * Empty class; only its package and name are defined here.
 */
package hilt_aggregated_deps;

public class _com_meldalor_webgames_impl_di_HiltWrapper_WebGamesUCModule {}
