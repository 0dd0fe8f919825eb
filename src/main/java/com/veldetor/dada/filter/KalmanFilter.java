package com.veldetor.dada.filter;

import com.veldetor.dada.linalg.Matrix;

/**
 * 卡尔曼滤波器使用说明：
 * 建立卡尔曼滤波器对象实例，并且传入状态变量个数及控制变量个数
 * 实现类中的参数，即状态方程、测量方程，噪声方差以及最后的滤波结果，依然为矩阵形式，可以看到KalmanFilter类中的成员，基本都是Matrix
 * 需要根据实际的情况设置各个参数的初始值，根据不同的卡尔曼滤波器应用场合赋予不同的值，即给实现类中的一些矩阵进行赋值，这是滤波能否成功应用的关键。
 * 不停的运行KalmanFilter类中的predict()以及update()方法，得到滤波结果
 * predict()：利用上一次预测得到的后验估计值，结合当前时刻的控制量，得到对当前时刻的状态的一个先验估计值
 * update()：利用当前时刻的状态观测值，来修正在同一时刻的先验估计值，得到后验估计值
 *
 */
public class KalmanFilter {
    // KalmanFilter是用来预测的，所以下面先列一组符号表示
    // A : n*n 状态转移矩阵
    // u : l*1 控制变量矩阵
    // B : n*l 控制转换矩阵，或者叫做控制转移矩阵
    // y : m*1 观测变量矩阵
    // C : m*n 观测变量转换矩阵
    // x : n*1 状态变量矩阵，是最优预测值，即后验估计值
    // P : n*n 估计误差方差协方差矩阵，其为方阵，是用来观察估计值与真实值的偏离程度，是对x对应参数的误差值
    // N : m*m 观测方差矩阵，其为方阵，也可以看作是卡尔曼滤波实现类中的参数传递，不能直接获得，是对真实测量误差的测量，简单理解就是自己测的数据的时候，这个数据总会有些偏差
    // W : n*n 过程噪声方差矩阵，其为方阵，给定的值，也可以理解为卡尔曼滤波实现类中的参数传递，是除测量外的其他误差对于结果的影响
    // s : 表示用来计算x的相关数据，严格意义上s并不需要定义

    int stateDim;
    //状态变量个数
    int measDim;
    //观测变量个数
    int controlDim;
    //控制变量（输入）个数

    Matrix stateEstimate;    // 状态估计变量，用来存储预测值
    Matrix stateUpdate;      // 状态估计变量，用来存储修正值
    Matrix transition;     // 状态转移矩阵，A：n*n
    Matrix processNoise;  // 2.0，过程噪声方差，W：n*n
    Matrix measMatrix;      // 2.1，观测变量变换矩阵/观测矩阵（也叫量测矩阵），C：m*n
    Matrix measNoise;      // 2.2，观测方差矩阵，N：m*m,其为方阵
    Matrix covariance;          // 估计误差协方差矩阵的先验估计，P‘：n*n，其为方阵
    Matrix covPrediction;          // 估计误差协方差矩阵的后验估计，P：n*n，其为方阵
    Matrix gain;              // 3.0，卡尔曼增益矩阵，K：n*m
    Matrix controlGain;          // 控制增益矩阵，B：n*l

    Matrix covEstimate; //s
    Matrix innovation; //s
    Matrix innovationCov; //s
    Matrix kalmanGain; //s
    Matrix residual; //s

    /**
     * Without a control dimension, controlGain stays null and predict ignores any u passed to it.
     */
    public KalmanFilter(int stateDimension, int measDimension) {
        this(stateDimension, measDimension, 0);
    }

    public KalmanFilter(int stateDimension, int measDimension, int controlDimension) {
        this.stateDim = stateDimension;
        this.measDim = measDimension;
        this.controlDim = controlDimension;

        stateEstimate = new Matrix(stateDim, 1);
        stateUpdate = new Matrix(stateDim, 1);
        transition = Matrix.identity(stateDim, stateDim);
        processNoise = Matrix.scaledIdentity(stateDim, stateDim, 1e-3);
        measMatrix = Matrix.identity(measDim, stateDim);
        measNoise = Matrix.scaledIdentity(measDim, measDim, 0.1);
        covariance = new Matrix(stateDim, stateDim);
        covPrediction = Matrix.identity(stateDim, stateDim);
        gain = new Matrix(stateDim, measDim);
        // controlGain exists only when controlDim > 0. predict checks controlDim before using it.
        controlGain = controlDim > 0 ? new Matrix(stateDim,controlDim) : null;
        covEstimate = new Matrix(stateDim, stateDim);
        innovation = new Matrix(measDim, stateDim);
        innovationCov = new Matrix(measDim, measDim);
        kalmanGain = new Matrix(measDim, stateDim);
        residual = new Matrix(measDim, 1);
    }

    // Predict next state.
    public Matrix predict() {
        return predict(null);
    }

    /**
     * This must run before each update. It projects the last corrected state (stateUpdate, all
     * zeros at first) into stateEstimate, which update then reads.
     */
    public Matrix predict(Matrix u) {
        // Predict next state and covariance:
        //x=Ax

        stateEstimate = transition.multiply(stateUpdate);

        // Incorporate control input:
        if ((u != null) && (controlDim>0))//存在控制矩阵
        {
            //x=Ax+Bu
            stateEstimate = controlGain.multiplyAdd(u, stateEstimate, 1.0, 1.0);
        }

        // P=A*P*A'+W
        covEstimate = transition.multiply(covPrediction);
        // Prior covariance P' = A·P·A' + W. It uses the posterior P left in covPrediction by the
        // previous update.
        covariance = covEstimate.multiplyAdd(transition.transpose(), processNoise, 1.0, 1.0);

        return stateEstimate;
    }

    // Correct using measurement
    public Matrix update(Matrix z) {
        // Update state and covariance:
        innovation = measMatrix.multiply(covariance);// y = C * this.covariance;
        // S = C·P'·C' + N is m×m. innovation keeps C·P' (m×n), which the covariance step below
        // reuses.
        innovationCov = innovation.multiplyAdd(measMatrix.transpose(), measNoise, 1.0, 1.0);//s = y * C' + N;

        // The solve gives an m×n matrix. Its transpose is the n×m gain K used for the state and
        // covariance.
        this.kalmanGain = this.innovationCov.solve(innovation); //kalmanGain = Solve(s, y);            
        this.gain = this.kalmanGain.transpose();  //gain = kalmanGain.t();

        // x=x+L*(z-C*x)
        residual = measMatrix.multiplyAdd(stateEstimate,z,-1.0, 1.0);  //residual = measurement - C * stateEstimate;
        // The residual is z − C·x' (m×1). The corrected state is x' + K·residual.
        stateUpdate = this.gain.multiplyAdd(residual,stateEstimate, 1.0, 1.0);//stateUpdate = stateEstimate + gain * residual;

        // P=P-L*C*P
        covPrediction = gain.multiplyAdd(innovation,covariance, -1.0, 1.0);//covPrediction = covariance - gain * innovation;
        // covPrediction now holds the posterior P' − K·C·P', which the next predict starts from.
        return stateUpdate;
    }    
}
