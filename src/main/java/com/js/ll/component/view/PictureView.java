/*
 * Extends PhotoView to draw its image clipped to a rounded rectangle or a circle, with an optional
 * border drawn over the image edge or outside it. onMeasure forces a square when roundAsCircle is
 * set. onSizeChanged and updateBorder recompute the stroke rectangle, image rectangle and circle
 * radius from the view size. onDraw turns the current drawable into a bitmap shader scaled to
 * cover that area, then paints the shape with imagePaint and the border with strokePaint.
 * roundAsCircle and cornerRadius are kept across state saving in a Bundle.
 */
package com.js.ll.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;


public class PictureView extends PhotoView {
    public int borderWidth = 0;
    public int borderColor = Color.BLACK;
    /**
     * Corner radius in pixels; in circle mode onMeasure overwrites it with half the diameter.
     */
    public int cornerRadius;
    public boolean roundAsCircle = false;
    /**
     * Side of the square set by onMeasure in circle mode; onDraw uses it for the circle centre and
     * for scaling.
     */
    public int diameter;
    /**
     * Radius of the border circle, inset by half the border width so the whole stroke fits in the
     * view.
     */
    public float circleRadius;
    /**
     * When false, the image shrinks by the border width on each side and the border sits on its
     * edge; when true, the image keeps the full area.
     */
    public boolean borderOutside;

    public final RectF strokeRect = new RectF();
    public final Paint strokePaint = new Paint();

    /**
     * Area painted with the image shader in rounded-rectangle mode. It stays null until a size
     * change, a border change or the first draw sets it.
     */
    public RectF imageRect;
    public BitmapShader shader;
    public Paint imagePaint;
    public Matrix shaderMatrix;

    public PictureView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray array = context.obtainStyledAttributes(attrs, com.js.ll.R.styleable.PictureView);
        // Styleable indexes: 6 is the circle flag, 7 the corner radius (default 10 dp in pixels),
        // 2 the border width, 0 the border colour and 1 the border-outside flag.
        roundAsCircle = array.getBoolean(6, false);
        cornerRadius = array.getDimensionPixelSize(7, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        borderWidth = array.getDimensionPixelSize(2, 0);
        borderColor = array.getColor(0, Color.BLACK);
        borderOutside = array.getBoolean(1, false);
        array.recycle();
        shaderMatrix = new Matrix();
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(borderColor);
        strokePaint.setStrokeWidth(borderWidth);
    }

    public void setBorderWidth(int borderWidth) {
        updateBorder(borderWidth, borderColor);
    }

    public void setBorderColor(int borderColor) {
        updateBorder(borderWidth, borderColor);
    }

    /**
     * Changes only what differs. A width change recomputes the circle radius, image rectangle and
     * stroke rectangle as onSizeChanged does, while a colour change only repaints.
     */
    public final void updateBorder(int width, int color) {
        if (!(borderWidth == width && borderColor == color)) {
            if (borderWidth != width) {
                borderWidth = width;
                strokePaint.setStrokeWidth(borderWidth);
                // Subtracting the border width keeps the stroke, which is centred on this radius,
                // inside the view. For example, a 100x80 view with a 4 px border gives min(38, 48)
                // = 38.
                circleRadius = Math.min((viewBounds().height() - borderWidth) / 2.0f, (viewBounds().width() - borderWidth) / 2.0f);
                imageRect = new RectF(0, 0, getWidth(), getHeight());
                if (borderWidth > 0 && !borderOutside) {
                    imageRect.inset(borderWidth, borderWidth);
                    // Inset and then shift back, so the rectangle keeps its origin at zero but
                    // loses twice the border. For example, 100x80 with 4 px gives 0,0 to 92,72.
                    // onDraw translates the canvas by the border width before drawing into it.
                    imageRect.offset(-borderWidth, -borderWidth);
                }
                strokeRect.set(viewBounds());
                // A stroke is centred on its path, so insetting by half the width keeps the full
                // stroke inside the view.
                strokeRect.inset(borderWidth / 2.0f, borderWidth / 2.0f);
            }
            if (borderColor != color) {
                borderColor = color;
                strokePaint.setColor(borderColor);
            }
            invalidate();
        }
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        if (this.roundAsCircle != roundAsCircle) {
            this.roundAsCircle = roundAsCircle;
            // Circle mode changes the measured size, so a new layout pass is needed rather than
            // only a redraw.
            requestLayout();
        }
    }

    public void setRadius(int radiusDp) {
        // Ignored in circle mode, where onMeasure derives the radius from the diameter.
        if (roundAsCircle) return;
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, getResources().getDisplayMetrics());
        if (cornerRadius != radius) {
            cornerRadius = radius;
            invalidate();
        }
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The parent state sits under its own key, because onSaveInstanceState returns a
            // Bundle in its place.
            super.onRestoreInstanceState(bundle.getParcelable("state_instance"));
            roundAsCircle = bundle.getBoolean("state_round_as_circle");
            cornerRadius = bundle.getInt("state_border_radius");
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("state_instance", super.onSaveInstanceState());
        bundle.putBoolean("state_round_as_circle", roundAsCircle);
        bundle.putInt("state_border_radius", cornerRadius);
        return bundle;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (roundAsCircle) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            // Squares the view on its shorter side; for example, 120x80 measures as 80x80 with a
            // corner radius of 40. If a side is zero, the parent's measurement is kept.
            diameter = Math.min(measuredWidth, measuredHeight);
            if (diameter == 0) {
                return;
            }
            cornerRadius = diameter / 2;
            setMeasuredDimension(diameter, diameter);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (roundAsCircle) {
            strokeRect.set(viewBounds());
            // Circle mode only needs the border circle here; onDraw computes the image circle from
            // diameter.
            circleRadius = Math.min((strokeRect.height() - borderWidth) / 2.0f, (strokeRect.width() - borderWidth) / 2.0f);
        } else {
            imageRect = new RectF(0, 0, w, h);
            if (borderWidth > 0 && !borderOutside) {
                imageRect.inset(borderWidth, borderWidth);
                imageRect.offset(-borderWidth, -borderWidth);
            }
            strokeRect.set(viewBounds());
            strokeRect.inset(borderWidth / 2.0f, borderWidth / 2.0f);
        }
    }

    public final RectF viewBounds() {
        return new RectF(0, 0, getWidth(), getHeight());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // With no drawable, nothing is painted, not even the border.
        if (getDrawable() == null) return;
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Drawables that are not bitmaps are rendered into a new bitmap at their intrinsic
                // size.
                int des_w = drawable.getIntrinsicWidth();
                int des_h = drawable.getIntrinsicHeight();
                bitmap = Bitmap.createBitmap(des_w, des_h, Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bitmap);
                drawable.setBounds(0, 0, des_w, des_h);
                drawable.draw(canvas1);
            }
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            float scale = 1.0f;
            if (roundAsCircle) {
                int minSize = Math.min(bitmapWidth, bitmapHeight);
                // Circle mode scales the shorter bitmap side to the diameter, minus both borders
                // when the border is inside. For example, a 200x100 bitmap in an 80 px circle with
                // a 4 px inner border gets 72/100 = 0.72.
                scale = ((borderOutside ? diameter : diameter - borderWidth * 2) * 1.0f) / minSize;
            } else if (bitmapWidth != viewWidth || bitmapHeight != viewHeight) {
                // Takes the larger of the two axis ratios, so the image covers the area and is
                // cropped on the other axis. For example, a 200x100 bitmap in a 100x100 view gives
                // max(0.5, 1.0) = 1.0.
                scale = Math.max(((!borderOutside ? viewWidth - borderWidth * 2 : viewWidth) * 1.0f) / bitmapWidth, ((!borderOutside ? viewHeight - borderWidth * 2 : viewHeight) * 1.0f) / bitmapHeight);
            }
            shaderMatrix.setScale(scale, scale);
            int srcWidth = bitmap.getWidth();
            int srcHeight = bitmap.getHeight();
            int dstWidth = getWidth();
            int dstHeight = getHeight();
            float dx = 0, dy = 0;
            // center the bitmap along the axis where it overflows the view
            if (srcWidth * dstHeight > dstWidth * srcHeight) {
                // The offset uses the view-to-bitmap ratio of the other axis, apart from the scale
                // above. For example, a 200x100 bitmap in a 100x100 view gives dx = (100 - 200) *
                // 0.5 = -50.
                dx = (dstWidth - srcWidth * (dstHeight / (float) srcHeight)) * 0.5f;
            } else {
                dy = (dstHeight - srcHeight * (dstWidth / (float) srcWidth)) * 0.5f;
            }
            // postTranslate applies after the scale, so the offset is in view pixels.
            shaderMatrix.postTranslate(Math.round(dx), Math.round(dy));
            shader.setLocalMatrix(shaderMatrix);
            imagePaint.setShader(shader);
        }
        if (roundAsCircle) {
            canvas.save();
            float borderRadius = borderWidth;
            // With an inner border, the canvas shifts by the border width while the centre and
            // radius shrink by it. The circle keeps its place but becomes smaller.
            float left = diameter / 2.0f;
            float right = diameter / 2.0f;
            float radius = cornerRadius;
            if (!borderOutside && borderRadius > 0) {
                canvas.translate(borderRadius, borderRadius);
                left -= borderRadius;
                right -= borderRadius;
                radius -= borderRadius;
            }
            canvas.drawCircle(left, right, radius - getPaddingLeft(), imagePaint);
            canvas.restore();
            if (borderRadius > 0) {
                // Drawn after restore, in unshifted coordinates, around the centre of the stroke
                // rectangle.
                canvas.drawCircle(strokeRect.centerX(), strokeRect.centerY(), circleRadius, strokePaint);
            }
        } else {
            if (imageRect == null) {
                // Falls back to the measured size when no size change has set the rectangle yet.
                imageRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
                if (borderWidth > 0 && !borderOutside) {
                    imageRect.inset(borderWidth, borderWidth);
                    imageRect.offset(-borderWidth, -borderWidth);
                }
            }
            if (borderWidth > 0) {
                if (borderOutside) {
                    canvas.drawRoundRect(imageRect, cornerRadius, cornerRadius, imagePaint);
                    // The stroke's corner radius is reduced by half the border, matching the
                    // stroke's centre line, which is inset by half the width.
                    float rx = cornerRadius - borderWidth / 2;
                    canvas.drawRoundRect(strokeRect, rx, rx, strokePaint);
                } else {
                    canvas.save();
                    canvas.translate(borderWidth, borderWidth);
                    // Inner-border image corners shrink by the whole border so they follow the
                    // inset rectangle.
                    float rx = cornerRadius - borderWidth;
                    canvas.drawRoundRect(imageRect, rx, rx, imagePaint);
                    canvas.restore();
                    rx = cornerRadius - borderWidth / 2;
                    canvas.drawRoundRect(strokeRect, rx, rx, strokePaint);
                }
            } else {
                canvas.drawRoundRect(imageRect, cornerRadius, cornerRadius, imagePaint);
            }
        }
    }
}
