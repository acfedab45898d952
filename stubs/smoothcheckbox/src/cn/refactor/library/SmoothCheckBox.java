// Stand-in for andyxialm's SmoothCheckBox: a round check box, filled with a tick when checked, toggled by a click.
package cn.refactor.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class SmoothCheckBox extends View implements Checkable {
    /**
     * The colours are fixed here; the library's layout attributes for colours, stroke and duration
     * are not read.
     */
    private static final int CHECKED_COLOR = Color.parseColor("#FB4846");
    private static final int UNCHECKED_STROKE_COLOR = Color.parseColor("#DFDFDF");
    private static final int DEFAULT_SIZE_DP = 25;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    @Override
    public void setChecked(boolean checked) {
        // The change is drawn at once and no listener is told, whereas the library animates the
        // check and notifies its listener.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float stroke = Math.min(w, h) / 12f;
        float radius = Math.min(w, h) / 2f - stroke / 2f;
        paint.setStrokeWidth(stroke);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(CHECKED_COLOR);
            canvas.drawCircle(w / 2f, h / 2f, radius, paint);
            tick.reset();
            tick.moveTo(w * 0.28f, h * 0.52f);
            tick.lineTo(w * 0.43f, h * 0.66f);
            tick.lineTo(w * 0.72f, h * 0.36f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawPath(tick, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(UNCHECKED_STROKE_COLOR);
            canvas.drawCircle(w / 2f, h / 2f, radius, paint);
        }
    }
}
