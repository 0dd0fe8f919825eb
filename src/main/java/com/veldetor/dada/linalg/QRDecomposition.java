/*
 * Factors a matrix with Householder reflections and uses the factors to solve A·x = b, in the
 * least-squares sense when there are more rows than columns. The constructor overwrites the array
 * that getArray returns, column by column. Each reflection vector ends up on and below the
 * diagonal, the off-diagonal entries of R end up above it, and R's diagonal goes into rDiagonal.
 * solve replays those reflections on b and then back-substitutes through R, so it relies on both
 * arrays staying as the constructor left them.
 */
package com.veldetor.dada.linalg;

import java.io.Serializable;

// Householder QR decomposition of a matrix.
public class QRDecomposition implements Serializable {

   private double[][] qrMatrix;
   private int rowCount, colCount;
   private double[] rDiagonal;

   public QRDecomposition (Matrix referenceMatrix) {
         
         this.qrMatrix = referenceMatrix.getArray();
         this.rowCount = referenceMatrix.getRowDimension();
         this.colCount = referenceMatrix.getColumnDimension();
         this.rDiagonal = new double[colCount];

         for (int k = 0; k < colCount; k++) {
            double nrm = 0.0;

            for (int i = k; i < rowCount; i++) {
               // Folds the entries of column k, from row k down, into nrm through MathUtils.hypot.
               // Rows above k already belong to R.
               nrm = MathUtils.hypot(nrm, qrMatrix[i][k]);
            }

            if (nrm != 0.0) {
               // Giving nrm the diagonal's sign makes the scaled diagonal non-negative, so after
               // the +1.0 below it is at least 1 and the divisions by qrMatrix[k][k] stay away
               // from zero. Example: column (3, 4) gives nrm 5 and scales to (0.6, 0.8); the
               // diagonal becomes 1.6 and rDiagonal[0] becomes -5.
               if (qrMatrix[k][k] < 0.0) {
                  nrm = -nrm;
               }

               for (int i = k; i < rowCount; i++) {
                  qrMatrix[i][k] /= nrm;
               }

               qrMatrix[k][k] += 1.0;

               for (int j = k + 1; j < colCount; j++) {
                  double s = 0.0; 

                  for (int i = k; i < rowCount; i++) {
                     s += qrMatrix[i][k] * qrMatrix[i][j];
                  }

                  // s is minus the dot product with the reflection vector, divided by its first
                  // entry; adding s times that vector reflects column j.
                  s = -s / qrMatrix[k][k];

                  for (int i = k; i < rowCount; i++) {
                     qrMatrix[i][j] += s * qrMatrix[i][k];
                  }
               }
            }
            // An all-zero column skips the reflection and leaves 0 here, which isFullRank reports.
            rDiagonal[k] = -nrm;
         }
   }

   public Matrix solve (Matrix b) {
         
         if (b.getRowDimension() != rowCount) {
            throw new IllegalArgumentException("Matrix row dimensions must agree.");
         }

         if (!this.isFullRank()) {
            throw new RuntimeException("Matrix is rank deficient.");
         }

         int nx = b.getColumnDimension();
         double[][] x = b.getArray();

         // Applies the stored reflections to every column of b in factoring order, in place in b's
         // array.
         for (int k = 0; k < colCount; k++) {
            for (int j = 0; j < nx; j++) {
               double s = 0.0;

               for (int i = k; i < rowCount; i++) {
                  s += qrMatrix[i][k] * x[i][j];
               }

               s = -s / qrMatrix[k][k];

               for (int i = k; i < rowCount; i++) {
                  x[i][j] += s * qrMatrix[i][k];
               }
            }
         }

         // Back substitution from the bottom row: divide by R's diagonal, then take that unknown
         // out of the rows above.
         for (int k = colCount - 1; k >= 0; k--) {
            for (int j = 0; j < nx; j++) {
               x[k][j] /= rDiagonal[k];
            }

            for (int i = 0; i < k; i++) {
               for (int j = 0; j < nx; j++) {
                  x[i][j] -= x[k][j] * qrMatrix[i][k];
               }
            }
         }

         return (new Matrix(x, colCount, nx).subMatrix(0, colCount - 1, 0, nx - 1));
   }

   public boolean isFullRank () {
         
         for (int j = 0; j < colCount; j++) {
            if (rDiagonal[j] == 0) {
               return false;
            }
         }

         return true;
   }
}
