/*
 * Handles taps on the photo pager of a PhotoDialog: a tap closes the dialog, and a long press
 * builds a save menu on the dialog's activity, tags its listener with the pressed page position,
 * then asks for storage permission, passing the menu and position to ImageSaveWindowCallback.
 */
package com.syrivel.im.ui.widget;

import com.syrivel.im.ui.adapter.MyPagerAdapter;
import com.syrivel.im.util.PermissionHelper;

class PhotoDialogCallback implements MyPagerAdapter.OnPageActionListener {

    final PhotoDialog dialog;

    PhotoDialogCallback(PhotoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageClick() {
        // Any exception from dismiss is swallowed, so a tap never passes a failure back to the
        // pager.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            // dismiss failures are ignored
        }
    }


    @Override
    public void onPageLongClick(final int position) {
        final SaveImgPopWindow mMenuWindow = new SaveImgPopWindow(dialog.getActivity());
        mMenuWindow.setOnMenuClickListener(new SaveAction(this, position) {
        });
        PermissionHelper.getInstance().request("STORAGE", null, "存储空间", new ImageSaveWindowCallback(this,mMenuWindow,position));
    }


    /**
     * Menu listener of the save sheet: it carries the page position the sheet was opened for.
     */
    static class SaveAction implements SaveImgPopWindow.OnMenuClickListener {
        final PhotoDialogCallback callback;
        final int position;

        SaveAction(PhotoDialogCallback callback, int position) {
            this.callback = callback;
            this.position = position;
        }
    }
}
