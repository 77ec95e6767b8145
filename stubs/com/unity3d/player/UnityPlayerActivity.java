// Stand-in for the Unity engine's player activity (Unity is not rebuilt here): a plain Activity that does nothing more.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty here, unlike Unity's, whose onCreate builds and shows its player view.
 */
public class UnityPlayerActivity extends Activity {
}
