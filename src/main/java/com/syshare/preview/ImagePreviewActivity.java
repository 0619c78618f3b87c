/*
 * Shows the images passed to start as full-screen ViewPager pages built in code, opening at the
 * given index; each page loads its URL through the image loader that NineGridView provides, a tap
 * on a page closes the activity, and a label at the top shows the page as n/total.
 */
package com.syshare.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syshare.preview.widgets.NineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of pictures, opened at the tapped one; "n/total" shows the page and a tap
 * closes the preview.
 */
public class ImagePreviewActivity extends AppCompatActivity {
    private static final String IMAGE_INFO = "IMAGE_INFO";
    private static final String CURRENT_ITEM = "CURRENT_ITEM";

    /**
     * The list travels as a Serializable extra, which is why it is an ArrayList; its items must be
     * serializable too.
     */
    public static void start(Activity activity, ArrayList<PreviewImageInfo> imageInfo, int index) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(IMAGE_INFO, imageInfo);
        intent.putExtra(CURRENT_ITEM, index);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<PreviewImageInfo> images = (List<PreviewImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        final TextView indexTv = new TextView(this);
        indexTv.setTextColor(Color.WHITE);
        root.addView(pager);
        root.addView(indexTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so identity is the match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setOnClickListener(v -> finish());
                // Loading is left to whatever loader NineGridView holds; the page only supplies
                // the view and the URL.
                NineGridView.getImageLoader().onDisplayImage(container.getContext(), imageView, images.get(position).getImageUrl());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view lets the pager discard pages it no longer keeps.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so page 0 of 5 reads 1/5.
                indexTv.setText((position + 1) + "/" + images.size());
            }
        });
        int index = getIntent().getIntExtra(CURRENT_ITEM, 0);
        pager.setCurrentItem(index);
        // Selecting the page already shown, as index 0 is, reports no page change, so the label is
        // set here too; e.g. index 2 of 5 reads 3/5.
        indexTv.setText((index + 1) + "/" + images.size());
    }
}
