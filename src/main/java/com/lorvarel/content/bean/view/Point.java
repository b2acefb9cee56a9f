/*
 * Mutable pair of int coordinates with public fields, set by the constructor.
 */
package com.lorvarel.content.bean.view;

public class Point {

    public int x;

    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

}
