/*
 * Carries no fields, so an instance conveys nothing beyond its type.
 */
package com.syrivel.im.event;

public class EmptyEvent {
    public EmptyEvent() {

    }
}
