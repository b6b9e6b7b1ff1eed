/*
 * Tests the chooser wrappers and MDManager under Robolectric. Before each test it builds a
 * HostActivity whose handlers record events as strings, a BA targeting it, and a temporary folder
 * holding a folder sub and the files notes.txt and photo.png. Dialogs are opened through the
 * builder wrappers, fetched as the latest shown dialog, and driven by clicking buttons or list
 * rows. Because events run as main-looper tasks, each interaction idles the looper before events
 * are checked. The tests cover extension filtering, event order, accent color, and delivery to the
 * latest manager only.
 */
package de.qualalor.materialdialogs;

import static java.util.List.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MaterialDialogsTest {

    public static class HostActivity extends MaterialDialogsActivity {
        /**
         * Kept in arrival order, and tests compare the whole list, so any extra, missing or
         * reordered event fails them.
         */
        final java.util.List<String> events = new ArrayList<>();

        public void _md_fileselected(Object d, String parent, String name) { events.add("file " + parent + " " + name); }
        public void _md_filechooserdismissed(Object d) { events.add("file dismissed"); }
        public void _md_folderselected(Object d, String path, String name) { events.add("folder " + path + " " + name); }
        public void _md_folderchooserdismissed(Object d) { events.add("folder dismissed"); }
        public void _md_colorselected(Object d, int color) { events.add("color " + color); }
        public void _md_colorchooserdismissed(Object d) { events.add("color dismissed"); }
    }

    /**
     * A fresh root is created for each test, so expected strings are built from its path instead
     * of being fixed.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HostActivity activity;
    private BA ba;
    private String root;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.setupActivity(HostActivity.class);
        // With the activity as event target, raised events land in HostActivity's underscore
        // methods.
        ba = new BA(activity, activity);
        root = folder.getRoot().getAbsolutePath();
        folder.newFolder("sub");
        folder.newFile("notes.txt");
        folder.newFile("photo.png");
    }

    /**
     * Returns the manager so a test can chain SetDialogAccentColor onto it.
     */
    private MaterialDialogsActivity.MDManager manager(String eventName) {
        MaterialDialogsActivity.MDManager manager = new MaterialDialogsActivity.MDManager();
        manager.Initialize(ba, eventName);
        return manager;
    }

    /**
     * Idles first so a posted show has happened; the latest dialog is the one just opened even
     * when an earlier one was shown in the same test.
     */
    private MaterialDialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the click lets the posted event handler run before the test asserts.
     */
    private void press(MaterialDialog dialog, DialogAction action) {
        dialog.getActionButton(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With no extensions the filter list is empty, and showFiles() then lists only "..." and sub,
     * as the last assertion of the first test checks.
     */
    private MaterialDialog showFiles(String... extensions) {
        List list = new List();
        list.Initialize();
        for (String extension : extensions) {
            list.Add(extension);
        }
        FileChooserDialogBuilderWrapper builder = new FileChooserDialogBuilderWrapper();
        builder.Initialize(ba);
        builder.CancelButtonRes("md_cancel_label").InitialPath(root).ExtensionsFilter(list).Build().Show();
        return shown();
    }

    private MaterialDialog showFolders() {
        FolderChooserDialogBuilderWrapper builder = new FolderChooserDialogBuilderWrapper();
        builder.Initialize(ba);
        builder.ChooseButtonRes("md_choose_label").CancelButtonRes("md_cancel_label").InitialPath(root).Show();
        return shown();
    }

    @Test
    public void fileChooserRaisesSelectionThenDismissalAndFiltersByExtension() {
        manager("MD");
        MaterialDialog dialog = showFiles("txt");
        // "..." comes first, then the folder, then notes.txt; photo.png is left out because only
        // txt is allowed.
        assertEquals(of("...", "sub", "notes.txt"), dialog.getItems());
        RecyclerView list = dialog.getRecyclerView();
        // The RecyclerView creates view holders only after a layout, so without this the next
        // lookup would return null.
        list.layout(0, 0, 480, 800);
        // Position 2 is notes.txt in the item list asserted above.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a file raises the selection with the root as parent, followed by the dismissal.
        assertEquals(of("file " + root + " notes.txt", "file dismissed"), activity.events);
        assertEquals(of("...", "sub"), showFiles().getItems());
    }

    @Test
    public void folderChooserRaisesChoiceAndDismissal() {
        manager("MD");
        // POSITIVE chooses the initial folder, raising its path and last name segment and then a
        // dismissal; NEGATIVE raises only a dismissal, which gives three events in all.
        press(showFolders(), DialogAction.POSITIVE);
        press(showFolders(), DialogAction.NEGATIVE);
        assertEquals(of("folder " + root + " " + folder.getRoot().getName(), "folder dismissed",
                "folder dismissed"), activity.events);
    }

    @Test
    public void colorChooserRaisesColorAndDismissal() {
        manager("MD");
        // Preselecting 0xFFF44336 and pressing POSITIVE returns that color as a signed int, so the
        // expected string is "color -769226".
        new ColorChooserDialog.Builder(activity, com.afollestad.materialdialogs.R.string.md_presets_label).preselect(0xFFF44336).show();
        press(shown(), DialogAction.POSITIVE);
        assertEquals(of("color " + 0xFFF44336, "color dismissed"), activity.events);
    }

    @Test
    public void accentColorColorsButtonsOfLaterDialogs() {
        // The accent is set before the dialog is shown, and the positive button's text color must
        // equal it.
        manager("MD").SetDialogAccentColor(ba, 0xFF00FF00);
        assertEquals(0xFF00FF00, showFolders().getActionButton(DialogAction.POSITIVE).getCurrentTextColor());
    }

    @Test
    public void eventsReachOnlyTheLatestInitializedManager() {
        // No manager exists yet, so this dismissal is not recorded.
        press(showFolders(), DialogAction.NEGATIVE);
        manager("Other");
        // Only this later MD manager receives the next dismissal, which leaves exactly one event.
        manager("MD");
        press(showFolders(), DialogAction.NEGATIVE);
        assertEquals(of("folder dismissed"), activity.events);
        // A BA made without an activity makes manager Initialize throw a RuntimeException.
        assertThrows(RuntimeException.class, () -> {
            ba = new BA(null, activity);
            manager("MD");
        });
    }
}
