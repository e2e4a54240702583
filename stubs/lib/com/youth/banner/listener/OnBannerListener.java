/*
 * Stand-in for banner (com.youth.banner) OnBannerListener. The code implements it in both library
 * generations: 1.4 style OnBannerClick(int) and early 2.0 style OnBannerClick(data, int) with
 * onBannerChanged(int). All are default methods so each caller overrides only its own; a click
 * reaches OnBannerClick(data, position), which by default passes on to OnBannerClick(position).
 */
package com.youth.banner.listener;

public interface OnBannerListener<T> {

    default void OnBannerClick(int position) {
    }

    default void OnBannerClick(T data, int position) {
        OnBannerClick(position);
    }

    default void onBannerChanged(int position) {
    }
}
