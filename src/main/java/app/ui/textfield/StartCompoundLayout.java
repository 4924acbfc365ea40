/*
 * Builds and manages the strip at the start of a TextInputLayout that holds an optional start icon
 * followed by an optional prefix text. The constructor reads the icon drawable, tint, content
 * description, checkable flag and prefix text from the supplied attributes, then adds the icon and
 * prefix views in that order. setStartIconDrawable and setStartIconVisible change the icon and
 * recompute the prefix padding, which mirrors the edit text's padding, and whether the strip is
 * shown. onMeasure re-applies that padding on each measure pass.
 */
package app.ui.textfield;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.s0_2;
import androidx.appcompat.widget.z1_2;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.js.ll.R;

import compat.MarginHelper;
import compat.ViewHelper;
import resources.ResourceHelper;
import textcompat.TextViewHelper;
import tint.TintHelper;

@SuppressLint("ViewConstructor")
public final class StartCompoundLayout extends LinearLayout {

    /**
     * Added second, after the icon, with id textinput_prefix_text; it starts GONE and only
     * updateVisibility shows it.
     */
    public final s0_2 prefixTextView;
    public final CheckableImageButton startIconView;

    /**
     * Null whenever the configured prefix is null or empty; updateVisibility uses this to hide the
     * prefix view.
     */
    public CharSequence prefixText;

    public View.OnLongClickListener startIconLongClickListener;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;

    public final TextInputLayout textInputLayout;

    /**
     * When true the prefix view stays GONE even with a non-null prefixText, and the strip then
     * shows only if the icon is visible.
     */
    public boolean hidden;

    public StartCompoundLayout(TextInputLayout textInputLayout, z1_2 attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts GONE; updateVisibility shows the strip once the icon or the prefix is visible.
        setVisibility(View.GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        // Width wraps the icon and prefix, height fills the parent, and gravity START places the
        // strip at the start edge of its FrameLayout parent.
        setLayoutParams(
                new FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT,
                        Gravity.START));

        // Inflated with attachToRoot false so it can be added explicitly, ahead of the prefix
        // view, at the end of the constructor.
        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.design_text_input_start_icon, this, false);
        IconViewHelper.prepareIconView(startIconView);

        prefixTextView = new s0_2(getContext());
        // With a large font scale the icon's end margin is set to 0.
        if (ResourceHelper.isFontScaleLarge(getContext())) {
            MarginHelper.setMarginEnd((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }

        // Clears the start icon's click and long-click listeners.
        View.OnLongClickListener longClickListener = startIconLongClickListener;
        // startIconLongClickListener still has its null default here, so both updateClickable
        // calls receive null.
        startIconView.setOnClickListener(null);
        IconViewHelper.updateClickable(startIconView, longClickListener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconViewHelper.updateClickable(startIconView, null);
        // Each attribute index below is read only when attributes.l returns true for it; otherwise
        // the tint fields keep their null defaults.
        if (attributes.l(62)) {
            startIconTintList = ResourceHelper.getColorStateList(getContext(), attributes, 62);
        }

        if (attributes.l(63)) {
            startIconTintMode = TintHelper.parseTintMode(attributes.h(63, -1), null);
        }

        if (attributes.l(61)) {
            // Runs after the tint list and tint mode are read, because setStartIconDrawable
            // applies them; the content description and checkable flag are set only when this
            // drawable attribute exists.
            setStartIconDrawable(attributes.e(61));
            if (attributes.l(60)) {
                CharSequence contentDescription = attributes.k(60);
                // Compared by reference; the description is replaced only when it is a different
                // object.
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            // attributes.a is called with true as its second argument for the checkable flag.
            startIconView.setCheckable(attributes.a(59, true));
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ViewHelper.AccessibilityImpl.setAccessibilityLiveRegion(prefixTextView, 1);

        // The text appearance is applied before the color, so a color from index 56 overrides the
        // appearance's color.
        TextViewHelper.setTextAppearance(prefixTextView, attributes.i(55, 0));
        if (attributes.l(56)) {
            prefixTextView.setTextColor(attributes.b(56));
        }

        CharSequence prefixText = attributes.k(54);
        // Example: an empty configured prefix stores null here while the view still receives the
        // empty text, and updateVisibility then keeps the prefix view GONE.
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);

        // Sets the initial strip and prefix visibility; the prefix padding is not computed here
        // and first comes from onMeasure or an icon visibility change.
        updateVisibility();

        // Added in this order so the icon precedes the prefix in the horizontal layout.
        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * A non-null drawable is tinted, shown, then has its tint refreshed. A null drawable hides the
     * icon and clears its click listener, long-click listener and content description, so a later
     * drawable starts without them.
     */
    public final void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            IconViewHelper.applyIconTint(
                    textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            IconViewHelper.refreshIconTint(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            View.OnLongClickListener longClickListener = startIconLongClickListener;
            startIconView.setOnClickListener(null);
            IconViewHelper.updateClickable(startIconView, longClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            IconViewHelper.updateClickable(startIconView, null);
            // Only clears the description when one is set.
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    /**
     * Does nothing when the icon's visibility already matches; otherwise it switches between
     * VISIBLE and GONE, then updates the prefix padding, which depends on the icon, and the strip
     * visibility.
     */
    public final void setStartIconVisible(boolean visible) {
        if ((startIconView.getVisibility() == View.VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixTextViewPadding();
            updateVisibility();
        }
    }

    /**
     * Lines the prefix up with the edit text: start padding is 0 when the icon is visible, else
     * the edit text's start padding; top and bottom copy its compound padding; end uses the
     * prefix-to-text dimension. Returns early while textInputLayout.d is null. Example: icon GONE
     * and an edit text start padding of 16 give the prefix a start padding of 16.
     */
    public final void updatePrefixTextViewPadding() {
        TextView editText = textInputLayout.d;
        if (editText == null) {
            return;
        }
        int startPadding =
                startIconView.getVisibility() == View.VISIBLE
                        ? 0
                        : ViewHelper.PaddingImpl.getPaddingStart(editText);
        int topPadding = editText.getCompoundPaddingTop();
        int dimensionPixelSize =
                this.getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int bottomPadding = editText.getCompoundPaddingBottom();
        ViewHelper.PaddingImpl.setPaddingRelative(
                this.prefixTextView, startPadding, topPadding, dimensionPixelSize, bottomPadding);
    }

    // The layout is hidden when neither the start icon nor the prefix is shown.
    public final void updateVisibility() {
        // Example: non-null prefixText, hidden false and icon GONE leave strip and prefix VISIBLE;
        // setting hidden true with the icon GONE makes the whole strip GONE.
        final boolean isPrefixVisible = prefixText != null && !hidden;
        final boolean expandedEditTextHiddenDueToLongText =
                startIconView.getVisibility() != View.VISIBLE && !isPrefixVisible;
        setVisibility(expandedEditTextHiddenDueToLongText ? View.GONE : View.VISIBLE);
        prefixTextView.setVisibility(isPrefixVisible ? View.VISIBLE : View.GONE);
        textInputLayout.o();
    }

    /**
     * Re-applies the prefix padding after each measure, so it follows the edit text's current
     * padding rather than only its padding at construction.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixTextViewPadding();
    }
}
