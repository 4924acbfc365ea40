/*
 * Image view that reads placeholder, error and fallback drawable ids from its XML attributes and
 * hands image loading to FileUtils.load. URL loads go through loadImage with those three drawables
 * attached as ImageOptions. Asset WebP loads use empty options, and integer ids are set directly
 * as resources.
 */
package com.js.ll.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import common.FileUtils;

import com.js.ll.R;


import image.ImageOptions;

public class PhotoView extends AppCompatImageView {
    public int placeholderRes;
    public int fallbackRes;
    public int errorRes;

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PhotoView);
        // Styleable indexes 2, 0 and 1 hold the placeholder, error and fallback drawables. Error
        // and fallback both default to the error drawable.
        placeholderRes = array.getResourceId(2, R.drawable.placeholder);
        errorRes = array.getResourceId(0, R.drawable.error);
        fallbackRes = array.getResourceId(1, R.drawable.error);
        array.recycle();
    }

    public void setImage(int resId) {
        super.setImageResource(resId);
    }

    public final void loadAssetWebp(String fileName) {
        // Builds an android_asset URL under the webp folder and skips the placeholder, error and
        // fallback drawables.
        loadImage("file:///android_asset/webp/" + fileName, false);
    }

    public void setImage(String url) {
        loadImage(url, true);
    }

    public final void loadImage(String url, boolean needPlaceholder) {
        FileUtils.load(url,
                this,
                needPlaceholder ? new ImageOptions().placeholder(placeholderRes).error(errorRes).fallback(fallbackRes)
                        : new ImageOptions());
    }
}
