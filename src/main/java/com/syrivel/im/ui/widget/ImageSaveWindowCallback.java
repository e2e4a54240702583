/*
 * Permission callback that, once granted, shows the SaveImgPopWindow for the message at position,
 * passing the dialog's count text and the activity's window.
 */
package com.syrivel.im.ui.widget;

import com.syrivel.im.util.PermissionHelper;

public final class ImageSaveWindowCallback implements PermissionHelper.PermissionCallback {
   public final PhotoDialogCallback holder;
   public final SaveImgPopWindow popWindow;
   /**
    * Index into the dialog's messages list; it is read only in onGranted, so the list must still
    * hold it then.
    */
   public final int position;

   @Override
   public final void onGranted() {
      PhotoDialogCallback callback = this.holder;
      popWindow.showSaveImage(callback.dialog.countText, callback.dialog.getActivity().getWindow(), callback.dialog.messages.get(position));
   }

   public ImageSaveWindowCallback(PhotoDialogCallback holder, SaveImgPopWindow popWindow, int position) {
      this.holder = holder;
      this.popWindow = popWindow;
      this.position = position;
   }
}
