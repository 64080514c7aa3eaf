/*
 * Shows a dialog on the activity given to _initialize and hands back a resumable sub, which
 * resumes when one of the dialog's buttons is clicked.
 */
package com.zalnolix.animalsoundsAR;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class xmsgbx {
public BA ba;
public ActivityWrapper _activity = null;
public String  _initialize(BA _ba,ActivityWrapper _act) throws Exception{
ba = _ba;
_activity = _act;
return "";
}
/**
 * Shows the dialog; a button whose label is empty is left out. Completes with the DialogResponse of
 * the button pressed (cancel is the middle one).
 */
public Common.ResumableSubWrapper  _msgboxc(String _message,String _title,String _positive,String _cancel,String _negative) throws Exception{
final Common.ResumableSubWrapper _rs = new Common.ResumableSubWrapper();
// _which is the platform's button constant: BUTTON_POSITIVE is -1, BUTTON_NEGATIVE is -2 and
// BUTTON_NEUTRAL is -3.
DialogInterface.OnClickListener _answer = (_dialog, _which) -> ba.raiseEvent(_rs,"complete",_which);
// The dialog can't be cancelled, because the listener only fires on a button click. A dismissal
// without a click would never raise "complete".
AlertDialog.Builder _builder = new AlertDialog.Builder(_activity.getObject().getContext()).setTitle(_title).setMessage(_message).setCancelable(Common.False);
// The labels must not be null, since length() is called on each one.
if (_positive.length()>0) { 
_builder.setPositiveButton(_positive,_answer);};
if (_cancel.length()>0) { 
_builder.setNeutralButton(_cancel,_answer);};
if (_negative.length()>0) { 
_builder.setNegativeButton(_negative,_answer);};
_builder.show();
return _rs;
}
}
