/*
 * Opens a time picker set to the current hour and minute, in 24-hour or 12-hour mode according to
 * the device setting, and reports the chosen time to the listener.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment {

    /**
     * Handed to the dialog when it is created, so setListener must be called before the fragment
     * is shown; a later call does not reach a dialog that already exists.
     */
    TimePickerDialog.OnTimeSetListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);


       return new TimePickerDialog(getActivity(), listener, hour, minute, DateFormat.is24HourFormat(getActivity()));
    }

    public void setListener(TimePickerDialog.OnTimeSetListener listener) {
        this.listener = listener;
    }

}
