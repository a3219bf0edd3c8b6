/*
 * Stands in for com.takwolf.android.lock9.Lock9View of TakWolf's lock9view (its 0.0.x
 * setCallBack(CallBack) API), which Maven Central does not serve: a 3x3 pattern grid. Touching
 * down on or moving over a cell adds its number (1 to 9, row by row, each cell once); lifting the
 * finger hands the numbers to the CallBack and clears the grid.
 */
package com.takwolf.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Lock9View extends View {

    public interface CallBack {
        void onFinish(String password);
    }

    private final List<Integer> cells = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CallBack callBack;
    private float touchX;
    private float touchY;

    /**
     * Only View reads attrs here. The library's view reads its node images and line style from its
     * own XML attributes; this stub ignores them and draws plain circles.
     */
    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square as wide as the view may be
        int size = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    // The cell (0 to 8) whose node, a circle of a third of the cell's width, holds the point; or -1
    private int cellAt(float x, float y) {
        float side = getWidth() / 3f;
        int col = (int) Math.floor(x / side);
        int row = (int) Math.floor(y / side);
        if (col < 0 || col > 2 || row < 0 || row > 2) return -1;
        float dx = x - (col + 0.5f) * side;
        float dy = y - (row + 0.5f) * side;
        return dx * dx + dy * dy <= side * side / 9 ? row * 3 + col : -1;
    }

    private void touch(float x, float y) {
        int cell = cellAt(x, y);
        if (cell >= 0 && !cells.contains(cell)) cells.add(cell);
        touchX = x;
        touchY = y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    touch(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                touch(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                StringBuilder password = new StringBuilder();
                for (int cell : cells) password.append(cell + 1);
                cells.clear();
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP && password.length() > 0
                        && callBack != null) {
                    callBack.onFinish(password.toString());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = getWidth() / 3f;
        paint.setColor(Color.GRAY);
        for (int cell = 0; cell < 9; cell++) {
            if (!cells.contains(cell)) {
                canvas.drawCircle((cell % 3 + 0.5f) * side, (cell / 3 + 0.5f) * side, side / 8, paint);
            }
        }
        paint.setColor(Color.rgb(0x26, 0xA6, 0x9A));
        for (int i = 0; i < cells.size(); i++) {
            int cell = cells.get(i);
            float x = (cell % 3 + 0.5f) * side;
            float y = (cell / 3 + 0.5f) * side;
            canvas.drawCircle(x, y, side / 8, paint);
            float toX = i + 1 < cells.size() ? (cells.get(i + 1) % 3 + 0.5f) * side : touchX;
            float toY = i + 1 < cells.size() ? (cells.get(i + 1) / 3 + 0.5f) * side : touchY;
            canvas.drawLine(x, y, toX, toY, paint);
        }
    }
}
