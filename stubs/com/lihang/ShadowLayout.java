/*
 * Stand-in for ShadowLayout (com.lihang:ShadowLayout), which is not served by the package
 * registries. The app uses it only as an XML container (pop_common_error, item_vehicle_selection,
 * fragment_protection_checklist, view_airline_data_rv_header) and calls no member of it. This
 * FrameLayout reads the attributes of the committed styleable R.styleable.ShadowLayout and draws
 * what they describe: a rounded (per-corner) background of a colour, drawable or linear gradient,
 * a shadow of the given colour, blur and offset (hidden per side, symmetric or not), a stroke
 * (dashed when asked), and a pressed/selected look (background, stroke, and the text and colour
 * of a bound TextView) or a ripple.
 */
package com.lihang;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetra.pilotpro.R;

public class ShadowLayout extends FrameLayout {
    private static final int MODE_PRESSED = 1;
    private static final int MODE_SELECTED = 2;
    private static final int MODE_RIPPLE = 3;
    private static final int UNSET = Integer.MIN_VALUE;

    private final boolean clickableAttr;
    private final int shapeMode;
    private final float cornerRadius;
    private final float[] corners = new float[4]; // leftTop, rightTop, rightBottom, leftBottom
    private final int shadowColor;
    private final float shadowLimit;
    private final float offsetX;
    private final float offsetY;
    private final boolean hideLeft, hideTop, hideRight, hideBottom;
    private final boolean symmetry;
    private final int startColor, centerColor, endColor;
    private final int angle;
    private final Drawable background, backgroundTrue, backgroundClickFalse;
    private final int strokeColor, strokeColorTrue;
    private final float strokeWidth, dashGap, dashWidth;
    private final int bindTextViewId;
    private final String text, textTrue;
    private final int textColor, textColorTrue;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private final int[] shadowPadding = new int[4];
    private TextView bindTextView;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        clickableAttr = a.getBoolean(R.styleable.ShadowLayout_clickable, true);
        shapeMode = a.getInt(R.styleable.ShadowLayout_hl_shapeMode, MODE_PRESSED);
        cornerRadius = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius, dp(0));
        corners[0] = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius_leftTop, -1);
        corners[1] = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius_rightTop, -1);
        corners[2] = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius_rightBottom, -1);
        corners[3] = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius_leftBottom, -1);
        shadowColor = a.getColor(R.styleable.ShadowLayout_hl_shadowColor, 0x2a000000);
        boolean hidden = a.getBoolean(R.styleable.ShadowLayout_hl_shadowHidden, false);
        shadowLimit = hidden ? 0 : a.getDimension(R.styleable.ShadowLayout_hl_shadowLimit, 0);
        offsetX = a.getDimension(R.styleable.ShadowLayout_hl_shadowOffsetX, 0);
        offsetY = a.getDimension(R.styleable.ShadowLayout_hl_shadowOffsetY, 0);
        hideLeft = hidden || a.getBoolean(R.styleable.ShadowLayout_hl_shadowHiddenLeft, false);
        hideTop = hidden || a.getBoolean(R.styleable.ShadowLayout_hl_shadowHiddenTop, false);
        hideRight = hidden || a.getBoolean(R.styleable.ShadowLayout_hl_shadowHiddenRight, false);
        hideBottom = hidden || a.getBoolean(R.styleable.ShadowLayout_hl_shadowHiddenBottom, false);
        symmetry = a.getBoolean(R.styleable.ShadowLayout_hl_shadowSymmetry, true);
        startColor = a.getColor(R.styleable.ShadowLayout_hl_startColor, UNSET);
        centerColor = a.getColor(R.styleable.ShadowLayout_hl_centerColor, UNSET);
        endColor = a.getColor(R.styleable.ShadowLayout_hl_endColor, UNSET);
        angle = a.getInt(R.styleable.ShadowLayout_hl_angle, 0);
        background = drawableOf(a, R.styleable.ShadowLayout_hl_layoutBackground);
        backgroundTrue = drawableOf(a, R.styleable.ShadowLayout_hl_layoutBackground_true);
        backgroundClickFalse = drawableOf(a, R.styleable.ShadowLayout_hl_layoutBackground_clickFalse);
        strokeColor = a.getColor(R.styleable.ShadowLayout_hl_strokeColor, UNSET);
        strokeColorTrue = a.getColor(R.styleable.ShadowLayout_hl_strokeColor_true, strokeColor);
        strokeWidth = a.getDimension(R.styleable.ShadowLayout_hl_strokeWith, strokeColor == UNSET ? 0 : dp(1));
        dashGap = a.getDimension(R.styleable.ShadowLayout_hl_stroke_dashGap, 0);
        dashWidth = a.getDimension(R.styleable.ShadowLayout_hl_stroke_dashWidth, 0);
        bindTextViewId = a.getResourceId(R.styleable.ShadowLayout_hl_bindTextView, View.NO_ID);
        text = a.getString(R.styleable.ShadowLayout_hl_text);
        textTrue = a.getString(R.styleable.ShadowLayout_hl_text_true);
        textColor = a.getColor(R.styleable.ShadowLayout_hl_textColor, UNSET);
        textColorTrue = a.getColor(R.styleable.ShadowLayout_hl_textColor_true, textColor);
        a.recycle();

        setWillNotDraw(false);
        // Paint.setShadowLayer draws on shapes only in a software layer.
        if (shadowLimit > 0) setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (!clickableAttr) setClickable(false);
        applyShadowPadding();
    }

    /** Reserves room for the shadow on each side that shows one; children sit inside it. */
    private void applyShadowPadding() {
        int limit = (int) Math.ceil(shadowLimit);
        int left, top, right, bottom;
        if (symmetry) {
            left = right = limit + (int) Math.abs(offsetX);
            top = bottom = limit + (int) Math.abs(offsetY);
        } else {
            left = Math.max(0, (int) (limit - offsetX));
            right = Math.max(0, (int) (limit + offsetX));
            top = Math.max(0, (int) (limit - offsetY));
            bottom = Math.max(0, (int) (limit + offsetY));
        }
        shadowPadding[0] = hideLeft ? 0 : left;
        shadowPadding[1] = hideTop ? 0 : top;
        shadowPadding[2] = hideRight ? 0 : right;
        shadowPadding[3] = hideBottom ? 0 : bottom;
        setPadding(getPaddingLeft() + shadowPadding[0], getPaddingTop() + shadowPadding[1],
            getPaddingRight() + shadowPadding[2], getPaddingBottom() + shadowPadding[3]);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (bindTextViewId != View.NO_ID) {
            bindTextView = findViewById(bindTextViewId);
            if (bindTextView == null && getParent() instanceof View)
                bindTextView = ((View) getParent()).findViewById(bindTextViewId);
        }
        updateBoundText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        box.set(shadowPadding[0], shadowPadding[1], w - shadowPadding[2], h - shadowPadding[3]);
        path.reset();
        path.addRoundRect(box, radii(), Path.Direction.CW);
        if (shapeMode == MODE_RIPPLE && clickableAttr) {
            GradientDrawable mask = new GradientDrawable();
            mask.setColor(Color.WHITE);
            mask.setCornerRadii(radii());
            int rippleColor = colorOf(backgroundTrue, 0x33000000);
            setForeground(new RippleDrawable(ColorStateList.valueOf(rippleColor), null, mask));
        }
    }

    private float[] radii() {
        float[] r = new float[8];
        for (int i = 0; i < 4; i++) {
            float c = corners[i] >= 0 ? corners[i] : cornerRadius;
            r[2 * i] = c;
            r[2 * i + 1] = c;
        }
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (box.isEmpty()) return;
        boolean active = isActive();
        Drawable fill = !clickableAttr && backgroundClickFalse != null ? backgroundClickFalse
            : active && backgroundTrue != null ? backgroundTrue : background;
        fillPaint.setShader(null);
        if (startColor != UNSET && endColor != UNSET && !(active && backgroundTrue != null)) {
            fillPaint.setShader(gradient());
            fillPaint.setColor(Color.BLACK);
        } else {
            fillPaint.setColor(colorOf(fill, Color.TRANSPARENT));
        }
        if (shadowLimit > 0) {
            int color = fillPaint.getShader() != null || Color.alpha(fillPaint.getColor()) != 0
                ? fillPaint.getColor() : shadowColor;
            fillPaint.setShadowLayer(shadowLimit, offsetX, offsetY, shadowColor);
            int keep = fillPaint.getColor();
            fillPaint.setColor(color);
            canvas.drawPath(path, fillPaint);
            fillPaint.setColor(keep);
            fillPaint.clearShadowLayer();
        }
        canvas.drawPath(path, fillPaint);
        if (fill != null && !(fill instanceof ColorDrawable)) {
            canvas.save();
            canvas.clipPath(path);
            fill.setBounds((int) box.left, (int) box.top, (int) box.right, (int) box.bottom);
            fill.draw(canvas);
            canvas.restore();
        }
        if (strokeWidth > 0 && strokeColor != UNSET) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(active ? strokeColorTrue : strokeColor);
            strokePaint.setPathEffect(dashWidth > 0 ? new DashPathEffect(new float[]{dashWidth, dashGap}, 0) : null);
            canvas.drawPath(path, strokePaint);
        }
    }

    private Shader gradient() {
        // The angle is taken in steps of 45 degrees, counter-clockwise from left-to-right.
        double rad = Math.toRadians(((angle / 45) * 45) % 360);
        float cx = box.centerX(), cy = box.centerY();
        float dx = (float) Math.cos(rad) * box.width() / 2, dy = (float) -Math.sin(rad) * box.height() / 2;
        int[] colors = centerColor != UNSET ? new int[]{startColor, centerColor, endColor} : new int[]{startColor, endColor};
        return new LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy, colors, null, Shader.TileMode.CLAMP);
    }

    private boolean isActive() {
        if (!clickableAttr) return false;
        if (shapeMode == MODE_SELECTED) return isSelected();
        if (shapeMode == MODE_PRESSED) return isPressed();
        return false;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateBoundText();
        invalidate();
    }

    private void updateBoundText() {
        if (bindTextView == null) return;
        boolean active = isActive();
        String t = active && textTrue != null ? textTrue : text;
        if (t != null) bindTextView.setText(t);
        int c = active ? textColorTrue : textColor;
        if (c != UNSET) bindTextView.setTextColor(c);
    }

    private Drawable drawableOf(TypedArray a, int index) {
        TypedValue v = a.peekValue(index);
        if (v == null) return null;
        if (v.type >= TypedValue.TYPE_FIRST_COLOR_INT && v.type <= TypedValue.TYPE_LAST_COLOR_INT)
            return new ColorDrawable(v.data);
        return a.getDrawable(index);
    }

    private static int colorOf(Drawable d, int fallback) {
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : fallback;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
