/*
 * ImageView that clips everything it draws to a rounded rectangle covering the whole view, with a
 * fixed corner radius of 18 canvas units.
 */
package ixdavel.andriod.lanteza;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView {

    private Path path;
    private RectF rect;
    private float radius = 18.0f;

    public RoundRectCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundRectCornerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
    	// The rectangle is rebuilt from the current size on every draw, so the clip follows
    	// resizes; the path is reset first so shapes from earlier draws do not pile up.
    	rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw keeps the image inside the rounded outline.
        canvas.clipPath(path);
        super.onDraw(canvas);
    
    }
}
