/*
 * Turns touches on a pie or radar chart into rotation with optional fling deceleration, and passes
 * taps and long presses to the chart's gesture listener. On down it records the start point and an
 * angle offset; a move beyond 8 dp switches touchMode to 6, and later moves rotate the chart. On
 * up it computes angular velocity from recent samples, which decelerate, when called, shrinks by
 * the chart's friction until it falls below 0.001.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.PieRadarChartBase;

import java.util.ArrayList;

public class PieRadarTouchListener extends ChartTouchListener<PieRadarChartBase<?>> {
    // 触摸点
    public     FSize                     touchPoint              = FSize.obtain(0, 0);
    /**
     * Difference between the finger's angle and the raw rotation at touch-down, subtracted in
     * rotateTo.
     */
    public     float                     touchStartAngle         = 0f;
    public     ArrayList<VelocitySample> velocitySamples         = new ArrayList<>();
    public     long                      decelerationLastTime    = 0;
    /**
     * Degrees per second, positive when clockwise; zero means no fling is running and makes
     * decelerate return at once.
     */
    public     float                     angularVelocity         = 0f;



    public PieRadarTouchListener(PieRadarChartBase<?> pieRadarChartBase) {
        super(pieRadarChartBase);
    }

    /**
     * 旋转到
     */
    public void rotateTo(float x, float y) {
        chart.setRotationAngle(chart.getAngleForPoint(x, y) - touchStartAngle);
    }

    /**
     * 开始更新角度
     */
    public void updateStartAngle(float x, float y) {
        // Example: an angle of 100 at touch-down with raw rotation 30 gives an offset of 70, so an
        // angle of 130 later makes rotateTo set 60 and the chart does not jump.
        touchStartAngle = chart.getAngleForPoint(x, y) - chart.getRawRotationAngle();
    }

    /**
     * 开始减速
     */
    public void decelerate() {
        if (angularVelocity == 0f) {
            return;
        }

        long currentTime = AnimationUtils.currentAnimationTimeMillis();

        // Friction applies per call, not per second: with 0.95 a velocity of 100 becomes 95, and
        // after 16 ms the chart turns 95 × 0.016 = 1.52 degrees.
        angularVelocity *= chart.getDragDecelerationFrictionCoef();

        final float timeInterval = (float) (currentTime - decelerationLastTime) / 1000f;

        chart.setRotationAngle(chart.getRotationAngle() + angularVelocity * timeInterval);

        decelerationLastTime = currentTime;

        if (Math.abs(angularVelocity) >= 0.001) {
            ChartUtils.postInvalidateOnAnimation(chart);
        } else {
            stopDeceleration();
        }
    }

    /**
     * 角速度随流速计算
     */
    public final float calculateVelocity() {

        if (velocitySamples.isEmpty()) {
            return 0f;
        }

        VelocitySample firstSample = velocitySamples.get(0);
        VelocitySample lastSample  = velocitySamples.get(velocitySamples.size() - 1);

        // 查找第一个与最后一个样本不同的样本
        VelocitySample beforeLastSample = firstSample;
        // Starts at the newest sample itself and walks back; if every angle equals the last one,
        // the loop ends on the first sample and the direction stays clockwise.
        for (int i = velocitySamples.size() - 1; i >= 0; i--) {
            beforeLastSample = velocitySamples.get(i);
            if (beforeLastSample.angle != lastSample.angle) {
                break;
            }
        }

        // 以秒为单位的时间间隔
        float timeDelta = (lastSample.timestamp - firstSample.timestamp) / 1000f;
        // A zero span becomes 0.1 s: two samples at the same time 10 degrees apart give 100
        // degrees per second.
        if (timeDelta == 0f) {
            timeDelta = 0.1f;
        }

        boolean clockwise = lastSample.angle >= beforeLastSample.angle;
        // A jump over 270 degrees means the angle wrapped past 0: before 350 and last 10 first
        // read as counterclockwise, and the difference of 340 flips it to clockwise.
        if (Math.abs(lastSample.angle - beforeLastSample.angle) > 270.0) {
            clockwise = !clockwise;
        }

        // 滑动一整圈
        if (lastSample.angle -
                firstSample.angle > 180) {
            // With first 10 and last 350 the gap of 340 exceeds 180, so first becomes 370 and the
            // span is 20 degrees; these writes change the stored samples themselves.
            firstSample.angle += 360f;
        } else if (firstSample.angle -
                lastSample.angle > 180) {
            lastSample.angle += 360f;
        }

        float velocity = Math.abs((lastSample.angle -
                firstSample.angle) / timeDelta);

        if (!clockwise) {
            velocity = -velocity;
        }

        return velocity;
    }

    /**
     * 清除速度示例
     */
    public final void clearVelocitySamples() {
        velocitySamples.clear();
    }

    /**
     * 添加一个速度样本
     */
    public final void addVelocitySample(float x, float y) {
        long currentTimestamp = AnimationUtils.currentAnimationTimeMillis();

        velocitySamples.add(new VelocitySample(currentTimestamp,
                chart.getAngleForPoint(x, y)));

        // 清除不必要的采样
        int i = 0, count = velocitySamples.size();

        // Drops samples older than 1000 ms from the front but always keeps at least two: with five
        // samples and only the oldest two stale, both go and three remain.
        while (count - i - 2 > 0 && currentTimestamp - velocitySamples.get(0).timestamp > 1000) {
            velocitySamples.remove(0);
            i++;
        }
    }

    /**
     * 停止减速
     */
    public void stopDeceleration() {
        angularVelocity = 0f;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        lastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = chart.getOnChartGestureListener();

        if (l != null) {
            l.onChartSingleTapped(motionEvent);
        }

        // The gesture listener is notified first; with highlighting per tap off the tap is
        // reported as unhandled.
        if (!chart.isHighlightPerTapEnabled()) {
            return false;
        }

        performHighlight(chart.getHighlightByTouchPoint(motionEvent.getX(), motionEvent.getY()), motionEvent);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        lastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = chart.getOnChartGestureListener();

        if (l != null) {
            l.onChartLongPressed(motionEvent);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When gestureDetector consumes the event, no rotation handling runs.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        // With rotation disabled, events are consumed but ignored.
        if (!chart.isRotationEnabled()) {
            return true;
        }

        float x = event.getX(),
                y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels any running fling and restarts sampling from this point.
                startAction(event);
                stopDeceleration();
                clearVelocitySamples();

                if (chart.isDragDecelerationEnabled()) {
                    addVelocitySample(x, y);
                }
                updateStartAngle(x, y);

                touchPoint.x = x;
                touchPoint.y = y;

                break;
            case MotionEvent.ACTION_MOVE:
                if (chart.isDragDecelerationEnabled()) {
                    addVelocitySample(x, y);
                }

                // Rotation starts only after moving more than 8 dp from the down
                // point, so tap jitter does not turn the chart.
                if (touchMode == 0
                        && ChartTouchListener.distance(x, touchPoint.x, y,
                        touchPoint.y) > ChartUtils.convertDpToPixel(8f)) {

                    lastGesture = ChartGesture.ROTATE;
                    touchMode = 6;

                    chart.disableScroll();

                } else if (touchMode == 6) {
                    rotateTo(x, y);
                    chart.invalidate();
                }

                endAction(event);
                break;
            case MotionEvent.ACTION_UP:
                // The final sample is added before the velocity is computed; a non-zero result
                // starts the fling by stamping decelerationLastTime and posting an invalidation.
                if (chart.isDragDecelerationEnabled()) {
                    stopDeceleration();
                    addVelocitySample(x, y);
                    angularVelocity = calculateVelocity();
                    if (angularVelocity != 0f) {
                        decelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                        ChartUtils.postInvalidateOnAnimation(chart);
                    }
                }
                chart.enableScroll();
                touchMode = 0;
                endAction(event);
                break;
        }

        return true;
    }

    /**
     * Inner class pairing an animation-clock timestamp in milliseconds with the finger's angle;
     * calculateVelocity may add 360 to angle.
     */
    public class VelocitySample {
        public long timestamp;
        public float angle;

        public VelocitySample(long timestamp, float angle) {
            this.timestamp = timestamp;
            this.angle = angle;
        }
    }
}
