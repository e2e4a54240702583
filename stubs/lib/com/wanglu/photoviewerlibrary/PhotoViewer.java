/*
 * Stand-in for PhotoViewer (com.github.wanglu1209:PhotoViewer), the Kotlin object used through
 * INSTANCE: start() opens a full-screen dialog that pages through the image URLs, beginning at
 * the current page; ShowImageViewInterface loads each URL into its page's ImageView; a tap shuts
 * the dialog. The image container is taken but not used (the library animates from it).
 */
package com.wanglu.photoviewerlibrary;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public final class PhotoViewer {

    public interface ShowImageViewInterface {
        void show(ImageView iv, String url);
    }

    public static final PhotoViewer INSTANCE = new PhotoViewer();

    private List<String> urls = new ArrayList<>();
    private int currentPage;
    private ShowImageViewInterface showImageView;

    private PhotoViewer() {
    }

    public PhotoViewer setData(ArrayList<String> data) {
        urls = data != null ? data : new ArrayList<>();
        return this;
    }

    public PhotoViewer setCurrentPage(int page) {
        currentPage = page;
        return this;
    }

    public PhotoViewer setImgContainer(ViewGroup container) {
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface i) {
        showImageView = i;
        return this;
    }

    public void start(AppCompatActivity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        List<String> shown = new ArrayList<>(urls);
        ShowImageViewInterface loader = showImageView;
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A plain ImageView with no pinch zoom, unlike the library, whose pages are
                // zoomable PhotoViews.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                if (loader != null) {
                    loader.show(image, shown.get(position));
                }
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(currentPage, shown.size() - 1)));
        dialog.setContentView(pager);
        dialog.show();
    }
}
