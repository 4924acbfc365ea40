package androidx.activity;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.e2_2;

import com.hyphenate.helpdesk.easeui.agora.board.misc.flat.FileConverter;
import com.js.ll.component.view.AudioRecordButton;
import com.netease.nis.alivedetected.AliveDetector;

import app.database.m_2;

import base.BaseViewModel;

/**
 * Runnable that dispatches on kind to one of several targets. b must hold the type that kind casts
 * it to, and every kind above 11 reaches the default branch.
 */
public final class b_2 implements Runnable {

    public final int a;

    public final Object b;

    public b_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ((ComponentActivity) this.b).invalidateMenu();
                return;
            case 1:
                ((Toolbar) this.b).l();
                return;
            case 2:
                ((e2_2) this.b).c(false);
                return;
            case 3:
                ((androidx.emoji2.text.l_2.b_2) this.b).c();
                return;
            case 4:
                f1.k_2 databaseSession = (f1.k_2) this.b;
                // Clearing f and calling h.d() happen under the session's own lock, so code
                // synchronized on it never sees one step without the other.
                synchronized (databaseSession) {
                    databaseSession.f = false;
                    databaseSession.h.d();
                }
                return;
            case 5:
                ((m_2) this.b).getClass();
                throw null;
            case 6:
                ((y4.e_2) this.b).t(true);
                return;
            case 7:
                y4.l_2 dropdownField = (y4.l_2) this.b;
                // The popup state is read once, so t and j receive the same value.
                boolean isPopupShowing = dropdownField.e.isPopupShowing();
                dropdownField.t(isPopupShowing);
                dropdownField.j = isPopupShowing;
                return;
            case 8:
                FileConverter.a((FileConverter) this.b);
                return;
            case 9:
                BaseViewModel baseViewModel = (BaseViewModel) this.b;
                oa.i_2.f(baseViewModel, "this$0");
                baseViewModel.refresh();
                return;
            case 10:
                AudioRecordButton audioRecordButton = (AudioRecordButton) this.b;
                int ignoredState = AudioRecordButton.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioRecordButton, "this$0");
                audioRecordButton.setPressing(false);
                return;
            case 11:
                EditText editText = (EditText) this.b;
                // A null EditText does nothing. Otherwise the keyboard is requested with the
                // implicit-show flag.
                if (editText != null) {
                    ((InputMethodManager) editText.getContext().getSystemService("input_method")).showSoftInput(editText, 1);
                    return;
                }
                return;
            default:
                ((AliveDetector) this.b).stopDetect();
                return;
        }
    }
}
