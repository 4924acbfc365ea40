package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.g_2;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads EmojiCompat's metadata from a downloadable font, through the merged runnables in
 * androidx.activity: c() (b_2 kind 3) hands g_2 kind 3 to a background thread, which fetches the
 * font with d(), builds the MetadataRepo, reports it to h and ends with b(). The member names are
 * the ones those runnables use: a is the context, c the font provider helper, d the lock and h the
 * waiting callback.
 */
public final class FontRequestLoader implements EmojiCompat.MetadataRepoLoader {

    public final Context a;

    public final FontRequestEmojiCompatConfig.FontProviderHelper c;

    public final Object d = new Object();

    public EmojiCompat.MetadataRepoLoaderCallback h;

    private final FontRequest request;

    private ExecutorService executor;

    public FontRequestLoader(Context context, FontRequest request, FontRequestEmojiCompatConfig.FontProviderHelper helper) {
        this.a = context.getApplicationContext();
        this.request = request;
        this.c = helper;
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        synchronized (d) {
            h = callback;
        }
        c();
    }

    /** Starts the load on the loader's background thread, unless no callback waits for it. */
    public void c() {
        synchronized (d) {
            if (h == null) {
                return;
            }
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            executor.execute(new g_2(this, 3));
        }
    }

    /** Asks the font provider for the request's font; the first font of a successful answer. */
    public FontsContractCompat.FontInfo d() {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = c.fetchFonts(a, request);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Drops the callback and lets the background thread end. */
    public void b() {
        synchronized (d) {
            h = null;
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
        }
    }
}
