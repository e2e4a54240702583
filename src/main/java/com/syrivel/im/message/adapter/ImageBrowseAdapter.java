/*
 * Shows one zoomable image page per string in the list, where a string is either an image URL or
 * JSON whose "message" field holds the URL. instantiateItem builds a PhotoView, adds it to the
 * container and starts an asynchronous Glide bitmap load that sizes the view to the screen width
 * once the bitmap arrives. Because instantiateItem returns the view itself as the page key,
 * isViewFromObject compares by identity and destroyItem removes that same view. A tap on an image
 * calls disenable on it and then the registered ImageBrowseInterface, if one is set.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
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
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.syrivel.im.R;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageBrowseAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> arrayList;

    public ImageBrowseAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public View instantiateItem(final ViewGroup container, int position) {
        LayoutInflater.from(context).inflate(R.layout.adapter_image_browse, container, false);
        final DisplayMetrics curMetrics = context.getResources().getDisplayMetrics();

        final PhotoView image = new PhotoView(context);
        image.enable();
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Zoom is capped at 2.5 times, and CENTER_INSIDE fits the whole image on screen without
        // enlarging small ones.
        image.setMaxScale(2.5f);

        String url = "";
        // A string can pass the Gson check without being a JSON object, for example a bare number.
        // The JSONObject constructor then throws, jsonObject stays null and the raw string is used
        // as the URL. A JSON object without "message" gives an empty URL from optString.
        if (isGoodJson(arrayList.get(position))) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(arrayList.get(position));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            url = jsonObject != null ? jsonObject.optString("message") : arrayList.get(position);
        } else {
            url = arrayList.get(position);
        }
        // The PhotoView is added to the container at once, so destroyItem can remove it and a load
        // that never completes still leaves an (empty) page.
        container.addView(image);
        Glide.with(context)
                .asBitmap().load(url)
                .apply(RequestOptionsUtils.getchuoyichuo(context))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int originWidth = resource.getWidth();
                        int originHeight = resource.getHeight();
                        int widthPixels = curMetrics.widthPixels;
                        // The height keeps the bitmap's aspect ratio at full screen width. For a
                        // 1080-pixel-wide screen and a 500x1000 bitmap, 1080 * 1000 / 500 gives
                        // 2160, and integer division drops any fraction.
                        int displayHeight = widthPixels * originHeight / originWidth;
                        image.setMaxWidth(curMetrics.widthPixels);
                        image.setMaxHeight(displayHeight);
                        image.setImageBitmap(resource);
                    }
                });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image.disenable();
                // With no listener set, the tap only calls disenable.
                if (imageBrowseInterface != null) {
                    imageBrowseInterface.finsh();
                }
            }
        });
        return image;
    }


    /**
     * 判断是否是json结构
     */
    public boolean isGoodJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            // The parsed tree is discarded. The call only separates success (true) from a
            // JsonParseException (false).
            new JsonParser().parse(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }

    public interface ImageBrowseInterface {
        void finsh();
    }

    /**
     * Stays null until setImageBrowseInterface is called, and onClick checks it before use.
     */
    private ImageBrowseInterface imageBrowseInterface;

    public void setImageBrowseInterface(ImageBrowseInterface imageBrowseInterface) {
        this.imageBrowseInterface = imageBrowseInterface;
    }
}
