package de.qualalor.materialdialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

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

    /** The B4A activity: it hosts the dialogs and records the events its subs receive. */
    public static class HostActivity extends MaterialDialogsActivity {
        final java.util.List<String> events = new ArrayList<>();

        private void record(String event, Object... args) {
            StringBuilder line = new StringBuilder(event);
            for (Object arg : args) {
                line.append(' ').append(arg);
            }
            events.add(line.toString());
        }

        public void _md_fileselected(FileChooserDialogWrapper d, String parent, String name) { record("fileselected", parent, name); }
        public void _md_filechooserdismissed(FileChooserDialogWrapper d) { record("filechooserdismissed"); }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HostActivity activity;
    private BA ba;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.setupActivity(HostActivity.class);
        ba = new BA(activity, activity);
    }

    private MaterialDialogsActivity.MDManager manager(String eventName) {
        MaterialDialogsActivity.MDManager manager = new MaterialDialogsActivity.MDManager();
        manager.Initialize(ba, eventName);
        return manager;
    }

    private MaterialDialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private void click(MaterialDialog dialog, int item) {
        RecyclerView list = dialog.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(item).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fileChooserRaisesSelectionAndDismiss() throws Exception {
        manager("MD");
        folder.newFile("notes.txt");
        folder.newFile("photo.png");
        List extensions = new List();
        extensions.Initialize();
        extensions.Add("txt");
        FileChooserDialogBuilderWrapper builder = new FileChooserDialogBuilderWrapper();
        builder.Initialize(ba);
        builder.CancelButtonRes("md_cancel_label").InitialPath(folder.getRoot().getPath())
                .ExtensionsFilter(extensions).Build().Show();
        MaterialDialog dialog = shown();
        assertEquals(2, dialog.getItems().size());
        click(dialog, 1);
        assertEquals(java.util.List.of("fileselected " + folder.getRoot().getAbsolutePath() + " notes.txt",
                "filechooserdismissed"), activity.events);
    }
}
