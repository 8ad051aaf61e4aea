// Host stand-in (tests only) for android-all's GLImpl, whose static initialiser needs native GLES code that
// can't load under Robolectric; lets libGDX's wallpaper backend initialise. Does nothing.
package com.google.android.gles_jni;

public class GLImpl implements javax.microedition.khronos.opengles.GL {
}
