// Stand-in for MVVMHabit (not served by any registry): divider factories; horizontal() draws a
// 1px line under every row of a vertical list.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes divider decorations that reserve 1px under each row and draw a 1px line there across the
 * padded width, in the given colour or a fixed default.
 */
public class LineManagers {
    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }

    public static LineManagerFactory horizontal() {
        return rv -> new Divider(0xFFE5E5E5);
    }

    public static LineManagerFactory horizontal(int colorRes) {
        return rv -> new Divider(ContextCompat.getColor(rv.getContext(), colorRes));
    }

    private static class Divider extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();

        Divider(int color) {
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, 1);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                float y = child.getBottom() + child.getTranslationY();
                c.drawRect(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y + 1, paint);
            }
        }
    }
}
