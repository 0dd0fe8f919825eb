/*
 * Checks the Matrix class in column-packed form, where the constructor takes values column by
 * column along with a row count. The tests cover products, fused multiply-add, identities, square
 * solves that need a pivot, least-squares solves of tall systems, and the two input checks. The
 * Kalman test runs two predict/update rounds of a 3-state filter fed the same measurement.
 */
package com.veldetor.dada.linalg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.veldetor.dada.filter.KalmanFilter;

import org.junit.Test;

/** The dense matrix that the Kalman filter of the step counter rests on, and the filter's arithmetic. */
public class MatrixKalmanTest {

    private static final double EPS = 1e-9;

    @Test
    public void kalmanFilterFollowsTheMeasurement() {
        KalmanFilter kf = new KalmanFilter(3, 3);
        kf.predict();
        double[] x = kf.update(new Matrix(new double[] {0, 0, 2.2}, 3)).getColumnPacked();
        // gain 1.001 / 1.101
        assertArrayEquals(new double[] {0, 0, 2.2 * 1.001 / 1.101}, x, EPS);
        kf.predict();
        x = kf.update(new Matrix(new double[] {0, 0, 2.2}, 3)).getColumnPacked();
        assertEquals(2.0958831, x[2], 1e-7);
    }

    @Test
    public void columnPackedRoundTripAndProducts() {
        Matrix a = new Matrix(new double[] {1, 2, 3, 4, 5, 6}, 2); // columns (1,2) (3,4) (5,6)
        assertEquals(2, a.getRowDimension());
        assertEquals(3, a.getColumnDimension());
        assertEquals(5, a.get(0, 2), EPS);
        assertArrayEquals(new double[] {1, 2, 3, 4, 5, 6}, a.getColumnPacked(), EPS);
        Matrix ata = a.transpose().multiply(a);
        // A'A holds the dot products of the columns, e.g. (1,2)·(3,4) = 11 and (5,6)·(5,6) = 61;
        // it is symmetric, so the packed order reads the same either way.
        assertArrayEquals(new double[] {5, 11, 17, 11, 25, 39, 17, 39, 61}, ata.getColumnPacked(), EPS);
        // 2 * (A' A) - 1 * I, inputs unchanged
        Matrix i3 = Matrix.identity(3, 3);
        Matrix r = a.transpose().multiplyAdd(a, i3, 2, -1);
        // For example 2 × 5 − 1 = 9 on the diagonal and 2 × 11 = 22 off it.
        assertArrayEquals(new double[] {9, 22, 34, 22, 49, 78, 34, 78, 121}, r.getColumnPacked(), EPS);
        assertArrayEquals(new double[] {1, 0, 0, 0, 1, 0, 0, 0, 1}, i3.getColumnPacked(), EPS);
        // A 2-by-3 scaled identity puts 0.5 at (0,0) and (1,1) and leaves its third column zero.
        assertArrayEquals(new double[] {0.5, 0, 0, 0.5, 0, 0}, Matrix.scaledIdentity(2, 3, 0.5).getColumnPacked(), EPS);
    }

    @Test(expected = IllegalArgumentException.class)
    public void lengthNotAMultipleOfTheRowsIsRefused() {
        new Matrix(new double[] {1, 2, 3}, 2);
    }

    @Test(expected = IllegalArgumentException.class)
    public void innerDimensionsMustAgree() {
        new Matrix(2, 3).multiply(new Matrix(2, 3));
    }

    @Test
    public void solveSquareByLu() {
        Matrix a = new Matrix(new double[] {0, 1, 2, 1}, 2); // rows (0 2) (1 1): needs a pivot
        Matrix b = new Matrix(new double[] {4, 3}, 2);
        // With the rows swapped, 2y = 4 gives y = 2 and x + y = 3 gives x = 1; the next check
        // shows that a is unchanged.
        assertArrayEquals(new double[] {1, 2}, a.solve(b).getColumnPacked(), EPS);
        assertArrayEquals(new double[] {0, 1, 2, 1}, a.getColumnPacked(), EPS);
    }

    @Test
    public void solveTallByLeastSquaresLeavesInputsAlone() {
        // y = c0 + c1 t through (0,1) (1,3) (2,5) (3,6)
        Matrix a = new Matrix(new double[] {1, 1, 1, 1, 0, 1, 2, 3}, 4);
        Matrix b = new Matrix(new double[] {1, 3, 5, 6}, 4);
        Matrix c = a.solve(b);
        assertEquals(2, c.getRowDimension());
        // The normal equations 4c0 + 6c1 = 15 and 6c0 + 14c1 = 31 give c0 = 1.2 and c1 = 1.7.
        assertArrayEquals(new double[] {1.2, 1.7}, c.getColumnPacked(), EPS);
        assertArrayEquals(new double[] {1, 1, 1, 1, 0, 1, 2, 3}, a.getColumnPacked(), EPS);
        assertArrayEquals(new double[] {1, 3, 5, 6}, b.getColumnPacked(), EPS);
    }
}
