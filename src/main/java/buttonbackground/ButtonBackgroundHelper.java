/*
 * Builds and keeps up to date a layered background for a MaterialButton: a surface-colored stroke
 * under the tinted, stroked fill, plus a ripple mask, all sharing one ShapeAppearance and inset by
 * the configured insets. updateBackground creates the whole stack and installs it on the button.
 * getShapeDrawable and getForegroundLayer locate individual layers inside the stored
 * layerDrawable, so the other methods can change shape or stroke in place without rebuilding. The
 * public fields are expected to be set before updateBackground or updateStroke reads them.
 */
package buttonbackground;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import common.FileUtils;

import com.google.android.material.button.MaterialButton;
import com.js.ll.R;

import drawablesupport.DrawableSupport;

import ripple.CompatRippleDrawable;
import ripple.RippleColors;

import v4.ShapeAppearance;
import v4.ShapeAppearanceHolder;
import v4.ShapedDrawable;

import viewsupport.ViewSupport;

public final class ButtonBackgroundHelper {
    /**
     * True for SDK 22 and below, where shape changes rebuild the entire background instead of
     * updating the existing layers.
     */
    public static final boolean isLegacyApi;
    /**
     * Chooses between the platform RippleDrawable stack and the CompatRippleDrawable layer stack
     * in updateBackground; the layer lookups depend on which one was built.
     */
    public static final boolean supportsRipple;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public final MaterialButton button;
    public int cornerRadius;
    public int elevation;
    public int insetBottom;
    public boolean isAnimated = true;
    public boolean isStrokeEnabled = false;
    /**
     * The outermost LayerDrawable, either the RippleDrawable itself or the compat three-layer
     * stack; null until updateBackground runs, in which case every layer lookup returns null.
     */
    public LayerDrawable layerDrawable;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public ColorStateList rippleColor;
    public Drawable rippleMask;
    public ShapeAppearance shapeAppearance;
    public int strokeWidth;
    public ColorStateList strokeTint;
    public boolean checked;
    /**
     * When set, updateShapeAppearance and setInsets skip the background rebuild.
     */
    public boolean skipUpdate = false;
    /**
     * Selects the theme's colorSurface for the under-stroke; otherwise that stroke is fully
     * transparent.
     */
    public boolean useSurfaceColor = false;

    static {
        supportsRipple = true;
        isLegacyApi = Build.VERSION.SDK_INT <= 22;
    }

    public ButtonBackgroundHelper(MaterialButton materialButton, ShapeAppearance appearance) {
        this.button = materialButton;
        this.shapeAppearance = appearance;
    }

    /**
     * With the platform ripple the RippleDrawable has two layers (content and mask), so index 1 is
     * returned; the compat stack has three, so index 2 is returned. Either way the result is the
     * ripple mask.
     */
    public final ShapeAppearanceHolder getForegroundLayer() {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return this.layerDrawable.getNumberOfLayers() > 2 ? (ShapeAppearanceHolder)this.layerDrawable.getDrawable(2) : (ShapeAppearanceHolder)this.layerDrawable.getDrawable(1);
        }
        return null;
    }

    public final ShapedDrawable getShapeDrawable(boolean surface) {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            if (supportsRipple) {
                // In the ripple stack, layer 0 is the InsetDrawable wrapping the two-layer stack
                // of surface stroke (index 0) and background (index 1).
                return (ShapedDrawable)((LayerDrawable)((InsetDrawable)this.layerDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
            }
            // Without the ripple, layerDrawable is the unwrapped stack, and the same indices 0 and
            // 1 apply.
            return (ShapedDrawable)this.layerDrawable.getDrawable(!surface ? 1 : 0);
        }
        return null;
    }

    public final void updateShapeAppearance(ShapeAppearance appearance) {
        this.shapeAppearance = appearance;
        // The padding is captured before the rebuild and restored afterwards, so installing a new
        // background leaves the button's content position unchanged.
        if (isLegacyApi && !this.skipUpdate) {
            int paddingStart = ViewSupport.Paddings.getPaddingStart(this.button);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = ViewSupport.Paddings.getPaddingEnd(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            this.updateBackground();
            ViewSupport.Paddings.setPaddingRelative(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        // On newer APIs the new appearance goes into the background, surface stroke and mask in
        // place, and each is looked up again and null-checked.
        if (this.getShapeDrawable(false) != null) {
            this.getShapeDrawable(false).setShapeAppearanceModel(appearance);
        }
        if (this.getShapeDrawable(true) != null) {
            this.getShapeDrawable(true).setShapeAppearanceModel(appearance);
        }
        if (this.getForegroundLayer() != null) {
            this.getForegroundLayer().setShapeAppearanceModel(appearance);
        }
    }

    /**
     * Changes the top and bottom insets while shifting the padding by the same amount, so the
     * content keeps its place inside the inset background.
     */
    public final void setInsets(int top, int bottom) {
        int paddingStart = ViewSupport.Paddings.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewSupport.Paddings.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.skipUpdate) {
            this.updateBackground();
        }
        // Only the change in inset is added to the padding. For example, padding top 12, old inset
        // 6 and new inset 10 give 12 + 10 - 6 = 16.
        ViewSupport.Paddings.setPaddingRelative(this.button, paddingStart, paddingTop + top - oldTop, paddingEnd, paddingBottom + bottom - oldBottom);
    }

    /**
     * Builds a new drawable stack from the current fields and installs it, so the previous layers
     * and rippleMask are replaced.
     */
    public final void updateBackground() {
        ShapedDrawable background = new ShapedDrawable(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        background.initWithContext(materialButton.getContext());
        DrawableSupport.Tinting.setTintList(background, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            DrawableSupport.Tinting.setTintMode(background, mode);
        }
        float width = this.strokeWidth;
        ColorStateList colorStateList = this.strokeTint;
        background.state.strokeWidth = width;
        background.invalidateSelf();
        ShapedDrawable.DrawableState backgroundState = background.state;
        // The stroke color is replaced, and the state re-applied, only when it is a different
        // ColorStateList object; otherwise the new width alone is invalidated.
        if (backgroundState.strokeColor != colorStateList) {
            backgroundState.strokeColor = colorStateList;
            background.onStateChange(background.getState());
        }
        // Second layer: transparent fill with a surface-colored stroke drawn under the background
        ShapedDrawable surfaceStroke = new ShapedDrawable(this.shapeAppearance);
        // Tint 0 makes the fill transparent, so only the stroke of this layer shows beneath the
        // background.
        surfaceStroke.setTint(0);
        float surfaceWidth = this.strokeWidth;
        int surfaceColor = this.useSurfaceColor ? FileUtils.getThemeColor(R.attr.colorSurface, materialButton) : 0;
        surfaceStroke.state.strokeWidth = surfaceWidth;
        surfaceStroke.invalidateSelf();
        ColorStateList colorStateList2 = ColorStateList.valueOf(surfaceColor);
        ShapedDrawable.DrawableState surfaceState = surfaceStroke.state;
        if (surfaceState.strokeColor != colorStateList2) {
            surfaceState.strokeColor = colorStateList2;
            surfaceStroke.onStateChange(surfaceStroke.getState());
        }
        Drawable drawable;
        if (supportsRipple) {
            // A tint of -1 makes the mask opaque white, which limits the ripple to the shape's
            // outline.
            DrawableSupport.Tinting.setTint(this.rippleMask = new ShapedDrawable(this.shapeAppearance), -1);
            ColorStateList rippleColors = RippleColors.sanitize(this.rippleColor);
            LayerDrawable layers = new LayerDrawable(new Drawable[]{surfaceStroke, background});
            // The insets wrap both shape layers, so the ripple content and the stroke are drawn
            // inside the same reduced bounds.
            InsetDrawable insetDrawable = new InsetDrawable(layers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, this.rippleMask);
            drawable = rippleDrawable;
            this.layerDrawable = rippleDrawable;
        } else {
            ShapedDrawable maskShape = new ShapedDrawable(this.shapeAppearance);
            CompatRippleDrawable.State rippleState = new CompatRippleDrawable.State(maskShape);
            DrawableSupport.Tinting.setTintList(this.rippleMask = new CompatRippleDrawable(rippleState), RippleColors.sanitize(this.rippleColor));
            // Here the ripple is the top layer of the stack, and the inset wraps all three layers.
            LayerDrawable layers = this.layerDrawable = new LayerDrawable(new Drawable[]{surfaceStroke, background, this.rippleMask});
            drawable = new InsetDrawable(layers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        materialButton.setInternalBackground(drawable);
        // Elevation and the current drawable state are applied after installation, looked up
        // through the new layerDrawable.
        ShapedDrawable shapeDrawable = this.getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(this.elevation);
            shapeDrawable.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Re-applies the stroke width and color to the existing layers without rebuilding. It does
     * nothing when no background layer exists yet, and the surface stroke is updated only if
     * present.
     */
    public final void updateStroke() {
        int noColor = 0;
        ShapedDrawable background = this.getShapeDrawable(false);
        ShapedDrawable surfaceStroke = this.getShapeDrawable(true);
        if (background != null) {
            float width = this.strokeWidth;
            ColorStateList colorStateList = this.strokeTint;
            background.state.strokeWidth = width;
            background.invalidateSelf();
            ShapedDrawable.DrawableState backgroundState = background.state;
            if (backgroundState.strokeColor != colorStateList) {
                backgroundState.strokeColor = colorStateList;
                background.onStateChange(background.getState());
            }
            if (surfaceStroke != null) {
                float surfaceWidth = this.strokeWidth;
                int surfaceColor = this.useSurfaceColor ? FileUtils.getThemeColor(R.attr.colorSurface, this.button) : noColor;
                surfaceStroke.state.strokeWidth = surfaceWidth;
                surfaceStroke.invalidateSelf();
                ColorStateList colorStateList2 = ColorStateList.valueOf(surfaceColor);
                ShapedDrawable.DrawableState surfaceState = surfaceStroke.state;
                if (surfaceState.strokeColor != colorStateList2) {
                    surfaceState.strokeColor = colorStateList2;
                    surfaceStroke.onStateChange(surfaceStroke.getState());
                }
            }
        }
    }
}
