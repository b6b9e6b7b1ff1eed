/*
 * Wraps an Android design-library Snackbar for B4A code. Initialize builds the snackbar and keeps
 * the event prefix and BA. Every later method except isInitialized uses that snackbar, so
 * Initialize must run first. SetAction adds a button whose click raises a "_click" event.
 */
package de.qualalor.objects;

import android.support.design.widget.Snackbar;
import android.view.View;

import anywheresoftware.b4a.BA;

@BA.ShortName("DSSnackbar")
@BA.ActivityObject
@BA.Author("Alex Sample")
@BA.Version(2.00f)
public class SnackbarWrapper {

    private Snackbar mSnackbar = null;
    private BA mBa;
    private String mEventName;

    /**
     * Exposed so callers can pass the Snackbar lengths to Initialize or setDuration.
     */
    public int DURATION_SHORT = Snackbar.LENGTH_SHORT;
    public int DURATION_LONG = Snackbar.LENGTH_LONG;

    public SnackbarWrapper()
    {

    }


    /**
     * Ignores its argument, so mSnackbar stays null and isInitialized returns false until
     * Initialize.
     */
    public SnackbarWrapper(Snackbar snackbar)
    {

    }



    public void Initialize(BA ba, String EventName, View Parent, String Text, int Duration ) {
        // Lowercased once here so SetAction builds its sub name from this value; a null EventName
        // throws.
        mEventName = EventName.toLowerCase(BA.cul);

        mSnackbar = Snackbar.make(Parent, Text, Duration);
        mBa = ba;
    }

    public void Dismiss()
    {
        mSnackbar.dismiss();
    }

    public void Show()
    {
        mSnackbar.show();
    }

    public void setDuration(int Duration)
    {
        mSnackbar.setDuration(Duration);
    }

    public int getDuration()
    {
        return mSnackbar.getDuration();
    }

    public void setText(String Text)
    {
        mSnackbar.setText(Text);
    }



    public View getView()
    {       return mSnackbar.getView();
    }


    public  void SetAction(String Text)
    {
        mSnackbar.setAction(Text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Raised only if a handler exists: event name "Bar" looks up "bar_click".
                if (mBa.subExists(mEventName + "_click"))
                    mBa.raiseEventFromUI(this, mEventName + "_click");
            }
        });
    }

    public boolean isInitialized()
    {
        return (mSnackbar != null);
    }
}
