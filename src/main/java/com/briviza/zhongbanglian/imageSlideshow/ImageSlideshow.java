/*
 * Shows a swipeable row of URL-loaded images in a FrameLayout, with a column of title text and
 * dots drawn over its lower edge. Added images wait in the pending lists until commit copies them
 * into the shown lists, gives the pager a new adapter, rebuilds the dots and starts the automatic
 * advance. The advance is a Runnable on a main-looper Handler that reposts itself. Every page
 * change, whether swiped or automatic, reaches updateIndicator through onPageSelected. The advance
 * starts on commit and on attach, and stops on detach, on releaseResource and before each commit.
 */
package com.briviza.zhongbanglian.imageSlideshow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.glide.ImageLoader;

/**
 * Carousel of images loaded from URLs, with a row of dots for the page shown and an optional
 * title. Images are added with addImageUrl/addImageTitle and shown by commit(), which replaces
 * what was shown before; with two or more images the pages advance every setDelay milliseconds.
 */
public class ImageSlideshow extends FrameLayout {

    private static final int DOT_SELECTED_COLOR = Color.WHITE;
    /**
     * ARGB white at alpha 0x80, about half transparent, so unselected dots look dimmer than the
     * selected one.
     */
    private static final int DOT_NORMAL_COLOR = 0x80FFFFFF;

    private ViewPager mViewPager;
    private LinearLayout mDotLayout;
    private TextView mTitleTextView;

    /**
     * Images and titles added since the last commit.
     */
    private List<String> mPendingUrls = new ArrayList<>();
    /**
     * Kept parallel to mPendingUrls because addImageTitle adds to both, so a title shares its
     * image's index.
     */
    private List<String> mPendingTitles = new ArrayList<>();
    /**
     * What the pager shows.
     */
    private List<String> mImageUrls = new ArrayList<>();
    /**
     * Indexed by page position, and filled with mImageUrls from the same pending pair, so both
     * have the same size.
     */
    private List<String> mTitles = new ArrayList<>();

    /**
     * Sizes are in dp and are turned into pixels only in buildIndicator, so changes take effect at
     * the next commit.
     */
    private int mDotSize = 6;
    private int mDotSpace = 6;
    /**
     * Read each time the task is posted, so a new delay applies from the next advance.
     */
    private int mDelay = 3000;

    /**
     * The task runs on the main thread, which is where the ViewPager is changed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set between startAutoPlay and stopAutoPlay, so commit followed by onAttachedToWindow posts
     * the task only once.
     */
    private boolean isAutoPlaying = false;

    private Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mImageUrls.size();
            if (count > 1) {
                // Wraps to the first page after the last. With 3 images on page 2: (2 + 1) % 3 =
                // 0, a smooth scroll back to page 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                // Reposts itself only while there are two or more images; otherwise the chain ends
                // here.
                mHandler.postDelayed(this, mDelay);
            }
        }
    };

    public ImageSlideshow(Context context) {
        this(context, null);
    }

    public ImageSlideshow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSlideshow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Added first so the bottom column, added later, is drawn over the images.
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp2px(6);
        bottomLayout.setPadding(padding, padding, padding, padding);

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        // The dark shadow keeps the white title readable on light images.
        mTitleTextView.setShadowLayer(2, 0, 1, Color.BLACK);
        // Stays hidden until updateIndicator finds a non-empty title for the page.
        mTitleTextView.setVisibility(View.GONE);
        bottomLayout.addView(mTitleTextView);

        mDotLayout = new LinearLayout(context);
        mDotLayout.setOrientation(LinearLayout.HORIZONTAL);
        mDotLayout.setGravity(Gravity.CENTER);
        bottomLayout.addView(mDotLayout);

        addView(bottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Fires for both swipes and automatic advances, so dots and title always follow the page
        // shown.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public void addImageUrl(String imageUrl) {
        // An empty title makes updateIndicator hide the title view for this page.
        addImageTitle(imageUrl, "");
    }

    public void addImageTitle(String imageUrl, String title) {
        mPendingUrls.add(imageUrl);
        mPendingTitles.add(title);
    }

    /**
     * Dot diameter in dp.
     */
    public void setDotSize(int dotSize) {
        this.mDotSize = dotSize;
    }

    /**
     * Space between two dots in dp.
     */
    public void setDotSpace(int dotSpace) {
        this.mDotSpace = dotSpace;
    }

    /**
     * Time each image stays, in milliseconds.
     */
    public void setDelay(int delay) {
        this.mDelay = delay;
    }

    /**
     * Shows the images added since the last commit, from the first one, and starts the automatic
     * advance when there are two or more. Without added images nothing changes.
     */
    public void commit() {
        if (mPendingUrls.isEmpty()) {
            return;
        }
        // Stops before the lists change, so the first image of the new set gets a full delay.
        stopAutoPlay();
        // Copies, so later add calls fill only the cleared pending lists and never the list the
        // new adapter holds.
        mImageUrls = new ArrayList<>(mPendingUrls);
        mTitles = new ArrayList<>(mPendingTitles);
        mPendingUrls.clear();
        mPendingTitles.clear();

        mViewPager.setAdapter(new SlideshowAdapter(mImageUrls));
        buildIndicator();
        mViewPager.setCurrentItem(0, false);
        // Called directly so the first dot and title are set even if setCurrentItem reports no
        // page change.
        updateIndicator(0);
        startAutoPlay();
    }

    /**
     * Stops the automatic advance; the page shown stays.
     */
    public void releaseResource() {
        stopAutoPlay();
    }

    private void startAutoPlay() {
        if (mImageUrls.size() > 1 && !isAutoPlaying) {
            isAutoPlaying = true;
            mHandler.postDelayed(mAutoPlayTask, mDelay);
        }
    }

    private void stopAutoPlay() {
        isAutoPlaying = false;
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before detaching so no advance runs on a view that is off screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        mDotLayout.removeAllViews();
        // A single image needs no dots.
        if (mImageUrls.size() < 2) {
            return;
        }
        // At density 2.0, the default 6 dp gives dots of 12 px.
        int size = dp2px(mDotSize);
        int space = dp2px(mDotSpace);
        for (int i = 0; i < mImageUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The first dot has no left margin, so the gaps sit only between dots and the row
            // stays centred.
            params.leftMargin = i == 0 ? 0 : space;
            // Each dot gets its own drawable so updateIndicator can recolour one dot without
            // changing the others.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(DOT_NORMAL_COLOR);
            dot.setBackground(shape);
            mDotLayout.addView(dot, params);
        }
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mDotLayout.getChildCount(); i++) {
            // The cast holds because buildIndicator gives every dot a GradientDrawable. With one
            // image there are no dots and the loop does nothing.
            GradientDrawable shape = (GradientDrawable) mDotLayout.getChildAt(i).getBackground();
            shape.setColor(i == position ? DOT_SELECTED_COLOR : DOT_NORMAL_COLOR);
        }
        // A position past the titles counts as no title and hides the text.
        String title = position < mTitles.size() ? mTitles.get(position) : null;
        if (TextUtils.isEmpty(title)) {
            mTitleTextView.setVisibility(View.GONE);
        } else {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(title);
        }
    }

    private int dp2px(int dp) {
        // Adds 0.5 so the cast rounds. For 6 dp at density 1.5: 9.0 + 0.5 gives 9. At density
        // 1.33: 7.98 + 0.5 gives 8.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static class SlideshowAdapter extends PagerAdapter {

        /**
         * The same list object as mImageUrls at commit; a later commit puts a new list into that
         * field rather than changing this one.
         */
        private final List<String> mUrls;

        SlideshowAdapter(List<String> urls) {
            this.mUrls = urls;
        }

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the ImageView itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The view must be in the container before it is returned, or the pager shows nothing
            // for this page.
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Passes the Glide request manager, the URL for this position and a placeholder
            // drawable to ImageLoader.
            ImageLoader.loadImage(Glide.with(container.getContext()), mUrls.get(position),
                    R.drawable.color_placeholder_drawable, imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the ImageView that instantiateItem added and returned as the key.
            container.removeView((View) object);
        }
    }
}
