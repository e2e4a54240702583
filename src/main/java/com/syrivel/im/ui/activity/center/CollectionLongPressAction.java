/*
 * Forwards a delete click from the long-press popup to the activity. It pairs the collection id
 * from the popup with the list position captured when this listener was created.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.CollectionLongPopWindow;

public final class CollectionLongPressAction implements CollectionLongPopWindow.CollectionLongPressListener {
    public final MyCollectionActivity activity;
    public final int position;

    public CollectionLongPressAction(MyCollectionActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onDeleteCilck(String id) {
        activity.deleteCollection(position, id);
    }
}
