/*
 * Bundles the outcome of one action run over many items: a list, an optional error, and counts of
 * items attempted and succeeded, all set once.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public class MultipleActionResult<T> {

	private final List<T> list;
	private final Throwable error;
	private final int originalCount;
	private final int successCount;

	public MultipleActionResult(List<T> list, Throwable error, int originalCount, int successCount) {
		this.list = list;
		this.error = error;
		this.originalCount = originalCount;
		this.successCount = successCount;
	}

	/**
	 * Depends only on error being null; the counts play no part.
	 */
	public boolean isSuccess() {
		return error == null;
	}

	public Throwable getError() {
		return error;
	}

	/**
	 * For example originalCount 10 and successCount 7 give 3; nothing bounds the counts, so a
	 * larger successCount yields a negative result.
	 */
	public int getFailureCount() {
		return originalCount - successCount;
	}

	public List<T> getList() {
		return list;
	}

	public int getOriginalCount() {
		return originalCount;
	}

	public int getSuccessCount() {
		return successCount;
	}
}
