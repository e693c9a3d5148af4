// Stand-in for MobLink (com.mob:MobLink, Mob's own repository), not served here.
// MobLink keeps the RestoreSceneListener the app registers. No link ever opens the app here, so the
// SDK never restores a scene by itself. Hand-in point (not part of the real SDK): a test or the start
// launcher calls MobLink.restoreScene(context, scene); it asks the listener for the activity, starts it
// with the scene's String params as extras, then calls completeRestore (notFoundScene when the listener
// returns null). getMobID would register the scene with Mob's server, which is not reachable here: it
// answers a local id instead, so the app goes on to ask its own backend for the share card.
package com.mob.moblink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class MobLink {
    private static RestoreSceneListener restoreSceneListener;
    private static int lastMobId;

    public static void setRestoreSceneListener(RestoreSceneListener listener) {
        restoreSceneListener = listener;
    }

    public static void getMobID(Scene scene, ActionListener listener) {
        // The scene is not used. The ids run local1, local2 and so on, and the answer always
        // succeeds, posted to the main thread.
        String mobId = "local" + (++lastMobId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(mobId));
    }

    /** The stand-in's hand-in point (see the file header). */
    public static void restoreScene(Context context, Scene scene) {
        RestoreSceneListener listener = restoreSceneListener;
        if (listener == null) {
            return;
        }
        Class<? extends Activity> target = listener.willRestoreScene(scene);
        if (target == null) {
            listener.notFoundScene(scene);
            return;
        }
        Intent intent = new Intent(context, target);
        for (Map.Entry<String, Object> e : scene.getParams().entrySet()) {
            // Only String values become extras, and values of any other type are left out of the
            // intent.
            if (e.getValue() instanceof String) {
                intent.putExtra(e.getKey(), (String) e.getValue());
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        listener.completeRestore(scene);
    }
}
