// Stand-in for XUI (not served by any registry): shows the images handed over by PreviewBuilder one
// at a time (local path or http URL); a fling moves to the next/previous one, a tap closes when
// single-fling is set; an index "n/total" or dots mark the position.
package com.xuexiang.xui.widget.imageview.preview.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class PreviewActivity extends AppCompatActivity {
    private ArrayList<IPreviewInfo> images;
    private int position;
    private ImageView image;
    private TextView indicator;
    private GestureDetector gestures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getParcelableArrayListExtra(PreviewBuilder.KEY_IMAGES);
        if (images == null) images = new ArrayList<>();
        position = getIntent().getIntExtra(PreviewBuilder.KEY_POSITION, 0);
        boolean singleFling = getIntent().getBooleanExtra(PreviewBuilder.KEY_SINGLE_FLING, false);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        gestures = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleFling) finish();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                show(position + (vx < 0 ? 1 : -1));
                return true;
            }
        });
        show(position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * This stub only shows the image at getUrl as a plain bitmap: getBounds and getVideoUrl are
     * never read, and there is no pinch zoom, unlike XUI's preview.
     */
    private void show(int index) {
        if (index < 0 || index >= images.size()) return;
        position = index;
        if ("Dot".equals(getIntent().getStringExtra(PreviewBuilder.KEY_TYPE))) {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < images.size(); i++) dots.append(i == index ? '\u25CF' : '\u25CB');
            indicator.setText(dots);
        } else {
            indicator.setText((index + 1) + "/" + images.size());
        }
        String url = images.get(index).getUrl();
        image.setImageBitmap(null);
        if (url == null) return;
        if (!url.startsWith("http")) {
            image.setImageBitmap(BitmapFactory.decodeFile(url));
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                runOnUiThread(() -> {
                    if (position == index) image.setImageBitmap(bitmap);
                });
            } catch (Exception ignored) {
                // the image stays empty, as when a local file is missing
            }
        }).start();
    }
}
