/*
 * Declares an empty marker interface with no methods.
 */
package com.garlelio.zxpa.common_ui.progress.match;

public interface ProgressMatchMarker {
}
