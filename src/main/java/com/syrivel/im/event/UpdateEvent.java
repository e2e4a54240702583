/*
 * Pairs an UpdateEntity with an int position; the only constructor sets both public fields.
 */
package com.syrivel.im.event;

import com.syrivel.im.entity.UpdateEntity;

public class UpdateEvent {

    public UpdateEntity update;
    public int position;

    public UpdateEvent(UpdateEntity update, int position) {
        this.update = update;
        this.position = position;
    }

}
