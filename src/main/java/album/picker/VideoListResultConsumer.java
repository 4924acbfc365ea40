/*
 * RxJava Consumer for an album list load on the owning view model. Kind 0 is the error path, which
 * prints the stack trace and shows a failure toast. Any other kind receives the loaded list and
 * copies it into owner.albums.
 */
package album.picker;

import android.content.Context;

import com.js.ll.R;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class VideoListResultConsumer implements Consumer {
    public final int kind;
    public final AlbumPickerViewModel owner;

    public VideoListResultConsumer(AlbumPickerViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch(this.kind) {
            case 0: {
                // The toast text is the failure string followed by the throwable's toString.
                Throwable t = (Throwable) obj;
                t.printStackTrace();
                Context context = owner.context;
                DisplayUtils.showToast(context, context.getString(R.string.album_load_fail) + t, false);
                return;
            }
            default: {
                List albums = (List) obj;
                // An empty result shows a hint toast, and the list still replaces the albums held.
                if (albums.isEmpty()) {
                    Context context2 = owner.context;
                    DisplayUtils.showToast(context2, context2.getString(R.string.no_album_info), false);
                }
                owner.albums.clear();
                owner.albums.addAll(albums);
                return;
            }
        }
    }
}
