package unnamed;

import android.graphics.Canvas;

/** The renderer of a shape model: draws it onto a canvas. */
public interface Content {

    void draw(Canvas canvas);
}
