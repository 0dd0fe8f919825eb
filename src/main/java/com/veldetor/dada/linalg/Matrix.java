/*
 * Dense double matrix stored by rows. It offers constructors from a size, a column-packed array or
 * a wrapped 2D array, along with identity, transpose, products, submatrix extraction and solving.
 * Results get freshly allocated storage, but the wrapping constructor and getArray share an array
 * with the caller. solve picks LuDecomposition for square shapes and QRDecomposition otherwise.
 */
package com.veldetor.dada.linalg;

import java.io.Serializable;

/**
 * Dense matrix of doubles, stored by rows. Every operation returns a new matrix and leaves its inputs unchanged,
 * except that getArray hands out the internal array itself.
 */
public class Matrix implements Serializable {

    private final double[][] data;
    /**
     * These hold the logical size. A wrapped array may be larger, so every loop bounds on rows and
     * cols, not on data.length.
     */
    private final int rows, cols;

    /** An m x n matrix of zeros. */
    public Matrix(int m, int n) {
        this.rows = m;
        this.cols = n;
        this.data = new double[m][n];
    }

    /** An m-row matrix filled column by column from vals, whose length must be a multiple of m. */
    public Matrix(double[] vals, int m) {
        this.rows = m;
        // m = 0 gives 0 columns instead of dividing by zero, and then only an empty vals passes.
        // For example, 6 values with m = 3 give 2 columns, while 7 values also give 2 columns and
        // 6 != 7 throws.
        this.cols = (m != 0 ? vals.length / m : 0);
        if (m * cols != vals.length) {
            throw new IllegalArgumentException("Array length must be a multiple of m.");
        }
        this.data = new double[m][cols];
        // vals is read column-major: vals[i + j*m] is row i of column j. So {1,2,3,4} with m = 2
        // gives rows [1,3] and [2,4].
        for (int i = 0; i < m; i++)
            for (int j = 0; j < cols; j++)
                data[i][j] = vals[i + j * m];
    }

    /** Wraps A without copying; A may hold more rows than m (QRDecomposition passes such an array). */
    public Matrix(double[][] A, int m, int n) {
        // Entries beyond m rows or n columns are ignored by every method here except getArray,
        // which returns all of A.
        this.data = A;
        this.rows = m;
        this.cols = n;
    }

    public static Matrix identity(int m, int n) {
        return scaledIdentity(m, n, 1.0);
    }

    public static Matrix scaledIdentity(int m, int n, double s) {
        Matrix x = new Matrix(m, n);
        // Only min(m, n) diagonal entries are set, so a 2 x 3 result has s at (0,0) and (1,1) and
        // zeros elsewhere.
        for (int i = 0; i < Math.min(m, n); i++)
            x.data[i][i] = s;
        return x;
    }

    public int getRowDimension() {
        return rows;
    }

    public int getColumnDimension() {
        return cols;
    }

    public double get(int i, int j) {
        return data[i][j];
    }

    public double[][] getArray() {
        // The same array as data, so writes through it change this matrix.
        return data;
    }

    public double[][] getArrayCopy() {
        // Copies only rows x cols, so a wrapped larger array comes back trimmed.
        double[][] c = new double[rows][cols];
        for (int i = 0; i < rows; i++)
            System.arraycopy(data[i], 0, c[i], 0, cols);
        return c;
    }

    public Matrix copy() {
        return new Matrix(getArrayCopy(), rows, cols);
    }

    /** The entries column by column. */
    public double[] getColumnPacked() {
        // The inverse of the column-packed constructor: packing and rebuilding with m = rows gives
        // back equal entries.
        double[] vals = new double[rows * cols];
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++)
                vals[i + j * rows] = data[i][j];
        return vals;
    }

    public Matrix transpose() {
        Matrix x = new Matrix(cols, rows);
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++)
                x.data[j][i] = data[i][j];
        return x;
    }

    /** this * B. */
    public Matrix multiply(Matrix B) {
        // Only the inner size is checked. A 2x3 times a 3x4 gives a 2x4, and each entry is a sum
        // of cols products.
        if (B.rows != cols) {
            throw new IllegalArgumentException("Matrix inner dimensions must agree.");
        }
        Matrix x = new Matrix(rows, B.cols);
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < B.cols; j++) {
                double s = 0;
                for (int k = 0; k < cols; k++)
                    s += data[i][k] * B.data[k][j];
                x.data[i][j] = s;
            }
        return x;
    }

    /** alpha * (this * B) + beta * C. */
    public Matrix multiplyAdd(Matrix B, Matrix C, double alpha, double beta) {
        Matrix x = multiply(B);
        // The shape of C is checked against the product after the multiplication is done.
        if (C.rows != x.rows || C.cols != x.cols) {
            throw new IllegalArgumentException("Matrix dimensions must agree.");
        }
        // alpha = 1 and beta = -1 give this*B - C, and beta = 0 ignores C's values but still needs
        // its shape.
        for (int i = 0; i < x.rows; i++)
            for (int j = 0; j < x.cols; j++)
                x.data[i][j] = alpha * x.data[i][j] + beta * C.data[i][j];
        return x;
    }

    /** X with this * X = B: by LU when square, else least squares by QR (on copies, as QR works in place). */
    public Matrix solve(Matrix B) {
        // The branch depends only on shape: a 3x3 goes to LU and a 4x3 goes to QR.
        return rows == cols ? new LuDecomposition(this).solve(B)
                : new QRDecomposition(copy()).solve(B.copy());
    }

    /** Rows r[] and columns j0..j1, inclusive. */
    public Matrix getMatrix(int[] r, int j0, int j1) {
        // Nothing is checked up front. Bad indices throw ArrayIndexOutOfBoundsException in the
        // loop, and j1 = j0 - 1 gives a matrix with zero columns.
        Matrix x = new Matrix(r.length, j1 - j0 + 1);
        for (int i = 0; i < r.length; i++)
            for (int j = j0; j <= j1; j++)
                x.data[i][j - j0] = data[r[i]][j];
        return x;
    }

    /** Rows i0..i1 and columns j0..j1, inclusive. */
    public Matrix subMatrix(int i0, int i1, int j0, int j1) {
        // Row i maps to i - i0, so (1, 2, 0, 1) of a 3x3 is its lower-left 2x2.
        Matrix x = new Matrix(i1 - i0 + 1, j1 - j0 + 1);
        for (int i = i0; i <= i1; i++)
            for (int j = j0; j <= j1; j++)
                x.data[i - i0][j - j0] = data[i][j];
        return x;
    }
}
