/*
 * Stand-in for the camera-scan library's AnalyzeResult (com.king.camera.scan, not served): one
 * analysed camera frame's result.
 */
package com.king.camera.scan;

public class AnalyzeResult<T> {
    private final T result;

    public AnalyzeResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
