/*
 * Keeps outlines in source pixels, builds one from touch moves in the Draw modes, and paints them
 * all over the zoomable image, with optional fill, white under-stroke and measurement overlays.
 * The outline under construction is held in both drawing and vertices as the same list object. It
 * is painted open, and on ACTION_UP it is either kept (three or more points) or dropped. Every
 * change to vertices is reported through onVertexListChanged, and onDraw reports scale changes
 * through onZoomChanged. Width, length, area and diameter come from outside as indices into each
 * outline and are only painted here.
 */
package io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import io.tordetec.tordetecWoundOnPremise.R;
import kotlin.Pair;

/**
 * A zoomable photo with closed outlines on it. Outlines are kept in source (image) pixels and
 * mapped to the view on every draw. In the Draw modes one finger draws an outline (Draw adds one
 * per stroke, DrawSingle keeps only the last) and two fingers pan and zoom; in the View modes
 * touches pan and zoom, and ViewMeasurement / ViewStoma also show width, length and area /
 * diameter.
 */
public class StrokeScalableImageView extends SubsamplingScaleImageView {

    public enum Mode { View, ViewMeasurement, ViewStoma, Draw, DrawSingle }

    public interface ViewTouchListener {
        void onDown(PointF sourceCoords);

        void onMove(PointF viewCoord);

        void onUp();

        void onVertexListChanged(ArrayList<ArrayList<Point>> vertices, boolean closed);

        void onZoomChanged(float zoom);
    }

    /**
     * Smallest finger move, in dp on screen, that adds a vertex. Measuring in view distance keeps
     * the spacing of vertices even at any zoom.
     */
    private static final float MIN_STEP_DP = 4f;

    private Mode mode = Mode.View;
    private ViewTouchListener touchListener;
    /**
     * Holds the finished outlines plus, during a stroke, the same list object that drawing points
     * to. The identity checks (!= and remove) depend on that.
     */
    private final ArrayList<ArrayList<Point>> vertices = new ArrayList<>();
    private ArrayList<Point> drawing;
    /**
     * Set when a second finger lands. Until the next ACTION_UP, events go to the library's pan and
     * zoom instead of drawing.
     */
    private boolean multiTouch;
    private boolean fillPolygon;
    private boolean whiteStrokes;
    private double diameter;
    /**
     * Pairs of vertex indices, one pair for each outline at the same index in vertices.
     */
    private List<? extends Pair<Integer, Integer>> widths = new ArrayList<>();
    private List<? extends Pair<Integer, Integer>> lengths = new ArrayList<>();
    private List<Double> areas = new ArrayList<>();
    /**
     * Starts at -1 so that the first draw once the image is ready always reports the zoom.
     */
    private float lastScale = -1f;

    private final float density = getResources().getDisplayMetrics().density;
    private final DecimalFormat format = new DecimalFormat("0.0#");
    private final Paint strokePaint = paint(ContextCompat.getColor(getContext(), R.color.colorAccent), 2);
    private final Paint whitePaint = paint(Color.WHITE, 4);
    /**
     * ARGB with alpha 0x40, so the fill is about a quarter opaque and the photo shows through.
     */
    private final Paint fillPaint = paint(0x40FF6F00, 0);
    private final Paint widthPaint = paint(Color.YELLOW, 2);
    private final Paint lengthPaint = paint(Color.CYAN, 2);
    private final Paint textPaint = paint(Color.WHITE, 0);

    public StrokeScalableImageView(Context context) {
        super(context);
        init();
    }

    public StrokeScalableImageView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    private void init() {
        fillPaint.setStyle(Paint.Style.FILL);
        // 6 dp dashes with 4 dp gaps. The length line shares this same effect object.
        widthPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        lengthPaint.setPathEffect(widthPaint.getPathEffect());
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
    }

    private Paint paint(int color, float widthDp) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
        // The width is given in dp and converted here, so lines look the same on any screen
        // density.
        p.setStrokeWidth(widthDp * getResources().getDisplayMetrics().density);
        return p;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        invalidate();
    }

    public ViewTouchListener getTouchListener() {
        return touchListener;
    }

    public void setTouchListener(ViewTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void isNeedFillPolygon(boolean fill) {
        fillPolygon = fill;
        invalidate();
    }

    public void isNeedWhiteStrokesOnVertex(boolean white) {
        whiteStrokes = white;
        invalidate();
    }

    /** Outlines in source pixels; each is taken as closed. */
    public void setVertices(List<? extends List<Point>> outlines) {
        vertices.clear();
        drawing = null;
        // Each outline is copied, so later changes to the caller's lists do not reach the view.
        for (List<Point> outline : outlines) vertices.add(new ArrayList<>(outline));
        invalidate();
        notifyVertices();
    }

    /** The finished outlines, in source pixels. */
    public List<List<Point>> getVertices() {
        List<List<Point>> result = new ArrayList<>();
        // Leaves out the stroke in progress and returns copies, so callers cannot edit vertices
        // through the result.
        for (ArrayList<Point> outline : vertices) if (outline != drawing) result.add(new ArrayList<>(outline));
        return result;
    }

    /** The stoma diameter in cm, shown in ViewStoma mode. */
    public void setDiameter(double startingDiameter) {
        diameter = startingDiameter;
        invalidate();
    }

    /** Per outline: the vertex indices of its width and length lines, and its area in cm². */
    public void setWidthAndLength(List<? extends Pair<Integer, Integer>> widths,
                                  List<? extends Pair<Integer, Integer>> lengths, List<Double> areas) {
        this.widths = widths;
        this.lengths = lengths;
        this.areas = areas;
        invalidate();
    }

    private boolean isDrawMode() {
        return mode == Mode.Draw || mode == Mode.DrawSingle;
    }

    private void notifyVertices() {
        // closed is true only when no stroke is in progress and at least one outline exists. The
        // live list is passed, not a copy.
        if (touchListener != null) touchListener.onVertexListChanged(vertices, drawing == null && !vertices.isEmpty());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Source coordinates need the loaded image. Until the image is ready, source is null and
        // every touch goes straight to the library.
        PointF source = isReady() ? viewToSourceCoord(event.getX(), event.getY()) : null;
        if (!isDrawMode() || source == null) {
            // Only single-finger events reach the listener here, and onMove receives the source
            // point.
            if (touchListener != null && source != null && event.getPointerCount() == 1) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: touchListener.onDown(source); break;
                    case MotionEvent.ACTION_MOVE: touchListener.onMove(source); break;
                    case MotionEvent.ACTION_UP: touchListener.onUp(); break;
                }
            }
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                multiTouch = false;
                drawing = new ArrayList<>();
                // A new stroke starts at the touch point, rounded to whole source pixels. It joins
                // vertices at once so onDraw paints it while it grows.
                drawing.add(new Point(Math.round(source.x), Math.round(source.y)));
                vertices.add(drawing);
                if (touchListener != null) touchListener.onDown(source);
                notifyVertices();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger throws the whole stroke away, so a pinch does not leave a stray
                // outline.
                if (drawing != null) {
                    vertices.remove(drawing);
                    drawing = null;
                    if (touchListener != null) touchListener.onUp();
                    notifyVertices();
                }
                multiTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing != null && !multiTouch) {
                    Point last = drawing.get(drawing.size() - 1);
                    // Source distance times scale gives view pixels. For example, at scale 2 and
                    // density 3 the threshold is 12 view pixels (4 dp), so the finger must move 6
                    // source pixels.
                    if (Math.hypot(source.x - last.x, source.y - last.y) * getScale() >= MIN_STEP_DP * density) {
                        drawing.add(new Point(Math.round(source.x), Math.round(source.y)));
                        notifyVertices();
                    }
                    // The listener hears every move, even one too short to add a vertex.
                    if (touchListener != null) touchListener.onMove(source);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing != null) {
                    ArrayList<Point> done = drawing;
                    drawing = null;
                    // The stroke is removed and added back at the end only if it has at least
                    // three points, the fewest that enclose an area. In DrawSingle, older outlines
                    // are cleared first so only this one remains.
                    vertices.remove(done);
                    if (done.size() >= 3) {
                        if (mode == Mode.DrawSingle) vertices.clear();
                        vertices.add(done);
                    }
                    if (touchListener != null) touchListener.onUp();
                    notifyVertices();
                }
                break;
        }
        invalidate();
        // While multiTouch is set, the library gets the events for pan and zoom. The flag clears
        // on ACTION_UP so the next touch draws again. Otherwise the event is consumed here so
        // drawing does not also pan.
        if (multiTouch) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) multiTouch = false;
            return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isReady()) return;
        // Checked on each draw, because the library changes scale during gestures and animations
        // without calling back here.
        if (getScale() != lastScale) {
            lastScale = getScale();
            if (touchListener != null) touchListener.onZoomChanged(lastScale);
        }
        for (int i = 0; i < vertices.size(); i++) {
            ArrayList<Point> outline = vertices.get(i);
            if (outline.isEmpty()) continue;
            Path path = new Path();
            for (int j = 0; j < outline.size(); j++) {
                PointF p = sourceToViewCoord(outline.get(j).x, outline.get(j).y);
                if (j == 0) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
            }
            // The stroke in progress stays open and unfilled; only finished outlines are closed
            // and filled.
            if (outline != drawing) path.close();
            if (fillPolygon && outline != drawing) canvas.drawPath(path, fillPaint);
            if (whiteStrokes) canvas.drawPath(path, whitePaint);
            canvas.drawPath(path, strokePaint);
            if (mode == Mode.ViewMeasurement) {
                // An index past the end of a list just skips that overlay, so the measurement
                // lists may be shorter than vertices.
                drawLine(canvas, outline, i < widths.size() ? widths.get(i) : null, widthPaint);
                drawLine(canvas, outline, i < lengths.size() ? lengths.get(i) : null, lengthPaint);
                if (i < areas.size()) {
                    drawLabel(canvas, outline, getContext().getString(R.string.cm_square, format.format(areas.get(i))));
                }
            } else if (mode == Mode.ViewStoma && i == 0) {
                drawLine(canvas, outline, lengths.isEmpty() ? null : lengths.get(0), lengthPaint);
                // Only the first outline gets the stoma overlay. The diameter in cm times 10 gives
                // mm, so 2.35 cm is formatted as 23.5.
                drawLabel(canvas, outline, "Ø " + getContext().getString(R.string.mm, format.format(diameter * 10)));
            }
        }
    }

    private void drawLine(Canvas canvas, List<Point> outline, Pair<Integer, Integer> indexes, Paint paint) {
        // A null pair, a null element or an out-of-range index draws nothing, so indices left over
        // after an outline changes do not throw.
        if (indexes == null || indexes.getFirst() == null || indexes.getSecond() == null) return;
        int a = indexes.getFirst();
        int b = indexes.getSecond();
        if (a < 0 || b < 0 || a >= outline.size() || b >= outline.size()) return;
        PointF pa = sourceToViewCoord(outline.get(a).x, outline.get(a).y);
        PointF pb = sourceToViewCoord(outline.get(b).x, outline.get(b).y);
        canvas.drawLine(pa.x, pa.y, pb.x, pb.y, paint);
    }

    private void drawLabel(Canvas canvas, List<Point> outline, String text) {
        float x = 0;
        float y = 0;
        for (Point p : outline) {
            x += p.x;
            y += p.y;
        }
        // The label sits at the mean of the vertices. onDraw skips empty outlines, so the division
        // never sees a size of zero.
        PointF centre = sourceToViewCoord(x / outline.size(), y / outline.size());
        canvas.drawText(text, centre.x, centre.y, textPaint);
    }
}
