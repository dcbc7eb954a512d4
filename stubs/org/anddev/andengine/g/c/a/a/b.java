/* Stand-in for the game engine's region factory: it reads an asset's size, places the asset at the
 * atlas's origin and gives the region, or the tiled region, that covers it. */
package org.anddev.andengine.g.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b {
    private static String basePath = "";

    public static void a(String path) {
        basePath = path;
    }

    public static org.anddev.andengine.g.c.d.b a(a_2 atlas, Context context, String asset) {
        int[] size = place(atlas, context, asset);
        return new org.anddev.andengine.g.c.d.b(atlas, 0, 0, size[0], size[1]);
    }

    public static org.anddev.andengine.g.c.d.c a(a_2 atlas, Context context, String asset, int columns, int rows) {
        int[] size = place(atlas, context, asset);
        return new org.anddev.andengine.g.c.d.c(atlas, 0, 0, size[0], size[1], columns, rows);
    }

    private static int[] place(a_2 atlas, Context context, String asset) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the asset's bounds are read, so its width and height are known but no pixels are
        // decoded, unlike the engine, which loads the bitmap's pixels into its atlas.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(basePath + asset)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Missing asset " + basePath + asset, e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0
                || options.outWidth > atlas.getWidth() || options.outHeight > atlas.getHeight()) {
            throw new IllegalArgumentException(basePath + asset + " (" + options.outWidth + "x"
                    + options.outHeight + ") does not fit its atlas");
        }
        atlas.getAssets().add(basePath + asset);
        return new int[] {options.outWidth, options.outHeight};
    }
}
