/*
 * Wraps a Bitmap with a pivot, an anchor, a scale and a rotation, and draws it through a Matrix so
 * that the pivot lands on the anchor. The pivot setters store the pivot in scaled pixels together
 * with its ratio to the scaled size. The scale setters use that ratio to move the pivot. The
 * pivot, position and scale setters all keep translate equal to anchor minus pivot.
 */
package th.co.zaltefen.aisfibre.speedtest;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class MyBitmap {

    private Bitmap bitmap;
    private float pivotX;
    private float pivotY;

    /**
     * The pivot as a fraction of the scaled size, so a later scale change keeps the pivot at the
     * same relative spot.
     */
    private float pivotRatioX;
    private float pivotRatioY;

    private float anchorX;
    private float anchorY;

    private float translateX;
    private float translateY;

    private float scaleX;
    private float scaleY;
    private float rotation;

    private Matrix matrix;
    Paint paint;

    public MyBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        init();
    }

    public MyBitmap(Resources resources, int resId) {
        this.bitmap = BitmapFactory.decodeResource(resources, resId);
        init();
    }

    private void init() {
        pivotX = 0;
        pivotY = 0;

        pivotRatioX = 0;
        pivotRatioY = 0;

        anchorX = 0;
        anchorY = 0;

        translateX = 0;
        translateY = 0;

        scaleX = 1;
        scaleY = 1;

        rotation = 0;

        matrix = new Matrix();

        // Bitmap filtering smooths the image when it is scaled or rotated; setFlags replaces all
        // flags, leaving only dithering.
        paint = new Paint();
        paint.setFlags(Paint.DITHER_FLAG);
        paint.setFilterBitmap(true);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getPivotX() {
        return pivotX;
    }

    /**
     * Example: for a 200 px wide bitmap at scale 1, setPivotX(100) gives a ratio of 0.5, and
     * setX(300) makes translateX 200. setScaleX(2) then moves the pivot to 200 and translateX to
     * 100, so the pivot still lands at 300.
     */
    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
        this.translateX = anchorX - pivotX;
        this.pivotRatioX = pivotX / getWidth();
    }

    public float getPivotY() {
        return pivotY;
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
        this.translateY = anchorY - pivotY;
        this.pivotRatioY = pivotY / getHeight();
    }

    /**
     * Returns the drawn left offset translateX, not the anchor given to setX; getY works the same
     * way for y.
     */
    public float getX() {
        return translateX;
    }

    public void setX(float x) {
        this.anchorX = x;
        this.translateX = anchorX - pivotX;
    }

    public float getY() {
        return translateY;
    }

    public void setY(float y) {
        this.anchorY = y;
        this.translateY = anchorY - pivotY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        this.pivotX = pivotRatioX * getWidth();
        this.translateX = anchorX - pivotX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        this.pivotY = pivotRatioY * getHeight();
        this.translateY = anchorY - pivotY;
    }

    public float getRotaion() {
        return rotation;
    }

    public void setRotaion(float rotation) {
        this.rotation = rotation;
    }

    public float getWidth() {
        return bitmap.getWidth() * scaleX;
    }

    public float getHeight() {
        return bitmap.getHeight() * scaleY;
    }

    /**
     * Scales first, then rotates about the pivot, which is already in scaled coordinates, then
     * translates so the pivot sits on the anchor. The one matrix is reset and reused on each call.
     */
    public void draw(Canvas canvas) {
        matrix.reset();
        matrix.postScale(this.scaleX, this.scaleY);
        matrix.postRotate(this.rotation, this.pivotX, this.pivotY);
        matrix.postTranslate(translateX, translateY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
