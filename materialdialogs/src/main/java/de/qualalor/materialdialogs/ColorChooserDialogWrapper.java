/*
 * Holds a color chooser together with the BA it was created with, and offers no operation on
 * either.
 */
package de.qualalor.materialdialogs;

import anywheresoftware.b4a.BA;

import com.afollestad.materialdialogs.color.ColorChooserDialog;

@BA.ShortName("ColorChooserDialog")
@BA.ActivityObject
public class ColorChooserDialogWrapper {

    private final ColorChooserDialog mDialog;
    private final BA mBa;

    public ColorChooserDialogWrapper(ColorChooserDialog dialog, BA ba) {
        mDialog = dialog;
        mBa = ba;
    }

}
