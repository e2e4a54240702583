package com.syrivel.im.ui.widget;

import rx.Observer;

/**
 * Rebuilds the dialog's pager on each emission and on error. Completion is ignored.
 */
class PhotoDialogSubscriber implements Observer {

    final PhotoDialog dialog;

    PhotoDialogSubscriber(PhotoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        PhotoDialog.initPager(dialog);
    }

    @Override
    public void onNext(Object o) {
        // Each emission must be an Integer, because of this cast. The value itself is unused.
        Integer integer = (Integer)o;
        PhotoDialog.initPager(dialog);
    }
}
