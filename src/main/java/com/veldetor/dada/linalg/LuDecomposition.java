/*
 * Factors a matrix into triangular parts with row pivoting, then solves linear systems with that
 * factorization. The constructor keeps both factors in one array: the unit lower factor below the
 * diagonal, the upper factor on and above it. It records each row swap in pivot and pivotSign.
 * solve reorders the right-hand side by pivot and then substitutes forward and back.
 */
package com.veldetor.dada.linalg;

import java.io.Serializable;

/**
 * LU decomposition of a matrix with partial pivoting
 */
public class LuDecomposition implements Serializable {

    /**
     * Decomposed matrix
     */
    private double[][] lu;

    /**
     * Dimensions of the matrix
     */
    private int rows, cols;

    /**
     * Array for internal permutation of indices
     */
    private int[] pivot;

    /**
     * Sign of the permutation for this matrix
     */
    private int pivotSign;

    /**
     * Construct a decomposition of the given matrix
     */
    public LuDecomposition(final Matrix matrix) {
        this.lu = matrix.getArrayCopy();
        this.rows = matrix.getRowDimension();
        this.cols = matrix.getColumnDimension();
        this.pivot = new int[this.rows];

        for (int i = 0; i < this.rows; i++)
            this.pivot[i] = i;

        this.pivotSign = 1;

        double[] lurow;
        double[] lucol = new double[this.rows];

        for (int j = 0; j < this.cols; j++) {
            for (int i = 0; i < this.rows; i++)
                lucol[i] = this.lu[i][j];
            for (int i = 0; i < this.rows; i++) {
                lurow = this.lu[i];
                int k = Math.min(i, j);
                double s = 0;
                for (int m = 0; m < k; m++)
                    s += lurow[m] * lucol[m];
                // Row i loses the dot product of its first min(i, j) entries with the already
                // reduced column. For [[1,2],[3,4]], column 0 swaps the rows and stores the
                // multiplier 1/3. Column 1 then gives 4 and 2 - 4/3 = 2/3, so U = [[3,4],[0,2/3]].
                lurow[j] = lucol[i] -= s;
            }
            // The pivot is the row at or below j with the largest absolute value, which keeps
            // every multiplier at most 1 in magnitude.
            int p = j;
            for (int i = j + 1; i < this.rows; i++) {
                if (Math.abs(lucol[i]) > Math.abs(lucol[p])) {
                    p = i;
                }
            }
            if (p != j) {
                int k = 0;
                while (k < this.cols) {
                    double t = this.lu[p][k];
                    this.lu[p][k] = this.lu[j][k];
                    this.lu[j][k] = t;
                    k++;
                }
                int t = this.pivot[p];
                this.pivot[p] = this.pivot[j];
                this.pivot[j] = t;
                // Each swap flips the sign, so pivotSign is +1 after an even number of swaps.
                this.pivotSign = -this.pivotSign;
            }

            // A zero pivot leaves the column undivided, and isNonsingular later reports the matrix
            // as singular.
            if ((j < this.rows) & (this.lu[j][j] != 0.0)) {
                for (int i = j + 1; i < this.rows; i++)
                    this.lu[i][j] /= this.lu[j][j];
            }
        }
    }

    /**
     * Solve A*X = B
     */
    public Matrix solve(final Matrix rhs) {

        if (rhs.getRowDimension() != this.rows)
            throw new IllegalArgumentException("Matrix row dimensions must agree.");

        if (!isNonsingular())
            throw new RuntimeException("Matrix is singular.");

        final int nx = rhs.getColumnDimension();
        // Row i of x is row pivot[i] of rhs, matching the row swaps made on A.
        final Matrix x = rhs.getMatrix(this.pivot, 0, nx - 1);
        final double[][] xa = x.getArray();
        // Forward substitution uses the unit lower factor, so it needs no division.
        for (int k = 0; k < this.cols; k++)
            for (int i = k + 1; i < this.cols; i++)
                for (int j = 0; j < nx; j++)
                    xa[i][j] -= xa[k][j] * this.lu[i][k];

        // Back substitution divides by each diagonal entry of U, which isNonsingular has checked
        // is nonzero.
        for (int k = this.cols - 1; k >= 0; k--) {
            for (int j = 0; j < nx; j++)
                xa[k][j] /= this.lu[k][k];
            for (int i = 0; i < k; i++)
                for (int j = 0; j < nx; j++)
                    xa[i][j] -= xa[k][j] * this.lu[i][k];
        }
        return x;
    }

    /**
     * Is the matrix nonsingular?
     */
    public boolean isNonsingular() {
        for (int j = 0; j < this.cols; j++) {
            if (this.lu[j][j] == 0)
                return false;
        }
        return true;
    }
}
