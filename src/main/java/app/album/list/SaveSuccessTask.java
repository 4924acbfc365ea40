/*
 * Carries the result of a finished operation onto the UI thread, with mode choosing how the fields
 * are cast and used. Modes 0 and 1 come from the first constructor and record a saved video path
 * before returning the selection from a MediaFragment or PhotoListActivity; mode 2 and any other
 * mode come from the second constructor and pass path, string and callback to the chat or push
 * manager. Fields are typed Object so both constructors can share them, and a mode that does not
 * match its constructor fails with ClassCastException.
 */
package app.album.list;

import com.example.album.activity.PhotoListActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMPushManager;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.ArrayList;

import album.model.ImageItem;

public final class SaveSuccessTask implements Runnable {
    public final int mode;
    public final Object listener, editor, items;
    public final String path;

    public SaveSuccessTask(PLVideoSaveListener listener, ImageItem editor, String path, ArrayList items, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.editor = editor;
        this.path = path;
        this.items = items;
    }

    public SaveSuccessTask(Object listener, String path, String objectPath, EMCallBack items, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.path = path;
        this.editor = objectPath;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: { // onSaveVideoSuccess
                var self = (FragmentSaveListener) listener;
                var editor = (ImageItem) this.editor;
                var items = (ArrayList) this.items;
                // The saved path is stored on the edited item before finishing, so the returned
                // list carries the saved file.
                editor.savedPath = path;
                int flag = MediaFragment.FLAG_NONE;
                self.owner.finishWithSelection(items);
                break;
            }
            case 1: { // onSaveVideoSuccess
                var self = (PhotoSaveListener) listener;
                var editor = (ImageItem) this.editor;
                var items = (ArrayList) this.items;
                editor.savedPath = path;
                int flag = PhotoListActivity.NO_FLAG;
                self.activity.returnSelected(items);
                break;
            }
            case 2: {
                EMChatManager.a((EMChatManager) listener, path, (String) editor, (EMCallBack) items);
                break;
            }
            default: {
                EMPushManager.a((EMPushManager) listener, path, (String) editor, (EMCallBack) items);
                break;
            }
        }
    }
}
