/*
 * Supplies a ViewPager with one zoomable PhotoView per image URL, loaded through Glide, and
 * reports taps and long presses on a page to an optional listener. Each page view is also its own
 * key object, so instantiateItem, isViewFromObject and destroyItem all work on that same view.
 */
package com.syrivel.im.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;
import com.syrivel.im.R;

public class MyPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> urls;

    public MyPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    /**
     * Returning true marks the long press as consumed; with no listener set, nothing else happens.
     */
    public boolean onPageLongClick(int position, View view) {
        if (pageActionListener != null) {
            pageActionListener.onPageLongClick(position);
        }
        return true;
    }

    private OnPageActionListener pageActionListener;

    public void setPageActionListener(OnPageActionListener onPageActionListener) {
        this.pageActionListener = onPageActionListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // urls must be non-null; its size is the page count.
        return urls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(context);
        Glide.with(context)
                .load(urls.get(position))
                .placeholder(R.mipmap.ic_photo_placeholder)
                .error(R.mipmap.ic_photo_placeholder)
                .dontAnimate()
                .into(imageView);
        container.addView(imageView);
        // The listener field is read at tap time, so a listener set after pages were created still
        // receives taps.
        imageView.setOnClickListener(view -> {
            if (pageActionListener != null) {
                pageActionListener.onPageClick();
            }
        });
        imageView.setOnLongClickListener(new ItemLongClickListener(this, position));
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate every page on
        // notifyDataSetChanged, so pages are rebuilt from the current urls.
        return POSITION_NONE;
    }

    public interface OnPageActionListener {
        void onPageClick();

        void onPageLongClick(int position);
    }
}
