package res;

import com.js.ll.R;

/**
 * The styleable arrays that WebpView and StickyLayout read in their constructors
 * (declared in res/values/attrs.xml).
 */
public final class Styleable {
    public static final int[] WebpView = R.styleable.WebpView;
    public static final int[] StickyLayout = R.styleable.StickyLayout;

    private Styleable() {
    }
}
