// Stand-in for the game engine's player activity, which is not part of this project: it runs no engine.
package com.unity3d.player;

public class UnityPlayerActivity extends android.app.Activity {
}
