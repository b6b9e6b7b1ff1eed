package de.qualalor.materialdialogs;

import androidx.annotation.Nullable;

import anywheresoftware.b4a.BA;

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;

/**
 * Wraps FolderChooserDialog.Builder. Initialize must run before any other method, because mBuilder
 * is null until then.
 */
@BA.ShortName("FolderChooserDialogBuilder")
@BA.ActivityObject
public class FolderChooserDialogBuilderWrapper {

    private String mEventName ;
    private BA mBa;
    private FolderChooserDialog.Builder mBuilder;

    public void Initialize(BA ba) {
        mBa = ba;
        // Cast fails unless the host activity extends MaterialDialogsActivity, which receives the
        // folder callbacks.
        mBuilder = new FolderChooserDialog.Builder((MaterialDialogsActivity)ba.activity);
    }

    /**
     *
     * sets the button to cancel the dialog
     *
     */
    public FolderChooserDialogBuilderWrapper CancelButtonRes(String StringResourceName){
        mBuilder.cancelButton(BA.applicationContext.getResources().getIdentifier(StringResourceName, "string",
                BA.packageName));
        return this;

    }

    /**
     *
     * sets the button to choose a folder
     *
     */
    public FolderChooserDialogBuilderWrapper ChooseButtonRes(String StringResourceName){
        // A missing resource name resolves to id 0, which is passed to the builder as is.
        mBuilder.chooseButton(BA.applicationContext.getResources().getIdentifier(StringResourceName, "string",
                BA.packageName));
        return this;

    }

    /**
     *
     * sets the label to move one folder level up
     *
     */
    public FolderChooserDialogBuilderWrapper GoUpLabel(String GoUpLabel){
        mBuilder.goUpLabel(GoUpLabel);
        return this;

    }

    /**
     *
     * sets the text and tells if new folder can be created
     *
     */
    public FolderChooserDialogBuilderWrapper AllowNewFolder(Boolean Allow, String StringResourceName){
        // Allow is unboxed on the call, so passing null throws a NullPointerException. The label
        // name is looked up like the button resources.
        mBuilder.allowNewFolder(Allow, BA.applicationContext.getResources().getIdentifier(StringResourceName, "string",
                BA.packageName));
        return this;

    }

    /**
     *
     * sets the initial path where the dialog opens at the beginning
     *
     */
    public FolderChooserDialogBuilderWrapper InitialPath(@Nullable String path){
        mBuilder.initialPath(path);
        return this;

    }

    /**
     *
     * sets the tag of the dialog
     *
     */
    public FolderChooserDialogBuilderWrapper Tag(@Nullable String tag){
        mBuilder.tag(tag);
        return this;

    }

    public FolderChooserDialogWrapper Build(){
        return new FolderChooserDialogWrapper(mBuilder.build(), mBa);
    }

    public FolderChooserDialogWrapper Show(){
        // Unlike Build, this also displays the dialog.
        return new FolderChooserDialogWrapper(mBuilder.show(), mBa);
    }

}
