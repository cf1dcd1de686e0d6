/*
 * Wraps one State value fixed at construction. The nested State enum has two constants.
 */
package ua.renlalix.cb.core.entity;

public class ValviVelDocumentTaxUpdateStateEntity {

	private final State state;

	public ValviVelDocumentTaxUpdateStateEntity(State state) {
		this.state = state;
	}

	public State getState() {
		return state;
	}

	public enum State {
		S, A
	}

}
