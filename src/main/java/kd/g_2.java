/*
 * Forwards each static call to the same-named static method of i_2, passing the arguments
 * unchanged and returning its result. The class is final and adds no state or logic of its own.
 */
package kd;

public final class g_2 extends i_2 {

    public static int a(int a, int b) {
        return i_2.a(a, b);
    }

    public static long b(long a, long b) {
        return i_2.b(a, b);
    }

    public static int c(int a, int b) {
        return i_2.c(a, b);
    }

    public static long d(long a, long b) {
        return i_2.d(a, b);
    }

    public static int e(int value, int low, int high) {
        return i_2.e(value, low, high);
    }

    public static long f(long value, long low, long high) {
        return i_2.f(value, low, high);
    }

    public static a_2 g(int low, int high) {
        return i_2.g(low, high);
    }

    public static c_2 h(int a, int b) {
        return i_2.h(a, b);
    }
}
