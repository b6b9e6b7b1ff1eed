/*
 * Routes the results of the file, folder and color chooser dialogs back to B4A event handlers. The
 * activity implements all three dialog callback interfaces. Each callback wraps the dialog it
 * receives and forwards it, with any result values, through the manager stored on the activity.
 * MDManager.Initialize must run first, because until it sets that field every callback is silently
 * dropped.
 */
package de.qualalor.materialdialogs;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.BA;

import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.afollestad.materialdialogs.folderselector.FileChooserDialog;
import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;
import com.afollestad.materialdialogs.internal.ThemeSingleton;
import com.afollestad.materialdialogs.util.DialogUtils;

import java.io.File;

@BA.Hide
public class MaterialDialogsActivity extends AppCompatActivity implements
        FileChooserDialog.FileCallback, ColorChooserDialog.ColorCallback, FolderChooserDialog.FolderCallback {

    private MDManager manager;

    @Override
    public void onFileSelection(@NonNull FileChooserDialog dialog, @NonNull File file) {
        if (manager != null) {
            // The selected file is split into its parent folder path and its name, so
            // /sdcard/Download/a.txt gives "/sdcard/Download" and "a.txt".
            manager.raiseEvent("fileselected", new FileChooserDialogWrapper(dialog, manager.ba),
                    file.getParentFile().getAbsolutePath(),
                    file.getName());
        }
    }

    @Override
    public void onFileChooserDismissed(@NonNull FileChooserDialog dialog) {
        if (manager != null) {
            manager.raiseEvent("filechooserdismissed", new FileChooserDialogWrapper(dialog, manager.ba));
        }
    }

    @Override
    public void onColorSelection(@NonNull ColorChooserDialog dialog, @ColorInt int selectedColor) {
        if (manager != null) {
            manager.raiseEvent("colorselected", new ColorChooserDialogWrapper(dialog, manager.ba), selectedColor);
        }
    }

    @Override
    public void onColorChooserDismissed(@NonNull ColorChooserDialog dialog) {
        if (manager != null) {
            manager.raiseEvent("colorchooserdismissed", new ColorChooserDialogWrapper(dialog, manager.ba));
        }
    }

    @Override
    public void onFolderSelection(@NonNull FolderChooserDialog dialog, @NonNull File folder) {
        if (manager != null) {
            // Unlike the file event, this passes the full path of the chosen folder itself,
            // followed by its name.
            manager.raiseEvent("folderselected", new FolderChooserDialogWrapper(dialog, manager.ba),
                    folder.getAbsolutePath(),
                    folder.getName());
        }
    }

    @Override
    public void onFolderChooserDismissed(@NonNull FolderChooserDialog dialog) {
        if (manager != null) {
            manager.raiseEvent("folderchooserdismissed", new FolderChooserDialogWrapper(dialog, manager.ba));
        }
    }

    @BA.ShortName("MaterialDialogsManager")
    @BA.ActivityObject
    public static class MDManager {
        BA ba;
        String eventName;
        private MaterialDialogsActivity owner;

        void raiseEvent(String event, Object... params) {
            // Events are sent with a null sender. With EventName "MD" and event "colorselected"
            // this raises "md_colorselected", since the prefix was lower-cased in Initialize.
            ba.raiseEventFromUI(null, eventName + "_" + event, params);
        }

        public void Initialize(BA ba, String EventName) {
            // Requires an activity, and the cast below further requires that activity to be a
            // MaterialDialogsActivity, or it throws a ClassCastException.
            if (ba.activity == null) {
                throw new RuntimeException("WSManager can only be added to an activity.");
            }
            this.ba = ba;
            eventName = EventName.toLowerCase(BA.cul);
            owner = (MaterialDialogsActivity)ba.activity;
            // Registers this manager so the activity's callbacks can reach it. A later manager
            // initialized on the same activity replaces this one.
            owner.manager = this;
        }

        /**
         * Sets the accent color used by the dialogs
         */
        public void SetDialogAccentColor(BA ba, int Color) {
            // All three button colors get a state list built from the same color, while
            // widgetColor takes the raw value. These fields live on a global singleton, so the
            // change is not limited to this manager.
            ThemeSingleton.get().positiveColor = DialogUtils.getActionTextStateList(ba.activity, Color);
            ThemeSingleton.get().neutralColor = DialogUtils.getActionTextStateList(ba.activity, Color);
            ThemeSingleton.get().negativeColor = DialogUtils.getActionTextStateList(ba.activity, Color);
            ThemeSingleton.get().widgetColor = Color;
        }

        public boolean IsInitialized() {
            // This is true only once Initialize has bound an owner activity.
            return owner != null;
        }

    }

}
