/*
 * Pages through a list of image URLs, one zoomable PhotoView per page. instantiateItem builds the
 * view, adds it to the container and returns it as the page key; isViewFromObject matches by
 * identity, and destroyItem removes that same view. Each image is fetched as a Bitmap through
 * Glide and sized to the screen width when it arrives. A tap on an image hands control back
 * through ImageBrowseInterface.finsh.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrivel.im.R;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class DanChunLuJInChaKanTuPianAdapter extends PagerAdapter {
    private ArrayList<String> arrayList;
    private Context context;
    private ImageBrowseInterface imageBrowseInterface;

    public DanChunLuJInChaKanTuPianAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public View instantiateItem(final ViewGroup container, int position) {
        LayoutInflater.from(context).inflate(R.layout.adapter_image_browse, container, false);
        final DisplayMetrics curMetrics = context.getResources().getDisplayMetrics();
        // The page view is built in code; enable() switches its zoom handling on, and setMaxScale
        // caps the zoom at 2.5 times.
        final PhotoView image = new PhotoView(context);
        image.enable();
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image.setMaxScale(2.5f);


        String imageUrl = arrayList.get(position);
        // The view is added before loading, so the page exists at once and the bitmap fills it in
        // later from the Glide callback.
        container.addView(image);

        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(RequestOptionsUtils.getchuoyichuo(context))
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        // Scale the height to fit the screen width
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // The height keeps the image's aspect ratio at full screen width: a
                        // 540x960 bitmap on a 1080-pixel-wide screen gives h = 1080 * 960 / 540 =
                        // 1920.
                        int h = curMetrics.widthPixels * height / width;
                        image.setMaxWidth(curMetrics.widthPixels);
                        image.setMaxHeight(h);

                        // The bitmap is set only after the size limits, so the first layout
                        // already uses the scaled bounds.
                        image.setImageBitmap(resource);

                    }


                });


        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zoom handling is switched off before the callback runs; with no callback set,
                // the tap does only that.
                image.disenable();
                if (imageBrowseInterface != null) {
                    imageBrowseInterface.finsh();
                }
            }
        });

        return image;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    public void setImageBrowseInterface(ImageBrowseInterface imageBrowseInterface) {
        this.imageBrowseInterface = imageBrowseInterface;
    }


    public interface ImageBrowseInterface {
        public void finsh();
    }
}
