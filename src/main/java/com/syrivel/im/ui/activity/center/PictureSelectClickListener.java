/*
 * Opens a single-image picker for a UserInfoActivity once permission is granted: one photo from
 * the gallery or camera, cropped to a square and compressed. The result comes back to the
 * activity's onActivityResult under PictureConfig.CHOOSE_REQUEST.
 */
package com.syrivel.im.ui.activity.center;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.syrivel.im.util.ImageEngine;
import com.syrivel.im.util.PermissionHelper;

public final class PictureSelectClickListener implements PermissionHelper.PermissionCallback {
 public final UserInfoActivity activity;

 @Override
 public final void onGranted() {
  PictureSelector selector = PictureSelector.create(activity);
  PictureSelectionModel selectionModel = new PictureSelectionModel(selector, PictureConfig.TYPE_IMAGE);
  selectionModel.loadImageEngine(ImageEngine.getInstance());
  // A minimum and maximum of 1, together with SINGLE mode, mean the picker only completes with
  // exactly one image.
  selectionModel.maxSelectNum(1);
  selectionModel.minSelectNum(1);
  selectionModel.imageSpanCount(4);
  selectionModel.selectionMode(PictureConfig.SINGLE);
  selectionModel.previewImage(true);
  selectionModel.isCamera(true);
  selectionModel.isZoomAnim(true);
  selectionModel.enableCrop(true);
  selectionModel.compress(true);
  // The crop output is 160 by 160, which matches the 1:1 aspect ratio set next, and rotation in
  // the crop view is turned off.
  selectionModel.cropImageWideHigh(160, 160);
  selectionModel.withAspectRatio(1, 1);
  selectionModel.rotateEnabled(false);
  selectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
 }

 public PictureSelectClickListener(UserInfoActivity activity) {
  this.activity = activity;
 }
}
