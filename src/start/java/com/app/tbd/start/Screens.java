/*
 * Dumps what an activity currently shows. A depth-first walk of the window's decor view collects
 * the text of each shown, non-blank TextView. That text is printed under a header with the given
 * name and the activity's class. The same decor view is then drawn into a bitmap and saved as
 * target/screens/<name>.png, whose path is printed last.
 */
package com.app.tbd.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Used by the start commands: prints what a screen shows and writes a PNG of it. */
public final class Screens {

    private Screens() {
    }

    public static void show(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(decor, text);
        System.out.println("== " + name + " (" + activity.getClass().getName() + ")");
        System.out.print(text);

        // The path is relative to the working directory. The result of mkdirs is ignored, so a
        // folder that cannot be made surfaces as the IOException from the stream below.
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        // A view that has not been laid out has width or height 0, and createBitmap rejects zero
        // sizes. Each side is therefore clamped to at least 1, so an unmeasured screen gives a 1x1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getPath());
    }

    private static void collectText(View view, StringBuilder text) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole, children included.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            // Blank text is skipped. Kept text is trimmed and its newlines become spaces, so each
            // TextView prints as one indented line: " Hello\nWorld " prints as "   Hello World".
            if (shown != null && shown.toString().trim().length() > 0) {
                text.append("   ").append(shown.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, depth first, so the printed lines follow the
            // view tree's order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }
}
