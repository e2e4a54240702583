/*
 * Empty interface that declares no methods or constants.
 */
package com.syrivel.im.message;

public interface Marker {
}
