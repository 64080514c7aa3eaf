/*
 * Plays sounds from the app's assets through two shared media players: one loops background music
 * and is switched on or off by a status flag, the other plays single sounds and is reused for each
 * one. _process_globals creates both players and resets the call counter, and both play methods
 * dereference those fields.
 */
package com.zalnolix.animalsoundsAR;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class common {
private static common mostCurrent = new common();
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.zalnolix.animalsoundsAR.main _main = null;
public com.zalnolix.animalsoundsAR.http _http = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp2 = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mb = null;
/**
 * Counts _playsound calls, so the first call skips Release because nothing has been loaded yet.
 */
public static int _j = 0;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * A status of 1 initializes, loads and loops the file at half volume on both channels. Any other
 * value releases the player, and the next start initializes it again.
 */
public static String  _playbackgroundmusic(anywheresoftware.b4a.BA _ba,String _filename,int _status) throws Exception{
if (_status==1) { 
_mb.Initialize();
_mb.Load(File.getDirAssets(),_filename);
_mb.SetVolume((float) (0.5),(float) (0.5));
_mb.Play();
_mb.setLooping(Common.True);
 }else {
_mb.Release();
 };
return "";
}
public static String  _playsound(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
_j = (int) (_j+1);
// From the second sound on, the previous player is released before reuse
if (_j>1) { 
_mp2.Release();};
// Uses the process-level BA when the caller has one, otherwise the caller's own BA.
_mp2.Initialize2((_ba.processBA == null ? _ba : _ba.processBA),"");
_mp2.Load(File.getDirAssets(),_filename);
_mp2.Play();
return "";
}
public static String  _process_globals() throws Exception{
_mp2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mb = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_j = 0;
return "";
}
}
