/*
 * An ApiPresenter bound to a Marker view that adds no requests of its own.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.view.Marker;

public class PlaceholderPresenter2 extends ApiPresenter<Marker> {
    public PlaceholderPresenter2(Marker marker){
        super(marker);
    }
}
