/*
 * On creation it makes a BA whose activity and event target are both this activity, registers an
 * MDManager under the event name MD with an accent color, and then shows a file chooser filtered
 * to txt and pdf, a folder chooser that allows new folders, a color chooser and a snackbar with an
 * Undo action. The manager is set up first because events raised before any manager is initialized
 * are not delivered, and the accent color only affects dialogs shown after it is set. Each
 * underscore method is found by name through BA and only prints its event and arguments.
 */
package de.qualalor.example;

import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.afollestad.materialdialogs.color.ColorChooserDialog;

import de.qualalor.materialdialogs.FileChooserDialogBuilderWrapper;
import de.qualalor.materialdialogs.FolderChooserDialogBuilderWrapper;
import de.qualalor.materialdialogs.MaterialDialogsActivity;
import de.qualalor.objects.SnackbarWrapper;

import java.util.Arrays;

/** A B4A app's activity: it shows the choosers at the "folder" extra, and prints each event. */
public class MainActivity extends MaterialDialogsActivity {

    /**
     * Package-private so Launcher can read the snackbar's view, and unusable until Initialize runs
     * in onCreate.
     */
    SnackbarWrapper snackbar = new SnackbarWrapper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Besides binding events to this activity, the BA constructor stores the application
        // context and package name in BA's static fields.
        BA ba = new BA(this, this);
        String folder = getIntent().getStringExtra("folder");
        MDManager manager = new MDManager();
        manager.Initialize(ba, "MD");
        manager.SetDialogAccentColor(ba, 0xFF009688);

        // Initialize creates the backing list; calling Add before it fails.
        List extensions = new List();
        extensions.Initialize();
        extensions.Add("txt");
        extensions.Add("pdf");
        FileChooserDialogBuilderWrapper files = new FileChooserDialogBuilderWrapper();
        files.Initialize(ba);
        // The file builder needs Build before Show, while the folder builder below is shown
        // directly; button labels are passed as resource names, not ids.
        files.CancelButtonRes("md_cancel_label").InitialPath(folder).Tag("files").MimeType("*/*").GoUp("..")
                .ExtensionsFilter(extensions).Build().Show();

        FolderChooserDialogBuilderWrapper folders = new FolderChooserDialogBuilderWrapper();
        folders.Initialize(ba);
        folders.CancelButtonRes("md_cancel_label").ChooseButtonRes("md_choose_label").GoUpLabel("..")
                .AllowNewFolder(true, "new_folder").InitialPath(folder).Tag("folders").Show();

        // Built straight from the library, yet its selection still reaches _md_colorselected
        // through the MD manager, as MaterialDialogsTest shows.
        new ColorChooserDialog.Builder(this, R.string.md_presets_label).show();

        // The event name Bar is what routes the action click to _bar_click; under another name the
        // click raises nothing.
        snackbar.Initialize(ba, "Bar", findViewById(android.R.id.content), "Pick a file", snackbar.DURATION_LONG);
        snackbar.SetAction("Undo");
        snackbar.Show();
    }

    /**
     * Arrays.toString formats the arguments, so print("md_fileselected", "/data", "a.txt") writes
     * "md_fileselected [/data, a.txt]", and a call with no arguments writes "[]".
     */
    private static void print(String event, Object... args) {
        System.out.println(event + " " + Arrays.toString(args));
    }

    public void _md_fileselected(Object dialog, String folder, String name) { print("md_fileselected", folder, name); }
    public void _md_filechooserdismissed(Object dialog) { print("md_filechooserdismissed"); }
    public void _md_folderselected(Object dialog, String path, String name) { print("md_folderselected", path, name); }
    public void _md_folderchooserdismissed(Object dialog) { print("md_folderchooserdismissed"); }
    /**
     * toHexString shows the color unsigned, so 0xFFF44336 prints as fff44336 and not as a negative
     * decimal.
     */
    public void _md_colorselected(Object dialog, int color) { print("md_colorselected", Integer.toHexString(color)); }
    public void _md_colorchooserdismissed(Object dialog) { print("md_colorchooserdismissed"); }
    public void _bar_click() { print("bar_click"); }
}
