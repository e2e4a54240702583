/*
 * Builds and places a draggable floating view over an activity's content area. build() returns a
 * Builder whose chained setters collect the layout, image callback, listener and movement flags.
 * create() wraps that builder in a FloatingImp, which makes one CFloatingView on the first attach
 * and reuses it across attach and detach until remove() discards it. The builder is held by
 * reference, so later setter calls reach the next view created and the listener calls made by
 * attach and remove.
 */
package com.syrivel.im.floatingview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 界面上的悬浮按钮：build() 设置好后 create()，再 attach 到界面的内容区上
 */
public class CFloatingManager {

    public static Builder build() {
        return new Builder();
    }

    /**
     * Defaults are isMovable true and isHideEdge false. layoutId stays 0 until setLayout is
     * called, and attach inflates whatever id is held.
     */
    public static class Builder {
        private int layoutId;
        private CFloatingView.IFloatingImageViews imageViews;
        private CFloatingView.MagnetViewListener listener;
        private boolean isMovable = true;
        private boolean isHideEdge;

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setImageviewbeijing(CFloatingView.IFloatingImageViews imageViews) {
            this.imageViews = imageViews;
            return this;
        }

        public Builder setListener(CFloatingView.MagnetViewListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setIsMovable(boolean isMovable) {
            this.isMovable = isMovable;
            return this;
        }

        public Builder setIsHideEdge(boolean isHideEdge) {
            this.isHideEdge = isHideEdge;
            return this;
        }

        public FloatingImp create() {
            return new FloatingImp(this);
        }
    }

    public static class FloatingImp {
        private final Builder builder;
        private CFloatingView floatingView;

        private FloatingImp(Builder builder) {
            this.builder = builder;
        }

        /**
         * 显示在 activity 的内容区右边
         */
        public void attach(Activity activity) {
            FrameLayout container = activity.findViewById(android.R.id.content);
            // The view and its settings are applied only when the view is created. Setter changes
            // after the first attach take effect only after remove() clears it.
            if (floatingView == null) {
                floatingView = new CFloatingView(activity, builder.layoutId);
                floatingView.setListener(builder.listener);
                floatingView.setIsMovable(builder.isMovable);
                floatingView.setIsHideEdge(builder.isHideEdge);
                if (builder.imageViews != null) {
                    // The image callback runs once per created view, before the view is added to
                    // any parent.
                    builder.imageViews.imageViews(floatingView);
                }
            }
            // Returning here when the view is already in this container means onEndAppear fires
            // only when the view is actually added.
            if (floatingView.getParent() == container) {
                return;
            }
            // A View can have only one parent, so a view still inside another activity's content
            // must be removed first or addView throws.
            if (floatingView.getParent() != null) {
                ((ViewGroup) floatingView.getParent()).removeView(floatingView);
            }
            // The view is placed at the right edge and centred vertically. Later drags move it
            // with setX/setY, which leave these params unchanged.
            container.addView(floatingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
            if (builder.listener != null) {
                builder.listener.onEndAppear(floatingView);
            }
        }

        /**
         * detach keeps the view object, so a later attach reuses it without rerunning the image
         * callback, and no onRemove is sent. It does nothing if the view sits in another
         * container.
         */
        public void detach(Activity activity) {
            FrameLayout container = activity.findViewById(android.R.id.content);
            if (floatingView != null && floatingView.getParent() == container) {
                container.removeView(floatingView);
            }
        }

        /**
         * remove() takes the view out of any parent, calls onRemove, and drops it so the next
         * attach builds a fresh one. A second call does nothing.
         */
        public void remove() {
            if (floatingView == null) {
                return;
            }
            if (floatingView.getParent() != null) {
                ((ViewGroup) floatingView.getParent()).removeView(floatingView);
            }
            if (builder.listener != null) {
                builder.listener.onRemove(floatingView);
            }
            floatingView = null;
        }
    }
}
