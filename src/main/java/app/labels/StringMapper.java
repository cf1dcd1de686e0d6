/*
 * Names for a contract's impex value and status; getImpexName and getStateName forward to them
 * unchanged.
 */
package app.labels;

public interface StringMapper {
    String getContractImpexName(String impex);

    String getContractStatusName(String status);
    default String getImpexName(String impex) {
        return getContractImpexName(impex);
    }

    default String getStateName(String status) {
        return getContractStatusName(status);
    }
}
