/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.syrivel.im.utils;

public class UpdateMenuEvent {
}
