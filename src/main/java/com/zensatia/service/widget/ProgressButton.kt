/*
 * Draws a centered text view over a rounded background whose look depends on the current status.
 * NORMAL fills the whole rounded rectangle with one color. updateProgress records a value,
 * switches to HIGHLIGHT and redraws. HIGHLIGHT paints the unreached color first, then a full fill
 * in an offscreen layer that is cut back to the progress fraction. The background is drawn before
 * the superclass draws the text, so the text stays on top.
 */
package com.zensatia.service.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ColorUtils
import com.zensatia.service.service.R

class ProgressButton : AppCompatTextView {

    /**
     * Corner radius in pixels, converted in the constructor from DEFAULT_BG_CORNER dp using the
     * display density.
     */
    private var mBgCorner: Float = 0f
    private val mPaint: Paint
    /**
     * Raw progress, read against mMaxProgress; it is not clamped, so any Int is accepted.
     */
    private var mCurProgress = 0
    private var mBgRectF = RectF()
    private var mCurStatus: Status = Status.NORMAL
    private var mNormalBgColor = ColorUtils.getColor(R.color.color_3F73ED)
    private var mHighlightUnreachedColor = ColorUtils.getColor(R.color.color_E6EAF2)
    private var mMaxProgress = 100

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        gravity = Gravity.CENTER
        mPaint = Paint().apply {
            style = Paint.Style.FILL
        }
        mBgCorner = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_BG_CORNER,
            context.resources.displayMetrics
        )
    }

    /**
     * Float division gives the filled fraction, e.g. 40 / 100 = 0.4. A value above max gives more
     * than 1, which places the cut edge past the right side, so nothing is erased and the bar
     * looks full.
     */
    private fun getProgressPercent(): Float {
        return 1.0f * mCurProgress / mMaxProgress
    }

    /**
     * Only stores the status and does not invalidate, so callers must request a redraw themselves.
     */
    fun setStatus(status: Status) {
        if (mCurStatus == status) {
            return
        }
        mCurStatus = status
    }

    fun updateProgress(progress: Int) {
        mCurProgress = progress
        setStatus(Status.HIGHLIGHT)
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        Log.d("UploadLogManager", "onDraw: $canvas $mCurStatus")
        // The bounds are rebuilt on every draw from the measured size, so the drawing follows any
        // resize.
        mBgRectF.set(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat())
        canvas?.apply {
            when (mCurStatus) {
                Status.NORMAL -> {
                    drawRoundRect(mBgRectF, mBgCorner, mBgCorner, mPaint.apply {
                        color = mNormalBgColor
                    })
                }
                Status.HIGHLIGHT -> {
                    drawProgress(this)
                }
            }
        }
        // Called after the background so the text is painted over it.
        super.onDraw(canvas)
    }

    /**
     * ColorUtils.getColor resolves the argument as a color resource id, not as a color value. The
     * status is set directly rather than through setStatus.
     */
    fun updateNormalBgColor(bgColor: Int) {
        mCurStatus = Status.NORMAL
        mNormalBgColor = ColorUtils.getColor(bgColor)
        invalidate()
    }

    private fun drawProgress(canvas: Canvas) {
        mPaint.apply {
            color = mHighlightUnreachedColor
        }.run {
            canvas.drawRoundRect(mBgRectF, mBgCorner, mBgCorner, this)
        }
        // The layer keeps DST_OUT inside the fill just drawn, so the unreached background
        // underneath survives the erase.
        val sc = canvas.saveLayer(mBgRectF, mPaint.apply {
            alpha = 0xFF
        })
        canvas.drawRoundRect(mBgRectF, mBgCorner, mBgCorner, mPaint.apply {
            color = mNormalBgColor
        })
        Log.d("UploadLogManager", "draw dst: ${mBgRectF.left} ${mBgRectF.right}")
        // With width 200 and progress 40 of 100, leftX = 80, so the fill stays on 0–80 and 80–200
        // is erased.
        val leftX = mBgRectF.width() * getProgressPercent()
        // Cut away the part of the filled layer beyond the current progress
        canvas.drawRect(
            leftX, mBgRectF.top, mBgRectF.right, mBgRectF.bottom,
            mPaint.apply {
                alpha = 0xFF
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            }
        )
        Log.d("UploadLogManager", "draw src: ${mBgRectF.left} ${mBgRectF.right}")
        // mPaint is shared by every draw, so the mode must be cleared or later fills would erase
        // instead of paint.
        mPaint.xfermode = null
        canvas.restoreToCount(sc)
    }

    companion object {
        private val DEFAULT_TEXT_COLOR = Color.rgb(0x00, 0x00, 0x00)
        private val DEFAULT_BG_COLOR = Color.argb(0x0F, 0x00, 0x00, 0x00)
        private val HIGHLIGHT_TEXT_COLOR = Color.rgb(0xFF, 0x61, 0x2E)
        private val HIGHLIGHT_BG_COLOR = Color.argb(0x33, 0xFF, 0x61, 0x2E)
        private val HIGHLIGHT_UNREACHED_BG_COLOR = Color.argb(0x0F, 0xFF, 0x61, 0x2E)
        private const val DEFAULT_BG_CORNER = 9F
    }

    sealed class Status {
        object NORMAL : Status()
        object HIGHLIGHT : Status()
    }
}
