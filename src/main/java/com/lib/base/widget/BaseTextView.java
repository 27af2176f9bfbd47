/*
 * Extends AppCompatTextView with a text color, a rounded border and a fill color that each change
 * with the pressed, disabled and selected states, all read from styled attributes once at
 * construction. init builds three ColorStateLists, applies the text list with setTextColor, and
 * turns the fill and border lists into a StateListDrawable background holding one GradientDrawable
 * per state. The public setters replace one list or the corner radii and then rebuild that
 * background. Compound drawables are resized to a configured width and height, can be centered
 * with the text by changing padding in onLayout, and left or right drawables report taps to a
 * listener from onTouchEvent.
 */
package com.lib.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lib.base.R;

/**
 * @Description: 自定义文本
 */

public class BaseTextView extends AppCompatTextView {


    /**
     * An empty state set matches every view state, so it must stay the last entry of each list
     * built here or it would hide the entries after it.
     */
    private final int[] defaultState = {};
    /**
     * Pressed only counts while enabled, so a disabled view that is pressed matches disableState
     * instead.
     */
    private final int[] pressedState = {android.R.attr.state_enabled,
            android.R.attr.state_pressed};
    /**
     * A negative attribute id means the state must be absent, so this matches any view that is not
     * enabled.
     */
    private final int[] disableState = {-android.R.attr.state_enabled};
    private final int[] selectedState = {android.R.attr.state_enabled,
            android.R.attr.state_selected};

    /**
     * Text colors in the order pressed, disabled, selected, default; rebuilt by the text color
     * setters.
     */
    private ColorStateList mColorStateList;
    /**
     * Border stroke colors per state, read by generateShapeDrawable only when mShowBorder is true.
     */
    private ColorStateList mStrokeColorStateList;
    /**
     * Background fill colors per state, passed to GradientDrawable.setColor in
     * generateShapeDrawable.
     */
    private ColorStateList mBorderColorStateList;

    private int mStrokeWidth;
    private float mRadius;
    private float mRadiusLeftTop;
    private float mRadiusRightTop;
    private float mRadiusRightBottom;
    private float mRadiusLeftBottom;
    private int mDashWidth;
    private int mDashGap;
    private boolean mShowBorder;
    /**
     * Reused by onLayout for text measurement so that each layout pass does not allocate a new
     * Rect.
     */
    private final Rect mRectTextBounds = new Rect();

    /**
     * A value of 0 or less means the drawable's intrinsic height is used.
     */
    private int mDrawableHeight;//Drawable的高
    /**
     * A value of 0 or less means the drawable's intrinsic width is used; some checks below test
     * only for exactly 0.
     */
    private int mDrawableWidth;//Drawable的宽
    private boolean mDrawableCenter;//Drawable与text居中

    private int gradientStartColor;
    private int gradientCenterColor;
    private int gradientEndColor;
    private int gradientType;
    private boolean gradientUseLevel;
    private int shapeType;
    private int gradientOrientation;
    private int gradientCenterX;
    private int gradientCenterY;
    private int gradientGradientRadius;
    private int sizeWidth;
    private int sizeHeight;
    private GradientDrawable gradientDrawable;

    /**
     * Orientation codes 0 to 7 are the int values read into gradientOrientation and mapped to
     * GradientDrawable.Orientation by getOrientation.
     */
    public static final int TOP_BOTTOM = 0;

    public static final int TR_BL = 1;

    public static final int RIGHT_LEFT = 2;

    public static final int BR_TL = 3;

    public static final int BOTTOM_TOP = 4;

    public static final int BL_TR = 5;

    public static final int LEFT_RIGHT = 6;

    public static final int TL_BR = 7;

    /**
     * Shape codes 0 to 3 are the values read into shapeType and mapped by setShape.
     */
    public static final int RECTANGLE = 0;

    public static final int OVAL = 1;

    public static final int LINE = 2;

    public static final int RING = 3;

    /**
     * Gradient type codes compared against gradientType in setOrientation.
     */
    private static final int linear = 0;

    private static final int radial = 1;

    private static final int sweep = 2;//周围渐变

    public BaseTextView(Context context) {
        super(context);
        // With null attrs, obtainStyledAttributes in init gives no XML values, so every attribute
        // takes the default written in init.
        init(context, null);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads all attributes, derives missing state colors from the base colors, resizes the
     * compound drawables and installs the text colors and the state background; it runs after the
     * super constructor has applied the standard TextView attributes.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.A3G_TextView);

        // Starts from the default color that super already applied from android:textColor, so the
        // custom attribute only overrides it when present.
        int textColor = getTextColors().getDefaultColor();
        textColor = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_textColor, textColor);
        // Keeps the RGB and replaces the alpha with 0x88; for example 0xFF336699 becomes
        // 0x88336699, about 53% opacity.
        int textColorPressed = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_textColor_pressed, (textColor & 0x00FFFFFF) | 0x88000000);
        // Same RGB with alpha 0x55, about 33% opacity; for example 0xFF336699 becomes 0x55336699.
        int textColorDisable = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_textColor_disable, (textColor & 0x00FFFFFF) | 0x55000000);
        int textColorSelected = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_textColor_selected, textColor);

        boolean isFakeBold = typedArray.getBoolean(R.styleable.A3G_TextView_a3gelec_fakeBold, false);
        getPaint().setFakeBoldText(isFakeBold);

        // The first matching entry wins, so a view that is both pressed and selected shows the
        // pressed color, and defaultState must remain last.
        int[][] states = new int[][]{pressedState, disableState, selectedState, defaultState};
        int[] colors = new int[]{textColorPressed, textColorDisable, textColorSelected, textColor};
        mColorStateList = new ColorStateList(states, colors);

        // The border is drawn unless the attribute turns it off.
        mShowBorder = typedArray.getBoolean(R.styleable.A3G_TextView_a3gelec_border, true);
        mRadius = typedArray.getDimension(R.styleable.A3G_TextView_a3gelec_border_radius, 0);
        // Each corner falls back to the single radius, so setting only the single radius rounds
        // all four corners the same way.
        mRadiusLeftTop = typedArray.getDimension(R.styleable.A3G_TextView_a3gelec_border_radiusLeftTop, mRadius);
        mRadiusLeftBottom = typedArray.getDimension(R.styleable.A3G_TextView_a3gelec_border_radiusLeftBottom, mRadius);
        mRadiusRightTop = typedArray.getDimension(R.styleable.A3G_TextView_a3gelec_border_radiusRightTop, mRadius);
        mRadiusRightBottom = typedArray.getDimension(R.styleable.A3G_TextView_a3gelec_border_radiusRightBottom, mRadius);
        mStrokeWidth = (int) typedArray.getDimension(R.styleable.A3G_TextView_a3gelec_border_strokeWidth, 0);
        mDashWidth = (int) typedArray.getDimension(R.styleable.A3G_TextView_a3gelec_border_dashWidth, 0);
        mDashGap = (int) typedArray.getDimension(R.styleable.A3G_TextView_a3gelec_border_dashGap, 0);

        // Each border color falls back to the matching text color, so without border attributes
        // the border follows the text.
        int strokeNormalColor = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_border_color, textColor);
        int strokePressedColor = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_border_color_pressed, textColorPressed);
        int strokeDisableColor = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_border_color_disable, textColorDisable);
        int strokeSelectedColor = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_border_color_selected, textColorSelected);
        colors = new int[]{strokePressedColor, strokeDisableColor, strokeSelectedColor, strokeNormalColor};
        mStrokeColorStateList = new ColorStateList(states, colors);

        //内容背景色
        int normalContentColor = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_content_color, Color.TRANSPARENT);
        // OR sets alpha bits without clearing any, so a fully transparent color 0x00123456 becomes
        // 0x55123456 while an opaque 0xFF123456 stays unchanged.
        int mColorPress = typedArray.hasValue(R.styleable.A3G_TextView_a3gelec_content_color) ? normalContentColor | 0x55000000 : Color.TRANSPARENT;
        int mColorDisable = typedArray.hasValue(R.styleable.A3G_TextView_a3gelec_content_color) ? normalContentColor | 0x55000000 : Color.TRANSPARENT;
        // When no content color is given, every fill state is transparent and the background shows
        // only the border.
        int mColorSelect = typedArray.hasValue(R.styleable.A3G_TextView_a3gelec_content_color) ? normalContentColor : Color.TRANSPARENT;

        int fillPressedColor = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_content_color_pressed, mColorPress);
        int fillDisableColor = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_content_color_disable, mColorDisable);
        int fillSelectColor = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_content_color_selected, mColorSelect);


        // Same order as states: pressed, disabled, selected, default.
        int[] borderColor = new int[]{fillPressedColor, fillDisableColor, fillSelectColor, normalContentColor};

        mBorderColorStateList = new ColorStateList(states, borderColor);

        gradientStartColor = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_sGradientStartColor, Color.WHITE);
        gradientCenterColor = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_sGradientCenterColor, Color.WHITE);
        gradientEndColor = typedArray.getColor(R.styleable.A3G_TextView_a3gelec_sGradientEndColor, Color.WHITE);
        gradientType = typedArray.getInt(R.styleable.A3G_TextView_a3gelec_sGradientType, linear);
        gradientUseLevel = typedArray.getBoolean(R.styleable.A3G_TextView_a3gelec_sGradientUseLevel, false);

        shapeType = typedArray.getInt(R.styleable.A3G_TextView_a3gelec_sShapeType, 0);
        // -1 marks the orientation as unset; isUseGradientColor tests this value.
        gradientOrientation = typedArray.getInt(R.styleable.A3G_TextView_a3gelec_sGradientOrientation, -1);

        gradientCenterX = typedArray.getDimensionPixelSize(R.styleable.A3G_TextView_a3gelec_sGradientCenterX, 0);
        gradientCenterY = typedArray.getDimensionPixelSize(R.styleable.A3G_TextView_a3gelec_sGradientCenterY, 0);
        gradientGradientRadius = typedArray.getDimensionPixelSize(R.styleable.A3G_TextView_a3gelec_sGradientGradientRadius, 0);

        sizeWidth = typedArray.getDimensionPixelSize(R.styleable.A3G_TextView_a3gelec_sSizeWidth, 0);
        // Default height is 48dp converted to pixels by SizeUtils.
        sizeHeight = typedArray.getDimensionPixelSize(R.styleable.A3G_TextView_a3gelec_sSizeHeight, SizeUtils.dp2px(48));


        mDrawableWidth = (int) typedArray.getDimension(R.styleable.A3G_TextView_a3gelec_drawable_width, 0);
        mDrawableHeight = (int) typedArray.getDimension(R.styleable.A3G_TextView_a3gelec_drawable_height, 0);
        mDrawableCenter = typedArray.getBoolean(R.styleable.A3G_TextView_a3gelec_drawableCenter, false);

        // These are the drawables super set from the XML drawable attributes; setting them again
        // applies the size just read, so this must follow the reads of mDrawableWidth and
        // mDrawableHeight.
        Drawable[] drawables = getCompoundDrawables();
        // 按指定的宽高重新设置各Drawable的Bounds
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        typedArray.recycle();

        // The text list must be applied here because the background built next only covers the
        // fill and border colors.
        setTextColor(mColorStateList);
        // The view is not yet measured, so the shapes get zero bounds; the view resizes its
        // background to its own bounds when it draws it.
        ViewCompat.setBackground(this, generateDrawable());
        // Builds the separate gradient drawable only when the use-level attribute is true.
        setGradientDrawable();
    }

    /**
     * When mDrawableCenter is set and the frame changed, turns the gap around text plus drawable
     * into equal padding on both sides so they sit centered together; only the first non-null
     * drawable in the order left, right, top, bottom is used.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && mDrawableCenter) {
            Drawable[] drawables = getCompoundDrawables();
            Drawable drawableLeft = drawables[0];
            Drawable drawableRight = drawables[2];
            Drawable drawableTop = drawables[1];
            Drawable drawableBottom = drawables[3];
            if (drawableLeft != null) {//左
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                // Uses the configured width when positive, otherwise the intrinsic width, matching
                // the bounds set in setCompoundDrawablesWithIntrinsicBounds.
                int drawableWidth = (mDrawableWidth <= 0 ? drawableLeft.getIntrinsicWidth() : mDrawableWidth);
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // The cast applies to the difference before the integer division; for example
                // width 300, text 100, drawable 24 and padding 8 give a body of 132 and (300 -
                // 132) / 2 = 84 on each side.
                int leftPadding = (int) (getWidth() - bodyWidth) / 2;
                // Sets both left and right so the text and drawable stay centered as a pair.
                setPadding(leftPadding, getPaddingTop(), leftPadding, getPaddingBottom());
            } else if (drawableRight != null) {//右
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = (mDrawableWidth <= 0 ? drawableRight.getIntrinsicWidth() : mDrawableWidth);
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                int rightPadding = (int) (getWidth() - bodyWidth);
                // Takes 8 pixels off the leftover space before halving it; for example 168 becomes
                // 160, giving 80 on each side, while 6 stays 6, giving 3 on each side.
                rightPadding = rightPadding > 8 ? rightPadding - 8 : rightPadding;//大于8像素时减去8像素
                setPadding(rightPadding / 2, getPaddingTop(), rightPadding / 2, getPaddingBottom());
            } else if (drawableTop != null) {//顶
                String text = getText().toString();
                // getTextBounds gives the bounds of the drawn glyphs on one line, so the height
                // here is the ink height of the text measured as a single line.
                getPaint().getTextBounds(text, 0, text.length(), mRectTextBounds);

                int drawablePadding = getCompoundDrawablePadding();
                int drawableHeight = (mDrawableHeight <= 0 ? drawableTop.getIntrinsicHeight() : mDrawableHeight);
                int textHeight = mRectTextBounds.height();
                int textLineCount = mRectTextBounds.width() / (getMeasuredWidth() - getPaddingLeft() - getPaddingRight());

                float bodyHeight = textHeight + drawableHeight + drawablePadding;
                // Same centering as the left case, done vertically: (height - body) / 2 goes on
                // top and bottom while the horizontal padding is kept.
                int topPadding = (int) (getHeight() - bodyHeight) / 2;
                setPadding(getPaddingLeft(), topPadding, getPaddingRight(), topPadding);
            } else if (drawableBottom != null) {//底
                String text = getText().toString();
                getPaint().getTextBounds(text, 0, text.length(), mRectTextBounds);

                int drawablePadding = getCompoundDrawablePadding();
                int drawableHeight = (mDrawableHeight <= 0 ? drawableBottom.getIntrinsicHeight() : mDrawableHeight);
                float bodyHeight = drawableHeight + drawablePadding + mRectTextBounds.height();
                int bottomPadding = (int) (getHeight() - bodyHeight) / 2;

                // This branch also resets left and right padding to 0, unlike the top branch,
                // which keeps them.
                setPadding(0, bottomPadding, 0, bottomPadding);
            }
        }
    }

    /**
     * Delegates to super; onTouchEvent calls it for an UP that hits no drawable while a drawable
     * listener is set.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 左右两侧Drawable的点击事件
     */
    private TextViewDrawableClickListener drawableClickListener;

    /**
     * Turns an UP inside the left or right drawable's strip into a listener callback; the left
     * drawable is checked first, so it wins where the two strips overlap.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableRight = drawables[2];
        switch (event.getAction()) {
            // With a drawable listener set, every UP is consumed here: either a drawable callback
            // runs or performClick() does. Without one, the UP goes to super.
            case MotionEvent.ACTION_UP:
                float x = event.getX();

                if (drawableLeft != null) {//左
                    // Uses the bounds width, so the hit area follows the size set in
                    // setCompoundDrawablesWithIntrinsicBounds rather than the intrinsic size.
                    int drawableWidth = drawableLeft.getBounds().width();
                    int minTouchX = getPaddingLeft();
                    int maxTouchX = minTouchX + drawableWidth;
                    // Both ends are exclusive: x must lie strictly between the left padding and
                    // that padding plus the drawable width, and a listener must be set.
                    if (x < maxTouchX && x > minTouchX && drawableClickListener != null) {
                        LogUtils.d("AlexM drawableLeft 被点击");
                        drawableClickListener.drawableLeftOnClick(this);
                        return true;
                    }
                }

                if (drawableRight != null) {//右
                    int drawableWidth = drawableRight.getBounds().width();
                    int minTouchX = getPaddingRight();
                    int maxTouchX = getWidth();
                    int minX = getWidth() - drawableWidth - getPaddingRight();
                    // The hit strip is width - drawableWidth - paddingRight < x < width -
                    // paddingRight; for example width 300, drawable 24 and padding 16 accept 260 <
                    // x < 284.
                    if (x < maxTouchX - minTouchX && x > minX && drawableClickListener != null) {
                        LogUtils.d("AlexM drawableRight 被点击");
                        drawableClickListener.drawableRightOnClick(this);
                        return true;
                    }
                }
                if (drawableClickListener != null) {
                    performClick();
                    return true;
                }
                break;
            // Consuming DOWN while a listener is set keeps the later events of the gesture,
            // including the UP, coming to this view.
            case MotionEvent.ACTION_DOWN:
                if (drawableClickListener != null) {
                    return true;
                }
            // Without a listener, DOWN falls through to here and then on to super.
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Draws as a plain TextView; the state colors come from the text color list and the
     * background.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * Sizes each drawable to the configured width and height before setting it, so the XML
     * drawables and any later ones share one size; left and bottom use the same rule as the
     * others, but only left treats a negative width as unset.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        if (left != null) {
            int width = mDrawableWidth <= 0 ? left.getIntrinsicWidth() : mDrawableWidth;
            int height = mDrawableHeight <= 0 ? left.getIntrinsicHeight() : mDrawableHeight;
            // Bounds start at 0,0; TextView positions compound drawables itself and only uses the
            // bounds for their size.
            left.setBounds(0, 0, width, height);
        }
        if (right != null) {
            int width = mDrawableWidth == 0 ? right.getIntrinsicWidth() : mDrawableWidth;
            int height = mDrawableHeight <= 0 ? right.getIntrinsicHeight() : mDrawableHeight;
            right.setBounds(0, 0, width, height);
        }
        if (top != null) {
            int width = mDrawableWidth == 0 ? top.getIntrinsicWidth() : mDrawableWidth;
            int height = mDrawableHeight <= 0 ? top.getIntrinsicHeight() : mDrawableHeight;
            top.setBounds(0, 0, width, height);
        }
        if (bottom != null) {
            int width = mDrawableWidth == 0 ? bottom.getIntrinsicWidth() : mDrawableWidth;
            int height = mDrawableHeight <= 0 ? bottom.getIntrinsicHeight() : mDrawableHeight;
            bottom.setBounds(0, 0, width, height);
        }
        setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * Each shape is built for one state from the current radii and the fill and stroke lists;
     * StateListDrawable picks the first matching entry, so default must be added last.
     */
    private Drawable generateDrawable() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(pressedState, generateShapeDrawable(pressedState));
        drawable.addState(selectedState, generateShapeDrawable(selectedState));
        drawable.addState(disableState, generateShapeDrawable(disableState));
        drawable.addState(defaultState, generateShapeDrawable(defaultState));
        return drawable;
    }

    /**
     * Builds one rounded rectangle with the fill and stroke colors that the given state resolves
     * to in the two lists.
     */
    private Drawable generateShapeDrawable(int[] state) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientCenter(getWidth() / 2, getHeight() / 2);
        // GradientDrawable takes eight values as x and y radius pairs, clockwise from the top-left
        // corner.
        float[] CornerRadii = new float[8];
        CornerRadii[0] = CornerRadii[1] = mRadiusLeftTop;
        CornerRadii[2] = CornerRadii[3] = mRadiusRightTop;
        CornerRadii[4] = CornerRadii[5] = mRadiusRightBottom;
        CornerRadii[6] = CornerRadii[7] = mRadiusLeftBottom;
        gradientDrawable.setCornerRadii(CornerRadii);

        if (mBorderColorStateList != null) {
            // Compared by reference, so only the defaultState field itself takes the default
            // color; an empty array made elsewhere would go through the lookup below.
            if (state == defaultState) {
                gradientDrawable.setColor(mBorderColorStateList.getDefaultColor());
            } else {
                // Looks up the color for this state set, falling back to the list's default color
                // when no entry matches.
                int color = mBorderColorStateList.getColorForState(state, mBorderColorStateList
                        .getDefaultColor());
                gradientDrawable.setColor(color);
            }
        }
        // The background is always a linear-type rectangle; the shape and gradient attributes are
        // applied only to the separate drawable built by setGradientDrawable.
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        if (mShowBorder) {
            // A state without a matching stroke entry falls back to transparent here, while the
            // fill above falls back to the default color.
            int strokeColor = state == defaultState ? mStrokeColorStateList.getDefaultColor()
                    : mStrokeColorStateList.getColorForState(state, Color.TRANSPARENT);
            // GradientDrawable draws a solid stroke when the dash width is 0, which is the
            // default.
            gradientDrawable.setStroke(mStrokeWidth, strokeColor, mDashWidth, mDashGap);
        }
        gradientDrawable.setBounds(0, 0, getWidth(), getHeight());
        return gradientDrawable;
    }

    /**
     * 设置默认的字体颜色
     *
     * @param defaultTextColor 默认的字体颜色
     */
    public void setDefaultTextColor(int defaultTextColor) {
        int textColorPressed = mColorStateList.getColorForState(pressedState, defaultTextColor);
        int textColorDisable = mColorStateList.getColorForState(disableState, defaultTextColor);

        int[][] states = new int[][]{pressedState, disableState, defaultState};
        int[] colors = new int[]{textColorPressed, textColorDisable, defaultTextColor};
        mColorStateList = new ColorStateList(states, colors);
        setTextColor(mColorStateList);
    }

    /**
     * 设置文本颜色
     *
     * @param defaultColor  Default状态的字体颜色
     * @param pressedColor  Pressed状态的字体颜色
     * @param selectedColor Selected状态的字体颜色
     * @param disableColor  Disable状态的字体颜色
     */
    public void setTextColor(int defaultColor, int pressedColor, int selectedColor, int disableColor) {
        int[][] states = {pressedState, disableState, selectedState, defaultState};
        int[] colors = new int[]{pressedColor, disableColor, selectedColor, defaultColor};
        mColorStateList = new ColorStateList(states, colors);
        setTextColor(mColorStateList);
    }

    /**
     * 设置TextView边框的颜色
     *
     * @param defaultColor  普通状态的颜色
     * @param pressedColor  按压时的颜色
     * @param selectedColor 选中时的颜色
     * @param disableColor  禁用时的颜色
     */
    public void setBorderColor(int defaultColor, int pressedColor, int selectedColor, int disableColor) {
        int[][] states = new int[][]{pressedState, disableState, selectedState, defaultState};
        int[] colors = new int[]{pressedColor, disableColor, selectedColor, defaultColor};
        mStrokeColorStateList = new ColorStateList(states, colors);
        ViewCompat.setBackground(this, generateDrawable());
    }

    /**
     * 设置圆角大小
     *
     * @param radiusLeftTop     左上角的圆角大小
     * @param radiusLeftBottom  左下角的圆角大小
     * @param radiusRightTop    右上角的圆角大小
     * @param radiusRightBottom 右下角的圆角大小
     */
    public void setRadius(float radiusLeftTop, float radiusLeftBottom, float radiusRightTop, float radiusRightBottom) {
        this.mRadiusLeftTop = radiusLeftTop;
        this.mRadiusLeftBottom = radiusLeftBottom;
        this.mRadiusRightBottom = radiusRightBottom;
        this.mRadiusRightTop = radiusRightTop;
        ViewCompat.setBackground(this, generateDrawable());
    }

    /**
     * Stores the value so getRadius returns it, then applies it to all four corners.
     */
    public void setRadius(float radius) {
        this.mRadius = radius;
        setRadius(mRadius, mRadius, mRadius, mRadius);
    }

    /**
     * Returns the last single radius, from the attribute or from setRadius(float); values set with
     * the four-corner overload are not reflected.
     */
    public float getRadius() {
        return this.mRadius;
    }

    /**
     * 设置内容的颜色
     *
     * @param defaultColor  默认颜色
     * @param pressedColor  按下时的颜色
     * @param selectedColor 选中时的颜色
     * @param disableColor  禁用时的颜色
     */
    public void setContentColors(int defaultColor, int pressedColor, int selectedColor, int disableColor) {
        int[][] states = {pressedState, disableState, selectedState, defaultState};
        int[] colors = new int[]{pressedColor, disableColor, selectedColor, defaultColor};

        mBorderColorStateList = new ColorStateList(states, colors);

        ViewCompat.setBackground(this, generateDrawable());
    }

    /**
     * A non-null listener also makes onTouchEvent consume every DOWN and UP, sending taps outside
     * the drawables to performClick.
     */
    public void setTextViewDrawableClickListener(TextViewDrawableClickListener listener) {
        drawableClickListener = listener;
    }

    /**
     * Receives taps on the left and right compound drawables; the view passed in is this text
     * view.
     */
    public interface TextViewDrawableClickListener {
        void drawableLeftOnClick(View view);

        void drawableRightOnClick(View view);
    }

    /**
     * Runs only when gradientUseLevel is true and then creates a new drawable; shape is applied
     * first, then colors and orientation, then size.
     */
    public void setGradientDrawable() {
        if (!gradientUseLevel) return;
        gradientDrawable = new GradientDrawable();
        setShape();
        setOrientation();
        setSize();
    }

    /**
     * Only rectangle shapes get an explicit size, using sizeWidth and sizeHeight in pixels.
     */
    private void setSize() {
        if (shapeType == 0) {
            gradientDrawable.setSize(sizeWidth, sizeHeight);
        }
    }

    /**
     * Codes outside 0 to 3 leave GradientDrawable's default shape unchanged.
     */
    private void setShape() {
        switch (shapeType) {
            case RECTANGLE:
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                break;
            case OVAL:
                gradientDrawable.setShape(GradientDrawable.OVAL);
                break;
            case LINE:
                gradientDrawable.setShape(GradientDrawable.LINE);
                break;
            case RING:
                gradientDrawable.setShape(GradientDrawable.RING);
                break;
        }
    }

    /**
     * Uses gradient colors when an orientation was given, otherwise a single solid color from
     * getSolidColor.
     */
    private void setOrientation() {
        if (isUseGradientColor()) {
            // The calls below need API 16 or later; on older versions nothing is applied in this
            // branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                gradientDrawable.setOrientation(getOrientation(gradientOrientation));
                // -1 is the int value of Color.WHITE, so a white center color, including the
                // default, gives a two-color gradient from start to end.
                if (gradientCenterColor == -1) {
                    gradientDrawable.setColors(new int[]{gradientStartColor, gradientEndColor});
                } else {
                    gradientDrawable.setColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
                }

                switch (gradientType) {
                    case linear:
                        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        break;
                    // Only the radial type uses the configured radius.
                    case radial:
                        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                        gradientDrawable.setGradientRadius(gradientGradientRadius);
                        break;
                    case sweep:
                        gradientDrawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                        break;
                }
                gradientDrawable.setUseLevel(gradientUseLevel);
                // The center is applied only when both coordinates are nonzero; a 0 in either
                // keeps the drawable's own default center.
                if (gradientCenterX != 0 && gradientCenterY != 0) {
                    gradientDrawable.setGradientCenter(gradientCenterX, gradientCenterY);
                }

            }
        } else {
            gradientDrawable.setColor(getSolidColor());
        }
    }

    /**
     * Orientation -1 is the default from init, meaning no orientation attribute was given.
     */
    private boolean isUseGradientColor() {
        return gradientOrientation != -1;
    }

    /**
     * Maps the orientation codes 0 to 7 to GradientDrawable orientations; any other value gives
     * null.
     */
    private GradientDrawable.Orientation getOrientation(int value) {
        GradientDrawable.Orientation orientation = null;
        switch (value) {
            case TOP_BOTTOM:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case TR_BL:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case RIGHT_LEFT:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case BR_TL:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case BOTTOM_TOP:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case BL_TR:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case LEFT_RIGHT:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case TL_BR:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
        }
        return orientation;
    }
}
