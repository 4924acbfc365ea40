/*
 * One RxJava Consumer handles both outcomes of an album load, chosen by kind. Kind 0 passes the
 * loaded AlbumItem to selectAlbum on the owning view model; any other kind treats the value as the
 * load error and shows a toast.
 */
package album.picker;

import android.content.Context;

import com.js.ll.R;

import album.model.AlbumItem;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collections;
import java.util.List;

public final class AlbumResultConsumer implements Consumer {
    public final int kind;
    public final AlbumPickerViewModel owner;

    public AlbumResultConsumer(AlbumPickerViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.owner.selectAlbum((AlbumItem) obj);
                return;
            default:
                {
                    // The toast text is the failure string followed by the throwable's toString.
                    Throwable throwable = (Throwable) obj;
                    Context context = this.owner.context;
                    DisplayUtils.showToast(context, context.getString(R.string.album_load_fail) + throwable, false);
                    List emptyList = Collections.emptyList();
                    this.owner.albums.addAll(emptyList);
                    return;
                }
        }
    }
}
