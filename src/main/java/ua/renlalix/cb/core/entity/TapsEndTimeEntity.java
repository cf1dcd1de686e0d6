/*
 * Holds one tap record: a press duration, a Unix time value, and x and y coordinates. The class
 * has only the implicit no-argument constructor, so all four fields start at zero until the
 * setters fill them.
 */
package ua.renlalix.cb.core.entity;

public class TapsEndTimeEntity {
    private long pressDuration;
    private long unixTime;
    private int x;
    private int y;

    public long getPressDuration() {
        return pressDuration;
    }

    public long getUnixTime() {
        return unixTime;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setPressDuration(long pressDuration) {
        this.pressDuration = pressDuration;
    }

    public void setUnixTime(long unixTime) {
        this.unixTime = unixTime;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
