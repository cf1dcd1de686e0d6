/*
 * Declares five accessors returning a long, an int array, an int, a string array and a boolean.
 */
package org.junit.jupiter.params.shadow.com.univocity.parsers.common;

public interface c_2 {

	long a();

	int[] d();

	int e();

    String[] g();

    boolean b();
	
}
