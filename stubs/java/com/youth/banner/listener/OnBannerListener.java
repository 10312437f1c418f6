/*
 * Stand-in for the OnBannerListener of com.youth.banner 1.4 (not served by any registry): told
 * which page of the banner was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
