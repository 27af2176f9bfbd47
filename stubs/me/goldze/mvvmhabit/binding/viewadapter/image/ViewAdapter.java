// Stand-in for MVVMHabit (not served by any registry). No Glide is served: a local file path is
// decoded with BitmapFactory; an empty path, a URL or an unreadable file shows the placeholder.
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;

public class ViewAdapter {
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(url)) {
            String path = url.startsWith("file://") ? url.substring(7) : url;
            if (new File(path).isFile()) bitmap = BitmapFactory.decodeFile(path);
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(placeholderRes);
        }
    }
}
