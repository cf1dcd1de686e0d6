/*
 * Draws a drop shadow behind its children by painting a transparent rectangle whose paint has a
 * shadow layer. The shadow settings come from XML attributes, and the layer type is chosen once at
 * construction. onMeasure sizes the shadow rectangle and sets padding so children sit inside the
 * shadow area. onDraw rebuilds the paint from the current fields before each draw. The setters
 * only store the value and request a new layout and redraw.
 */
package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ColorIds;
import app.res.Styleables;

/**
 * Layout that draws a shadow behind its content with Paint.setShadowLayer(...),
 * using a hardware or a software layer.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint;
    private final RectF shadowBounds;
    private int shadowColor;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private boolean shadowHardware;

    public ShadowLayout(@NonNull final Context context) {
        this(context, null);
    }

    public ShadowLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * With no attributes, the shadow colour stays transparent and the radius and offsets stay
     * zero, so no visible shadow is drawn.
     */
    public ShadowLayout(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowBounds = new RectF();
        shadowColor = Color.TRANSPARENT;
        shadowRadius = 0.0f;
        shadowDx = 0.0f;
        shadowDy = 0.0f;
        shadowHardware = false;

        initAttributes(context, attrs);
    }

    private float dpToPx(final float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    @SuppressWarnings("PMD.UseTryWithResources")
    private void initAttributes(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        if (attrs != null) {
            // The XML defaults are a radius of 8dp, a dx of 0 and a dy of 5dp, plus the resource
            // shadow colour.
            final TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.ShadowLayout);

            try {
                final int defaultShadowColor = context.getResources().getColor(ColorIds.default_shadow_color);
                shadowColor = attributes.getColor(Styleables.ShadowLayout_shadowColor, defaultShadowColor);
                shadowRadius = attributes.getDimension(Styleables.ShadowLayout_shadowRadius, dpToPx(8.0f));
                shadowDx = attributes.getDimension(Styleables.ShadowLayout_shadowDx, dpToPx(0.0f));
                shadowDy = attributes.getDimension(Styleables.ShadowLayout_shadowDy, dpToPx(5.0f));
                shadowHardware = attributes.getBoolean(Styleables.ShadowLayout_shadowHardware, false);
            } finally {
                attributes.recycle();
            }
        }

        // FrameLayout skips onDraw by default, and the shadow is painted there.
        setWillNotDraw(false);

        if (shadowHardware) {
            // The hardware layer uses shadowPaint as its layer paint; otherwise the view is drawn
            // in a software layer.
            setLayerType(View.LAYER_TYPE_HARDWARE, shadowPaint);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        updatePaint();
    }

    private void updatePaint() {
        shadowPaint.reset();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(Color.TRANSPARENT);
        // An opaque shadow colour would take the paint's alpha, so the nearest non-opaque alpha is used.
        final int layerColor = Color.alpha(shadowColor) == 0xFF ? (shadowColor & 0xFEFFFFFF) : shadowColor;
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, layerColor);
    }

    @Override
    protected void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);
        // The paint is rebuilt on every draw, so setter changes show without any extra refresh
        // call.
        updatePaint();
        canvas.drawRect(shadowBounds, shadowPaint);
    }

    /**
     * Measures twice. The first pass gives the size used to place the shadow rectangle and work
     * out padding. The second pass lays children out inside that new padding. For example, at
     * density 2.0 with defaults, radius 16, inset fix 4 and dy 10 on a 300x200 view give padding
     * 16,4,16,30 and a rectangle from 16,4 to 284,170.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final float shadowAntiAliasFix = dpToPx(2.0f);
        final float shadowExtent = shadowRadius + shadowAntiAliasFix;
        final float shadowInset = shadowRadius;

        final int measuredWidth = getMeasuredWidth();
        final int measuredHeight = getMeasuredHeight();

        // Casting to int truncates, so fractional pixel shadows lose their fraction in the padding
        // but not in the rectangle.
        int paddingLeft = (int) shadowInset;
        int paddingTop = (int) shadowAntiAliasFix;
        int paddingRight = paddingLeft;
        int paddingBottom = (int) shadowExtent;

        float shadowLeft = shadowInset;
        float shadowTop = shadowAntiAliasFix;
        float shadowRight = measuredWidth - shadowInset;
        float shadowBottom = measuredHeight - shadowExtent;

        // A positive offset moves the rectangle's far edge inward and grows the padding on that
        // side. This keeps the offset shadow inside the view's bounds.
        if (shadowDy != 0.0f) {
            shadowBottom -= shadowDy;
            paddingBottom += (int) shadowDy;
        }

        if (shadowDx != 0.0f) {
            shadowRight -= shadowDx;
            paddingRight += (int) shadowDx;
        }

        shadowBounds.left = shadowLeft;
        shadowBounds.top = shadowTop;
        shadowBounds.right = shadowRight;
        shadowBounds.bottom = shadowBottom;

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Static form that takes the view as its first argument and forwards to the instance setter.
     */
    public static void setShadowColor(@NonNull final ShadowLayout view, final int shadowColor) {
        view.setShadowColor(shadowColor);
    }

    public void setShadowColor(final int shadowColor) {
        this.shadowColor = shadowColor;
        // A new layout is requested because the padding depends on the shadow values, and
        // postInvalidate makes onDraw run again with the new paint.
        requestLayout();
        postInvalidate();
    }

    public void setShadowRadius(final float shadowRadius) {
        // The radius drives both padding and the rectangle inset, so a new layout is requested
        // before the redraw.
        this.shadowRadius = shadowRadius;
        requestLayout();
        postInvalidate();
    }
}
