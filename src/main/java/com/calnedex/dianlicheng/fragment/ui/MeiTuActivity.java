/*
 * Builds its whole screen in code: the author from the originalauthor extra, then one image per
 * URL in the img extra, stacked vertically inside a ScrollView.
 */
package com.calnedex.dianlicheng.fragment.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnedex.dianlicheng.R;

public class MeiTuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView author = new TextView(this);
        author.setText(getIntent().getStringExtra("originalauthor"));
        layout.addView(author);
        // The img extra must be present; an empty list leaves only the author line.
        for (String img : getIntent().getStringArrayListExtra("img")) {
            ImageView imageView = new ImageView(this);
            // Lets each image's height follow its picture's aspect ratio instead of a fixed box.
            imageView.setAdjustViewBounds(true);
            layout.addView(imageView);
            Glide.with(this).load(img).placeholder(R.drawable.load_default).into(imageView);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(layout);
        setContentView(scrollView);
    }
}
