package com.syrivel.im.ui.activity.center;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.syrivel.im.util.ImageEngine;
import com.syrivel.im.util.PermissionHelper;

/**
 * Permission callback that, once invoked, builds and launches the picture selector for the
 * activity.
 */
public final class PictureSelectClickListener implements PermissionHelper.PermissionCallback {
 public final UserInfoActivity activity;

 @Override
 public final void openPictureSelector() {
  UserInfoActivity activity = this.activity;
  PictureSelector selector = PictureSelector.a(activity);
  // The model is created with argument 1 and then configured call by call. The one-letter setters
  // are library methods and keep their names.
  PictureSelectionModel selectionModel = new PictureSelectionModel(selector, 1);
  selectionModel.h(ImageEngine.getInstance());
  selectionModel.i(1);
  selectionModel.j(1);
  selectionModel.e(4);
  selectionModel.m(1);
  selectionModel.k(true);
  selectionModel.f(true);
  selectionModel.g(true);
  selectionModel.b(true);
  selectionModel.a(true);
  selectionModel.d(160, 160);
  selectionModel.n(1, 1);
  selectionModel.l(false);
  selectionModel.c(188);
 }

 public PictureSelectClickListener(UserInfoActivity activity) {
  this.activity = activity;
 }
}
