/*
 * Clips an ImageView to a circle or a rounded rectangle, chosen by the type and radius XML
 * attributes, and rebuilds one reused Path from the current size on every draw.
 */
package cn.alnonor.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.alnonor.customer.R;

/**
 * 圆形/圆角图片：type为circle（圆形）或round（圆角，半径radius）
 */
public class RoundImageView extends ImageView {

    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_ROUND = 1;

    private int type = TYPE_CIRCLE;
    private float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    /**
     * When created from code, the view keeps the circle shape and a zero radius.
     */
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        type = a.getInt(R.styleable.RoundImageView_type, TYPE_CIRCLE);
        radius = a.getDimension(R.styleable.RoundImageView_radius, 0);
        a.recycle();
    }

    /**
     * 在draw中裁剪，背景（列表项用setBackgroundResource设置的图片）和图片都按形状显示
     */
    @Override
    public void draw(Canvas canvas) {
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        // Any type value other than TYPE_ROUND draws a circle.
        if (type == TYPE_ROUND) {
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        } else {
            // The circle uses the shorter side, so a 200×100 view gets a radius-50 circle centered
            // at (100, 50).
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        }
        // save and restore keep the clip from affecting anything drawn on this canvas after the
        // view.
        canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restore();
    }
}
