/*
 * Permission callback that, once granted, loads the image of one message as a Bitmap through Glide
 * and hands the result to a BitmapSaveTarget built on the same PhotoDialogCallback.
 */
package com.syrivel.im.ui.widget;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.syrivel.im.util.PermissionHelper;

public final class ImageSaveCallback implements PermissionHelper.PermissionCallback {
   public final PhotoDialogCallback.SaveAction holder;
   /**
    * Index into the dialog's messages list; it is read only in onGranted, so it must still be in
    * range then.
    */
   public final int position;

   @Override
   public final void onGranted() {
      PhotoDialogCallback.SaveAction saveAction = this.holder;
      // Glide is given the dialog's activity, so the request is bound to that activity's
      // lifecycle.
      RequestBuilder<Bitmap> builder = Glide.with(saveAction.callback.dialog.getActivity()).asBitmap();
      builder.load(saveAction.callback.dialog.messages.get(position).image.imageUrl);
      builder.into(new BitmapSaveTarget(saveAction.callback));
   }

   public ImageSaveCallback(PhotoDialogCallback.SaveAction holder, int position) {
      this.holder = holder;
      this.position = position;
   }
}
