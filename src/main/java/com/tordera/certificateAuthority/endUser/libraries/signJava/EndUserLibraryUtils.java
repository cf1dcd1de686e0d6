/*
 * Declares two native calls whose bodies are in the native utility library; calling either before
 * that library is loaded throws UnsatisfiedLinkError.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

/**
 * JNI front end for the small utility library (libEUSignJavaUtils) that the resource extractor
 * loads next to the main one. Its calls need that library to be loaded.
 */
public class EndUserLibraryUtils {

    public native boolean SetCurrentDirectory(String path);

    public native boolean SetUSBDevice(int idVendor, byte[] deviceMap);
}
