/*
 * Index header that wraps a Banner carousel. setList copies the beans, takes each bean's link as
 * an image path, and starts the banner with GlideImageLoader. Taps on the banner report their
 * position through HeadBannerListener.
 */
package com.quatetec.edu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quatetec.edu.R;
import com.quatetec.edu.model.bean.IndexBannerBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class IndexViewPagerHeaderView extends LinearLayout {

    private Banner banner;

    private List<IndexBannerBean> mList = new ArrayList<>();

    private List<String> bannerList = new ArrayList<>();

    private HeadBannerListener headBannerListener;

    public IndexViewPagerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public IndexViewPagerHeaderView(Context context) {
        this(context, null);
    }

    public IndexViewPagerHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void init(Context context) {


        inflate(context, R.layout.layout_index_header_view_pager, this);

        banner = findViewById(R.id.banner2);

        // The tap is forwarded to headBannerListener without a null check, so
        // setHeadBannerListener must be called first.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                headBannerListener.bannerOnClick(position);
            }
        });

    }

    public void setHeadBannerListener(HeadBannerListener headBannerListener) {
        this.headBannerListener = headBannerListener;
    }

    /**
     * Replaces the stored beans with the given ones. The link of bannerList entry i comes from
     * mList entry i, so a reported click position can index either list.
     */
    public void setList(List<IndexBannerBean> mList) {


        if (this.mList.size() > 0) {
            this.mList.clear();
        }

        this.mList.addAll(mList);

        if (bannerList.size() > 0) {
            bannerList.clear();
        }

        for (int i = 0; i < this.mList.size(); i++) {
            bannerList.add(this.mList.get(i).getLink());
        }

        // When the list is empty, start is not called, so this method leaves the banner as it was.
        if (bannerList.size() > 0) {
            banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).start();
        }


    }

    public interface HeadBannerListener {

        void bannerOnClick(int position);

    }
}
