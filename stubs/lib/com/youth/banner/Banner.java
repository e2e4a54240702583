/*
 * Stand-in for banner (com.youth.banner), with the calls of both generations the code uses:
 * 1.4 style setImageLoader/setImages/setDelayTime/setIndicatorGravity/start, and early 2.0 style
 * setAdapter/setIndicator/setOnBannerListener/start/stop. A horizontal RecyclerView shows one page
 * at a time (snapping), turns to the next page every delay while started, and keeps a dot
 * indicator on the current page. No endless scrolling: after the last page it returns to the first.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private BannerAdapter adapter;
    private CircleIndicator indicator;
    private OnBannerListener listener;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private int delayTime = 3000;
    private int indicatorGravity = 6;
    private boolean started;
    private int current;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            current = 0;
            updateIndicator();
        }
    };

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                int next = (current + 1) % count;
                // The way back from the last page to the first is a jump with no animation, while
                // the library's endless loop keeps sliding forward.
                if (next == 0) {
                    pager.scrollToPosition(0);
                    pageSelected(0);
                } else {
                    pager.smoothScrollToPosition(next);
                }
            }
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    removeCallbacks(turnPage);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View page = snapHelper.findSnapView(layoutManager);
                    if (page != null) {
                        pageSelected(layoutManager.getPosition(page));
                    }
                    if (started) {
                        removeCallbacks(turnPage);
                        postDelayed(turnPage, delayTime);
                    }
                }
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Banner setAdapter(BannerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.setOnBannerListener(listener);
        adapter.registerAdapterDataObserver(dataObserver);
        pager.setAdapter(adapter);
        current = 0;
        updateIndicator();
        return this;
    }

    public Banner setIndicator(CircleIndicator indicator) {
        if (this.indicator != null) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        int side;
        if (indicatorGravity == 5) {
            side = Gravity.LEFT;
        } else if (indicatorGravity == 7) {
            side = Gravity.RIGHT;
        } else {
            side = Gravity.CENTER_HORIZONTAL;
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | side);
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        addView(indicator, params);
        updateIndicator();
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.setOnBannerListener(listener);
        }
        return this;
    }

    /** 1.4 style: the loader that makes and fills each page's ImageView; used by start(). */
    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** 1.4 style: the image paths (URLs, files, resource ids) shown by start(). */
    public Banner setImages(List<?> images) {
        this.images = images != null ? images : new ArrayList<>();
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** 1.4 style: 5 left, 6 centre, 7 right (BannerConfig.LEFT/CENTER/RIGHT). */
    public Banner setIndicatorGravity(int type) {
        this.indicatorGravity = type;
        if (indicator != null) {
            setIndicator(indicator);
        }
        return this;
    }

    /**
     * Starts turning pages. In the 1.4 style (an ImageLoader was set) it first shows the images
     * with a dot indicator.
     */
    public Banner start() {
        if (imageLoader != null) {
            setAdapter(new LoaderAdapter(new ArrayList<Object>(images), imageLoader));
            if (indicator == null) {
                setIndicator(new CircleIndicator(getContext()));
            }
        }
        started = true;
        removeCallbacks(turnPage);
        postDelayed(turnPage, delayTime);
        return this;
    }

    public Banner stop() {
        started = false;
        removeCallbacks(turnPage);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void pageSelected(int position) {
        if (position == current) {
            return;
        }
        current = position;
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (listener != null) {
            listener.onBannerChanged(position);
        }
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.onPageChanged(adapter == null ? 0 : adapter.getItemCount(), current);
        }
    }

    /** The pages of the 1.4 style: one ImageView per image path, filled by the ImageLoader. */
    private static class LoaderAdapter extends BannerAdapter<Object, RecyclerView.ViewHolder> {

        private final ImageLoader loader;

        LoaderAdapter(List<Object> images, ImageLoader loader) {
            super(images);
            this.loader = loader;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView view = loader.createImageView(parent.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindView(RecyclerView.ViewHolder holder, Object data, int position, int size) {
            loader.displayImage(holder.itemView.getContext(), data, (ImageView) holder.itemView);
        }
    }
}
