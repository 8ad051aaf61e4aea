/*
 * Looks up drawable resource ids by name at run time and caches two fixed sets: prt1 to prt2 for
 * particles and bgr1 to bgr25 for backgrounds. Each set is built on its first request, using that
 * call's context, and is reused afterwards.
 */
package com.quadalor.car_wallpapers_bmw_2;

import android.content.Context;

public class ResourceIds {

    private static int[] particleIds;
    private static int[] backgroundIds;

    public static int getDrawableId(Context context, String name) {
        // getIdentifier returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(
                name, "drawable", context.getPackageName());
    }

    public static int[] getParticleIds(Context context) {
        if (particleIds == null) {
            particleIds = new int[2];

            for (int i = 1; i <= particleIds.length; i++) {
                particleIds[i - 1] = getDrawableId(context, "prt" + i);
            }
        }

        return particleIds;
    }

    public static int[] getBackgroundIds(Context context) {
        if (backgroundIds == null) {
            backgroundIds = new int[25];

            for (int i = 1; i <= backgroundIds.length; i++) {
                backgroundIds[i - 1] = getDrawableId(context, "bgr" + i);
            }
        }

        return backgroundIds;
    }
}
