/*
 * Records the lines, arcs, circles and texts a view draws. Each call becomes an Op with its kind,
 * its numeric arguments in call order, and the paint's colour and stroke width at that moment.
 * draw() renders a view once onto a bitmap of the view's size and returns the recorder. of()
 * filters the ops by kind and keeps their drawing order.
 */
package com.zentevan.enttrace.life;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A canvas that notes the lines, arcs, circles and texts a view draws (with the paint's colour and width). */
final class RecordingCanvas extends Canvas {
    static final class Op {
        final String kind;
        /**
         * Holds the numbers in the order the call received them. For an arc they are left, top,
         * right, bottom, start angle and sweep, so the start is args[4] and the sweep args[5].
         */
        final float[] args;
        final int color;
        final float strokeWidth;
        final String text;

        Op(String kind, Paint paint, String text, float... args) {
            this.kind = kind;
            this.args = args;
            // Colour and width are read when the call is recorded, because a view can change the
            // same Paint between calls.
            this.color = paint.getColor();
            this.strokeWidth = paint.getStrokeWidth();
            this.text = text;
        }
    }

    final List<Op> ops = new ArrayList<>();

    private RecordingCanvas(int width, int height) {
        // A bitmap needs positive sizes, so a view not yet laid out (0×0) still gets a 1×1 canvas.
        super(Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888));
    }

    static RecordingCanvas draw(View view) {
        RecordingCanvas canvas = new RecordingCanvas(view.getWidth(), view.getHeight());
        view.draw(canvas);
        return canvas;
    }

    List<Op> of(String kind) {
        List<Op> found = new ArrayList<>();
        for (Op op : ops) {
            if (op.kind.equals(kind)) {
                found.add(op);
            }
        }
        return found;
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        // The overrides do not call super, so these four kinds of call are only recorded, never
        // painted onto the bitmap.
        ops.add(new Op("line", paint, null, startX, startY, stopX, stopY));
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle,
                        boolean useCenter, Paint paint) {
        ops.add(new Op("arc", paint, null, left, top, right, bottom, startAngle, sweepAngle));
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        ops.add(new Op("circle", paint, null, cx, cy, radius));
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        ops.add(new Op("text", paint, text, x, y));
    }
}
