/*
 * Dialog click handler whose behaviour depends on kind. Kind 0 treats the target as a
 * PermissionRequester and opens this app's permission settings through its settings launcher. Any
 * other value treats the target as a FrequentPhrasesFragment and routes the tapped item index to a
 * fragment-result helper. The target is held as Object and cast on each click, so the kind must
 * match the target's real type or onClick throws ClassCastException.
 */
package app.media;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.js.ll.R;
import com.js.ll.component.fragment.FrequentPhrasesFragment;

import app.fragment.UiHelpersKt;
import app.ui.NavArgsInitializer;

public final class FragmentClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                PermissionRequester requester = (PermissionRequester) target;
                Fragment fragment = requester.fragment;
                String packageName = fragment.requireContext().getPackageName();
                Intent permIntent = null;
                // On devices whose manufacturer string matches, a vendor permission editor is
                // tried first, and it is kept only if resolveActivity finds a component for it.
                if ("Xiaomi".equals(Build.MANUFACTURER)) { // 判断手机厂商
                    Intent i = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    i.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    i.putExtra("extra_pkgname", packageName);
                    if (i.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                        permIntent = i;
                    }
                }
                // Falls back to the standard app-details settings screen, addressed by a package:
                // URI built from this app's package name.
                if (permIntent == null) {
                    permIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri packageUri = Uri.fromParts("package", packageName, null);
                    permIntent.setData(packageUri);
                }
                requester.settingsLauncher.launch(permIntent);
                return;
            }
            default: {
                FrequentPhrasesFragment host = (FrequentPhrasesFragment) target;
                // Item 0 clears the result for the add-phrase destination and item 1 sets one for
                // voice recording, while any other index does nothing.
                switch (which) {
                    case 0: {
                        UiHelpersKt.clearFragmentResult(host, R.id.to_frequent_phrases_add_fragment);
                        break;
                    }
                    case 1: {
                        UiHelpersKt.setFragmentResult(host, R.id.to_voice_record_fragment, NavArgsInitializer.INSTANCE);
                    }
                }
            }
        }
    }
}
