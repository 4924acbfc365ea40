/*
 * RxJava consumer that runs one of nine result actions chosen by kind, with target holding the
 * object that action works on. Kind 0 applies a loaded album list to an AlbumViewModel, and kinds
 * 1 and 7 feed progress into a loading dialog. Kinds 2, 3, 4 and 6 close a dialog or navigate up
 * once a string result arrives. Kind 5 posts a conversation message, and any other kind updates an
 * upload task's progress. The emitted value's type must match the kind or its cast fails.
 */
package album.picker;

import androidx.navigation.fragment.NavHostFragment;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import rxhttp.wrapper.entity.Progress;
import android.content.Context;

import com.js.ll.R;
import com.js.ll.component.fragment.AuthRealNameFragment;
import com.js.ll.component.fragment.AuthRealPeopleFragment;
import com.js.ll.component.fragment.EditLabelFragment;
import com.js.chat.entity.ChatMessage;
import com.js.chat.entity.UploadTask;

import app.core.EventBus;
import app.core.UploadQueueManager;
import app.dialog.AddDynamicDf;
import app.dialog.AddRemarkDialog;
import app.dialog.LoadingDialog;
import app.ui.ConversationFragment;
import app.ui.ReportFragment;

import java.util.List;
import rxhttp.wrapper.entity.Progress;

/**
 * Consumer callbacks of several screens, chosen by kind.
 */
public final class ResultConsumer implements Consumer {
    /**
     * 0 to 7 select fixed actions; any other value runs the upload task branch.
     */
    public final int kind;
    public final Object target;

    public ResultConsumer(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = kind;
        Object obj3 = target;
        switch (i) {
            case 0:
                AlbumViewModel viewModel = (AlbumViewModel) obj3;
                List list = (List) obj;
                viewModel.getClass();
                // An empty list still reaches applyAlbums after the toast, so the old albums are
                // cleared either way.
                if (list.isEmpty()) {
                    Context context = viewModel.context;
                    String string = context.getString(R.string.no_album_info);
                    DisplayUtils.showToast(context, string, false);
                }
                // Expects Album elements, as built by MediaLoader.call.
                viewModel.applyAlbums(list);
                break;
            case 1:
                AddDynamicDf addDynamicDf = (AddDynamicDf) obj3;
                Progress progress = (Progress) obj;
                int i2 = AddDynamicDf.defaultCode;
                Intrinsics.checkNotNullParameter(addDynamicDf, "this$0");
                Intrinsics.checkNotNullParameter(progress, "it");
                // The dialog may not exist, in which case the progress value is dropped.
                LoadingDialog loadingDialog = addDynamicDf.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.updateProgress(progress.getProgress());
                    break;
                }
                break;
            case 2:
                AddRemarkDialog addRemarkDialog = (AddRemarkDialog) obj3;
                String str = (String) obj;
                int i3 = AddRemarkDialog.requestCode;
                Intrinsics.checkNotNullParameter(addRemarkDialog, "this$0");
                Intrinsics.checkNotNullParameter(str, "it");
                // The string is only null-checked; its arrival alone closes the dialog.
                addRemarkDialog.dismiss();
                break;
            case 3:
                AuthRealNameFragment authRealNameFragment = (AuthRealNameFragment) obj3;
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(authRealNameFragment, "this$0");
                Intrinsics.checkNotNullParameter(str2, "it");
                // navigateUp leaves this screen for the previous destination in its navigation
                // graph.
                NavHostFragment.findNavController(authRealNameFragment).navigateUp();
                break;
            case 4:
                AuthRealPeopleFragment authRealPeopleFragment = (AuthRealPeopleFragment) obj3;
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(authRealPeopleFragment, "this$0");
                Intrinsics.checkNotNullParameter(str3, "it");
                NavHostFragment.findNavController(authRealPeopleFragment).navigateUp();
                break;
            case 5:
                ChatMessage chatMessage = (ChatMessage) obj3;
                List list2 = (List) obj;
                int i4 = ConversationFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(chatMessage, "$conversation");
                Intrinsics.checkNotNullParameter(list2, "it");
                // The emitted list is only null-checked; the message held in target is what gets
                // posted.
                EventBus.post(chatMessage);
                break;
            case 6:
                EditLabelFragment editLabelFragment = (EditLabelFragment) obj3;
                String str4 = (String) obj;
                int i5 = EditLabelFragment.DEFAULT_MAX_LABELS;
                Intrinsics.checkNotNullParameter(editLabelFragment, "this$0");
                Intrinsics.checkNotNullParameter(str4, "it");
                NavHostFragment.findNavController(editLabelFragment).navigateUp();
                break;
            case 7:
                ReportFragment reportFragment = (ReportFragment) obj3;
                Progress progress2 = (Progress) obj;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                Intrinsics.checkNotNullParameter(progress2, "it");
                LoadingDialog loadingDialog2 = reportFragment.loadingDialog;
                if (loadingDialog2 != null) {
                    // Same as kind 1, for the report screen's dialog.
                    loadingDialog2.updateProgress(progress2.getProgress());
                    break;
                }
                break;
            default:
                UploadTask uploadTask = (UploadTask) obj3;
                Progress progress3 = (Progress) obj;
                Intrinsics.checkNotNullParameter(uploadTask, "$uploadTask");
                Intrinsics.checkNotNullParameter(progress3, "it");
                uploadTask.setProgress(progress3.getProgress());
                // LiveData.setValue must run on the main thread, so emissions for this kind have
                // to be observed there.
                UploadQueueManager.messageLiveData.setValue(uploadTask);
                break;
        }
    }
}
