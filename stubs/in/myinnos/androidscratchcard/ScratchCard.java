/* Stand-in for the scratch card view in.myinnos.androidscratchcard.ScratchCard (not served), written
 * from ApplicationUtils.showRewardDialog: a small working view that covers what lies under it with a
 * solid layer, clears the layer along the user's finger and reports the cleared share (0 to 1) to its
 * OnScratchListener after every touch down and move. It takes no XML attributes.
 * The share is counted on a grid of sample points marked as the brush passes over them, so it does
 * not depend on reading pixels back from the layer bitmap. */
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

public class ScratchCard extends View {

    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visibility);
    }

    private static final int LAYER_COLOR = 0xFFC0C0C0;
    private static final int GRID = 24;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float brushRadius;
    private final boolean[] cleared = new boolean[GRID * GRID];
    private int clearedCount;
    private Bitmap layer;
    private Canvas layerCanvas;
    private float lastX;
    private float lastY;
    private OnScratchListener listener;

    public ScratchCard(Context context) {
        this(context, null);
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        brushRadius = 24 * context.getResources().getDisplayMetrics().density;
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(2 * brushRadius);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layer = null;
        Arrays.fill(cleared, false);
        clearedCount = 0;
    }

    /** The layer is made when the view first has a size; a new size starts a fresh layer. */
    private boolean ensureLayer() {
        if (layer == null && getWidth() > 0 && getHeight() > 0) {
            layer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            layer.eraseColor(LAYER_COLOR);
            layerCanvas = new Canvas(layer);
        }
        return layer != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ensureLayer()) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!ensureLayer()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scratch(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                scratch(lastX, lastY, x, y);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        if (listener != null) {
            listener.onScratch(this, (float) clearedCount / cleared.length);
        }
        return true;
    }

    /** Erases the segment from (x0, y0) to (x1, y1) and marks the grid points the brush covers. */
    private void scratch(float x0, float y0, float x1, float y1) {
        if (x0 == x1 && y0 == y1) {
            erasePaint.setStyle(Paint.Style.FILL);
            layerCanvas.drawCircle(x1, y1, brushRadius, erasePaint);
            erasePaint.setStyle(Paint.Style.STROKE);
        } else {
            layerCanvas.drawLine(x0, y0, x1, y1, erasePaint);
        }
        float dx = x1 - x0;
        float dy = y1 - y0;
        float lengthSq = dx * dx + dy * dy;
        float cellW = (float) getWidth() / GRID;
        float cellH = (float) getHeight() / GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                int i = row * GRID + col;
                if (cleared[i]) {
                    continue;
                }
                float px = (col + 0.5f) * cellW;
                float py = (row + 0.5f) * cellH;
                float t = lengthSq == 0 ? 0 : Math.max(0, Math.min(1, ((px - x0) * dx + (py - y0) * dy) / lengthSq));
                float ex = px - (x0 + t * dx);
                float ey = py - (y0 + t * dy);
                if (ex * ex + ey * ey <= brushRadius * brushRadius) {
                    cleared[i] = true;
                    clearedCount++;
                }
            }
        }
    }
}
