/*
 * Draws a chart's vertical axis onto a Canvas: labels, axis line, horizontal grid lines, zero line
 * and limit lines. Axis values become pixel positions through the ChartTransformer and are placed
 * within the ViewPortHandler's content rectangle. AxisSettings decides which parts are drawn and
 * with what colors and sizes. Paths, rectangles and point arrays are kept in fields and reset on
 * each call, so the drawing methods reuse them instead of allocating.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

/*
 * vertical axis shown  on the left or right side of the chart*/
public class VerticalAxisRenderer extends BaseAxisRenderer {

   public AxisSettings axis;
   public Paint zeroLinePaint;
   public Path gridPath = new Path();
   public RectF clipRect = new RectF();
   /**
    * Interleaved x,y pairs, one per axis entry; computeValuePoints reallocates it only when the
    * entry count changes.
    */
   public float[] valuePoints = new float[2];
   public Path zeroLinePath = new Path();
   public RectF zeroClipRect = new RectF();
   public Path limitLinePath = new Path();
   public float[] limitPoints = new float[2];
   public RectF limitClipRect = new RectF();

   public VerticalAxisRenderer(ViewPortHandler viewPortHandler, AxisSettings yAxis, ChartTransformer trans) {
      super(viewPortHandler, trans, yAxis);
      this.axis = yAxis;
      if (this.viewPortHandler != null) {
         labelPaint.setColor(Color.BLACK);
         labelPaint.setTextSize(ChartUtils.convertDpToPixel(10f));

         zeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
         zeroLinePaint.setColor(Color.GRAY);
         zeroLinePaint.setStrokeWidth(1f);
         zeroLinePaint.setStyle(Paint.Style.STROKE);
      }
   }


   /**
    * i is the even index of an x,y pair, so position[i + 1] is the pixel y; the line runs from
    * offsetLeft to contentRight at that height.
    */
   public Path buildGridPath(Path path, final int i, float[] position) {
      path.moveTo(viewPortHandler.offsetLeft(), position[i + 1]);
      path.lineTo(viewPortHandler.contentRight(), position[i + 1]);
      return path;
   }

   /**
    * A negative inset grows the rectangle vertically by the grid line width, so a line lying on
    * the top or bottom edge is drawn whole rather than half-clipped.
    */
   public RectF getClipRect() {
      clipRect.set(viewPortHandler.getContentRect());
      clipRect.inset(0, -renderSettings.getGridLineWidth());
      return clipRect;
   }

   /**
    * Maps value 0 to its pixel y and draws a full-width line there, clipped to the content area
    * widened by the zero-line width; restoring the saved state keeps that clip from affecting
    * later drawing.
    */
   public void drawZeroLine(Canvas c) {

      int clipRestoreCount = c.save();
      zeroClipRect.set(viewPortHandler.getContentRect());
      zeroClipRect.inset(0, -axis.getZeroLineWidth());
      c.clipRect(zeroClipRect);
      PointD pos = transformer.getPixelForValues(0, 0);

      zeroLinePaint.setColor(axis.getZeroLineColor());
      zeroLinePaint.setStrokeWidth(axis.getZeroLineWidth());

      Path zeroLinePath = this.zeroLinePath;
      zeroLinePath.reset();
      zeroLinePath.moveTo(viewPortHandler.contentLeft(), (float) pos.y);
      zeroLinePath.lineTo(viewPortHandler.contentRight(), (float) pos.y);

      c.drawPath(zeroLinePath, zeroLinePaint);
      c.restoreToCount(clipRestoreCount);
   }

   /**
    * from and to drop the first or last entry when the bottom or top label is disabled. Example:
    * with 5 entries and both disabled, from is 1 and to is 4, so indices 1, 2 and 3 are drawn.
    * position[i * 2 + 1] is the pixel y of entry i, shifted by offset.
    */
   public void drawLabels(Canvas c, float fixedPosition, float[] position, float offset) {
      final int from = !axis.isDrawBottomLabelEnabled() ? 1 : 0;
      final int to = axis.isDrawTopLabelEnabled() ? axis.entryCount : axis.entryCount - 1;
      for (int i = from; i < to; i++) {
         c.drawText(axis.getFormattedLabel(i), fixedPosition, position[i * 2 + 1] + offset, labelPaint);
      }
   }

   /**
    * Only the y slots receive axis entries, and only those are read afterwards. Example: entries
    * 0, 50 and 100 fill indices 1, 3 and 5, which mapPointsToPixel then converts to pixels in
    * place.
    */
   public float[] computeValuePoints() {
      if (valuePoints.length != axis.entryCount * 2) {
         valuePoints = new float[axis.entryCount * 2];
      }
      float[] positions = valuePoints;
      for (int i = 0; i < positions.length; i += 2) {
         positions[i + 1] = axis.entries[i / 2];
      }
      transformer.mapPointsToPixel(positions);
      return positions;
   }

   public void drawAxisLabels(Canvas c) {
      if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
      float[] positions = computeValuePoints();
      labelPaint.setTypeface(axis.getTypeface());
      labelPaint.setTextSize(axis.getTextSize());
      labelPaint.setColor(axis.getTextColor());
      final float xOffset = axis.getXOffset();
      // Moves each label down by a fraction of a capital letter's height so the text sits near its
      // grid line; a text height of 10 px gives 4 px plus the axis yOffset.
      final float yOffset = ChartUtils.calcTextHeight(labelPaint, "A") / 2.5f + axis.getYOffset();
      final AxisSettings.AxisDependency dependency = axis.getAxisDependency();
      final AxisSettings.LabelPosition labelPosition = axis.getLabelPosition();

      float xPos;

      // Outside labels end xOffset away from the content edge, inside labels start xOffset within
      // it. Left outside is right-aligned at offsetLeft - xOffset; right outside is left-aligned
      // at contentRight + xOffset.
      if (dependency == AxisSettings.AxisDependency.LEFT) {
         if (labelPosition == AxisSettings.LabelPosition.OUTSIDE_CHART) {
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            xPos = viewPortHandler.offsetLeft() - xOffset;
         } else {
            labelPaint.setTextAlign(Paint.Align.LEFT);
            xPos = viewPortHandler.offsetLeft() + xOffset;
         }
      } else {
         if (labelPosition == AxisSettings.LabelPosition.OUTSIDE_CHART) {
            labelPaint.setTextAlign(Paint.Align.LEFT);
            xPos = viewPortHandler.contentRight() + xOffset;
         } else {
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            xPos = viewPortHandler.contentRight() - xOffset;
         }
      }
      drawLabels(c, xPos, positions, yOffset);
   }

   public void drawAxisLine(Canvas c) {
      if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) return;
      axisLinePaint.setColor(axis.getAxisLineColor());
      axisLinePaint.setStrokeWidth(axis.getAxisLineWidth());
      float xPos1, xPos2;
      if (axis.getAxisDependency() == AxisSettings.AxisDependency.LEFT) {
         xPos1 = xPos2 = viewPortHandler.contentLeft();
      } else {
         xPos1 = xPos2 = viewPortHandler.contentRight();
      }
      c.drawLine(xPos1, viewPortHandler.contentTop(), xPos2, viewPortHandler.contentBottom(), axisLinePaint);
   }

   /**
    * The clip is saved and restored around the grid lines only. The zero line is drawn afterwards
    * with its own clip and appears even when grid lines are off, as long as the axis is enabled.
    */
   public void drawGridLines(Canvas c) {
      if (!axis.isEnabled()) return;
      if (axis.isDrawGridLinesEnabled()) {
         int clipRestoreCount = c.save();
         c.clipRect(getClipRect());
         float[] positions = computeValuePoints();

         gridPaint.setColor(axis.getGridColor());
         gridPaint.setStrokeWidth(axis.getGridLineWidth());
         gridPaint.setPathEffect(axis.getGridDashPathEffect());

         Path gridLinePath = this.gridPath;
         gridLinePath.reset();

         for (int i = 0; i < positions.length; i += 2) {
            c.drawPath(buildGridPath(gridLinePath, i, positions), gridPaint);
            gridLinePath.reset();
         }
         c.restoreToCount(clipRestoreCount);
      }
      if (axis.isDrawZeroLineEnabled()) {
         drawZeroLine(c);
      }
   }

   /**
    * Each enabled limit line is drawn under its own save, clip and restore; disabled ones are
    * skipped before saving, so saves and restores stay paired.
    */
   public void drawLimitLines(Canvas c) {
      List<ChartLimitLine> limitLines = axis.getLimitLines();
      if (limitLines == null || limitLines.size() <= 0) return;
      float[] position = limitPoints;
      position[0] = 0;
      position[1] = 0;
      Path limitLinePath = this.limitLinePath;
      limitLinePath.reset();

      for (int i = 0; i < limitLines.size(); i++) {
         ChartLimitLine l = limitLines.get(i);
         if (!l.isEnabled()) continue;
         int clipRestoreCount = c.save();
         limitClipRect.set(viewPortHandler.getContentRect());
         limitClipRect.inset(0, -l.getLineWidth());
         c.clipRect(limitClipRect);

         limitLinePaint.setStyle(Paint.Style.STROKE);
         limitLinePaint.setColor(l.getLineColor());
         limitLinePaint.setStrokeWidth(l.getLineWidth());
         limitLinePaint.setPathEffect(l.getDashPathEffect());

         // mapPointsToPixel converts in place, so the y slot is reassigned from the limit on every
         // pass.
         position[1] = l.getLimit();

         transformer.mapPointsToPixel(position);

         limitLinePath.moveTo(viewPortHandler.contentLeft(), position[1]);
         limitLinePath.lineTo(viewPortHandler.contentRight(), position[1]);

         c.drawPath(limitLinePath, limitLinePaint);
         limitLinePath.reset();

         // Labels reuse the line paint with the dash effect cleared. For the top positions the
         // baseline is position[1] - yOffset + labelLineHeight, that is, the line's y minus the
         // line width and the label's yOffset, so the text sits just above the line. Bottom
         // positions put it yOffset below. The last branch covers LEFT_BOTTOM and any other
         // position.
         String label = l.getLabel();
         if (label != null && !label.equals("")) {
            limitLinePaint.setStyle(l.getTextStyle());
            limitLinePaint.setPathEffect(null);
            limitLinePaint.setColor(l.getTextColor());
            limitLinePaint.setTypeface(l.getTypeface());
            limitLinePaint.setStrokeWidth(0.5f);
            limitLinePaint.setTextSize(l.getTextSize());
            final float xOffset = ChartUtils.convertDpToPixel(4f) + l.getXOffset();
            final float labelLineHeight = ChartUtils.calcTextHeight(limitLinePaint, label);
            final float yOffset = labelLineHeight + l.getLineWidth() + l.getYOffset();

            if (l.getLabelPosition() == ChartLimitLine.LabelPosition.RIGHT_TOP) {
               limitLinePaint.setTextAlign(Paint.Align.RIGHT);
               c.drawText(label, viewPortHandler.contentRight() - xOffset, position[1] - yOffset + labelLineHeight, limitLinePaint);
            } else if (l.getLabelPosition() == ChartLimitLine.LabelPosition.RIGHT_BOTTOM) {
               limitLinePaint.setTextAlign(Paint.Align.RIGHT);
               c.drawText(label, viewPortHandler.contentRight() - xOffset, position[1] + yOffset, limitLinePaint);
            } else if (l.getLabelPosition() == ChartLimitLine.LabelPosition.LEFT_TOP) {
               limitLinePaint.setTextAlign(Paint.Align.LEFT);
               c.drawText(label, viewPortHandler.contentLeft() + xOffset, position[1] - yOffset + labelLineHeight, limitLinePaint);
            } else {
               limitLinePaint.setTextAlign(Paint.Align.LEFT);
               c.drawText(label, viewPortHandler.offsetLeft() + xOffset, position[1] + yOffset, limitLinePaint);
            }
         }
         c.restoreToCount(clipRestoreCount);
      }
   }
}
