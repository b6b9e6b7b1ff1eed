package de.qualalor.materialdialogs;

import androidx.annotation.Nullable;

import anywheresoftware.b4a.BA;

import com.afollestad.materialdialogs.folderselector.FileChooserDialog;

/**
 * Wraps FileChooserDialog.Builder. Initialize must run first, since every other method uses
 * mBuilder.
 */
@BA.ShortName("FileChooserDialogBuilder")
@BA.ActivityObject
public class FileChooserDialogBuilderWrapper {


    private FileChooserDialog.Builder mBuilder;
    private BA mBa;

    public void Initialize(BA ba) {
        mBa = ba;
        // The host activity must extend MaterialDialogsActivity, or this cast throws. That
        // activity receives the selection and dismiss callbacks.
        mBuilder = new FileChooserDialog.Builder((MaterialDialogsActivity)ba.activity);
        // By default every file type is shown until MimeType replaces it.
        mBuilder.mimeType("*/*");

    }

    /**
     *
     * sets the button to cancel the dialog
     *
     */
    public FileChooserDialogBuilderWrapper CancelButtonRes(String StringResourceName){
        // getIdentifier returns 0 when no string resource has this name, and that 0 is passed on
        // unchanged.
        mBuilder.cancelButton(BA.applicationContext.getResources().getIdentifier(StringResourceName, "string",
                BA.packageName));
        return this;

    }

    /**
     *
     * sets the initial path where the dialog opens at the beginning
     *
     */
    public FileChooserDialogBuilderWrapper InitialPath(@Nullable String path){
        mBuilder.initialPath(path);
        return this;

    }

    /**
     *
     * sets the tag of the dialog
     *
     */
    public FileChooserDialogBuilderWrapper Tag(@Nullable String tag){
        mBuilder.tag(tag);
        return this;

    }

    /**
     *
     * sets the mime type of the files that are shown
     *
     */
    public FileChooserDialogBuilderWrapper MimeType(@Nullable String mimeType){
        mBuilder.mimeType(mimeType);
        return this;

    }

    /**
     *
     * adds a label to indicate the action to move up one folder
     *
     */
    public FileChooserDialogBuilderWrapper GoUp(String GoUpLabel){
        mBuilder.goUpLabel(GoUpLabel);
        return this;

    }

    /**
     *
     * select which files are shown according to their extension
     *
     */
    public FileChooserDialogBuilderWrapper ExtensionsFilter(anywheresoftware.b4a.objects.collections.List Extensions){
        // Each item becomes its String.valueOf text, so non-string items still fit. An empty list
        // gives an empty array.
        String[] ext = new String[Extensions.getSize()];
        for (int i = 0 ; i < Extensions.getSize() ; i++){
            ext[i] = String.valueOf(Extensions.Get(i));
        }
        mBuilder.extensionsFilter(ext);
        return this;

    }

    public FileChooserDialogWrapper Build(){
        return new FileChooserDialogWrapper(mBuilder.build(), mBa);
    }

    public FileChooserDialogWrapper Show(){
        // Unlike Build, this also displays the dialog.
        return new FileChooserDialogWrapper(mBuilder.show(), mBa);
    }

}
