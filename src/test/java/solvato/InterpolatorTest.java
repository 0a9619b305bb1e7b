/*
 * Checks the interpolators that blend a start and an end value by a fraction, for the number
 * types, colours, Java2D shapes, a size and a point. The expected values trace the formula start +
 * (end - start) * fraction and show how each type turns the exact result into its own field type.
 * They also show that the shape interpolators return new objects while the point interpolator
 * reuses one.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.*;

import org.junit.jupiter.api.Test;

class InterpolatorTest {

    @Test
    void numbersStepAndTruncate() {
        // 10 + (20 - 10) * 0.25 = 12.5, stored as 12; the short case gives the same.
        assertEquals((byte) 12, new ByteInterpolator().interpolate((byte) 10, (byte) 20, 0.25f));
        assertEquals((short) 12, new ShortInterpolator().interpolate((short) 10, (short) 20, 0.25f));
        // 0 + (-10) * 0.55 = -5.5 becomes -5, so the fraction is cut toward zero, not floored.
        assertEquals(-5, new IntegerInterpolator().interpolate(0, -10, 0.55f));
        // 100 + 100 * 0.333 = 133.3 becomes 133.
        assertEquals(133L, new LongInterpolator().interpolate(100L, 200L, 0.333f));
        assertEquals(2.5f, new FloatInterpolator().interpolate(0f, 10f, 0.25f));
        assertEquals(7.5, new DoubleInterpolator().interpolate(5.0, 10.0, 0.5f));
        // A null start is not read as zero but ends in a NullPointerException.
        assertThrows(NullPointerException.class, () -> new DoubleInterpolator().interpolate(null, 1.0, 0.5f));
    }

    @Test
    void colorRoundsAndRejectsOverflow() {
        // Each channel gives 255 * 0.5 = 127.5, rounded to 128; a fraction of 2 would give 510,
        // beyond the 0..255 a Color accepts.
        assertEquals(new Color(128, 128, 128), new ColorInterpolator().interpolate(Color.BLACK, Color.WHITE, 0.5f));
        assertThrows(IllegalArgumentException.class, () -> new ColorInterpolator().interpolate(Color.BLACK, Color.WHITE, 2f));
    }

    @Test
    void shapesBlendEveryFieldAndLeaveStartAlone() {
        Rectangle2D r0 = new Rectangle2D.Float(0, 0, 10, 10);
        // x goes 0 to 100, giving 25 at a quarter, and height 10 to 30 gives 15; the result keeps
        // the Float class of the start, and the start rectangle is left unchanged.
        Rectangle2D r = new RectangleInterpolator().interpolate(r0, new Rectangle2D.Float(100, 0, 10, 30), 0.25f);
        assertEquals(new Rectangle2D.Float(25, 0, 10, 15), r);
        assertInstanceOf(Rectangle2D.Float.class, r);
        assertEquals(new Rectangle2D.Float(0, 0, 10, 10), r0);
        RoundRectangle2D rr = new RoundRectangleInterpolator().interpolate(new RoundRectangle2D.Double(0, 0, 10, 10, 0, 0),
                new RoundRectangle2D.Double(0, 0, 10, 10, 20, 20), 0.5f);
        // Arc width 0 to 20 at one half gives 10.
        assertEquals(10, rr.getArcWidth());
        Ellipse2D e0 = new Ellipse2D.Double(0, 0, 4, 4);
        // A fraction of 0 still yields a new ellipse, equal in frame to the start.
        Ellipse2D e = new EllipseInterpolator().interpolate(e0, new Ellipse2D.Double(4, 4, 8, 8), 0f);
        assertNotSame(e0, e);
        assertEquals(e0.getFrame(), e.getFrame());
        Arc2D a = new ArcInterpolator().interpolate(new Arc2D.Double(0, 0, 10, 10, 350, 10, Arc2D.PIE),
                new Arc2D.Double(0, 0, 10, 10, 10, 30, Arc2D.OPEN), 0.5f);
        // Start angles 350 and 10 average plainly to 180 rather than crossing 0 to reach 0;
        // extents 10 and 30 give 20; the arc type comes from the start (PIE).
        assertEquals(180, a.getAngleStart(), 1e-9);
        assertEquals(20, a.getAngleExtent(), 1e-9);
        assertEquals(Arc2D.PIE, a.getArcType());
        Line2D l = new LineInterpolator().interpolate(new Line2D.Double(0, 0, 10, 10), new Line2D.Double(10, 10, 20, 30), 0.5f);
        // The end point (10, 10) to (20, 30) at one half is (15, 20).
        assertEquals(new Point2D.Double(15, 20), l.getP2());
        QuadCurve2D q = new QuadCurveInterpolator().interpolate(new QuadCurve2D.Double(0, 0, 0, 0, 0, 0),
                new QuadCurve2D.Double(2, 4, 6, 8, 10, 12), 0.5f);
        assertEquals(new Point2D.Double(3, 4), q.getCtrlPt());
        assertEquals(new Point2D.Double(5, 6), q.getP2());
        // The no-argument curve has every coordinate at 0, so each result is half the end curve's
        // value.
        CubicCurve2D c = new CubicCurveInterpolator().interpolate(new CubicCurve2D.Double(),
                new CubicCurve2D.Double(2, 4, 6, 8, 10, 12, 14, 16), 0.5f);
        assertEquals(new Point2D.Double(3, 4), c.getCtrlP1());
        assertEquals(new Point2D.Double(5, 6), c.getCtrlP2());
        assertEquals(new Point2D.Double(7, 8), c.getP2());
        Dimension2D d = new Dimension2DInterpolator().interpolate(new Dimension(10, 10), new Dimension(11, 20), 0.5f);
        // Width 10 to 11 gives 10.5, which the int-based Dimension stores as 11; height 10 to 20
        // gives 15.
        assertEquals(new Dimension(11, 15), d);
    }

    @Test
    void pointInterpolatorReusesItsResult() {
        // The second call fills and returns the same Point2D.Float as the first, so a caller
        // keeping the first result sees it change to the end point (0.25, 0).
        PointInterpolator p = new PointInterpolator();
        Point2D first = p.interpolate(new Point2D.Float(0, 0), new Point2D.Float(10, 20), 0.5f);
        assertEquals(new Point2D.Float(5, 10), first);
        Point2D second = p.interpolate(new Point2D.Double(0, 0), new Point2D.Double(0.25, 0), 1f);
        assertSame(first, second);
        assertInstanceOf(Point2D.Float.class, second);
    }
}
