/*
 * Pairs a folder chooser with the BA it belongs to, so that Show can open it on that BA's
 * activity.
 */
package de.qualalor.materialdialogs;

import android.support.v4.app.FragmentActivity;

import anywheresoftware.b4a.BA;

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;

@BA.ShortName("FolderChooserDialog")
@BA.ActivityObject
public class FolderChooserDialogWrapper {

    private final FolderChooserDialog mDialog;
    private final BA mBa;

    public FolderChooserDialogWrapper(FolderChooserDialog dialog, BA ba) {
        mDialog = dialog;
        mBa = ba;
    }

    public void Show() {
        // The cast throws ClassCastException when the BA's activity is not a FragmentActivity.
        mDialog.show((FragmentActivity) mBa.activity);
    }

}
