/*
 * Immutable pair of an operation id and a data string, both fixed by the constructor and stored
 * unchanged.
 */
package ua.renlalix.cb.core.entity;

public class ValviVelSignDataEntity {

	private final String operationId;
	private final String data;

	public ValviVelSignDataEntity(String operationId, String data) {
		this.operationId = operationId;
		this.data = data;
	}

	public String getData() {
		return data;
	}

	public String getOperationId() {
		return operationId;
	}
}
