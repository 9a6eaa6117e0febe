// Stand-in for Anko's AnkoInternals: starts an activity with extras given as (key, value) pairs.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import kotlin.Pair;

public final class AnkoInternals {

    private AnkoInternals() {
    }

    /** The app passes Integer and ArrayList<String> values, always from an activity. */
    @SuppressWarnings("unchecked")
    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity,
                                             Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair<String, ?> p : params) {
            if (p.getSecond() instanceof Integer) {
                intent.putExtra(p.getFirst(), (Integer) p.getSecond());
            } else {
                // So that getStringArrayListExtra works.
                intent.putStringArrayListExtra(p.getFirst(), (ArrayList<String>) p.getSecond());
            }
        }
        ctx.startActivity(intent);
    }
}
