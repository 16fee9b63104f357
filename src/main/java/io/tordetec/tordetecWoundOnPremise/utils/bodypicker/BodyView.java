/*
 * Draws a body image scaled to fit the view and centred in it, with an optional highlighted part
 * bitmap and five overlay bitmaps placed from each part's position in image pixels. setBody
 * decodes the level item's drawable, and calc derives scale and destRect, which
 * recalcSelectedPathScale and recalcOverlayPart then use to place the part bitmaps; onMeasure
 * reruns calc once an image is set. Touches are mapped back into image coordinates and tested
 * against each part's polygon. Hits go to a GestureDetectorCompat whose listener reports taps and
 * long presses to a single OnBodyPathClickListener, mapping the part to another level item through
 * a fixed index table. A release near the press point that hits no part reports onNothingClick.
 */
package io.tordetec.tordetecWoundOnPremise.utils.bodypicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import java.util.List;

public class BodyView extends View {
    private static final int MIN_CLICK_DURATION = 1500;

    /**
     * destRect is where the body bitmap is drawn in view pixels and srcRect covers the whole
     * bitmap after any resize; pathSrcRect and pathDstRect do the same for the selected part's
     * image.
     */
    private Rect destRect, srcRect, pathSrcRect, pathDstRect;
    private Bitmap body;

    /**
     * Destination rectangles are filled by calcOverlayItem; the source rectangles are created in
     * drawBodyOverlay from the overlay bitmap sizes.
     */
    private Rect dstHeadRect, dstLHandRect, dstRHandRect, dstLLegRect, dstRLegRect;
    private Rect srcHeadRect, srcLHandRect, srcRHandRect, srcLLegRect, srcRLegRect;

    /**
     * Assigned by setupParts from the part ids of the item passed to drawBodyOverlay.
     */
    private Body.BodyPart headPart, handLPart, handRPart, legLPart, legRPart;
    private OnBodyPathClickListener clickListener;
    private Body.BodyPart selectedPath;
    private Bitmap selectedPathImage;
    private Bitmap headOverlayIc, handLOverlayIc, handROverlayIc, legLOverlayIc, legROverlayIc;

    private CountDownTimer longClickTimer;
    private boolean longClickActive = false;

    private Point downActionPoint;
    private GestureDetectorCompat gestureDetector;

    private GestureListener longPressGestureListener;

    private Body.LevelItem bodyItem;
    /**
     * View coordinates of the last ACTION_DOWN, the reference point for the 200 pixel movement
     * check in onTouchEvent.
     */
    Point point;

    private Body.BodyPart thightRPart;
    private Body.BodyPart thighLPart;

    /**
     * onTouchEvent stores the hit part with setBodyPart before forwarding the event, so each
     * callback reports whichever part was set last.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private Body.BodyPart bodyPart = new Body.BodyPart();

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (BodyView.this.clickListener != null) {
                // getSelectedBodyLevel returns bodyItem itself for part ids it has no mapping for,
                // so the reference comparison separates a plain tap from a tap that leads to
                // another level item, which is reported through onLongPathClick.
                Body.LevelItem levelItem = getSelectedBodyLevel(bodyPart);
                if (levelItem == bodyItem) {
                    BodyView.this.clickListener.onPathClick(bodyPart, BodyView.this.bodyItem);
                } else {
                    BodyView.this.clickListener.onLongPathClick(bodyPart, levelItem);
                }

            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Exceptions thrown by the listener are printed and swallowed so they do not escape
            // the gesture detector.
            try {
                super.onLongPress(e);
                if (BodyView.this.clickListener != null) {
                    BodyView.this.clickListener.onLongPathClick(bodyPart, getSelectedBodyLevel(bodyPart));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        public void setBodyPart(Body.BodyPart bodyPart) {
            this.bodyPart = bodyPart;
        }
    }

    /**
     * View pixels per pixel of the resized bitmap, set by calc; part positions are multiplied by
     * scale * imgScale.
     */
    private float scale = 1.0f;

    public BodyView(Context context) {
        super(context);
        init(context);
    }

    public BodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The listener and detector must exist before the first touch, since onTouchEvent uses
        // both without null checks.
        longPressGestureListener = new GestureListener();
        gestureDetector = new GestureDetectorCompat(context, longPressGestureListener);
        point = new Point(0,0);

        destRect = new Rect();

        pathSrcRect = new Rect();
        pathDstRect = new Rect();


        dstHeadRect = new Rect();
        dstLHandRect = new Rect();
        dstRHandRect = new Rect();
        dstLLegRect = new Rect();
        dstRLegRect = new Rect();


        longClickTimer = new CountDownTimer(1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
            }
        };


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only requests a redraw; the layout pass calls onMeasure, which recomputes the rectangles
        // through calc.
        BodyView.this.postInvalidate();
    }

    public void setBody(Body.LevelItem item) {
        bodyItem = item;
        // A null item still replaces bodyItem but keeps the previous bitmap.
        if (item != null) {
            body = BitmapFactory.decodeResource(getResources(), getDrawableIdByName(item.fullImageName));

            body = resizeImageIfNeed(body);

            // Built from the resized bitmap, so calc's ratios use the resized dimensions.
            srcRect = new Rect(0, 0, body.getWidth(), body.getHeight());
            // Before the view is laid out its size is 0 and calc returns early; the later
            // onMeasure fills destRect because srcRect is now set.
            calc(this.getHeight(), this.getWidth());

        }
    }

    /**
     * Factor applied to the decoded image by resizeImageIfNeed, 1.0 when no resize happened; it
     * lets positions in the unresized image's pixels map onto the drawn bitmap.
     */
    private float imgScale = 1.0f;

    /**
     * Shrinks only when the bitmap is taller than 2048 pixels and also taller than the display,
     * scaling it to a height of 2048. For example, 1500x3000 on a 2400 pixel display gives
     * imgScale 2048/3000 ≈ 0.683 and a 1024x2048 bitmap. The context must be an Activity for the
     * cast.
     */
    private Bitmap resizeImageIfNeed(Bitmap body) {
        imgScale = 1.0f;
        if (body.getHeight() > 2048) {
            //we limit size of body
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
            final int height = displayMetrics.heightPixels;
            if (body.getHeight() > height) {
                imgScale = 2048f / body.getHeight();

                body = Bitmap.createScaledBitmap(body, (int) (body.getWidth() * imgScale), (int) (body.getHeight() * imgScale), true);
            }

        }
        return body;
    }

    /**
     * Only drawBodyOverlay sets this to true, and nothing in the class sets it back to false.
     */
    private boolean needOverlay = false;

    /**
     * The item's parts must supply a head (id 2), both hands (id 8) and both legs (id 19), since
     * each of the five part fields is dereferenced to find its "_overlay" drawable.
     */
    public void drawBodyOverlay(Body.LevelItem item) {
        needOverlay = true;
        List<Body.BodyPart> parts = item.bodyParts;
        setupParts(parts);

        headOverlayIc = BitmapFactory.decodeResource(getResources(), getDrawableIdByName(headPart.image_name + "_overlay"));
        handLOverlayIc = BitmapFactory.decodeResource(getResources(), getDrawableIdByName(handLPart.image_name + "_overlay"));
        handROverlayIc = BitmapFactory.decodeResource(getResources(), getDrawableIdByName(handRPart.image_name + "_overlay"));
        legLOverlayIc = BitmapFactory.decodeResource(getResources(), getDrawableIdByName(legLPart.image_name + "_overlay"));
        legROverlayIc = BitmapFactory.decodeResource(getResources(), getDrawableIdByName(legRPart.image_name + "_overlay"));

        srcHeadRect = new Rect(0, 0, headOverlayIc.getWidth(), headOverlayIc.getHeight());
        srcLHandRect = new Rect(0, 0, handLOverlayIc.getWidth(), handLOverlayIc.getHeight());
        srcRHandRect = new Rect(0, 0, handROverlayIc.getWidth(), handROverlayIc.getHeight());
        srcLLegRect = new Rect(0, 0, legLOverlayIc.getWidth(), legLOverlayIc.getHeight());
        srcRLegRect = new Rect(0, 0, legROverlayIc.getWidth(), legROverlayIc.getHeight());

        recalcOverlayPart();
    }

    /**
     * Parts whose ids are not 2, 8, 15 or 19 are ignored, and a later part with the same id and
     * side replaces an earlier one.
     */
    private void setupParts(List<Body.BodyPart> parts) {
        for (Body.BodyPart part : parts) {
            switch (part.id) {
                case 2:
                    headPart = part;
                    break;
                case 8:
                    if (part.left_right_side == Body.Sides.RIGHT) {
                        handRPart = part;
                    } else {
                        handLPart = part;
                    }
                    break;
                case 19:
                    if (part.left_right_side == Body.Sides.RIGHT) {
                        legRPart = part;
                    } else {
                        legLPart = part;
                    }
                    // falls through to the thigh assignment
                case 15:
                    if (part.left_right_side == Body.Sides.RIGHT) {
                        thightRPart = part;
                    } else {
                        thighLPart = part;
                    }
                    break;

            }
        }
    }

    /**
     * Called from calc as well, so the overlays follow every change of scale or destRect.
     */
    private void recalcOverlayPart() {

        calcOverlayItem(srcHeadRect, dstHeadRect, headOverlayIc, headPart);
        calcOverlayItem(srcLHandRect, dstLHandRect, handLOverlayIc, handLPart);
        calcOverlayItem(srcRHandRect, dstRHandRect, handROverlayIc, handRPart);

        calcOverlayItem(srcLLegRect, dstLLegRect, legLOverlayIc, legLPart);
        calcOverlayItem(srcRLegRect, dstRLegRect, legROverlayIc, legRPart);
    }

    /**
     * The box is sized from the part's normal image rather than the overlay bitmap, so the overlay
     * is stretched to it. For example, position (100, 200), scale 0.5, imgScale 1 and destRect at
     * (40, 10) with no padding give left 90 and top 110.
     */
    private void calcOverlayItem(Rect src, Rect dst, Bitmap ic, Body.BodyPart part) {
        if (part == null)
            return;
        src.right = ic.getWidth();
        src.bottom = ic.getHeight();

        dst.left = (int) (part.position.x * scale * imgScale) + destRect.left;
        dst.top = (int) (part.position.y * scale * imgScale) + this.getPaddingBottom() + destRect.top;

        final Bitmap tmpIc = BitmapFactory.decodeResource(getResources(), getDrawableIdByName(part.image_name));
        dst.right = dst.left + (int) (tmpIc.getWidth() * scale * imgScale);
        dst.bottom = dst.top + (int) (tmpIc.getHeight() * scale * imgScale);

    }


    /**
     * This and setLongClickListener write the same field, so whichever is called last wins.
     */
    public void setClickListener(OnBodyPathClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(OnBodyPathClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Requires a listener to be set, since the call is made without a null check.
     */
    public void emptyClick() {
        clickListener.onNothingClick();
    }

    public void onSelectedPathChanged(@Nullable Body.BodyPart bodyPart, @NonNull Body.LevelItem item) {
        // Matches the item by suffix of its side and image name, so a selection made on another
        // view's item only shows here when both match.
        boolean isOurBody = bodyItem.frontBackSide.endsWith(item.frontBackSide) && bodyItem.fullImageName.endsWith(item.fullImageName);
        if (bodyPart != null) {
            if (isOurBody) {
                // Selecting the part that is already selected, compared by unique id, clears the
                // selection, so repeated calls toggle it.
                if ((selectedPath == null || selectedPath.getUnicId() != bodyPart.getUnicId())) {
                    selectedPath = bodyPart;
                    // The image must be decoded before recalcSelectedPathScale, which reads its
                    // size.
                    selectedPathImage = BitmapFactory.decodeResource(getResources(), getDrawableIdByName(bodyPart.image_name));
                    recalcSelectedPathScale();
                } else {
                    selectedPath = null;
                }

            } else {
                selectedPath = null;
            }
        } else {
            // A null part means a whole-level selection; this path only ever turns full selection
            // on.
            if (item.wholeLevelItemSelectionId.endsWith(bodyItem.wholeLevelItemSelectionId) && item.frontBackSide.equals(bodyItem.frontBackSide)) {
                setFullSelect(true);
            }
        }
        BodyView.this.postInvalidate();
    }

    /**
     * Places the selected image the same way calcOverlayItem places overlays, with the box made 2
     * pixels wider and taller.
     */
    private void recalcSelectedPathScale() {
        if (selectedPath == null)
            return;
        pathSrcRect.right = selectedPathImage.getWidth();
        pathSrcRect.bottom = selectedPathImage.getHeight();

        pathDstRect.left = (int) (selectedPath.position.x * scale * imgScale) + destRect.left;
        pathDstRect.top = (int) (selectedPath.position.y * scale * imgScale) + this.getPaddingBottom() + destRect.top;


        pathDstRect.right = (int) (selectedPathImage.getWidth() * scale * imgScale) + pathDstRect.left + 2;
        pathDstRect.bottom = (int) (selectedPathImage.getHeight() * scale * imgScale) + pathDstRect.top + 2;


    }

    public boolean isFullSelect() {
        return fullSelect;
    }

    /**
     * Switches the body bitmap between the selected and normal images and clears any part
     * selection.
     */
    public void setFullSelect(boolean fullSelect) {
        this.fullSelect = fullSelect;
        onFullSelectedChanged();
    }

    private boolean fullSelect;

    public Body.BodyPart getSelectedPath() {
        return selectedPath;
    }

    void onFullSelectedChanged() {
        selectedPath = null;
        body = BitmapFactory.decodeResource(getResources(), getDrawableIdByName(fullSelect ? bodyItem.fullImageSelectedName : bodyItem.fullImageName));

        body = resizeImageIfNeed(body);
        BodyView.this.postInvalidate();
    }


    private void recalculateScale() {
        scale = (float) destRect.height() / srcRect.height();
        Log.d("BodyView", "scale:" + scale);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the sizes from the measure specs as the available area, whatever the mode, and
        // skips calc until setBody has created srcRect.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (srcRect == null)
            return;

        calc(desiredHeight, desiredWidth);
    }

    /**
     * Fits the bitmap inside the area while keeping its aspect ratio, then centres it. For
     * example, a 1000x600 view and a 500x1000 bitmap give yRatio 0.6 and xRatio 2.0, so scale 0.6,
     * a 300x600 image and destRect from (350, 0) to (650, 600).
     */
    private void calc(int desiredHeight, int desiredWidth) {
        if (desiredHeight == 0 || desiredWidth == 0)
            return;

        float yRatio = (float) desiredHeight / srcRect.bottom;
        float xRatio = (float) desiredWidth / srcRect.right;

        float minRatio = Math.min(yRatio, xRatio);

        scale = minRatio;

        int width = (int) (srcRect.right * minRatio);
        int height = (int) (srcRect.bottom * minRatio);

        destRect.top = (desiredHeight - height) / 2;
        // Deriving the far edges from the near margins keeps the image centred even when the
        // leftover space is odd.
        destRect.bottom = desiredHeight - destRect.top;

        destRect.left = (desiredWidth - width) / 2;
        destRect.right = desiredWidth - destRect.left;

        // These must run after scale and destRect are updated, since both read them.
        recalcSelectedPathScale();
        recalcOverlayPart();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing order puts the selected part over the body and the overlays on top of both.
        if (body != null) {
            canvas.drawBitmap(body, srcRect, destRect, null);
            if (selectedPath != null) {
                canvas.drawBitmap(selectedPathImage, pathSrcRect, pathDstRect, null);
            }
            drawOverlays(canvas);

        }
    }

    private void drawOverlays(Canvas canvas) {
        // Guards against drawing overlays whose bitmaps drawBodyOverlay has not yet decoded.
        if (!needOverlay)
            return;
        canvas.drawBitmap(headOverlayIc, srcHeadRect, dstHeadRect, null);
        canvas.drawBitmap(handLOverlayIc, srcLHandRect, dstLHandRect, null);
        canvas.drawBitmap(handROverlayIc, srcRHandRect, dstRHandRect, null);
        canvas.drawBitmap(legLOverlayIc, srcLLegRect, dstLLegRect, null);
        canvas.drawBitmap(legROverlayIc, srcRLegRect, dstRLegRect, null);

    }

    @Override
    public void dispatchDrawableHotspotChanged(float x, float y) {
        super.dispatchDrawableHotspotChanged(x, y);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reverses the placement used for parts. For example, x 400 with destRect.left 350, scale
        // 0.5 and imgScale 1 gives an image x of 100.
        int clickX = (int) ((event.getX() - destRect.left) / (scale * imgScale));
        int clickY = (int) ((event.getY() - destRect.top) / (scale * imgScale));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // point changes only on ACTION_DOWN, so later events in the gesture are measured
            // against the press location.
            point = new Point((int) event.getX(), (int) event.getY());
        }
        downActionPoint = new Point(clickX, clickY);

        float distance = (float) Math.sqrt((point.x - event.getX()) * (point.x - event.getX()) + (point.y - event.getY()) * (point.y - event.getY()));
        // Events more than 200 view pixels from the press point are neither forwarded to the
        // gesture detector nor reported as empty clicks.
        if (distance < 200) {
            boolean partHit = false;
            // Every part whose polygon contains the point gets the event forwarded, so with
            // overlapping polygons the listener keeps the last matching part. bodyItem must be set
            // before touches arrive.
            for (Body.BodyPart item : bodyItem.bodyParts) {
                if (item.toPolygon().contains(downActionPoint.x, downActionPoint.y)) {
                    partHit = true;
                    Log.d("BodyView", item.name);
                    if(BodyView.this.clickListener != null) {
                        this.longPressGestureListener.setBodyPart(item);
                        this.gestureDetector.onTouchEvent(event);
                    }

                }
            }
            if(!partHit && event.getActionMasked() == MotionEvent.ACTION_UP && BodyView.this.clickListener != null) {
                BodyView.this.clickListener.onNothingClick();
            }
        }

        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }



    /**
     * Picks index 0 for a "FRONT" body and 1 otherwise, then returns that level item from a fixed
     * Body index chosen by part id and side. Unmapped ids fall through to bodyItem itself, which
     * the tap handler relies on.
     */
    private Body.LevelItem getSelectedBodyLevel(Body.BodyPart bodypart) {
        List<Body> bodies = Body.getInstance(getContext());
        int level = bodyItem.frontBackSide.equals("FRONT")?0:1;
        switch (bodypart.id){
            case 2:
                return bodies.get(1).levelItems.get(level);
            case 8:
                if(bodypart.left_right_side == Body.Sides.RIGHT) {
                    return bodies.get(2).levelItems.get(level);
                } else {
                    return bodies.get(3).levelItems.get(level);
                }
            case 15:
                if(bodypart.left_right_side == Body.Sides.RIGHT) {
                    return bodies.get(7).levelItems.get(level);
                } else {
                    return bodies.get(6).levelItems.get(level);
                }
            case 18:
                if(bodypart.left_right_side == Body.Sides.RIGHT) {
                    return bodies.get(8).levelItems.get(level);
                } else {
                    return bodies.get(9).levelItems.get(level);
                }
            case 19:
                if(bodypart.left_right_side == Body.Sides.RIGHT) {
                    return bodies.get(4).levelItems.get(level);
                } else {
                    return bodies.get(5).levelItems.get(level);
                }
        }
        return bodyItem;
    }

    public interface OnBodyPathClickListener {
        void onPathClick(Body.BodyPart pov, Body.LevelItem item);

        void onLongPathClick(Body.BodyPart pov, Body.LevelItem item);

        void onNothingClick();
    }

    /**
     * Drops a ".png" suffix and lowercases the name to form a drawable resource name, so
     * "Head.png" looks up "head".
     */
    int getDrawableIdByName(String name) {
        return getResources().getIdentifier(name.replace(".png", "").toLowerCase(), "drawable", getContext().getPackageName());
    }

    /**
     * Sends plain part taps and empty taps to one onClick and ignores onLongPathClick, which also
     * receives taps that map to another level item.
     */
    public static abstract class JustClicker implements OnBodyPathClickListener {
        @Override
        public void onPathClick(Body.BodyPart pov, Body.LevelItem item) {
            onClick();
        }

        @Override
        public void onLongPathClick(Body.BodyPart pov, Body.LevelItem item) {

        }

        @Override
        public void onNothingClick() {
            onClick();
        }

        public abstract void onClick();
    }

    /**
     * Touches still run hit tests, but with no listener nothing is forwarded to the gesture
     * detector.
     */
    public void removeClickListener() {
        this.clickListener = null;
    }

    public Body.LevelItem getBodyItem() {
        return bodyItem;
    }
}
