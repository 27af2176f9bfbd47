/*
 * Text view that centers its text and paints a filled rounded rectangle behind it. The
 * three-argument constructor creates the transparent fill Paint. The two-argument constructor
 * delegates to it first, then reads the corner radius and solid color from XML attributes and
 * applies a non-transparent color. onDraw fills the measured bounds with that Paint before the
 * text is drawn, and updateThemeColor changes the fill at runtime.
 */
package com.zensatia.service.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.ColorUtils
import com.zensatia.service.service.R
import kotlin.jvm.JvmStatic

class EteTextView : AppCompatTextView {

  companion object {

    private const val DEFAULT_BG_CORNER = 9f

    @JvmStatic
    @BindingAdapter("solidColor")
    fun setTvSolidColor(mEteTv: EteTextView, solidColor: Int) {
    }

  }

  private var mCorner: Float = 0f
  private var mThemeColor: Int = 0
  private var mStrokeWidth: Float = 0f
  private var mStrokeColor: Int = 0
  private val mBgRectF = RectF()
  private lateinit var mPaint: Paint

  constructor(context: Context) : this(context, null) {}

  /**
   * Called directly, this constructor reads no XML attributes, so the corner stays 0 and the fill
   * stays transparent.
   */
  constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int)
      : super(context, attr, defStyleAttr) {
    gravity = Gravity.CENTER
    // mPaint must be created here, because the two-argument constructor body sets its color after
    // this runs.
    mPaint = Paint()
    mPaint.color = Color.TRANSPARENT
    mPaint.style = Paint.Style.FILL
  }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    attrs?.let {
      val mTypedArray = context.obtainStyledAttributes(it, R.styleable.EteTextview)
      // A missing corner attribute falls back to 9 pixels.
      mCorner = mTypedArray.getDimension(R.styleable.EteTextview_ete_corner, DEFAULT_BG_CORNER)
      mThemeColor = mTypedArray.getColor(R.styleable.EteTextview_ete_solid, Color.TRANSPARENT)
      mStrokeWidth = mTypedArray.getDimension(R.styleable.EteTextview_ete_stroke_width, 0f)
      mStrokeColor =
          mTypedArray.getColor(R.styleable.EteTextview_ete_stroke_color, Color.BLACK)
      mTypedArray.recycle()
    }

    // Color.TRANSPARENT is 0, so only a solid color that is actually set replaces the transparent
    // fill.
    if (mThemeColor != 0) {
      mPaint.color = mThemeColor
    }
  }

  /**
   * mColor is a color resource ID, resolved through ColorUtils before use.
   */
  fun updateThemeColor(mColor: Int) {
    mPaint.color = ColorUtils.getColor(mColor)
    invalidate()
  }

  override fun onDraw(canvas: Canvas?) {
    mBgRectF.set(
        0f, 0f, measuredWidth.toFloat(),
        measuredHeight.toFloat()
    )
    // Drawing before super.onDraw puts the text on top of the fill.
    canvas?.drawRoundRect(mBgRectF, mCorner, mCorner, mPaint)
    super.onDraw(canvas)
  }

}
