/*
 * An empty interface with no methods, so implementing it adds no behaviour.
 */
package com.syrivel.im.view;

public interface Marker {
}
