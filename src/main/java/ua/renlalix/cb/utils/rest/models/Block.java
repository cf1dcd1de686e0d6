/*
 * Pair of ints, num and length, that can travel as a Serializable or through a Parcel; the
 * no-argument constructor leaves both at 0.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Block implements Serializable, Parcelable {

    private int num;
    private int length;

    public Block() {
    }

    public Block(int num, int length) {
        this.num = num;
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public int getNum() {
        return num;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: num, then length, read back in the same order by the Parcel constructor.
        // Swapping one side would exchange the two values, e.g. Block(3, 10) would arrive as
        // Block(10, 3).
        dest.writeInt(this.num);
        dest.writeInt(this.length);
    }

    protected Block(Parcel in) {
        this.num = in.readInt();
        this.length = in.readInt();
    }

    public static final Creator<Block> CREATOR = new Creator<Block>() {
        @Override
        public Block createFromParcel(Parcel source) {
            return new Block(source);
        }

        @Override
        public Block[] newArray(int size) {
            return new Block[size];
        }
    };
}
