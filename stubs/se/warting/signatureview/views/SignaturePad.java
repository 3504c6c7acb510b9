// Stand-in for se.warting.signatureview's SignaturePad (not served by any registry here): a view that
// draws the finger's path and gives the signature as a bitmap. Only the members the app calls.
package se.warting.signatureview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignaturePad extends View {

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minWidth = 2f;
    private float maxWidth = 4f;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In this stub the pen is always black and layout attributes are ignored, unlike the
        // library, which reads its pen colour and widths from the layout.
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        updateStroke();
    }

    /** Pen widths in dp; the stroke is drawn at their mean. */
    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
        updateStroke();
    }

    public void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        updateStroke();
    }

    private void updateStroke() {
        // This stub draws every stroke at one fixed width, the mean of the two, in straight
        // segments, unlike the library, which varies the width with pen speed between the minimum
        // and maximum and smooths the path with Bézier curves.
        paint.setStrokeWidth((minWidth + maxWidth) / 2f * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    public void clearView() {
        clear();
    }

    /** The strokes on a white background, at the view's size. */
    public Bitmap getSignatureBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(event.getX(), event.getY());
                path.lineTo(event.getX() + 0.1f, event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
