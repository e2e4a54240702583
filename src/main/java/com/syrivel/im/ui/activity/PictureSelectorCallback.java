package com.syrivel.im.ui.activity;

import com.luck.picture.lib.N;
import com.luck.picture.lib.O;
import com.syrivel.im.util.ImageEngine;
import com.syrivel.im.util.PermissionHelper;

public final class PictureSelectorCallback implements PermissionHelper.PermissionCallback {
    public final ScanActivity activity;

    @Override
    public final void openPictureSelector() {
        ScanActivity activity = this.activity;
        // configure and launch the picture selector
        O selector = O.a(activity);
        N model = new N(selector, 1);
        model.h(ImageEngine.getInstance());
        model.i(1);
        model.j(1);
        model.e(4);
        model.m(1);
        model.k(true);
        model.f(false);
        model.g(true);
        model.b(false);
        model.a(true);
        model.d(160, 160);
        model.n(1, 1);
        model.l(false);
        model.c(188);
    }

    public PictureSelectorCallback(ScanActivity activity) {
        this.activity = activity;
    }
}
