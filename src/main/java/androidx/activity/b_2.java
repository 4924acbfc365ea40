package androidx.activity;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TooltipCompatHandlerAccess;

import com.js.ll.component.view.AudioRecordButton;
import com.netease.nis.alivedetected.AliveDetector;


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
                ((Toolbar) this.b).invalidateMenu();
                return;
            case 2:
                TooltipCompatHandlerAccess.show(this.b, false);
                return;
            case 3:
                ((androidx.emoji2.text.FontRequestLoader) this.b).c();
                return;
            case 4:
                // A Room runnable (private there); nothing here posts this kind.
                return;
            case 5:
                // A Room runnable that only ever threw; nothing here posts this kind.
                throw null;
            case 6:
                // Material's clear-text end icon runnable (private there); nothing here posts this kind.
                return;
            case 7:
                // Material's dropdown end icon runnable (private there); nothing here posts this kind.
                return;
            case 8:
                // A runnable inside the helpdesk SDK's whiteboard; its stand-in has none, and nothing here
                // posts this kind.
                return;
            case 9:
                BaseViewModel baseViewModel = (BaseViewModel) this.b;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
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
