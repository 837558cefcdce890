package com.jalnovel.tools.zui.engine.visualelements;

import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.ZuiLogger;

import java.awt.geom.Point2D;

/**
 * Calculates all the side relative information for the triangle that is made from the three points passed in.
 */
public class TriangleCalculator {

    //points
    private final Point2D aPoint;
    private final Point2D bPoint;
    private final Point2D cPoint;

    //side sizes
    private double aSideLength;
    private double bSideLength;
    private double cSideLength;

    //angles in radians
    private double aAngle;
    private double bAngle;
    private double cAngle;

    /**
     * Validates before any field is assigned, so a null or repeated point fails construction.
     * Sides are computed before angles because the angle step reads the side lengths.
     */
    public TriangleCalculator(Point2D aPoint, Point2D bPoint, Point2D cPoint) {
        checkValid(aPoint, bPoint, cPoint);

        this.aPoint = aPoint;
        this.bPoint = bPoint;
        this.cPoint = cPoint;

        calculateSides();
        calculateAngles();
    }

    /**
     * Rejects any two points with exactly equal coordinates. Collinear distinct points still pass,
     * and their angles come out as 0 and 180 degrees rather than an error.
     */
    private void checkValid(Point2D... points) {
        checkNull((Object[]) points);

        for (int index = 0; index < points.length; index++) {
            Point2D primaryPoint = points[index];
            for (int secondaryIndex = index + 1; secondaryIndex < points.length; secondaryIndex++) {
                Point2D secondaryPoint = points[secondaryIndex];
                // Exact double comparison, so points that differ by any tiny amount count as
                // distinct.
                if (primaryPoint.getX() == secondaryPoint.getX() && primaryPoint.getY() == secondaryPoint.getY()) {
                    throw new IllegalArgumentException("TriangleCalculator must have three unique points to function properly");
                }
            }
        }
    }

    private void checkNull(Object... objects) {
        for (Object object : objects) {
            if (object == null) {
                ZuiStatus status = new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);
                throw new ZuiException("Unable to create Triangle constructor with null points", ZuiLogger.LogType.ERROR, status);
            }
        }
    }

    /**
     * Side X is the side opposite point X. For example, aSideLength is the distance between B and
     * C.
     */
    private void calculateSides() {
        aSideLength = calculateSideLength(bPoint, cPoint);
        bSideLength = calculateSideLength(aPoint, cPoint);
        cSideLength = calculateSideLength(aPoint, bPoint);
    }

    /**
     * Each angle is opposite the side passed third. For example, aAngle uses sides b and c around
     * it and side a opposite.
     */
    private void calculateAngles() {
        aAngle = calculateAngle(bSideLength, cSideLength, aSideLength);
        bAngle = calculateAngle(aSideLength, cSideLength, bSideLength);
        cAngle = calculateAngle(aSideLength, bSideLength, cSideLength);
    }

    /**
     * Calculates the angle in radians of the angle opposite sideThree using the triangle law of cosines
     */
    private double calculateAngle(double sideOne, double sideTwo, double sideThree) {
        // A zero length also throws, even though the message mentions only negatives. Distinct
        // points never give zero, so in practice this only guards against misuse.
        if (sideOne <= 0 || sideTwo <= 0 || sideThree <= 0) {
            throw new ZuiException("Side lengths cannot be negative");
        }

        //law of cosines
        double a = sideOne;
        double b = sideTwo;
        double c = sideThree;

        // Rounding can push the ratio slightly past 1 or -1 for near-degenerate triangles, and
        // Math.acos then returns NaN. Example: sides 3, 4, 5 give (9+16-25)/24 = 0, which is pi/2.
        return Math.acos((a * a + b * b - c * c) / (2 * a * b));
    }

    /**
     * Calculates the number of pixels between the two points using the Pythagorean Theorem.
     */
    private double calculateSideLength(Point2D pointOne, Point2D pointTwo) {
        checkNull(pointOne, pointTwo);
        double xOne = pointOne.getX();
        double yOne = pointOne.getY();
        double xTwo = pointTwo.getX();
        double yTwo = pointTwo.getY();

        // The abs calls do not change the result because each term is squared. Example: (0,0) to
        // (3,4) gives sqrt(9+16) = 5.
        double length = Math.abs(xTwo - xOne);
        double height = Math.abs(yTwo - yOne);
        return Math.sqrt((length * length) + (height * height));
    }

    /**
     * @return the angle in degrees of the coordinate passed in via constructor
     */
    public double getAAngleInDegrees() {
        // Radians to degrees. For example, pi/2 gives 90.
        return (180 * aAngle) / Math.PI;
    }

    /**
     * @return the angle in degrees of the coordinate passed in via constructor
     */
    public double getBAngleInDegrees() {
        return (180 * bAngle) / Math.PI;
    }

    /**
     * @return the angle in degrees of the coordinate passed in via constructor
     */
    public double getCAngleInDegrees() {
        return (180 * cAngle) / Math.PI;
    }

    /**
     * @return the angle in radians of the point in the triangle
     */
    public double getAAngle() {
        return aAngle;
    }

    /**
     * @return the point in the triangle
     */
    public Point2D getAPoint() {
        return aPoint;
    }

    /**
     * @return the side length opposite of the point
     */
    public double getASideLength() {
        return aSideLength;
    }

    /**
     * @return the angle in radians of the point in the triangle
     */
    public double getBAngle() {
        return bAngle;
    }

    /**
     * @return the point in the traingle
     */
    public Point2D getBPoint() {
        return bPoint;
    }

    /**
     * @return the side length opposite of the point
     */
    public double getBSideLength() {
        return bSideLength;
    }

    /**
     * @return the angle in radians of the point in the triangle
     */
    public double getCAngle() {
        return cAngle;
    }

    /**
     * @return the point in the triangle
     */
    public Point2D getCPoint() {
        return cPoint;
    }

    /**
     * @return the side length opposite of the point
     */
    public double getCSideLength() {
        return cSideLength;
    }

    /**
     * Interactive loop with no exit condition. Invalid input throws out of the loop and ends the
     * program.
     */
    public static void main(String[] args) {
        Reader reader = new Reader();

        while (true) {
            System.out.println("Please input pointA: ");
            Point2D pointA = reader.parsePoint();

            System.out.println("Please input pointB: ");
            Point2D pointB = reader.parsePoint();

            System.out.println("Please input pointC: ");
            Point2D pointC = reader.parsePoint();

            printTraingleInfo(new TriangleCalculator(pointA, pointB, pointC));
        }

    }

    private static void printTraingleInfo(TriangleCalculator triangle) {
        System.out.println("<==Begin TriangleInfo==>");
        System.out.println("PointA: " + triangle.getAPoint());
        System.out.println("PointB: " + triangle.getBPoint());
        System.out.println("PointC: " + triangle.getCPoint());
        System.out.println("");
        System.out.println("SideA: " + triangle.getASideLength());
        System.out.println("SideB: " + triangle.getBSideLength());
        System.out.println("SideC: " + triangle.getCSideLength());
        System.out.println("");
        System.out.println("AngleA: " + triangle.getAAngleInDegrees());
        System.out.println("AngleB: " + triangle.getBAngleInDegrees());
        System.out.println("AngleC: " + triangle.getCAngleInDegrees());
        System.out.println("<===End TriangleInfo===>");
        System.out.println("");
    }

}
