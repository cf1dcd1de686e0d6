/*
 * Content provider that serves read-only files from the app's internal files directory and
 * supports no other operation: query, getType and insert return null, and delete and update report
 * zero rows. openFile resolves the URI path under getFilesDir and checks it with isInsideDirectory
 * before opening.
 */
package ua.renlalix.cb.utils.common;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import logging.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class LocalFileContentProvider extends ContentProvider {
	
	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri,String[] projection, String selection,
						String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
					  String[] selectionArgs) {
		return 0;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode){

		Logger.debug("fetching: " + uri);

		File baseDir = getContext().getFilesDir();
		String targetPath = baseDir.getAbsolutePath() + "/" + uri.getPath();
		File file = new File(targetPath);

		ParcelFileDescriptor fileDescriptor = null;

		if (!isInsideDirectory(baseDir, file)) {
			Logger.error(new FileNotFoundException(uri.getPath()));
			return null;
		}

		try {
			// The requested mode is ignored and files always open MODE_READ_ONLY; a missing file
			// is logged and null is returned.
			fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
		} catch (FileNotFoundException e) {
			Logger.error(e);
		}

		return fileDescriptor;
	}

	private static boolean isInsideDirectory(File baseDir, File file) {
		try {
			String basePath = baseDir.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			// Canonical paths fold away .. segments, doubled slashes and symlinks. The trailing
			// separator rejects both the base directory itself and siblings that share its prefix,
			// e.g. base /x/files refuses /x/files2/a.
			return filePath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
}
