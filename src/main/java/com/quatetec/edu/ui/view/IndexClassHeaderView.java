package com.quatetec.edu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quatetec.edu.R;

/**
 * Header for the index page. It inflates a layout of four course rows and three image buttons,
 * then turns each tap into one callback on a HeaderOnClickListener that its owner supplies. The
 * constructors all go through init, which inflates the layout, looks up the views and attaches the
 * listeners. Every click calls the listener field directly, so setHeaderOnClickListener must be
 * called before the user can tap.
 */
public class IndexClassHeaderView extends RelativeLayout implements View.OnClickListener {

    private Context context;

    private LinearLayout openClassLl, freeClassLl, systemClassLl, studyClubsLl;

    private ImageView onlineFreeImg,selectConsultingImg,aboutOurImg;

    /**
     * There is no null check before any of its calls, so it must be set before the header receives
     * taps.
     */
    private HeaderOnClickListener headerOnClickListener;

    public IndexClassHeaderView(Context context) {

        this(context, null);

    }

    public IndexClassHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexClassHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context);
    }

    private void init(Context context) {

        // Inflating with this as the root attaches the layout directly under the RelativeLayout,
        // which is why the findViewById calls that follow can find the children.
        inflate(context, R.layout.layout_index_header_class_view, this);

        openClassLl = findViewById(R.id.index_header_class_open_class);
        freeClassLl = findViewById(R.id.index_header_class_free_class);
        systemClassLl = findViewById(R.id.index_header_class_system_class);
        studyClubsLl = findViewById(R.id.index_header_class_study_clubs);

        onlineFreeImg = findViewById(R.id.index_header_class_online_free);
        selectConsultingImg = findViewById(R.id.selectConsultingImg);
        aboutOurImg = findViewById(R.id.aboutOurImg);

        setListener();

    }

    private void setListener() {

        openClassLl.setOnClickListener(this);
        freeClassLl.setOnClickListener(this);
        systemClassLl.setOnClickListener(this);
        studyClubsLl.setOnClickListener(this);
        selectConsultingImg.setOnClickListener(this);
        aboutOurImg.setOnClickListener(this);
        // The online free image uses its own anonymous listener rather than the shared onClick
        // switch, and it reports goodsClick.
        onlineFreeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                headerOnClickListener.goodsClick();
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Taps are routed by view id. An id that matches none of the cases falls to default, which
        // does nothing.
        switch (v.getId()) {

            case R.id.index_header_class_open_class:

                headerOnClickListener.openClassClick();

                break;

            case R.id.index_header_class_free_class:

                headerOnClickListener.freeClassClick();

                break;

            case R.id.index_header_class_system_class:

                headerOnClickListener.systemClassClick();

                break;

            case R.id.index_header_class_study_clubs:

                headerOnClickListener.studyClubsClick();

                break;

            case R.id.selectConsultingImg:
                headerOnClickListener.selectConsultingClick();
                break;

            case R.id.aboutOurImg:
                headerOnClickListener.aboutOurClick();
                break;

            default:

                break;
        }

    }

    public void setHeaderOnClickListener(HeaderOnClickListener headerOnClickListener) {

        this.headerOnClickListener = headerOnClickListener;

    }

    /**
     * One method for each tappable area of the header. The owner decides what each tap opens.
     */
    public interface HeaderOnClickListener {

        void openClassClick();

        void freeClassClick();

        void systemClassClick();

        void studyClubsClick();

        void aboutOurClick();

        void selectConsultingClick();

        void goodsClick();

    }

}
