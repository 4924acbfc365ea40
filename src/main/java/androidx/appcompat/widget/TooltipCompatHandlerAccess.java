package androidx.appcompat.widget;

/**
 * Reaches appcompat's package-private TooltipCompatHandler for the merged runnables in
 * androidx.activity (g_2 kind 1 hides the tooltip, b_2 kind 2 shows it). The handler is the one
 * TooltipCompat installed on a view; nothing here keeps its own tooltip state.
 */
public final class TooltipCompatHandlerAccess {

    private TooltipCompatHandlerAccess() {
    }

    /** Hides the handler's tooltip popup, if one is showing. */
    public static void hide(Object handler) {
        ((TooltipCompatHandler) handler).hide();
    }

    /** Shows the handler's tooltip; fromTouch picks the long-press timeout over the hover one. */
    public static void show(Object handler, boolean fromTouch) {
        ((TooltipCompatHandler) handler).show(fromTouch);
    }
}
