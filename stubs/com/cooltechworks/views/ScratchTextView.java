/*
 * Stand-in for com.cooltechworks.views.ScratchTextView, which no registry serves: a TextView whose
 * text lies under a grey cover that touch scratches away. It has only what this app calls.
 */
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    /** The cover is a grid of GRID x GRID cells; a touch clears the cells within BRUSH cells of it. */
    private static final int GRID = 10;
    private static final int BRUSH = 1;
    /** Share of the cover that, once scratched, uncovers the whole text. */
    private static final float REVEAL_SHARE = 0.5f;

    private final boolean[][] scratched = new boolean[GRID][GRID];
    private final Paint coverPaint = new Paint();
    private int scratchedCells;
    private boolean revealed;
    private IRevealListener revealListener;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverPaint.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (revealed || getWidth() == 0 || getHeight() == 0
                || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE)) {
            return true;
        }
        int col = (int) (event.getX() * GRID / getWidth());
        int row = (int) (event.getY() * GRID / getHeight());
        int before = scratchedCells;
        for (int r = Math.max(0, row - BRUSH); r <= Math.min(GRID - 1, row + BRUSH); r++) {
            for (int c = Math.max(0, col - BRUSH); c <= Math.min(GRID - 1, col + BRUSH); c++) {
                if (!scratched[r][c]) {
                    scratched[r][c] = true;
                    scratchedCells++;
                }
            }
        }
        if (scratchedCells == before) {
            return true;
        }
        float share = scratchedCells / (float) (GRID * GRID);
        revealed = share >= REVEAL_SHARE;
        invalidate();
        if (revealListener != null) {
            revealListener.onRevealPercentChangedListener(this, share);
            if (revealed) {
                revealListener.onRevealed(this);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        float w = getWidth() / (float) GRID;
        float h = getHeight() / (float) GRID;
        for (int r = 0; r < GRID; r++) {
            for (int c = 0; c < GRID; c++) {
                if (!scratched[r][c]) {
                    canvas.drawRect(c * w, r * h, (c + 1) * w, (r + 1) * h, coverPaint);
                }
            }
        }
    }
}
