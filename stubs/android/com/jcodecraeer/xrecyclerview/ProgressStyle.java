// 替身：代替 com.jcodecraeer:xrecyclerview 的 ProgressStyle，只含本应用用到的常量
package com.jcodecraeer.xrecyclerview;

/**
 * 刷新/加载动画样式编号。
 */
public class ProgressStyle {
    public static final int BallRotate = 7;
    public static final int BallSpinFadeLoader = 22;
}
