/*
 * Draws a speed gauge on a SurfaceView: a solid background colour, a dial bitmap, and a needle
 * bitmap on top whose angle is driven by a tween. onMeasure sets the view size. surfaceCreated
 * then builds both bitmaps positioned from gaugeWidth, plus the tween and a GaugeUpdateTask
 * thread, each only once. rotatePointerToSpd maps a speed onto a 240 degree sweep and passes it to
 * rotatePointerTo, which starts the tween from the needle's current angle.
 */
package th.co.zaltefen.aisfibre.speedtest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.UiHelper;

public class GaugeViewSpeedTest extends SurfaceView implements SurfaceHolder.Callback {
    public static final float MIN_POINTER_ROTATION = -120.5f;
    public static final float MAX_POINTER_ROTATION = 119.5f;
    public static final int SLEEP_TIME_ACTIVE = 20;
    public static final int SLEEP_TIME_INACTIVE = 300;


    private MyBitmap backgroundBitmap;
    private MyBitmap pointerBitmap;

    private Tween pointerTween;
    private Thread updateThread;

    private int gaugeWidth;
    private int gaugeHeight;

    boolean surfaceActive;
    boolean surfaceRunning;

    private int backgroundRed;

    private int backgroundGreen;

    private int backgroundBlue;

    public GaugeViewSpeedTest(Context context) {
        super(context);
        init();
    }

    public GaugeViewSpeedTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GaugeViewSpeedTest(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Sets the angle at once without the tween. It does nothing until surfaceCreated has built the
     * needle, and postInvalidate lets it be called from any thread.
     */
    public void setPointerRotation(float rotation) {
        if(pointerBitmap != null) {
            pointerBitmap.setRotaion(rotation);
            postInvalidate();
        }
    }

    /**
     * pointerTween is created in the same block as pointerBitmap, so this null check guards both.
     * The tween's start value is the needle's present angle.
     */
    public void rotatePointerTo(float rotation, float duration) {
        if(pointerBitmap != null) {
            pointerTween.initTween(pointerBitmap.getRotaion(), rotation, duration);
            pointerTween.reset();
        }
    }

    /**
     * Maps a speed through six linear bands of 40 degrees, with breakpoints at 1, 3, 5, 10, 30 and
     * 50, then shifts the result by MIN_POINTER_ROTATION. For 20, interpolate(10, 30, 160, 200,
     * 20) is 180, and adding -120.5 gives 59.5. Anything above 50 gives 240, which becomes 119.5,
     * the same as exactly 50. Negative values fall in the first band and extrapolate below
     * MIN_POINTER_ROTATION, since nothing clamps them.
     */
    public void rotatePointerToSpd(float targetValue , float duration){
        float targetRotation = 0;
        if(targetValue <= 1.0f){
            targetRotation = interpolate(0.0f,1.0f, 0.0f, 40.0f,targetValue);
        } else if(targetValue <= 3.0f){
            targetRotation = interpolate(1.0f,3.0f, 40.0f, 80.0f,targetValue);
        } else if (targetValue <= 5.0f) {
            targetRotation = interpolate(3.0f,5.0f, 80.0f, 120.0f,targetValue);
        } else if (targetValue <= 10.0f) {
            targetRotation = interpolate(5.0f,10.0f, 120.0f, 160.0f,targetValue);
        } else if (targetValue <= 30.0f) {
            targetRotation = interpolate(10.0f,30.0f, 160.0f, 200.0f,targetValue);
        } else if (targetValue <= 50.0f) {
            targetRotation = interpolate(30.0f,50.0f, 200.0f, 240.0f,targetValue);
        } else {
            // full sweep, ends at MAX_POINTER_ROTATION after the offset below
            targetRotation = MAX_POINTER_ROTATION - MIN_POINTER_ROTATION;
        }
        targetRotation += MIN_POINTER_ROTATION;
        rotatePointerTo(targetRotation, duration);
    }

    public void setSurfaceActive(boolean b){
        surfaceActive = b;
    }

    public void stopSurfaceUpdate() {
        surfaceRunning = false;
    }

    /**
     * SurfaceView turns onDraw off by default, so setWillNotDraw(false) is needed for onDraw to
     * run. Registering this view as the holder's callback is what brings surfaceCreated.
     */
    private void init() {
        setWillNotDraw(false);
        getHolder().addCallback(this);

        surfaceActive = false;
        surfaceRunning = true;

        // The mask drops alpha, and %06X always gives six hex digits, so each two-digit slice
        // parses to one channel from 0 to 255.
        String colorHex = String.format("%06X", (0xFFFFFF & getResources().getColor(R.color.dark_grey)));
        backgroundRed  = Integer.parseInt(colorHex.substring(0, 2), 16);
        backgroundGreen  = Integer.parseInt(colorHex.substring(2,4), 16);
        backgroundBlue  = Integer.parseInt(colorHex.substring(4,6), 16);
    }

    /**
     * EXACTLY and AT_MOST both take the offered size; only UNSPECIFIED falls back to 150 dp.
     */
    private int measureDimension(int measureSpecMode, int measureSpecSize) {
        int result;
        if(measureSpecMode == MeasureSpec.EXACTLY || measureSpecMode == MeasureSpec.AT_MOST) {
            result = measureSpecSize;
        } else {
            result = Math.round(UiHelper.convertDpToPixel(150, getContext()));
        }
        return result;
    }

    private float interpolate(float x0, float x1, float y0, float y1, float x) {
        return ((((y1 - y0) * (x - x0)) / (x1 - x0) + y0));
    }

    /**
     * Every measure pass decodes a fresh dial bitmap just to read its height, which is the
     * allocation this lint warning is about.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width follows the parent's spec; heightMeasureSpec is ignored. gaugeWidth is
        // stored because surfaceCreated centres both bitmaps on it.
        gaugeWidth = measureDimension(MeasureSpec.getMode(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec));
        // height is 0.8 of the gauge bitmap's height
        gaugeHeight = (int) (new MyBitmap(getResources(), R.drawable.bg_gaugetest).getBitmap().getHeight() * 0.8f);

        setMeasuredDimension(gaugeWidth, gaugeHeight);
    }

    /**
     * pointerTween stays null until surfaceCreated runs, so a call before then throws
     * NullPointerException.
     */
    final void animatePointer(float val) {
        pointerTween.update(val);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The colour fill clears the frame first; the needle is drawn last so it sits over the
        // dial.
        canvas.drawRGB(backgroundRed, backgroundGreen, backgroundBlue);
        if(backgroundBitmap != null)
            backgroundBitmap.draw(canvas);
        if(pointerBitmap != null)
            pointerBitmap.draw(canvas);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The null checks stop the bitmaps, tween and thread from being rebuilt when the surface
        // is created again. The dial pivots on its top centre, so placing it at half of gaugeWidth
        // and y 0 centres it along the top edge.
        if(backgroundBitmap == null) {
            backgroundBitmap = new MyBitmap(getResources(), R.drawable.bg_gaugetest);
            backgroundBitmap.setPivotX((float) backgroundBitmap.getBitmap().getWidth() * 0.5f);
            backgroundBitmap.setPivotY(0);
            backgroundBitmap.setX(gaugeWidth * 0.5f);
            backgroundBitmap.setY(0);
        }

        if(pointerBitmap == null) {
            // The needle pivots on its own centre, placed at half the view width and half the
            // dial's height. That is why the dial block must run first. The needle starts at
            // MIN_POINTER_ROTATION.
            pointerBitmap = new MyBitmap(getResources(), R.drawable.needle);
            pointerBitmap.setPivotX(pointerBitmap.getWidth() * 0.5f);
            pointerBitmap.setPivotY(pointerBitmap.getHeight() * 0.5f);
            pointerBitmap.setX(gaugeWidth * 0.5f );
            pointerBitmap.setY(backgroundBitmap.getHeight() * 0.5f);
            pointerBitmap.setRotaion(MIN_POINTER_ROTATION);
            pointerTween = new Tween(pointerBitmap, Tween.TweenType.ROTATION, 0, 0, 0);
        }

        // One update thread runs a GaugeUpdateTask given this view; surfaceDestroyed leaves it
        // alone.
        if(updateThread == null) {
            updateThread = new Thread(new GaugeUpdateTask(this));
            updateThread.start();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
