/*
 * A PhotoView that reads an asset path from its first WebpView attribute and shows that WebP only
 * while selected: selecting calls loadAssetWebp with the path, and deselecting calls setImage with
 * an empty string.
 */
package com.js.ll.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.js.ll.R;


public class WebpView extends PhotoView {
    public final String path;

    public WebpView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WebpView);
        path = a.getString(0);
        a.recycle();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            loadAssetWebp(path);
        } else {
            setImage("");
        }
    }
}
